/*
 * Contract for a no-argument query that emits blacklist status values.
 */
package account

import app.user3.UserBlacklistStatus
import io.reactivex.Observable as r_2

interface UserBlacklistQuery {
    fun invoke(): r_2<UserBlacklistStatus>
}
