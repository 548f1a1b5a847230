/*
 * Applies a user update through the repository, then passes each updated record to the profile
 * manager and emits the user it returns.
 */
package account

import app.user3.UserRepository
import app.user3.UserUpdate
import com.cydaza.rider.domain.profile.UserProfileManager
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

class UserUpdater(
    private val userResource: UserRepository,
    private val profileResource: UserProfileManager
) : UserUpdateContract {

    /**
     * No schedulers are applied here, so threading is left to the caller and the repository.
     */
    override fun updateUser(updateRequest: UserUpdate): r_2<DomainUser> = userResource
        .updateUser(updateRequest).flatMap {
            profileResource.updateUser(it).map { it.user }
        }
}
