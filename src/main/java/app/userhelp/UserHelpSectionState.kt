/*
 * Starting URL of the help screen, plus optional open and close analytics events.
 */
package app.userhelp

import analytics2.AnalyticsEvent
import viewstate.ViewState

data class UserHelpSectionState(
    val url: String,
    val eventOnOpen: AnalyticsEvent? = null,
    val eventOnClose: AnalyticsEvent? = null,
) : ViewState
