/*
 * Contract for asking the server to send a verification code to a phone number; completion means
 * the request was accepted.
 */
package phoneverification

import io.reactivex.Completable as b_2

interface PhoneCodeRequester {

    fun requestCode(countryCode: String, phoneNumber: String): b_2
}
