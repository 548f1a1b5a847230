/*
 * Renders a list of journey stops: init inflates the container layout into this view, and each
 * bindTo call clears the container, then adds one new JourneyStopItemView per stop in list order.
 */
package com.cydaza.rider.presentation.customviews.userjourney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.cydaza.rider.R
import kotlinx.android.synthetic.main.journey_stops_view.view.*

class JourneyStopsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    // One params instance is shared by every child added, so each stop fills the container width
    // and is as tall as its content.
    private val childLayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    init {
        LayoutInflater.from(context).inflate(R.layout.journey_stops_view, this, true)
    }

    fun bindTo(journeyStopsUI: List<JourneyStopUI>, showChangesDuringJourney: Boolean = false) {
        // Clearing first makes repeated bindTo calls replace the stops rather than append to them;
        // an empty list leaves the container empty.
        stopsContainer.removeAllViews()
        journeyStopsUI.forEach { stop ->
            val journeyStopItemView = JourneyStopItemView(context)
            journeyStopItemView.bindTo(stop, showChangesDuringJourney)
            stopsContainer.addView(journeyStopItemView, childLayoutParams)
        }
    }
}
