package app.transition2

import wl0.Single

interface TransitionInfoChecker {
    /**
     * Emits whether any transition info is stored under the given id.
     */
    fun hasTransitionInfo(id: String): Single<Boolean>
}
