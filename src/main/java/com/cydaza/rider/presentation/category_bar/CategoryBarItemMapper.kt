/*
 * Maps each ServiceType to its category bar item, fixing the menu id, title, position and icons
 * for each type. The caller supplies the selection and badge flags. NoService has no item, so the
 * result is nullable.
 */
package com.cydaza.rider.presentation.category_bar

import com.cydaza.rider.R
import servicetype.ServiceType

/**
 * selected and showBadge pass straight through for Standard, Delivery, MultiService and Help.
 * Loyalty ignores selected and is always unselected.
 */
fun ServiceType.toCategoryBarItem(
    selected: Boolean,
    showBadge: Boolean = false
): CategoryBarItemUI? =
    when (this) {
        // Standard, Delivery, MultiService and Help take positions 1 to 4 in that order, each with
        // a checked and an unchecked icon.
        ServiceType.Standard  -> CategoryBarItemUI(
            this,
            CategoryBarItemUI.CategoryId.TRAVEL.value,
            selected,
            R.string.category_bar_ride,
            1,
            CategoryBarItemUI.IconType.Simple(
                R.drawable.ic_category_max_travel_checked,
                R.drawable.ic_category_max_travel_unchecked
            ),
            showBadge = showBadge,
        )

        ServiceType.Delivery  -> CategoryBarItemUI(
            this,
            CategoryBarItemUI.CategoryId.DELIVERY.value,
            selected,
            R.string.category_bar_delivery,
            2,
            CategoryBarItemUI.IconType.Simple(
                R.drawable.ic_category_max_delivery_checked,
                R.drawable.ic_category_max_delivery_unchecked
            ),
            showBadge = showBadge,
        )

        ServiceType.MultiService -> CategoryBarItemUI(
            this,
            CategoryBarItemUI.CategoryId.MULTI_SERVICE.value,
            selected,
            R.string.category_bar_multiservice,
            3,
            CategoryBarItemUI.IconType.Simple(
                R.drawable.ic_category_services_checked,
                R.drawable.ic_category_services_unchecked
            ),
            showBadge = showBadge,
        )

        ServiceType.Help -> CategoryBarItemUI(
            this,
            CategoryBarItemUI.CategoryId.HELP.value,
            selected,
            R.string.category_bar_help,
            4,
            CategoryBarItemUI.IconType.Simple(
                R.drawable.ic_category_help_checked,
                R.drawable.ic_category_help_unchecked
            ),
            showBadge = showBadge
        )

        // The only non-selectable, centered item with a featured icon. Its position of 99 is
        // larger than the 1–4 used by the other types.
        ServiceType.Loyalty -> CategoryBarItemUI(
            this,
            CategoryBarItemUI.CategoryId.LOYALTY.value,
            false,
            R.string.loyalty_program_title,
            99,
            CategoryBarItemUI.IconType.Featured(R.drawable.ic_category_loyalty),
            isSelectable = false,
            showBadge = showBadge,
            centered = true
        )

        // Because this when has no else branch, adding a new ServiceType will not compile until it
        // is mapped here.
        ServiceType.NoService -> null
    }
