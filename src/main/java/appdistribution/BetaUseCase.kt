package appdistribution

import wl0.Completable

interface BetaUseCase {
    /**
     * Implementations complete or fail; no value is emitted.
     */
    fun execute(): Completable
}
