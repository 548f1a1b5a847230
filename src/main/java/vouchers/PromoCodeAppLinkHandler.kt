/*
 * Reacts to each app link by choosing a promo code and redeeming it in the background, then
 * reporting the result to analytics and the log. A code in the link's promocode query parameter
 * takes priority; otherwise the locally stored code from PromoCodeSource is used, and with neither
 * the method returns before tracking anything. The redeem Completable runs on the given
 * schedulers, and its subscription is handed to ignore, so the handler keeps no state between
 * links.
 */
package vouchers

import analytics2.AnalyticsTracker
import app.applink.AppLinkState
import app.applink2.AppLinkListener
import app.deeplink.UriNormalizer
import app.disposal.ignore
import com.cydaza.rider.data.discounts.DiscountException
import discounts.DiscountCodeSource
import invitations.PromoCodeSource
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy as d
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class PromoCodeAppLinkHandler(
    private val claimDiscountUseCase: DiscountCodeSource,
    private val threadScheduler: SchedulerProvider2,
    private val analyticsService: AnalyticsTracker,
    private val getLocalPromoCodeUseCase: PromoCodeSource
) : AppLinkListener {

    override fun onAppLinkState(appLinkState: AppLinkState) {
        // Only a normalized URI whose path is exactly /home can yield a code; any other path, or a
        // missing parameter, gives null.
        val linkPromoCode = appLinkState.uri?.let { uri ->
            UriNormalizer.normalize(uri).let {
                if (it?.path == SCHEME_PATH_HOME) {
                    it?.getQueryParameter(QUERY_PROMOCODE)
                } else {
                    null
                }
            }
        }
        val localPromoCode = getLocalPromoCodeUseCase.execute()
        val promoCode = linkPromoCode ?: localPromoCode ?: return
        // This is true only when the code came from storage. For example, no link code and a
        // stored code give true. The value fills the event's userClosedAppBeforeSignUp field.
        val autoClaim = localPromoCode != null && linkPromoCode == null

        analyticsService.track(VoucherEvent.AddVoucherAutoclaimEvent(promoCode, autoClaim))

        // d is subscribeBy called positionally, so the first lambda handles errors and the second
        // handles completion.
        claimDiscountUseCase.redeem(promoCode)
            .applySchedulersCompletable(threadScheduler)
            .d(
                { error -> onClaimError(promoCode, error) },
                { onClaimSuccess(promoCode) }
            )
            .ignore()
    }

    companion object {
        private const val SCHEME_PATH_HOME = "/home"
        private const val QUERY_PROMOCODE = "promocode"
    }

    private fun onClaimSuccess(code: String) {
        analyticsService.track(VoucherEvent.AddVoucherCodeSuccessEvent(code))
        loggerOf(this).debug("Silent voucher claim succeeded.")
    }

    private fun onClaimError(code: String, error: Throwable) {
        // Only a DiscountException carries a constraint; any other error reports null, which the
        // event records as unknown.
        val customError = (error as? DiscountException)?.constraint
        analyticsService.track(VoucherEvent.AddVoucherCodeEvent(code, customError))
        loggerOf(this).error("Silent voucher claim failed, constraint: $customError")
    }
}
