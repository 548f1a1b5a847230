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
                appLinkDestination = AppLinkDestination.CREDIT,
                activities = CreditHistoryActivity.fromSource(CreditSource.DEEPLINK)
            )
            else -> null
        }
    }
}
