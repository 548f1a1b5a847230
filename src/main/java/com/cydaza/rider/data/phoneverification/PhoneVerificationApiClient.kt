/*
 * Implements phone verification over two Retrofit POSTs: requestCode posts the number to the
 * validate endpoint, and verifyCode posts it together with the code to the verify endpoint. Each
 * call builds one request model, puts "+" before the country code, and passes the resulting
 * Completable through its own error mapper.
 */
package com.cydaza.rider.data.phoneverification

import phoneverification.PhoneVerificationApi
import retrofit2.http.Body
import retrofit2.http.POST
import app.phoneverification.PhoneVerificationRequestApiModel
import app.phoneverification.mapCompletableErrors
import app.phoneverification.mapCompletableSmsErrors
import io.reactivex.Completable as b_2

class PhoneVerificationApiClient(
    private val apiDefinition: PhoneVerificationApiDefinition
) : PhoneVerificationApi {

    override fun verifyCode(countryCode: String, phoneNumber: String, code: String): b_2 =
        with(PhoneVerificationRequestApiModel(phoneNumber, "+$countryCode", code)) {
            apiDefinition.verifySMSCode(this).mapCompletableSmsErrors()
        }

    override fun requestCode(countryCode: String, phoneNumber: String): b_2 =
        with(PhoneVerificationRequestApiModel(phoneNumber, "+$countryCode")) {
            apiDefinition.verifyPhoneNumber(this).mapCompletableErrors()
        }

    interface PhoneVerificationApiDefinition {
        /**
         * These paths have no leading slash, so Retrofit resolves them relative to the base URL's
         * path.
         */
        @POST("rider/api/user/mobile_verification/validate")
        fun verifyPhoneNumber(@Body phoneVerificationRequest: PhoneVerificationRequestApiModel): b_2

        @POST("rider/api/user/mobile_verification/verify")
        fun verifySMSCode(@Body phoneVerificationRequest: PhoneVerificationRequestApiModel): b_2
    }
}
