/*
 * Thin pass-through between the scheduled requester and verifier and PhoneVerificationApi; each
 * call is forwarded unchanged and the API's Completable is returned.
 */
package phoneverification

class PhoneVerificationResource(
    val phoneVerificationApi: PhoneVerificationApi
) {

    fun requestCode(countryCode: String, phoneNumber: String) =
        phoneVerificationApi.requestCode(countryCode, phoneNumber)

    fun verifyCode(countryCode: String, phoneNumber: String, code: String) =
        phoneVerificationApi.verifyCode(countryCode, phoneNumber, code)
}
