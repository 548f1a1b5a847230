/*
 * An action run as a Completable that takes no input and returns no result.
 */
package appdistribution

import io.reactivex.Completable

interface BetaUseCase {
    fun execute(): Completable
}
