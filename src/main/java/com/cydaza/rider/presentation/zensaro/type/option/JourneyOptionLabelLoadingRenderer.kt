/*
 * Renders the loading row: inflate only inflates the searching layout and checks that it holds a
 * progress bar and a loading text, while render and hookListeners stay the base no-ops.
 */
package com.cydaza.rider.presentation.zensaro.type.option

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

internal class JourneyOptionLabelLoadingRenderer : JourneyOptionLabelBaseItemRenderer<JourneyOptionLabelListItem.Loading>() {

    override fun inflate(inflater: LayoutInflater, parent: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, parent, R.layout.renderer_journey_labels_searching, parent, false)
        // Verifies that every required child view exists in the inflated layout
        var missingId = R.id.loadingProgress
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingProgress) != null) {
            missingId = R.id.loadingText
            if (ViewBindings.findChildViewById<TextView>(view, R.id.loadingText) != null) {
                // The cast needs the layout root to be a ConstraintLayout, and any other root type
                // throws ClassCastException.
                return view as ConstraintLayout
            }
        }
        // missingId names loadingProgress if the progress bar is absent and loadingText otherwise,
        // and that resource name goes into the reported message before null is returned.
        ViewBindingErrors.missingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
