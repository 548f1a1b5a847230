package com.telrofen.welcome_sdk

/**
 * This callback is called when we've verified client id and it is successful
 *
 * @property listener IncodeWelcome.VerifyListener
 */
internal class VerifiedCallback(private val listener: IncodeWelcome.VerifyListener) : (String) -> Unit {

    override fun invoke(clientId: String) {
        listener.onVerified()
    }
}
