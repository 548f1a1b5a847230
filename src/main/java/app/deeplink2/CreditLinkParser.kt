/*
 * Maps the exact path "/credit" to the credit destination. Instead of a data state, it passes a
 * bundle from CreditHistoryActivity.toBundle that marks the deep link as source. Other paths give
 * null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity
import com.cydaza.rider.presentation.payment.credit.CreditSource

class CreditLinkParser : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when (uri.path) {
            "/credit" -> AppLinkViewState.AppLinkDestinationViewState(
                destination = AppLinkDestination.CREDIT,
                extras = CreditHistoryActivity.toBundle(CreditSource.DEEPLINK)
            )
            else -> null
        }
    }
}
