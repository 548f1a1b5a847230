package app.company2

import wl0.b_2

/**
 * Sets the state of the user with userId to DISABLED.
 */
interface DisableUserContract {
    fun disableUser(userId: String): b_2
}
