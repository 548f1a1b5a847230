/*
 * Runs re-estimation, the existing-journey check and Google Pay checkout before a journey is
 * created, as default methods over abstract stores, use cases and a view. Creation failures go to
 * handleError. After base reporting, it dispatches QuaneVan errors to the overrides here: a
 * pending or cancelled journey triggers reestimate, a popup error calls showPopup, and a checkout
 * error starts Google Pay. reestimate compares the fresh estimate for the selected tariff with the
 * stored one. It then either shows products again or only refreshes the expiry times. Creation
 * goes through proceedWithUserCheck, which may first ask the user about an existing journey.
 */
package app.journey7

import app.disposal.ignore
import app.estimation.EstimateUseCase
import app.gpay.GPayConfigSource
import journey.creation.NordaVanExpiryReason
import journey.creation.NordaVanUI
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import app.journey.creation.JourneyResetter
import app.journey.creation.StatesCollectorSource
import app.journey3.QuaneVan
import app.journey3.StartType
import app.journey9.NordaVanEvent
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.domain.estimate.EstimatedProduct
import com.cydaza.rider.domain.refinements.PopupDisplay
import com.cydaza.rider.domain.state.RHState
import gpay.stageMetricValue
import gpay2.GPayPaymentProcessor
import gpay2.PaymentResult
import java.util.Date
import logging3.loggerOf
import metrics.Metric
import metrics.MetricSink
import scheduling.applySchedulersObservable

interface JourneyEstimationPresenter : NordaVanHandler, RefinementsErrorHandler {
    val cancelJourneyUseCase: JourneyResetter
    val estimateUseCase: StatesCollectorSource
    val quaneVanStore: NordaVanUIValueProvider
    val paymentConfigProvider: GPayConfigSource
    val estimationView: NordaVanView
    val serviceFilter: EstimateUseCase
    val analyticsTracker: MetricSink
    val paymentGateway: GPayPaymentProcessor

    /**
     * Read from quaneVanStore on every access, so each use sees the store's current value rather
     * than a snapshot.
     */
    val estimationState: NordaVanUI
        get() = quaneVanStore.value


    fun onEstimationUnavailable()
    fun onPriceRecalculated()
    fun onProductNotFound()
    fun onPaymentUnavailable()
    fun onTransactionCancelled()
    fun showEstimationProducts()
    /**
     * loadAlvaLinStates forwards the Boolean given to onResult as shouldProceed: true creates the
     * journey, false resets the existing one.
     */
    fun requestAlvaLinStates(onResult: (Boolean) -> Unit)

    /**
     * No-op by default, and onProductUnavailable routes popup errors here, so no popup appears
     * unless an implementer overrides this.
     */
    fun showPopup(popupDisplay: PopupDisplay) {}

    /**
     * Pushes the full product list, then the chosen product's details, to the view. The formatted
     * price prefers the discounted text and falls back to the base text. It stays null when the
     * product has no price.
     */
    fun showEstimatedProduct(estimation: Estimation, selectedProduct: EstimatedProduct) {
        estimationView.withProducts(estimation.regionId, estimation.products)
        estimationView.withEstimate(selectedProduct,
            estimationTTL = selectedProduct.ttlInSeconds,
            estimationReceivedAt = selectedProduct.receivedAtLocalTime.let(::Date),
            keepEstimationRadio = selectedProduct.keepPriceRadio,
            estimationFormattedPrice = selectedProduct.price?.formattedPriceWithDiscount ?: selectedProduct.price?.formattedBasePrice,
            estimationPrice = selectedProduct.finalPrice,
            estimationCurrencyCode = selectedProduct.price?.currency,
            withSurge = selectedProduct.hasSurge,
            estimatedPaymentConfig = selectedProduct.paymentConfig,
            noisyOptimus = selectedProduct.noisyOptimus
        )
    }

    fun setEstimationExpiry(estimationTTL: Int?, estimationReceivedAt: Date) {
        estimationView.withEstimationTimes(estimationTTL, estimationReceivedAt)
    }

    /**
     * With userCheck true and a journey type other than RESERVED, existing states are loaded
     * first. If the user proceeds, the journey is created; if the user refuses, the first existing
     * journey is reset by its id. In every other case creation starts at once.
     */
    fun proceedWithUserCheck(userCheck: Boolean) {
        if (userCheck && quaneVanStore.value.journeyType != StartType.RESERVED) {
            loadAlvaLinStates { state, shouldProceed ->
                if (shouldProceed) {
                    proceedCreateJourney()
                } else if (state != null) {
                    cancelJourneyUseCase.resetJourney(state.journeyId)
                }
            }
        } else {
            proceedCreateJourney()
        }
    }

