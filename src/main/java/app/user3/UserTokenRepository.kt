/*
 * Contract that resolves a token string to one DomainUser through a0_2.
 */
package app.user3

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Single as a0_2

interface UserTokenRepository {
    fun getUser(token: String): a0_2<DomainUser>
}
