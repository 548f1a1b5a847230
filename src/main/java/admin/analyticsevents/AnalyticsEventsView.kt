/*
 * Contract through which the presenter delivers logged events to the screen.
 */
package admin.analyticsevents

import admin2.AdminAnalyticsEvent
import app.ui.base.StatefulView

interface AnalyticsEventsView: StatefulView {

    fun showEvents(items: List<AdminAnalyticsEvent>)
}
