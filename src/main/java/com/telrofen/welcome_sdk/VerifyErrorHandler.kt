package com.telrofen.welcome_sdk

/**
 * This callback is called when we've verified client id and it is failed
 *
 * @property listener IncodeWelcome.VerifyListener
 */
internal class VerifyErrorHandler(private val listener: IncodeWelcome.VerifyListener) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        listener.onError(throwable)
    }
}
