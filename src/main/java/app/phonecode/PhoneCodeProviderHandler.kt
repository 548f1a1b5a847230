package app.phonecode

import auth2.CodeProvider
import wl0.b_2

/**
 * Starts the provider-specific code flow.
 */
interface PhoneCodeProviderHandler {
    fun startPhoneCode(phoneCodeProvider: CodeProvider): b_2
}
