/*
 * Contract for checking a received verification code against a phone number, reported as a
 * Completable.
 */
package phoneverification

import io.reactivex.Completable as b_2

interface PhoneCodeVerifier {

    fun verifyCode(countryCode: String, phoneNumber: String, code: String): b_2
}
