/*
 * Declares a parameterless action whose work is exposed as a Completable.
 */
package app.journey.creation

import io.reactivex.Completable

interface Command {
    fun execute(): Completable
}
