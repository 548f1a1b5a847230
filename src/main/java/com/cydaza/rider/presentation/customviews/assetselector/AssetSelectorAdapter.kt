/*
 * Feeds the asset selector list, giving product groups stable ids from their id strings and
 * offering a placeholder state of three Loading rows.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import androidx.recyclerview.widget.RecyclerView
import app.ui.base.RendererListAdapter
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem.Loading
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem.ProductGroupUI
import app.recycler.DelegationAdapterBuilder

class AssetSelectorAdapter(rendererBuilder: DelegationAdapterBuilder<AssetSelectorItem>) :
    RendererListAdapter<AssetSelectorItem>(rendererBuilder) {

  init {
    setHasStableIds(true)
  }

  /**
   * Equal id strings yield equal row ids, and Loading rows have no stable id.
   */
  override fun getItemId(position: Int): Long = when (val item = items[position]) {
    is ProductGroupUI -> item.id.hashCode().toLong()
    else -> RecyclerView.NO_ID
  }

  fun updateProductGroups(productGroups: List<ProductGroupUI>) =
      setItems(productGroups)

  /**
   * Replaces all items, then signals a full data change.
   */
  fun showPlaceholders() {
    clear()
    repeat(3) { add(Loading) }
    notifyDataSetChanged()
  }

  companion object
}
