/*
 * Renders the error row: inflate inflates the error layout and checks that its four required
 * children exist, and hookListeners makes the whole row clickable, calling the constructor's
 * binding on each click.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import unnamed.ErrorItemBinding
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

internal class JourneyOptionLabelErrorRenderer(
    private val binding: ErrorItemBinding
) : JourneyOptionLabelBaseItemRenderer<JourneyOptionLabelListItem.Error>() {

    override fun hookListeners(view: View) {
        view.setOnClickListener { binding() }
    }

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_journey_labels_error, parent, false)
        // Verifies that every required child view exists in the inflated layout
        var missingId = R.id.actionText
        if (ViewBindings.findChildViewById<TextView>(view, R.id.actionText) != null) {
            missingId = R.id.imageView2
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView2) != null) {
                missingId = R.id.subtitle
                if (ViewBindings.findChildViewById<TextView>(view, R.id.subtitle) != null) {
                    missingId = R.id.title
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                        return view as ConstraintLayout
                    }
                }
            }
        }
        // If any child is missing, its resource name is reported through
        // ViewBindingErrors.missingView and null is returned instead of a view.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
