/*
 * Contract for a cooldown stream that can optionally restart the countdown first.
 */
package app.authenticator2

import auth2.Cooldown
import io.reactivex.Observable

interface CountdownSource {
    fun countdown(countdownTime: Long, resetCountdown: Boolean): Observable<Cooldown>
}
