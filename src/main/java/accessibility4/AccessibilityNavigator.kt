/*
 * Opens the accessibility declaration in a web activity by saving a WebViewState under WebPageView
 * and then navigating to WebActivity. Saving comes first, so the state is stored before navigation
 * starts.
 */
package accessibility4

import app.presentation.navigation.Navigator
import app.web.WebPageView
import app.web.WebViewState
import com.cydaza.rider.web.WebActivity
import viewstate.ViewStateSink

class AccessibilityNavigator(
    private val activityNavigator: Navigator,
    private val viewStateSaver: ViewStateSink
) {
    fun openDeclarationUrl(url: String) {
        viewStateSaver.saveViewState(
            WebPageView::class,
            WebViewState(
                url,
                null,
                true
            )
        )
        activityNavigator.navigateTo(WebActivity::class.java)
    }
}
