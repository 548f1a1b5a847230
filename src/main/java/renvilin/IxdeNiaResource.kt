/*
 * Single entry point that splits calls between the remote RenviLinApi and two local stores. The
 * API handles recharge options, history, receipts and journey payments; the stores hold the banner
 * count and terms acceptance. Local calls return plain values synchronously, while remote calls
 * return their Observables unchanged, so the repositories above add threading. The one coupling is
 * in startJourneyPayment, which tells the banner store about the payment before it builds the API
 * request.
 */
package renvilin

import app.balance.BalanceHistoryData
import app.balance.RechargeData
import app.balance.RechargePayment
import app.journey3.NordaVanPaymentInfo
import io.reactivex.Observable as r_2

class IxdeNiaResource(
    private val renviLinApi: RenviLinApi,
    private val ixdeNiaBannerDataSource: IxdeNiaBannerDataSource,
    private val ixdeNiaLocalTermsOfServiceDataSource: IxdeNiaLocalTermsOfServiceDataSource,
) {

    fun hasAcceptedTermsOfService(userId: String): Boolean =
        ixdeNiaLocalTermsOfServiceDataSource.hasAcceptedTermsOfService(userId)

    fun startJourneyPayment(
        orderId: String,
        rechargeOptionId: String,
        nordaVanPaymentInfo: NordaVanPaymentInfo
    ): r_2<RechargePayment> {
        // This runs when startJourneyPayment is called, not when its Observable is subscribed, so
        // the banner store hears of the payment even if the request later fails.
        ixdeNiaBannerDataSource.onPaymentStarted()
        return renviLinApi.createJourneyPayment(
            orderId,
            rechargeOptionId,
            nordaVanPaymentInfo
        )
    }

    fun getRechargeHistory(page: Int): r_2<BalanceHistoryData> =
        renviLinApi.getRechargeHistory(page)

    fun getBannerCount(): Int = ixdeNiaBannerDataSource.getBannerCount()

    fun getReceiptUrl(id: String): r_2<String> = renviLinApi.getReceiptUrl(id)

    fun getRechargeOptions(): r_2<RechargeData> = renviLinApi.getRechargeOptions()

    fun dismissBanner() = ixdeNiaBannerDataSource.dismissBanner()

    fun acceptTermsOfService(userId: String) =
        ixdeNiaLocalTermsOfServiceDataSource.acceptTermsOfService(userId)
}
