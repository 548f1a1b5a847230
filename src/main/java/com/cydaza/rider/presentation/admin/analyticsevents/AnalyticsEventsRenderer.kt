/*
 * Displays one analytics event in an admin list. inflate builds the item layout and keeps its
 * properties container and two text views in a binding. render then puts the event category in the
 * title and rebuilds one text row per attribute. The binding is lateinit, so inflate must succeed
 * before render reads it.
 */
package com.cydaza.rider.presentation.admin.analyticsevents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.cydaza.rider.R
import com.pedrogomez.renderers.Renderer
import unnamed.AnalyticsEventItem
import unnamed.JourneyOptionLabelBinding
import unnamed.LayoutInflaters
import unnamed.ViewBindingErrors

class AnalyticsEventsRenderer : Renderer<AnalyticsEventItem>() {

    private lateinit var binding: JourneyOptionLabelBinding

    override fun hookListeners(view: View) {
    }

    override fun setUpView(view: View) {
    }

    override fun inflate(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View? {
        val view = LayoutInflaters.inflate(layoutInflater, viewGroup, R.layout.renderer_analyticsevent_item, viewGroup, false)
        val layout = view as ConstraintLayout
        // Before each lookup, `id` is moved to the view about to be searched, so on failure the
        // error below names the view that was missing; for example, a missing title reports
        // R.id.title.
        var id = R.id.propertiesContainer
        val propertiesContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.propertiesContainer)
        if (propertiesContainer != null) {
            id = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            if (title != null) {
                id = R.id.trackDate
                val trackDate = ViewBindings.findChildViewById<TextView>(view, R.id.trackDate)
                if (trackDate != null) {
                    binding = JourneyOptionLabelBinding(layout, propertiesContainer, title, trackDate, 2)
                    return layout
                }
            }
        }
        ViewBindingErrors.missingRequiredView("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun render() {
        (binding.title as TextView).run {
            text = content.category
        }
        (binding.propertiesContainer as LinearLayout).run {
            // A recycled row still holds the labels of its previous event, so the container is
            // cleared before this event's attributes are added; an event with no attributes leaves
            // it empty.
            removeAllViews()

            for ((key, value) in content.attributes) {
                // Each entry gets its own TextView; for example, key "screen" with value "home"
                // shows "screen: home".
                val label = TextView(context).apply {
                    text = "$key: $value"
                }

                addView(label)
            }
        }
    }
}
