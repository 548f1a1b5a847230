/*
 * Describes one page for the web screen: its URL, title, whether to fetch auth headers and
 * cookies, optional analytics events and the entry point.
 */
package app.web

import analytics2.AnalyticsEvent
import app.imageloader.TextWrapper
import viewstate.ViewState

data class WebViewState(
    val url: String,
    val title: TextWrapper?,
    val authenticated: Boolean,
    val eventOnOpen: AnalyticsEvent? = null,
    val eventOnClose: AnalyticsEvent? = null,
    val entrypoint: HelpMenuSource? = null,
) : ViewState
