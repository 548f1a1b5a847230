/*
 * Contract for a parameterless action that is invoked like a function and returns a Completable.
 */
package solrador

import io.reactivex.Completable

interface CompletableUseCase {
    operator fun invoke(): Completable
}
