/*
 * Renders a waiting row made of a progress indicator and a text line. inflate checks that both
 * views exist, keeps only the text view in binding, and returns the LinearLayout root, or reports
 * the first missing ID and returns null. render fills the text from the content's reason message.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import unnamed.LayoutInflaters
import unnamed.LocationContent
import unnamed.PredictionsAborted
import unnamed.ViewBindingErrors
import unnamed.WaitingForSuggestionsBinding

class WaitingForSuggestionsResponseRenderer: LocationRenderer<LocationContent>(0) {

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        val view = LayoutInflaters.inflate(inflater, group, R.layout.renderer_waiting_for_suggestions, group, false)
        var missingId = R.id.waitingProgress
        // The progress bar is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.waitingProgress) != null) {
            missingId = R.id.waitingText
            val waitingText = ViewBindings.findChildViewById<TextView>(view, R.id.waitingText)
            if (waitingText != null) {
                val layout = view as LinearLayout
                binding = WaitingForSuggestionsBinding(layout, waitingText)
                return layout
            }
        }
        ViewBindingErrors.reportMissingView("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun render() {
        binding.apply {
            // content must be PredictionsAborted, or the cast throws ClassCastException;
            // reason.message is passed to getString as a string resource ID.
            waitingText.text = context.getString((content as PredictionsAborted).reason.message)
        }
    }

    lateinit var binding: WaitingForSuggestionsBinding
}
