/*
 * Renders a Loading placeholder row by inflating its layout; render does nothing because Loading
 * carries no data, so every placeholder looks the same.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem.Loading
import app.recycler.Renderer

class LoadingItemRenderer : Renderer<Loading>() {
  override fun inflateView(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): View = inflater.inflate(R.layout.asset_selector_item_loading, parent, false)

  override fun render() = Unit
}
