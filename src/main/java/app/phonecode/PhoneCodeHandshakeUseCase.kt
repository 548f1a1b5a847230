/*
 * Contract for starting the code handshake as a Completable that carries no value.
 */
package app.phonecode

import io.reactivex.Completable as b_2

interface PhoneCodeHandshakeUseCase {
    fun execute(): b_2
}
