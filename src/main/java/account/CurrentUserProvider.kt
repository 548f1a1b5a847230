/*
 * Contract exposing a stream of DomainUser values from one execute call.
 */
package account

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

interface CurrentUserProvider {
    fun execute(): r_2<DomainUser>
}
