/*
 * Server-facing contract combining the code request and code check that the scheduled wrappers
 * delegate to through PhoneVerificationResource.
 */
package phoneverification

import io.reactivex.Completable as b_2

interface PhoneVerificationApi {

    fun requestCode(countryCode: String, phoneNumber: String): b_2

    fun verifyCode(countryCode: String, phoneNumber: String, code: String): b_2
}
