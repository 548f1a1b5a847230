/*
 * Declares deleting transition info for an id as a Completable.
 */
package app.transition2

import io.reactivex.Completable

interface TransitionInfoDeleter {
    fun deleteTransitionInfo(id: String): Completable
}
