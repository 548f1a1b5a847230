/*
 * Use-case contract whose execute returns a Completable that signals only success or failure.
 */
package userprofile

import io.reactivex.Completable

interface CompletableUseCase {

    fun execute(): Completable

}
