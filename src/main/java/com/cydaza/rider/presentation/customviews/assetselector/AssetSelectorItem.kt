/*
 * Models the two kinds of asset selector rows: a selectable product group carrying display data,
 * and a data-free loading placeholder.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import app.mode.AppMode

sealed class AssetSelectorItem {

  data class ProductGroupUI(
    val id: String,
    val title: String,
    val image: String,
    val isSelected: Boolean,
    val selectable: Boolean,
    val style: AppMode?
  ) : AssetSelectorItem()

  data object Loading : AssetSelectorItem()
}
