/*
 * Creates the Google Pay PaymentsClient. It uses the production wallet environment only when the
 * build resource reports production, and the test environment otherwise.
 */
package gpay

import android.content.Context
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import flavor.AppBuildResource

object PaymentsClientFactory {
    fun createPaymentsClient(context: Context, appBuilderRes: AppBuildResource): PaymentsClient {
        val walletOptions =
            Wallet.WalletOptions.Builder().setEnvironment(getEnvironment(appBuilderRes)).build()
        return Wallet.getPaymentsClient(context, walletOptions)
    }

    fun getEnvironment(appBuilderRes: AppBuildResource): Int {
        return if (appBuilderRes.isProduction()) {
            WalletConstants.ENVIRONMENT_PRODUCTION
        } else {
            WalletConstants.ENVIRONMENT_TEST
        }
    }
}
