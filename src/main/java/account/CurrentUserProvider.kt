package account

import com.cydaza.rider.domain.user.DomainUser
import wl0.r_2

/**
 * Implemented by CurrentUserFetcher, which fetches through UserRepository.
 */
interface CurrentUserProvider {
    fun execute(): r_2<DomainUser>
}
