/*
 * Declares two ways to open a link: externally, or in-app with title, authentication and analytics
 * options.
 */
package app.presentation.navigation

import app.imageloader.TextWrapper
import analytics2.AnalyticsEvent

interface UrlNavigator {

  fun openExternalUrl(url: String)

  fun openUrl(
    title: TextWrapper? = null,
    url: String,
    authenticated: Boolean = false,
    eventOnOpen: AnalyticsEvent? = null,
    eventOnClose: AnalyticsEvent? = null
  )
}
