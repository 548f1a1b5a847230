/*
 * Item types for the asset selector list. Loading is a data-less placeholder, and ProductGroupUI
 * carries a group's display and selection data with an optional style.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import app.mode.AppMode as ServiceStyle

sealed class ProductGroupItem {
    data object Loading : ProductGroupItem()
    data class ProductGroupUI(
        val id: String,
        val title: String,
        val image: String,
        val isSelected: Boolean,
        val selectable: Boolean,
        val style: ServiceStyle?
    ) : ProductGroupItem()
}
