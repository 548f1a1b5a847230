/*
 * Turns the exact path /kash_wallet_recharge into the RECHARGE_IXDENIA destination. Query
 * parameters are ignored, and any other path gives null.
 */
package app.deeplink2

import android.net.Uri
import applink.AppLinkDestination
import applink.AppLinkViewState
import wallet2.IxdeNiaViewState
import wallet2.WalletDestination
import wallet2.WalletEntrySource

class KashWalletRechargeDeeplinkHandler : DeepLinkParser() {
    override fun parseLink(uri: Uri): AppLinkViewState.AppLinkDestinationViewState? =
        when {
            uri.path == "/kash_wallet_recharge" -> {
                // The wallet opens on RECHARGE with source CHECKOUT_BANNER, fixed here whatever
                // opened the link.
                AppLinkViewState.AppLinkDestinationViewState(
                    AppLinkDestination.RECHARGE_IXDENIA,
                    IxdeNiaViewState(
                        WalletDestination.RECHARGE,
                        source = WalletEntrySource.CHECKOUT_BANNER
                    )
                )
            }

            else -> null
        }

    companion object
}
