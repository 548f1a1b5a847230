/*
 * Creates journeys through JourneyApiDefinition and maps their failures. On error, create logs; a
 * server conflict is recovered by reading a journey from the error body, and any other case goes
 * to createErrorResult, which prefers a parsed ErrorResponseApiModel run through
 * mapApiErrorToResult's ordered checks and otherwise falls back to timeout, status-code or info
 * errors.
 */
package com.cydaza.rider.data.journey

import app.journey3.NordaVan
import app.journey3.NordaVanException
import app.journey3.JourneyCreator
import app.journey8.ErrorResponseApiModel
import app.journey8.JourneyApiModel
import app.journey8.toJourney
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.data.extension.isTimeout
import com.cydaza.rider.domain.journey.Journey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import http.response.RiderResponse
import logging3.loggerOf
import psd2.Psd2AuthenticationStateApiModel
import rider.journey.api.toJourneyRequestApiModel
import io.reactivex.Observable as r_2

internal class JourneyApiClient(
    private val journeyApiDefinition: JourneyApiDefinition
) : JourneyCreator {

    override fun create(nordaVan: NordaVan): r_2<Journey> {
        // Alsalor is always requested, and the creation's own journey id goes in the path.
        return journeyApiDefinition.create(nordaVan.id, nordaVan.toJourneyRequestApiModel(), true)
            .map(JourneyApiModel::toJourney)
            .onErrorResumeNext { error: Throwable ->
                loggerOf(this).error(error, "Error creating journey")
                // Ante un conflicto, se intenta leer el viaje del cuerpo del error y devolverlo como resultado.
                (if (hasServerConflictFlag(error)) {
                    // If the conflict body can't be parsed, parseJourneyConflict gives null and
                    // the elvis below falls back to the error mapping.
                    error.parseJourneyConflict()?.let { conflictJourney ->
                        r_2.just(conflictJourney.toJourney())
                    }
                } else {
                    null
                }) ?: r_2.error(createErrorResult(error, nordaVan))
            }
    }

    /**
     * False for any throwable other than a CydazaServerException, so non-server failures never
     * take the conflict path.
     */
    fun hasServerConflictFlag(error: Throwable) = (error as? CydazaServerException)?.isConflict() ?: false

    /**
     * Without a parseable error body, classifies by timeout, then by HTTP status code, then as a
     * plain InfoError.
     */
    fun createErrorResult(error: Throwable, nordaVan: NordaVan): NordaVanException {
        toGarraNexApiModel(error)?.let { errorApiModel ->
            return mapApiErrorToResult(errorApiModel, nordaVan)
        }
        return when {
            error.isTimeout() -> NordaVanException.TimeoutError(nordaVan, error.message.orEmpty())
            error is CydazaServerException && error.hasStatusCode() -> NordaVanException.CodeError(
                nordaVan,
                error.statusCode,
                error.message.orEmpty()
            )

            else -> NordaVanException.InfoError(nordaVan, null, null, error.message)
        }
    }

    /**
     * Checks run top-down and the first match wins: a body that both has no payment methods and
     * has a pop-up yields MessageError, not PopUpError.
     */
    fun mapApiErrorToResult(
        error: ErrorResponseApiModel,
        nordaVan: NordaVan
    ): NordaVanException =
        when {
            error.hasNoPaymentMethods() -> {
                NordaVanException.MessageError(nordaVan, error.getErrorCodes(), error.message.orEmpty())
            }

            error.hasProductUnavailablePaymentMethod() -> {
                NordaVanException.MessagePopUpError(
                    nordaVan,
                    error.getErrorCodes(),
                    error.message.orEmpty(),
                    error.errors?.popUp?.toDomain()
                )
            }

            error.hasPendingDebt() -> {
                NordaVanException.CodesError(nordaVan, error.getErrorCodes())
            }

            // Precondition: requiresShopperAction being true must mean error codes are non-empty
            // and errors.psd2Action is set, or these !! and first() calls throw.
            error.requiresShopperAction() -> {
                val nonFinalState = error.getErrorCodes()!!.first().let { errorCode ->
                    Psd2AuthenticationStateApiModel(errorCode, error.errors!!.psd2Action!!.extraInfo, error.errors!!.psd2Action!!).getNonFinalState()
                }
                NordaVanException.AuthenticationError.Psd2AuthenticationError(nordaVan, error.getErrorCodes(), nonFinalState)
            }

            error.requiresIdVerification() -> {
                // Likewise relies on requiredIdVerificationAction being present whenever
                // requiresIdVerification is true.
                NordaVanException.ActionError(nordaVan, error.getErrorCodes(), error.errors!!.requiredIdVerificationAction!!.toDomain())
            }

            error.hasPopUp() -> {
                NordaVanException.PopUpError(
                    nordaVan,
                    error.getErrorCodes(),
                    error.message.orEmpty(),
                    error.errors!!.popUp!!.toDomain()
                )
            }

            else -> {
                NordaVanException.InfoError(nordaVan, error.getErrorCodes(), error.message)
            }
        }

    /**
     * Returns null when the error isn't a CydazaServerException, has no body string, holds
     * malformed JSON, or the wrapper carries no model.
     */
    fun toGarraNexApiModel(error: Throwable): ErrorResponseApiModel? {
        val bodyString = (error as? CydazaServerException)?.errorBodyString ?: return null
        // The anonymous TypeToken subclass keeps the generic argument so Gson builds
        // RiderResponse<ErrorResponseApiModel> rather than an erased type.
        val responseType = object : com.google.gson.reflect.TypeToken<RiderResponse<ErrorResponseApiModel>?>() {}.type
        val json = try {
            Gson().fromJson<RiderResponse<ErrorResponseApiModel>>(bodyString, responseType)
        } catch (e: JsonSyntaxException) {
            null
        }
        return json?.model
    }
}
