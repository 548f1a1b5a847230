/*
 * Shows a static row for when no suggestions were found: it inflates the not-found layout, and
 * render does nothing, so the row never reflects its content.
 */
package com.cydaza.rider.presentation.states.edit_journey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import unnamed.LocationContent
import unnamed.ViewInflaters

class SuggestionsNotFoundRenderer: LocationRenderer<LocationContent>(0) {

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        return ViewInflaters.inflate(inflater, R.layout.renderer_suggestions_not_found_item, group, false)
    }

    override fun render() {
    }
}
