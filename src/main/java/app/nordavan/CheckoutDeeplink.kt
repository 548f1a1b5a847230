package app.nordavan

import android.net.Uri

/**
 * A link from a checkout module: the wallet recharge, which checkout opens itself, or any other
 * link, which goes to the app router.
 */
sealed class CheckoutDeeplink {
    data object Wallet : CheckoutDeeplink()
    data class Other(val deeplink: String) : CheckoutDeeplink()
}

object CheckoutDeeplinkParser {

    // The link KashWalletRechargeDeeplinkHandler sends to the wallet recharge screen.
    private const val WALLET_RECHARGE = "kash_wallet_recharge"

    /**
     * The wallet link is matched as the link's host (cydaza://kash_wallet_recharge) or its last
     * path segment (https://host/kash_wallet_recharge).
     */
    fun parse(deeplink: String): CheckoutDeeplink {
        val uri = Uri.parse(deeplink)
        return if (uri.host == WALLET_RECHARGE || uri.lastPathSegment == WALLET_RECHARGE) {
            CheckoutDeeplink.Wallet
        } else {
            CheckoutDeeplink.Other(deeplink)
        }
    }
}
