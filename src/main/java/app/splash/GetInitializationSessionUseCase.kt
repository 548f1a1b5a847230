/*
 * Contract for supplying the session used at startup, as a Maybe.
 */
package app.splash

import app.user3.Session2
import io.reactivex.Maybe as l

interface GetInitializationSessionUseCase {
    operator fun invoke(): l<Session2>
}
