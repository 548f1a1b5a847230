/*
 * Books the selected asset after deciding whether a Google Pay checkout has to happen first.
 * buildBooking picks the payment details, then chains checkGPayAvailability before
 * travelStateResource.bookAsset, so a GPay error stops the booking from being subscribed.
 * isGPayEligible and the payment mapping feed that decision, and bookAsset only adds
 * threadScheduler's schedulers on top.
 */
package app.asset2

import app.melvovel.MelvoVelCreationState
import app.assets.toRequest
import app.journey.creation.toPaymentInfo
import app.journey3.NordaVanGPayInfo
import app.journey3.NordaVanPaymentInfo
import app.journey3.NordaVanPaymentMethod
import app.alvalin.AlvaLinPresenter
import app.user3.UserResource
import app.util.isNull
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import io.reactivex.Completable
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import payment.method.PaymentMethodRepository

class BookAssetUseCaseImpl(
    private val travelStateResource: AlvaLinPresenter,
    private val userResource: UserResource,
    private val paymentMethodResource: PaymentMethodRepository,
    private val threadScheduler: SchedulerProvider2
) : BookAssetUseCase {

    override fun bookAsset(journeyUI: MelvoVelCreationState): Completable {
        return buildBooking(journeyUI).applySchedulersCompletable(threadScheduler)
    }

    /**
     * The local payment method wins over the current user's. The asset reference is built eagerly,
     * so a null selectedAsset throws here rather than inside the stream.
     */
    fun buildBooking(journeyUI: MelvoVelCreationState): Completable {
        val paymentInfo =
            paymentMethodResource.getLocalPaymentMethod()
                ?.toPaymentInfo()
                ?: userResource.getCurrentUserFiltered().toPaymentInfo()

        return checkGPayAvailability(journeyUI)
            .andThenComplete(
                travelStateResource.bookAsset(
                    BookAnAssetRequest(
                        assetReference = journeyUI.selectedAsset!!.toRequest(),
                        paymenInfo = NordaVanPaymentInfo(
                            paymentMethod = paymentInfo,
                            gPayInfo = journeyUI.gPaytoken?.let { NordaVanGPayInfo(it) }
                        )
                    )
                )
            )
    }

    /**
     * Example: a GPay user with no token, no local method and a config holding both gateway and
     * merchant id gets GPayCheckOutNeeded. If either value is missing, the result is
     * GPayNotConfigured, and ineligible users get a single true.
     */
    fun checkGPayAvailability(journeyUI: MelvoVelCreationState): Observable<Boolean> =
        if (isGPayEligible(journeyUI)) {
            val gateway = journeyUI.selectedAsset?.supportedAsset?.gPayGatewayConfig?.gateway
            val gatewayMerchantId =
                journeyUI.selectedAsset?.supportedAsset?.gPayGatewayConfig?.gatewayMerchantId
            if (gateway != null && gatewayMerchantId != null) Observable.error(
                CheckoutError.GPayCheckOutNeeded(journeyUI.selectedAsset?.supportedAsset?.gPayGatewayConfig!!)
            )
            else Observable.error(CheckoutError.GPayNotConfigured)
        } else {
            Observable.just(true)
        }

    /**
     * A null id or gateway becomes an empty string.
     */
    fun PaymentMethodInfo.toPaymentInfo(): NordaVanPaymentMethod {
        return NordaVanPaymentMethod(
            id = id ?: "",
            gatewayType = gateway ?: ""
        )
    }

    /**
     * True only when the user's method is GPay and neither a GPay token nor a local payment method
     * exists yet; a null user payment method gives false.
     */
    fun isGPayEligible(journeyUI: MelvoVelCreationState) =
        userResource.getCurrentUserFiltered().userPaymentMethod?.let {
            it.isGPay() && journeyUI.gPaytoken.isNull() && paymentMethodResource.getLocalPaymentMethod().isNull()
        } ?: false
}

/**
 * Subscribes to other once per emitted item, so an error or empty upstream means other never runs.
 */
private infix fun <T> Observable<T>.andThenComplete(other: Completable) =
    flatMapCompletable { other }
