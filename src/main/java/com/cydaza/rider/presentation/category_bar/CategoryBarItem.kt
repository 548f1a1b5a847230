/*
 * The immutable UI model for one category bar entry, with its icon style and the fixed menu ids
 * that the badge calls match against menuItemId.
 */
package com.cydaza.rider.presentation.category_bar

import servicetype.ServiceType

/** The bar item under the name the presenter, view and composables use. */
typealias CategoryBarItem = CategoryBarItemUI

data class CategoryBarItemUI(
    val item: ServiceType,
    val menuItemId: Int,
    val selected: Boolean,
    val titleResId: Int,
    val position: Int,
    val iconType: IconType,
    val isSelectable: Boolean = true,
    val showBadge: Boolean = false,
    val centered: Boolean = false,
) {
    /**
     * Simple carries separate icons for the selected and unselected states; Featured has a single
     * icon.
     */
    sealed class IconType {
        data class Simple(val selectedIconRes: Int, val unselectedIconResId: Int) : IconType()
        data class Featured(val iconResId: Int) : IconType()
    }

    /**
     * Each value ends up in menuItemId, and the badge calls compare against it.
     */
    enum class CategoryId(val value: Int) {
        TRAVEL(1000),
        DELIVERY(1001),
        MULTI_SERVICE(1002),
        HELP(1003),
        LOYALTY(1004);

    }
}
