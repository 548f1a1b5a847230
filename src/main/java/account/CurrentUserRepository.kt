/*
 * Contract for a synchronous current user plus a deprecated streaming fetch.
 */
package account

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface CurrentUserRepository {
    fun getCurrentUser(): DomainUser

    @Deprecated("Deprecated")
    fun fetchUser(): r_2<DomainUser>
}
