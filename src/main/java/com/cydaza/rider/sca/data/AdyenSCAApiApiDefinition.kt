/*
 * Declares two POST endpoints that take the same confirmation request body and reply with a
 * wrapped confirmation response as an Observable: one for the challenge step and one for the
 * fingerprint step.
 */
package com.cydaza.rider.sca.data

import adyen.sca.confirmation.AdyenSCAConfirmationRequest as AdyenScaConfirmationRequest
import adyen.sca.confirmation.AdyenSCAConfirmationResponse as AdyenScaConfirmationResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import http.response.RiderResponse

interface AdyenSCAApiApiDefinition {

    @POST("/rider-cp/api/v1/payments/psd2/challenge")
    fun confirmChallenge(@Body confirmation: AdyenScaConfirmationRequest): Observable<RiderResponse<AdyenScaConfirmationResponse>>

    @POST("/rider-cp/api/v1/payments/psd2/fingerprint")
    fun confirmFingerprint(@Body confirmation: AdyenScaConfirmationRequest): Observable<RiderResponse<AdyenScaConfirmationResponse>>
}
