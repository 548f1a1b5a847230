/*
 * Starts the code handshake by requesting a permission from the injected requester. Failures are
 * logged and then swallowed, so the returned Completable never errors.
 */
package app.phonecode

import app.location.permissions.PermissionRequester
import logging3.loggerOf
import io.reactivex.Completable as b_2

class PhoneCodeHandshake(private val whatsappDataSource: PermissionRequester) :
    PhoneCodeHandshakeUseCase {
    /**
     * doOnError must stay before onErrorComplete, because the error is gone once it has been
     * turned into completion.
     */
    override fun execute(): b_2 = whatsappDataSource.requestPermission()
        .doOnError { logHandshakeError(this, it) }
        .onErrorComplete()

    companion object {
        private fun logHandshakeError(handshake: PhoneCodeHandshake, e: Throwable) =
            loggerOf(handshake).error(e, "Error initiating OTP handshake")
    }
}
