/*
 * Opens a web page from the blacklist screen by saving a web view state for the web page view and
 * then starting the web activity.
 */
package blacklistinfo

import app.imageloader.TextWrapper
import app.presentation.navigation.Navigator2
import app.web.WebPageView
import app.web.WebViewState
import viewstate.ViewStateSink
import com.cydaza.rider.web.WebActivity

class BlacklistNavigator(
    private val activityNavigator: Navigator2?,
    private val viewStateSaver: ViewStateSink
) {
    fun openWebPage(url: String, title: TextWrapper) {
        val webViewState = WebViewState(url, title, true)
        // The state is saved before navigating. If the activity navigator is null, the state is
        // still saved but nothing opens.
        viewStateSaver.saveViewState(WebPageView::class, webViewState)
        activityNavigator?.navigateTo(WebActivity::class.java)
    }
}
