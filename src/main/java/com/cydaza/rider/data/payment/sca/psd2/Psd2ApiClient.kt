/*
 * Sends PSD2 fingerprint and challenge confirmations and turns the server's reply into a
 * Psd2Result. Both public calls share one pipeline: build the request from the model and the
 * action source, unwrap the RiderResponse model, recover an authentication state from a server
 * error body, then convert it.
 */
package com.cydaza.rider.data.payment.sca.psd2

import com.cydaza.api.exception.CydazaServerException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import teltenor.OnboardingAction
import psd2.Psd2AuthenticationStateApiModel
import psd2.toConfirmationRequest
import http.response.RiderResponse
import psd22.Psd2Api
import psd22.Psd2ConfirmationModel
import psd22.Psd2Result
import io.reactivex.Observable as r_2

class Psd2ApiClient internal constructor(private val api: Psd2ApiDefinition) : Psd2Api {

    /**
     * Recovery runs before toAuthenticationState, so a state parsed from an error body is
     * converted the same way as a successful reply.
     */
    override fun identify(psd2ConfirmationModel: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result> = api
        .confirmFingerprint(psd2ConfirmationModel.toConfirmationRequest(actionSource))
        .map { it.model }
        .recoverFromServerError()
        .map { it.toAuthenticationState() }

    override fun challenge(psd2ConfirmationModel: Psd2ConfirmationModel, actionSource: OnboardingAction): r_2<Psd2Result> = api
        .confirmChallenge(psd2ConfirmationModel.toConfirmationRequest(actionSource))
        .map { it.model }
        .recoverFromServerError()
        .map { it.toAuthenticationState() }

    // A server error may still carry an authorization state in its body; if so, it is emitted instead of the error.
    private fun r_2<Psd2AuthenticationStateApiModel>.recoverFromServerError(): r_2<Psd2AuthenticationStateApiModel> =
        onErrorResumeNext { throwable: Throwable ->
            throwable.toPsd2AuthorizationStateApiModel()?.let { r_2.just(it) } ?: r_2.error(throwable)
        }

    private fun Throwable.toPsd2AuthorizationStateApiModel(): Psd2AuthenticationStateApiModel? {
        // Only a CydazaServerException offers an error body here; any other throwable yields null,
        // so recoverFromServerError emits the original error again.
        if (this !is CydazaServerException) return null
        return errorBodyString
            ?.let { string ->
                try {
                    // The TypeToken keeps the generic RiderResponse type, so Gson can fill in the
                    // nested model.
                    val authenticationStateType: Type = object : TypeToken<RiderResponse<Psd2AuthenticationStateApiModel>>() {}.type
                    Gson().fromJson<RiderResponse<Psd2AuthenticationStateApiModel>>(string, authenticationStateType)
                } catch (ex: JsonSyntaxException) {
                    // A body that is not valid JSON is treated like a missing body: the result is
                    // null and the original error propagates.
                    null
                }
            }?.model
    }

}
