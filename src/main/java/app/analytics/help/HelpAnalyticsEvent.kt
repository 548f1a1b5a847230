package app.analytics.help

import analytics2.AnalyticsEvent

/**
 * Taps on the help entries of the asset-sharing journey screens.
 */
sealed class HelpAnalyticsEvent(name: String) : AnalyticsEvent(name) {

    /** The support entry was tapped. */
    class SupportTap : HelpAnalyticsEvent("app-as_journey_support_tap")

    /** The info entry was tapped. */
    class InfoTap : HelpAnalyticsEvent("app-as_journey_info_tap")
}
