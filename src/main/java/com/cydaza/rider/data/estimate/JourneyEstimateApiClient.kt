/*
 * Fetches a journey price estimation from the backend and turns both results and failures into
 * domain terms for EstimationApi callers. requestEstimation builds the request model from the
 * EstimationRequest and calls the injected API definition. It converts the response model using
 * the clock, and sends any error through mapEstimationError, which turns specific server errors
 * into RequestError types.
 */
package com.cydaza.rider.data.estimate

import estimationapi.ActionRequiredErrorApiModel
import api.models.EstimationRequestApiModel
import api.models.toJourneyPaymentInfo
import app.estimation.EstimationApi
import app.estimation.EstimationRequest
import app.estimation.RequestError
import app.injection.Clock
import app.journey.state2.ServiceType
import app.journey8.toJourneyStops
import app.util.DateFormatter
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.domain.estimate.Estimation
import com.cydaza.rider.domain.journey.Stop
import com.cydaza.rider.domain.payment.PaymentMethodInfo
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.util.Date

class JourneyEstimateApiClient(val api: JourneyEstimateApiDefinition, val timeProvider: Clock) : EstimationApi {

    override fun requestEstimation(request: EstimationRequest): Observable<Estimation> {
        val estimationRequest = createEstimationRequest(request.type.value, request.startAt,
                request.stops, request.serviceType, request.paymentMethodInfo, request.productGroupId,
                request.hasElectronicPaymentMethod, request.forceNewBackendEstimation, request.isWorkJourney)
        // A false priceWatcherPush is passed as null, not false, so only a true value is ever sent.
        return api.requestEstimationV3(estimationRequest, if (request.priceWatcherPush) true else null, request.allowPriceWatcher, request.allowPriceWatcherV2)
                .map {
                    // The response wrapper's model is converted to the domain estimation, with the
                    // clock passed on to the conversion.
                    it.model.toEstimation(timeProvider)
                }
                .onErrorResumeNext { throwable: Throwable ->
                    mapEstimationError(throwable)
                }
    }
    
    /**
     * Optional flags are sent only when set. recalculateEstimation is true when forceNewBackend is
     * true and null otherwise, and isWorkJourney becomes null for both false and null, so only
     * true reaches the request.
     */
    private fun createEstimationRequest(type: String,
                                        startAt: Date?,
                                        stops: List<Stop>, serviceType: ServiceType,
                                        paymentInfo: PaymentMethodInfo?,
                                        groupId: String?, hasCydazaCredit: Boolean,
                                        forceNewBackend: Boolean, isWorkJourney: Boolean?) =
            EstimationRequestApiModel(
                    type = type,
                    serviceType = serviceType.value,
                    startAt = startAt?.let { DateFormatter.format(it) },
                    stops = stops.toJourneyStops(),
                    paymentInfo = paymentInfo?.toJourneyPaymentInfo(),
                    productGroupId = groupId,
                    hasElectronicPaymentMethod = hasCydazaCredit,
                    recalculateEstimation = if (forceNewBackend) true else null,
                    isWorkJourney = if (isWorkJourney != true) null else true
            )

    /**
     * Picks the error the stream ends with, in priority order: an action-required body first, then
     * a server exception reporting an unprocessable entity as CancelledError, else the original
     * throwable unchanged.
     */
    private fun mapEstimationError(throwable: Throwable): ObservableSource<Estimation> {
        // A server error body may carry an action the rider has to take before estimating again
        val actionRequiredError = ((throwable as? CydazaServerException)?.errorBodyString)?.let { errorBody ->
            try {
                Gson().fromJson<ActionRequiredErrorApiModel>(errorBody,
                        object : TypeToken<ActionRequiredErrorApiModel>() {}.type)
            } catch (e: JsonSyntaxException) {
                // A malformed body counts as no action required, so a JSON failure never replaces
                // the original error.
                null
            }?.actionRequested?.toDomain()
                    ?.let {
                        // Only a body whose actionRequested converts to a non-null domain value
                        // yields an ActionRequiredError; otherwise the checks below apply.
                        RequestError.ActionRequiredError(it)
                    }
        }

        return when {
            actionRequiredError != null -> Observable.error(actionRequiredError)
            throwable is CydazaServerException &&
                    throwable.isUnprocessableEntity() -> Observable.error(RequestError.CancelledError())
            else -> Observable.error<Estimation>(throwable)
        }
    }

}
