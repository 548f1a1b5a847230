/*
 * Implements UrlNavigator on top of Navigator2: external links go straight through, while in-app
 * URLs are first stored as view state, then WebActivity is started.
 */
package app.presentation.navigation

import app.imageloader.TextWrapper
import app.web.WebPageView
import app.web.WebViewState
import analytics2.AnalyticsEvent
import com.cydaza.rider.web.WebActivity
import viewstate.ViewStateSink

open class WebNavigator(
  private val activityNavigator: Navigator2,
  private val viewStateSaver: ViewStateSink
) : UrlNavigator {

  override fun openExternalUrl(url: String) {
    activityNavigator.openExternalLink(url)
  }

  override fun openUrl(
    title: TextWrapper?,
    url: String,
    authenticated: Boolean,
    eventOnOpen: AnalyticsEvent?,
    eventOnClose: AnalyticsEvent?
  ) {
    // Packs all five arguments into one WebViewState keyed by WebPageView, stored before
    // navigation starts.
    viewStateSaver.saveViewState(
      WebPageView::class,
      WebViewState(url, title, authenticated, eventOnOpen, eventOnClose)
    )
    activityNavigator.navigateWithOptions(WebActivity::class.java, null, null)
  }
}
