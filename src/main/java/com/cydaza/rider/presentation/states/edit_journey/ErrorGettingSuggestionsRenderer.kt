/*
 * Shows a static error row in the location suggestions list: it inflates the predictions-error
 * layout, and render does nothing, so the row never reflects its content.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import unnamed.LocationContent
import unnamed.ViewInflaters

class ErrorGettingSuggestionsRenderer : LocationRenderer<LocationContent>() {

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        return ViewInflaters.inflate(inflater, R.layout.view_predictions_error, group, false)
    }

    override fun render() {}
}
