/*
 * Renders the set-on-map suggestion row. inflate finds the icon and title views, stores them in
 * binding, and returns the LinearLayout root, or reports the missing ID and returns null. render
 * then sets a fixed pin icon and the content's resolved text, so it depends on a successful
 * inflate.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import unnamed.LayoutInflaters
import unnamed.LocationContent
import unnamed.PlaceListItemBinding
import unnamed.ViewBindingErrors

class LocationOnMapRenderer : LocationRenderer<LocationContent>() {

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, group, R.layout.renderer_set_on_map_suggestion_item, group, false)
        // missingId holds the view being sought, so if predictionTitle is absent the error names
        // predictionTitle.
        var missingId = R.id.predictionIcon
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.predictionIcon)
        if (icon != null) {
            missingId = R.id.predictionTitle
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.predictionTitle)
            if (title != null) {
                val layout = view as LinearLayout
                binding = PlaceListItemBinding(layout, icon, title, 1)
                return layout
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun render() {
        binding.icon.setImageResource(R.drawable.ic_pinmap_circle)
        binding.title.text = content.text.resolve(context)
    }

    lateinit var binding: PlaceListItemBinding
}
