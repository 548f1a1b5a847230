package chrometab

import android.app.Activity
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens a page (the payment gateway's) in a Custom Tab over the given activity; the page comes back
 * to the app through its callback link.
 */
class ChromeTabCoordinator(private val activity: Activity) {

    fun open(url: String) {
        CustomTabsIntent.Builder().build().launchUrl(activity, Uri.parse(url))
    }
}
