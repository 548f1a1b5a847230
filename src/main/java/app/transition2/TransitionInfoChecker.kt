/*
 * Asks, as a Single, whether transition info exists for an id.
 */
package app.transition2

import io.reactivex.Single

interface TransitionInfoChecker {
    fun hasTransitionInfo(id: String): Single<Boolean>
}
