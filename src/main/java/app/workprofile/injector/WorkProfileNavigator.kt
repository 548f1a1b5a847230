/*
 * Routes work profile links. Receipts open as external links. Support pages open in WebActivity,
 * after a WebViewState holding the URL has been saved for WebPageView.
 */
package app.workprofile.injector

import app.presentation.navigation.Navigator2
import app.web.WebPageView
import app.web.WebViewState
import com.cydaza.rider.web.WebActivity
import viewstate.ViewStateSink

class WorkProfileNavigator(
    private val activityNavigator: Navigator2,
    private val viewStateSaver: ViewStateSink,
) {

    fun openReceipt(url: String) {
        activityNavigator.openExternalLink(url)
    }

    fun openSupportPage(url: String) {
        // The state is saved before navigating, so it is already stored when WebActivity is
        // started.
        viewStateSaver.saveViewState(
            WebPageView::class, WebViewState(
                url, null, true
            )
        )
        activityNavigator.navigateTo(WebActivity::class.java)
    }

}
