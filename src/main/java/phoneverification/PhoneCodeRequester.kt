package phoneverification

import wl0.b_2

/**
 * Asks for a code to be sent; verification goes through PhoneCodeVerifier.
 */
interface PhoneCodeRequester {

    fun requestCode(countryCode: String, phoneNumber: String): b_2
}
