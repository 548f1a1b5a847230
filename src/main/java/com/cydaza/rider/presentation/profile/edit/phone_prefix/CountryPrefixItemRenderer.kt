/*
 * Renders one PhonePrefixSelectorItem as a list row with a flag image, label text and selection
 * indicator. Taps on the row go to the PhonePrefixClickListener. The click handler reads content
 * when the tap happens, so it reports whichever item was last bound to this renderer. inflate must
 * succeed before render runs, because render reads the lateinit binding that inflate sets.
 */
package com.cydaza.rider.presentation.profile.edit.phone_prefix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.ViewBindingErrors as BindingErrors
import unnamed.CountryPrefixItemBinding
import unnamed.ImageLoader
import unnamed.LayoutInflaters
import unnamed.PhonePrefixClickListener

class CountryPrefixItemRenderer(
    private val clickListener: PhonePrefixClickListener
) : Renderer<PhonePrefixSelectorItem>() {

    private lateinit var binding: CountryPrefixItemBinding

    public override fun clone(): Any = super.clone()

    override fun setUpView(rootView: View) {

    }

    override fun hookListeners(rootView: View) {
        rootView.setOnClickListener {
            clickListener.onPrefixClicked(content)
        }
    }

    /**
     * missingId is moved on before each lookup, so the error names the first child view that was
     * not found. The views are checked in the order flag image, selected indicator, prefix text.
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_country_prefix_item, parent, false)
        var missingId = R.id.countryFlagImage
        val flagImage = ViewBindings.findChildViewById<ImageView>(view, R.id.countryFlagImage)
        if (flagImage != null) {
            missingId = R.id.countryPrefixSelectedIndicator
            val selectedIndicator = ViewBindings.findChildViewById<ImageView>(view, R.id.countryPrefixSelectedIndicator)
            if (selectedIndicator != null) {
                missingId = R.id.countryPrefixText
                val prefixText = ViewBindings.findChildViewById<TextView>(view, R.id.countryPrefixText)
                if (prefixText != null) {
                    val root = view as ConstraintLayout
                    binding = CountryPrefixItemBinding(root, flagImage, selectedIndicator, prefixText, 0)
                    return root
                }
            }
        }
        BindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    /**
     * The flag is loaded from flagUrl and shown, or set to GONE so it frees its space. The text
     * comes from displayLabel, and the indicator's selected state mirrors the item's selected
     * flag.
     */
    override fun render() {
        if (content != null) {
            ImageLoader.load(binding.countryFlagImage, content.flagUrl)
            binding.countryFlagImage.visibility = View.VISIBLE
        } else {
            binding.countryFlagImage.visibility = View.GONE
        }

        binding.countryPrefixText.text = content.displayLabel
        binding.countryPrefixSelectedIndicator.isSelected = content.selected
    }
}
