/*
 * Contract for rebuilding a session from stored credentials as a Single.
 */
package app.splash

import app.user3.Session2
import io.reactivex.Single as a0_2

interface RecoverSessionUseCase {
    fun execute(): a0_2<Session2>
}
