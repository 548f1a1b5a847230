/*
 * Shows the set-on-map suggestion layout without binding any data: inflate returns the layout
 * unattached, render does nothing, and click handling comes from LocationRenderer.
 */
package com.cydaza.rider.presentation.suggestions.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydaza.rider.R
import com.cydaza.rider.presentation.states.edit_journey.LocationRenderer
import unnamed.LocationContent
import unnamed.ViewInflaters

class SetLocationOnMapRenderer : LocationRenderer<LocationContent>() {

    override fun inflate(inflater: LayoutInflater, group: ViewGroup): View? {
        return ViewInflaters.inflate(inflater, R.layout.renderer_set_on_map_suggestion_item, group, false)
    }

    override fun render() {}
}
