/*
 * Declares how a countdown length and receive time become an Observable stream of Cooldown states.
 */
package app.estimation

import auth2.Cooldown
import io.reactivex.Observable

interface CountdownUseCase {
  fun countdownStates(countdownTime: Long, receiveAtLocalTime: Long): Observable<Cooldown>
}
