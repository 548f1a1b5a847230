/*
 * Binds one ProductGroupUI to an inflated asset selector item: inflateView keeps the binding,
 * render fills selection state, title, image and label from the current content, and the root's
 * click handler reports that content.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.presentation.customviews.assetselector.AssetSelectorItem.ProductGroupUI
import app.binding.AssetSelectorItemBinding
import app.imageloader.load
import app.imageloader.makeInvisible
import com.cydaza.rider.presentation.utils.show
import app.mode.AppMode
import app.recycler.Renderer

class ProductGroupRenderer(private val onClick: (ProductGroupUI) -> Unit) :
    Renderer<ProductGroupUI>() {

  /**
   * Set only in inflateView, which must run before render or bindStyle.
   */
  private lateinit var binding: AssetSelectorItemBinding

  override fun inflateView(
    inflater: LayoutInflater,
    parent: ViewGroup
  ): View = AssetSelectorItemBinding.inflate(inflater, parent, false).also {
    binding = it
  }.root

  override fun render() {
    binding.contentLayout.isSelected = content.isSelected

    binding.assetText.text = content.title

    binding.assetImage.load(content.image)

    bindStyle(content.style)
  }

  /**
   * A NEW style shows an uppercase label text, while a null style calls makeInvisible on the
   * label.
   */
  private fun bindStyle(styleUi: AppMode?) {
    when (styleUi) {
      AppMode.NEW -> showNewLabel()
      null -> binding.labelText.makeInvisible()
    }
  }

  private fun showNewLabel() {
    binding.labelText.apply {
      text = context.getString(R.string.home_service_style_new)
      isAllCaps = true
      show()
    }

  }

  override fun onInflated(rootView: View) {
    // Reads content when the click happens, so the click reports whichever item was last bound.
    rootView.setOnClickListener { onClick(content) }
  }
}
