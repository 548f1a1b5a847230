/*
 * Shows product groups as a horizontal strip that starts with three loading placeholders and
 * switches to real rows once setItems or updateItems is called. The renderer builder ties Loading
 * to LoadingItemRenderer and ProductGroupUI to ProductGroupRenderer, whose clicks go through
 * onProductGroupClicked to the listener passed to setItems.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem.Loading
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem.ProductGroupUI
import app.recycler.DelegationAdapterBuilder
import ui.getDimensionPixels

class AssetSelectorView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  val itemRenderers = makeSelectorRenderer()
  private val adapter = AssetSelectorAdapter(itemRenderers)

  init {
    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    setAdapter(adapter)
    clipToPadding = false
    clipChildren = false
    // Start padding is content_margin minus quarter_content_margin (for example 16 - 4 = 12 px),
    // while the end gets the full margin; with clipToPadding off, rows scroll through this
    // padding.
    setPadding(
        context.getDimensionPixels(R.dimen.content_margin).toInt() - context.getDimensionPixels(R.dimen.quarter_content_margin).toInt(),
        0,
        context.getDimensionPixels(R.dimen.content_margin).toInt(), 0
    )

    adapter.showPlaceholders()
  }

  /**
   * Initialized after the init block runs, so a listener set inside init would be reset to null
   * here; clicks before setItems are dropped.
   */
  private var onItemSelectedListener: OnItemSelectedListener? = null

  fun interface OnItemSelectedListener {
    fun onItemSelected(item: ProductGroupUI)
  }

  fun setItems(items: List<ProductGroupUI>, onItemSelected: OnItemSelectedListener) {
    adapter.updateProductGroups(items)
    onItemSelectedListener = onItemSelected
  }

  fun updateItems(items: List<ProductGroupUI>) {
    adapter.updateProductGroups(items)
  }

  private fun makeSelectorRenderer() = DelegationAdapterBuilder<AssetSelectorItem>()
      .bind(Loading::class.java, LoadingItemRenderer())
      .bind(ProductGroupUI::class.java, ProductGroupRenderer(::onProductGroupClicked))

  private fun onProductGroupClicked(item: ProductGroupUI) {
    onItemSelectedListener?.onItemSelected(item)
  }
}
