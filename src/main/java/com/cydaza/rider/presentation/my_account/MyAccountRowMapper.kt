/*
 * Converts menu items from the use case into screen rows, and converts a clicked row into the
 * Section sent with tap analytics.
 */
package com.cydaza.rider.presentation.my_account

import app.menu.MenuItem as MenuItem2

/**
 * A one-to-one mapping whose receiver is non-null; loadSections drops null items with mapNotNull
 * before calling it.
 */
fun MenuItem2.toRowModel(): AccountSectionRow {
    return when(this) {
        is MenuItem2.Profile -> AccountSectionRow.DataRow
        is MenuItem2.Accessibility -> AccountSectionRow.AccessibilityRow
        is MenuItem2.MyDocuments -> AccountSectionRow.DocumentsRow
        is MenuItem2.MyPlaces -> AccountSectionRow.PlacesRow
        is MenuItem2.Preferences -> AccountSectionRow.PreferencesRow
        is MenuItem2.AirlineLoyalty -> AccountSectionRow.LoyaltyAirlinesRow
    }
}

/**
 * The section names do not follow the row names: for example, PreferencesRow maps to
 * JOURNEY_PREFERENCES and DataRow maps to PERSONAL_INFORMATION.
 */
internal fun AccountSectionRow.toAnalyticsSection(): MyAccountEvent.Section {
    return when(this) {
        AccountSectionRow.AccessibilityRow -> MyAccountEvent.Section.ACCESSIBILITY
        AccountSectionRow.DocumentsRow -> MyAccountEvent.Section.DOCUMENT_VALIDATION
        AccountSectionRow.LoyaltyAirlinesRow -> MyAccountEvent.Section.AIRLINES_PROGRAM
        AccountSectionRow.PlacesRow -> MyAccountEvent.Section.PLACES
        AccountSectionRow.PreferencesRow -> MyAccountEvent.Section.JOURNEY_PREFERENCES
        AccountSectionRow.DataRow -> MyAccountEvent.Section.PERSONAL_INFORMATION
    }
}
