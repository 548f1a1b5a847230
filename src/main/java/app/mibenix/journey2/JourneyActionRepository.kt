/*
 * Sends booking and trip-action calls to the journey action API and turns the responses into
 * ASState values, each stamped with the current time from Clock2. Booking failures go through
 * recoverBookError. API errors that carry an action-required model become AssetError values tied
 * to the requested asset, and any other error passes on unchanged.
 */
package app.mibenix.journey2

import app.asset2.AssetError
import app.asset2.AssetReference
import app.asset2.BookAnAssetRequest
import app.error.model.ActionRequiredException
import app.injection.Clock2
import app.journey2.JourneyController
import app.trip.TripAction
import com.cydaza.mibenix.data.state.ASStateActionApiDefinition
import app.journey.state.ASState
import com.cydaza.movo.data.api.toMibeNixApiError
import app.journey.api.MovoJourneyApiModel
import com.cydaza.movo.data.state.MovoLegacyJourneyResponseApiModel
import io.reactivex.Single
import io.reactivex.SingleSource
import logging3.loggerOf
import payment.toPaymentAsset

class JourneyActionRepository(
    private val api: ASStateActionApiDefinition,
    private val timeProvider: Clock2,
) : JourneyController {

    override fun startBooking(bookRequest: BookAnAssetRequest): Single<ASState> {
        // The cast to MovoJourneyApiModel runs inside map, so a response model of another type
        // fails the Single, and that failure also reaches recoverBookError.
        return api
            .bookAnAsset(bookRequest.toPaymentAsset())
            .map { response -> (response.model as MovoJourneyApiModel).toDomain(timeProvider.currentTimeMillis()) }
            .onErrorResumeNext { recoverBookError(bookRequest, it) }
    }

    override fun performAction(journeyId: String, action: TripAction): Single<ASState> {
        // The action goes over the wire as its lowercased enum name, so a constant named PAUSE
        // would be sent as "pause".
        val actionName = action.name.lowercase()
        return api.performAction(journeyId, actionName).map { it.toDomain() }
    }

    override fun performActionWithAck(
        journeyId: String,
        action: TripAction,
        dismissableAckKey: String,
    ): Single<ASState> {
        val actionName = action.name.lowercase()
        return api.performActionWithAck(journeyId, actionName, dismissableAckKey).map { it.toDomain() }
    }

    private fun MovoLegacyJourneyResponseApiModel.toDomain(): ASState {
        return model.toDomain(timeProvider.currentTimeMillis())
    }

    private fun recoverBookError(
        request: BookAnAssetRequest,
        error: Throwable,
    ): SingleSource<ASState> {
        loggerOf(this).error("Error creating MibeNix journey")
        // If the error cannot be read as a MibeNix API error, or has no model, actionRequired
        // stays null and the original throwable is re-emitted.
        val actionRequired = error.toMibeNixApiError()
            ?.toModel()
            ?.let { toAssetState(it, request.assetReference) }

        return Single.error(actionRequired ?: error)
    }

    private fun toAssetState(
        it: ActionRequiredException,
        assetReference: AssetReference,
    ): AssetError =
        if (it.errorCode == "pending_debt")
            AssetError.DebtNeeded(it.errorCode, assetReference)
        else AssetError.ActionRequested(it, assetReference)
}
