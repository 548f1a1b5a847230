/*
 * Contract for activating one user by id; it completes without a value.
 */
package app.company2

import io.reactivex.Completable as b_2

interface ActivateUserContract {
    fun activate(userId: String): b_2
}