    fun onPaymentSucceeded(result: PaymentResult.Success) {
        estimationView.withGooglePayToken(result.token)
        // Passing false skips the existing-journey check, so a successful payment goes straight to
        // creation.
        proceedWithUserCheck(false)
    }

    /**
     * Forces a new estimate for the stored start, the stops in order and the home service. A null
     * skipConfirmation result counts as not a work journey. Failures are only logged, so the view
     * keeps what it had.
     */
    fun reestimate(reason: EstimationTrigger) {
        val accountState = estimationState.accountState
        serviceFilter.execute(
            startAt = accountState?.startAt,
            stops = estimationState.allStopsInOrder,
            forceNewEstimation = true,
            productGroupId = estimationState.homeService?.id?.value,
            isWorkJourney = estimationState.skipConfirmation() ?: false
        ).applySchedulersObservable(rxScheduler).subscribeBy(
            onError = { loggerOf(this).error(it, "Something went wrong trying to re-estimate") },
            /*
             * Only the selected tariff is checked: a higher final price, or an auction minimum above
             * the chosen price, shows the products again; otherwise only the estimation times are updated.
             */
            onNext = { estimation ->
                val accountState = estimationState.accountState
                val estimationPrice = accountState?.estimationPrice
                val isEstimationWithSurge = accountState?.estimationWithSurge ?: false
                val isNoisyOptimus = accountState?.noisyOptimus ?: false
                val selectedTariffId = estimationState.estimateTariff?.id

                val selectedProduct = estimation.products.firstOrNull { it.id == selectedTariffId }

                if (selectedProduct == null) {
                    // Reached when no returned product carries the stored tariff's id; the
                    // estimate is not cleared and nothing is shown.
                    onProductNotFound()
                    return@subscribeBy
                }

                val productFinalPrice = selectedProduct.finalPrice
                val productHasSurge = selectedProduct.hasSurge
                val productNoisyOptimus = selectedProduct.noisyOptimus

                if (reason == EstimationTrigger.LOCATION_CHANGED) clearEstimation()

                val hasPriceAuction = estimationState.estimateTariff?.auctionConfig != null
                val selectedProductPrice = estimationState.accountState?.getSelectedProductPrice()
                val minimumPriceInCents = selectedProduct.auctionConfig?.minPriceInCents

                val priceHasIncreased =
                    !hasPriceAuction
                        && productFinalPrice != null
                        && estimationPrice != null
                        && productFinalPrice > estimationPrice
                val priceAuctionMinimumInvalidated =
                    hasPriceAuction
                        && minimumPriceInCents != null
                        && selectedProductPrice != null
                        && minimumPriceInCents > selectedProductPrice

                if (priceHasIncreased || priceAuctionMinimumInvalidated) {
                    // Worked cases: an auction tariff with minimum 1500 against a chosen price of
                    // 1400 invalidates the auction. A non-auction tariff stored at 1200 that now
                    // costs 1350 counts as an increase. Equal values trigger neither. The reason
                    // reported then depends on the trigger.
                    val reasonForRetry = when (reason) {
                        EstimationTrigger.LOCATION_CHANGED -> NordaVanExpiryReason.LOCATION_CHANGED
                        EstimationTrigger.EXPIRED -> {
                            // Surge counts as new only when the stored estimate had none and the
                            // fresh product has it. This check wins over the noisyOptimus one.
                            val isExpiredAndSurge = !isEstimationWithSurge && productHasSurge
                            // Fires only when noisyOptimus was set and the fresh product drops it.
                            // For example, stored true and fresh false gives
                            // EXPIRED_NOISY_OPTIMUS, unless surge was also newly added.
                            val isNoisyOptimusChanged = isNoisyOptimus && !productNoisyOptimus
                            when {
                                isExpiredAndSurge -> NordaVanExpiryReason.EXPIRED_AND_SURGE
                                isNoisyOptimusChanged -> NordaVanExpiryReason.EXPIRED_NOISY_OPTIMUS
                                else -> NordaVanExpiryReason.EXPIRED
                            }
                        }
                    }
                    // The reason reaches the view before the new product is shown, and only on
                    // this price-change path.
                    reportEstimationReason(reasonForRetry)
                    showEstimatedProduct(estimation, selectedProduct)
                    // An invalidated auction minimum takes the recalculation path; a plain price
                    // increase reopens the product list.
                    if (priceAuctionMinimumInvalidated) {
                        onPriceRecalculated()
                    } else {
                        showEstimationProducts()
                    }
                } else {
                    // The price did not rise and any auction minimum still holds. The selected
                    // product stays as shown, only its TTL and received time are refreshed, and
                    // then onEstimationUnavailable is called.
                    setEstimationExpiry(selectedProduct.ttlInSeconds, selectedProduct.receivedAtLocalTime.let(::Date))
                    onEstimationUnavailable()
                }
            }
        ).ignore()
    }

