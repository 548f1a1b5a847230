/*
 * Renders one selectable product group in the asset selector. inflate looks up each required child
 * in turn and builds a binding, returning the root. If any child is absent, it reports the first
 * missing id and returns null. render copies the item's selection flag, title, image and style
 * into those views. A click on the root hands the current item to the listener. render depends on
 * inflate having set the binding first.
 */
package com.cydaza.rider.presentation.customviews.assetselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.AssetSelectionListener
import unnamed.AssetSelectorItemBinding
import unnamed.LayoutInflaters
import app.mode.AppMode as ServiceStyle
import unnamed.ViewBindingErrors
import com.cydaza.rider.presentation.utils.loadImage

class AssetRenderer(private val handler: AssetSelectionListener) :
    Renderer<ProductGroupItem.ProductGroupUI>() {

    /**
     * Set only by a successful inflate, so calling render before that fails on an uninitialised
     * lateinit.
     */
    private lateinit var binding: AssetSelectorItemBinding

    public override fun clone(): Any {
        return super.clone()
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.asset_selector_item, parent, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.assetImage
        // Lookups run in a fixed order, and missingId is advanced before each one. For example, if
        // assetImage and assetSelectorBackground exist but assetText does not, missingId has just
        // become assetText and the error names it.
        val assetImage = ViewBindings.findChildViewById<ImageView>(view, R.id.assetImage)
        if (assetImage != null) {
            missingId = R.id.assetSelectorBackground
            val assetSelectorBackground = ViewBindings.findChildViewById<View>(view, R.id.assetSelectorBackground)
            if (assetSelectorBackground != null) {
                missingId = R.id.assetText
                val assetText = ViewBindings.findChildViewById<TextView>(view, R.id.assetText)
                if (assetText != null) {
                    val layout = view as ConstraintLayout
                    missingId = R.id.labelAnchor
                    val labelAnchor = ViewBindings.findChildViewById<View>(view, R.id.labelAnchor)
                    if (labelAnchor != null) {
                        missingId = R.id.labelText
                        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.labelText)
                        if (labelText != null) {
                            binding = AssetSelectorItemBinding(
                                layout,
                                assetImage,
                                assetSelectorBackground,
                                assetText,
                                layout,
                                labelAnchor,
                                labelText
                            )
                            return layout
                        }
                    }
                }
            }
        }
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun setUpView(view: View) {
        // content is read when the click happens, so the listener receives whatever item this
        // renderer holds at that moment, not the one present at setup.
        view.setOnClickListener { handler.onServiceTypeSelected(content) }
    }

    override fun render() {
        binding.apply {
            container.isSelected = content.isSelected
            assetText.text = content.title
            assetImage.loadImage(content.image)
            // NEW shows the label with localized uppercased text. A null style hides the label as
            // INVISIBLE, which keeps its space, so the row layout does not shift between styled
            // and unstyled items.
            when (content.style) {
                ServiceStyle.NEW -> {
                    labelText.let {
                        it.text = it.context.getString(R.string.home_service_style_new)
                        it.isAllCaps = true
                        it.visibility = View.VISIBLE
                    }
                }
                null -> labelText.visibility = View.INVISIBLE
            }
        }
    }
}
