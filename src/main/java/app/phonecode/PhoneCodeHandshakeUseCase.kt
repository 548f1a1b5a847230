package app.phonecode

import wl0.b_2

/**
 * Starts the OTP handshake. Callers observe only completion.
 */
interface PhoneCodeHandshakeUseCase {
    fun execute(): b_2
}
