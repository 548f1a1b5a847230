/*
 * Declares the two PSD2 POST endpoints, fingerprint and challenge; both take the same confirmation
 * request and stream a RiderResponse of the authentication state, which Psd2ApiClient unwraps.
 */
package com.cydaza.rider.data.payment.sca.psd2

import psd2.Psd2AuthenticationStateApiModel
import psd2.Psd2ConfirmationRequestApiModel
import http.response.RiderResponse
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable as r_2

interface Psd2ApiDefinition {

    @POST("/rider-cp/api/v1/payments/psd2/fingerprint")
    fun confirmFingerprint(
        @Body psd2Confirmation: Psd2ConfirmationRequestApiModel
    ): r_2<RiderResponse<Psd2AuthenticationStateApiModel>>

    @POST("/rider-cp/api/v1/payments/psd2/challenge")
    fun confirmChallenge(
        @Body psd2Confirmation: Psd2ConfirmationRequestApiModel
    ): r_2<RiderResponse<Psd2AuthenticationStateApiModel>>
}
