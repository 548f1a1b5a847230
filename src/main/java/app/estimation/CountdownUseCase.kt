package app.estimation

import auth2.Cooldown
import wl0.Observable

interface CountdownUseCase {
  /**
   * The implementation treats both time arguments as seconds.
   */
  fun countdownStates(countdownTime: Long, receiveAtLocalTime: Long): Observable<Cooldown>
}