    /**
     * Calls back with (state, shouldProceed). Only the first collected state is considered. An
     * empty result or a failure yields (null, true), so this lookup never blocks creation. When a
     * state exists, the user's answer from requestAlvaLinStates becomes shouldProceed.
     */
    fun loadAlvaLinStates(callback: (RHState?, Boolean) -> Unit) {
        estimateUseCase.execute()
            .applySchedulersObservable(rxScheduler)
            .subscribeBy(
                onError = { callback(null, true) },
                onNext = { states ->
                    val firstState = states.firstOrNull()
                    if (firstState != null) {
                        requestAlvaLinStates { callback(firstState, it) }
                    } else {
                        callback(null, true)
                    }
                }
            )
            .ignore()
    }

    fun clearEstimation() = estimationView.reset()

    fun reportEstimationReason(reason: NordaVanExpiryReason) = estimationView.withErrorReason(reason)

    fun onGooglePayResult(result: PaymentResult) {
        // The stage metric is sent for every result before dispatch. Error and Unknown share the
        // unavailable path.
        analyticsTracker.send(Metric.GPayProcess(result.stageMetricValue(),
                source = Metric.GPayProcess.GPaySource.AlvaLin)
        )
        when (result) {
            is PaymentResult.Success -> onPaymentSucceeded(result)
            is PaymentResult.Cancelled -> onTransactionCancelled()
            is PaymentResult.Error, is PaymentResult.Unknown -> onPaymentUnavailable()
        }
    }

    /**
     * Base reporting always runs first. QuaneVan errors are then also tracked locally and
     * passed to the refinement handler.
     */
    override fun handleError(error: Throwable) {
        super<NordaVanHandler>.handleError(error)
        if (error is QuaneVan) {
            analytics.track(NordaVanEvent.LocalCreationErrorEvent(error))
            // Resolves to the QuaneVan overload of RefinementsErrorHandler
            handleError(error)
        }
    }

    /**
     * A pending journey is handled like a location change: the estimate is cleared once the
     * product is found, and the reason is LOCATION_CHANGED.
     */
    override fun onServerError(error: QuaneVan.JourneyPending) = reestimate(EstimationTrigger.LOCATION_CHANGED)

    override fun onProductUnavailable(error: QuaneVan.PopupRequired) = showPopup(error.popupDisplay)

    /**
     * A cancelled journey re-estimates as an expired estimate, so the surge and noisyOptimus
     * reasons can apply.
     */
    override fun onSuccess(error: QuaneVan.JourneyCancelled) = reestimate(EstimationTrigger.EXPIRED)

    /**
     * Sends the Started stage metric, then launches Google Pay for the transaction. gPayConfig
     * must already be set, because the non-null assertion throws otherwise. The outcome comes back
     * through onGooglePayResult.
     */
    override fun onRetryRequired(error: QuaneVan.GooglePayCheckoutNeeded) {
        analyticsTracker.send(Metric.GPayProcess(
             Metric.GPayProcess.GPayStage.Started,
             source = Metric.GPayProcess.GPaySource.AlvaLin))
        paymentGateway.processPayment(error.gPayTransaction, paymentConfigProvider.gPayConfig!!, ::onGooglePayResult)
    }

    /**
     * Selects how reestimate reacts. LOCATION_CHANGED clears the current estimate and reports that
     * reason. EXPIRED chooses among the expiry reasons by changes in surge and noisyOptimus.
     */
    enum class EstimationTrigger {
        EXPIRED,
        LOCATION_CHANGED
    }
}
