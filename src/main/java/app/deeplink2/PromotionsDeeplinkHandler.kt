/*
 * Turns the exact path /promotions into the PROMOTIONS destination carrying the promo code and the
 * autoclaim flag. If a code is present, it is also saved through PromoCodeWriter as a side effect
 * of parsing.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import invitations.PromoCodeWriter
import vouchers.VouchersViewState

open class PromotionsDeeplinkHandler(
    private val saveLocalPromoCodeUseCase: PromoCodeWriter
) : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? {
        return when {
            uri.path == "/promotions" -> {
                val promotionCode = uri.getQueryParameter("promocode")
                // Defaults to false when absent; "false" or "0" read as false, and other values
                // read as true.
                val autoclaim = uri.getBooleanQueryParameter("autoclaim", false)
                if (promotionCode != null) {
                    // Runs on every parse of a matching link, before the state is returned.
                    saveLocalPromoCodeUseCase.execute(promotionCode)
                }
                AppLinkViewState.AppLinkDestinationViewState(
                    AppLinkDestination.PROMOTIONS,
                    VouchersViewState(promotionCode, autoclaim)
                )
            }

            else -> null
        }
    }
}
