/*
 * Implements PhoneVerificationApi by turning country code and phone number arguments into request
 * models for two Retrofit POST calls. requestCode goes to the validate endpoint, and verifyCode
 * goes to the verify endpoint with the received code. Both take the country code without a plus
 * sign, and each passes its Completable through a different error-mapping extension.
 */
package com.cydaza.rider.data.login.phoneverification

import phoneverification.PhoneVerificationApi
import app.phoneverification.PhoneVerificationRequestApiModel
import app.phoneverification.mapCompletableErrors
import app.phoneverification.mapCompletableSmsErrors
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

class PhoneVerificationApiClient(private val apiDefinition: PhoneVerificationApiDefinition) :
        PhoneVerificationApi {

  interface PhoneVerificationApiDefinition {

    @POST(value = "rider/api/user/mobile_verification/validate")
    fun verifyPhoneNumber(
            @Body phoneVerificationRequest: PhoneVerificationRequestApiModel): Completable

    @POST(value = "rider/api/user/mobile_verification/verify")
    fun verifySMSCode(
            @Body phoneVerificationRequest: PhoneVerificationRequestApiModel): Completable

  }

  override fun requestCode(countryCode: String, phoneNumber: String): Completable {
    // The country code gets a "+" prefix, so "34" is sent as "+34"; the phone number comes first
    // in the model.
    return apiDefinition.verifyPhoneNumber(PhoneVerificationRequestApiModel(phoneNumber,
            "+" + countryCode)).mapCompletableErrors()
  }

  override fun verifyCode(countryCode: String, phoneNumber: String,
                             code: String): Completable {
    // Sends the same number and prefixed country code plus the code, mapped with the SMS-specific
    // error extension instead.
    return apiDefinition.verifySMSCode(PhoneVerificationRequestApiModel(phoneNumber,
            "+" + countryCode, code)).mapCompletableSmsErrors()
  }
}
