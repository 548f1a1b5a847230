/*
 * Contract for a use case that emits BetaInstallProgress values.
 */
package appdistribution

import io.reactivex.Observable

interface StatusUseCase {
  fun execute(): Observable<BetaInstallProgress>
}
