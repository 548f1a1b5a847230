/*
 * Defines the fixed set of rows in the account menu, each pairing an icon with title and subtitle
 * string resources. Each row is a singleton object, so the view model and mapper match on them
 * directly in when blocks that must cover every row.
 */
package com.cydaza.rider.presentation.my_account

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.cydaza.rider.R

/**
 * Every row here leaves subtitle at its null default and supplies only resource ids, which are
 * plain Ints whose annotations let lint flag a wrong resource type.
 */
sealed class AccountSectionRow(
    @DrawableRes val iconId: Int,
    @StringRes val titleId: Int,
    @StringRes val subtitleId: Int,
    val subtitle: String? = null
) {
    data object DataRow: AccountSectionRow(
        R.drawable.ic_profile,
        R.string.my_account_section_item_title_profile,
        R.string.my_account_section_item_subtitle_profile
    )

    data object AccessibilityRow: AccountSectionRow(
        R.drawable.ic_accessibility,
        R.string.menu_account_accessibility_title,
        R.string.menu_account_accessibility_subtitle
    )

    data object PreferencesRow: AccountSectionRow(
        R.drawable.ic_settings,
        R.string.my_account_section_item_title_preferences,
        R.string.my_account_section_item_subtitle_preferences
    )

    data object DocumentsRow: AccountSectionRow(
        R.drawable.ic_documents,
        R.string.menu_mydocuments,
        R.string.my_account_section_item_subtitle_my_documents
    )

    data object PlacesRow: AccountSectionRow(
        R.drawable.ic_heart,
        R.string.my_account_section_item_title_my_places,
        R.string.my_account_section_item_subtitle_my_places
    )

    /**
     * Adding a row means extending the when blocks in toAnalyticsSection and onRowClicked, which
     * cover each subclass.
     */
    data object LoyaltyAirlinesRow: AccountSectionRow(
        R.drawable.ic_loyalty_airlines,
        R.string.my_account_section_item_title_loyalty_airlines,
        R.string.my_account_section_item_subtitle_loyalty_airlines
    )
}
