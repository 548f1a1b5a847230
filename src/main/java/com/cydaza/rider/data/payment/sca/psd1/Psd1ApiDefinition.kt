/*
 * Declares a Retrofit endpoint that posts a PSD1 redirect confirmation. The reply is wrapped in
 * ApiResponse and emitted through an Observable.
 */
package com.cydaza.rider.data.payment.sca.psd1

import io.reactivex.Observable as p_2
import http.response.RiderResponse as ApiResponse
import pb.Psd1Confirmation
import pb.Psd1RedirectResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface Psd1ApiDefinition {

    @POST("/rider-cp/api/v1/payments/psd1/confirm")
    fun confirmRedirect(@Body psd1Confirmation: Psd1Confirmation):
        p_2<ApiResponse<Psd1RedirectResponse>>
}
