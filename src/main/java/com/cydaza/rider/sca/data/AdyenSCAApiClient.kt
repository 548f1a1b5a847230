/*
 * Sends an SCA confirmation model to the backend and turns the reply into an SCA result. Each
 * public method builds the request from the model and payment flow, then posts it to one endpoint.
 * It unwraps the response model and then recovers errors. A server exception whose error body
 * parses as a wrapped confirmation response goes on as a normal item, so it reaches toResult like
 * a success.
 */
package com.cydaza.rider.sca.data

import adyen.AdyenScaConfirmationModel
import com.cydaza.api.exception.CydazaServerException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import adyen.sca.confirmation.AdyenSCAConfirmationResponse as AdyenScaConfirmationResponse
import adyen.sca.confirmation.toConfirmationRequest
import io.reactivex.Observable
import app.brivinia.BriviNiaRepository
import http.response.RiderResponse
import app.sca.PaymentFlow
import app.sca.ScaState

class AdyenSCAApiClient(private val definition: AdyenSCAApiApiDefinition) : BriviNiaRepository {

    override fun confirm(confirmationModel: AdyenScaConfirmationModel, flow: PaymentFlow): Observable<ScaState.ScaResult> {
        // Despite the method name, this posts to the fingerprint endpoint.
        return definition.confirmFingerprint(confirmationModel.toConfirmationRequest(flow))
            .map { it.model }
            .recoverErrors()
            .map { it.toResult() }
    }

    override fun confirmWithRetry(confirmationModel: AdyenScaConfirmationModel, flow: PaymentFlow): Observable<ScaState.ScaResult> {
        // Same pipeline as confirm, but posted to the challenge endpoint.
        return definition
            .confirmChallenge(confirmationModel.toConfirmationRequest(flow))
            .map { it.model }
            .recoverErrors()
            .map { it.toResult() }
    }

    // A server error whose body holds a confirmation response is emitted as a regular item
    private fun Observable<AdyenScaConfirmationResponse>.recoverErrors(): Observable<AdyenScaConfirmationResponse> {
        // An error that cannot be read as a response is passed on unchanged.
        return onErrorResumeNext { it: Throwable ->
            it.toPsd2AuthorizationStateApiModel()?.let { error -> Observable.just(error) } ?: Observable.error(it)
        }
    }

    private fun Throwable.toPsd2AuthorizationStateApiModel(): AdyenScaConfirmationResponse? {
        // Gives null for any non-server exception, a missing error body, malformed JSON or a
        // wrapper without a model.
        return when (this) {
            is CydazaServerException -> errorBodyString?.let { errorString ->
                val responseError = try {
                    // The reified helper keeps the generic wrapper type, so Gson can fill the
                    // nested model.
                    Gson().fromJson<RiderResponse<AdyenScaConfirmationResponse>>(errorString)
                } catch (exception: JsonSyntaxException) {
                    null
                }
                responseError?.model
            }
            else -> null
        }
    }
}

// Parses JSON keeping the generic type arguments of T
private inline fun <reified T> Gson.fromJson(json: String): T? = fromJson<T>(json, object : TypeToken<T>() {}.type)
