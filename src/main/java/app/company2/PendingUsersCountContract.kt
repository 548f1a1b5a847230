/*
 * Contract that emits a count of pending users.
 */
package app.company2

import io.reactivex.Observable as r_2

interface PendingUsersCountContract {
    fun execute(): r_2<Int>
}
