/*
 * Holds the current DomainUser: updateCurrentUser sets it, getCurrentUser reads it once, and
 * observeCurrentUser streams it.
 */
package app.user3

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface CurrentUserProvider {
    fun updateCurrentUser(user: DomainUser)
    fun observeCurrentUser(): r_2<DomainUser>
    fun getCurrentUser(): DomainUser
}
