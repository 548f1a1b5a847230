/*
 * Handles verification errors that arise during journey creation. subscribeToVerificationState
 * listens to a stream of action errors. For each new error it hands the error to updateState,
 * tracks a precheck event and opens the screen for that verification type. routeNordaVan then
 * reads verificationState along with results that other screens left in the state reader. From
 * these it either resumes creating the journey or ends it, and tracks which path it took.
 * Implementers supply every dependency and decide how updateState stores the state that
 * verificationState exposes.
 */
package app.verification

import analytics2.AnalyticsTracker
import app.disposal.DisposeBag
import app.disposal.addTo
import app.hire.VerificationNavigator
import app.idverification.IdVerificationResult
import app.idverification.IdVerificationView
import app.analytics.payment.PaymentResult
import app.analytics.payment.PaymentView
import app.journey.creation.GarraNexBStreamSource
import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.VerificationType
import app.solrador.LanneVikResult
import app.solrador.LanneVikResultKey
import app.state2.StateReader
import io.reactivex.rxkotlin.subscribeBy as subscribeWithHandlers
import com.cydaza.rider.presentation.interfaces.nordavan.UnknownJourneyIdVerificationError
import logging3.logger
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

interface JourneyVerificationHandler {
    val disposables2: DisposeBag
    val verificationStore: GarraNexBStreamSource
    val verificationApi: VerificationNavigator
    val componentRegistry: StateReader
    val analytics: AnalyticsTracker
    val rxScheduler: SchedulerProvider2
    /**
     * routeNordaVan does nothing while this is null, and subscribeToVerificationState gives each
     * new error to updateState.
     */
    val verificationState: NordaVanException.ActionError?
    val source: String
        get() = javaClass.simpleName

    /**
     * Runs first for every distinct error, before the precheck event is tracked and before any
     * screen opens.
     */
    fun updateState(state: NordaVanException.ActionError)

    /**
     * Both branches track their event before they call the callback, so the analytics order
     * matches the outcome.
     */
    fun routeNordaVan(
        createJourney: (NordaVan) -> Unit,
        terminateJourney: () -> Unit
    ) {
        verificationState?.let {
            // Any one result is enough to resume: a dismissed ID verification, a successful selfie
            // result or a canceled payment view. For example, a canceled payment with no selfie
            // result still calls createJourney.
            if (isIdVerificationState() || isUserVerifiedState() || isElectronicPmState()) {
                analytics.track(
                    VerificationRequiredEvent.UserVerifiedEvent(
                        it.nordaVan.journeyId,
                        it.action.action.name,
                        source
                    )
                )
                createJourney(it.nordaVan)
            } else {
                analytics.track(
                    VerificationRequiredEvent.UserNotVerifiedEvent(
                        it.nordaVan.journeyId,
                        it.action.action.name,
                        source
                    )
                )
                terminateJourney()
            }
        }
    }

    fun subscribeToVerificationState() {
        // Releases whatever the bag already holds before the new subscription is added to it at
        // the end of this method.
        disposables2.dispose()
        // Two states are the same when both the action and the journey creation match
        val isSameVerificationState: (NordaVanException.ActionError, NordaVanException.ActionError) -> Boolean =
            { prev, new -> prev.action == new.action && prev.nordaVan == new.nordaVan }
        // The comparator skips an error equal in both action and journey to the one just before
        // it, so a repeat does not update state, track an event or reopen a screen. onError only
        // logs, and that ends the stream.
        verificationStore
            .getStream()
            .distinctUntilChanged(isSameVerificationState)
            .applySchedulersObservable(rxScheduler)
            .subscribeWithHandlers(onError = {
                logger().c(it, "Error getting SCA Errors")
            }, onNext = {
                updateState(it)
                analytics.track(
                    VerificationRequiredEvent.PrecheckErrorEvent(
                        it.nordaVan.journeyId,
                        it.action.action.name,
                        source
                    )
                )
                when (it.action.action) {
                    // A null check or region id is passed on as an empty string.
                    VerificationType.SELFIE_VERIFICATION ->
                        verificationApi.openLanneVik(
                            it.action.checkId.orEmpty(),
                            it.nordaVan.vehicleTypeId,
                            it.action.regionId.orEmpty(),
                            it.action.electronicPaymentMethodOptionDisabled
                        )
                    // No user agent is passed, and a null url becomes an empty string.
                    VerificationType.ID_VERIFICATION -> verificationApi.openIdVerification(
                        url = it.action.url.orEmpty(),
                        userAgent = null
                    )
                    // The URL opened here comes from the action's url field.
                    VerificationType.ELECTRONIC_PM_VERIFICATION -> verificationApi.openIdVerificationUrl(
                        url = it.action.url.orEmpty()
                    )
                    // Nothing opens for this type, but the state was already updated and the
                    // precheck event tracked, so a later routeNordaVan still acts on it.
                    VerificationType.UNKNOWN ->
                        logger().c(UnknownJourneyIdVerificationError(), "Unknown Verification Action")
                }
            }).addTo(disposables2)
    }

    /**
     * This is false when the reader holds no result under LanneVikResultKey or holds a result
     * other than SuccessResult.
     */
    fun isUserVerifiedState() =
        componentRegistry.takeState<LanneVikResult>(LanneVikResultKey::class) is LanneVikResult.SuccessResult

    /**
     * A Dismissed result is what counts as passing here, so any other result is false.
     */
    fun isIdVerificationState() =
        componentRegistry.takeState<IdVerificationResult>(IdVerificationView::class) is IdVerificationResult.Dismissed

    /**
     * Only a Canceled payment result makes this true.
     */
    fun isElectronicPmState() =
        componentRegistry.takeState<PaymentResult>(PaymentView::class) is PaymentResult.Canceled
}
