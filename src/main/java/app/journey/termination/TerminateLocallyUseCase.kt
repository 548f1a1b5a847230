package app.journey.termination

import io.reactivex.Completable

/**
 * Defines local termination of journey and related use case
 */
interface TerminateLocallyUseCase {

    /**
     * Performs local journey termination
     */
    fun execute(): Completable
}
