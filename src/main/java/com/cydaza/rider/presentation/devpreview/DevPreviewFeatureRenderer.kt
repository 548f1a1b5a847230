/*
 * Shows one developer-preview feature as a card with a name, a description and a check icon.
 * inflate finds the three child views and builds the binding, and hookListeners makes only the
 * check icon clickable. render picks the on or off drawable from the item's enabled flag. A toggle
 * hands the feature, not the wrapping item, to onToggle.
 */
package com.cydaza.rider.presentation.devpreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.DevPreviewFeatureItem
import unnamed.DevPreviewToggle
import unnamed.JourneyOptionLabelBinding
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

internal class DevPreviewFeatureRenderer(
    private val onToggle: DevPreviewToggle,
) : Renderer<DevPreviewFeatureItem>() {

    private lateinit var binding: JourneyOptionLabelBinding

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = LayoutInflaters.inflate(inflater, container, R.layout.renderer_dev_preview_feature_item, container, false)
        // id of the first child view that could not be found
        var missingId = R.id.checkbox
        val checkbox = ViewBindings.findChildViewById<ImageView>(view, R.id.checkbox)
        // missingId is set before each lookup, so the error names the first child not found; e.g.
        // checkbox present but description absent reports description.
        if (checkbox != null) {
            missingId = R.id.description
            val description = ViewBindings.findChildViewById<TextView>(view, R.id.description)
            if (description != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                if (name != null) {
                    // The layout's root must be a CardView for this cast to succeed.
                    val root = view as CardView
                    binding = JourneyOptionLabelBinding(root, checkbox, description, name, 3)
                    return root
                }
            }
        }
        ViewBindingErrors.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun setUpView(view: View) = Unit

    /**
     * content is read at click time, so the toggle targets the feature bound at that moment.
     */
    override fun hookListeners(view: View) {
        (binding.checkbox as ImageView).setOnClickListener { onToggle(content.feature) }
    }

    /**
     * enabled=true shows ic_check_on and false shows ic_check_off; a click does not redraw the
     * icon here, it changes only when render runs with an item whose enabled flag has changed.
     */
    override fun render() {
        (binding.name as TextView).text = content.feature.name
        (binding.description as TextView).text = content.feature.description
        (binding.checkbox as ImageView).setImageResource(
            if (content.enabled) R.drawable.ic_check_on else R.drawable.ic_check_off
        )
    }
}
