package app.company2

import wl0.b_2

/**
 * Sets the state of the user with userId to ACTIVE.
 */
interface ActivateUserContract {
    fun activate(userId: String): b_2
}
