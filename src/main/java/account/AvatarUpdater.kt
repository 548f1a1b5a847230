/*
 * Updates the avatar in three chained steps: fetch the user (or the current one), send an update
 * built from that user with the new avatarImage, then pass the returned user through the profile
 * manager and emit the profile's user. Each step starts only after the previous one emits.
 */
package account

import app.user3.AccessTokenProvider
import app.user3.UserRepository
import app.user3.toUserUpdate
import com.cydaza.rider.domain.profile.UserProfileManager
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

class AvatarUpdater(
    private val userResource: UserRepository,
    private val profileResource: UserProfileManager
) : AvatarUpdateContract {

    override fun updateAvatar(avatarImage: AccessTokenProvider): r_2<DomainUser> {
        return userResource.fetchUserOrCurrent()
            .flatMap { user ->
                updateUserAvatar(avatarImage, user)
            }
            .flatMap { user ->
                loadUserFromProfile(user)
            }
    }

    private fun updateUserAvatar(avatarImage: AccessTokenProvider, domainUser: DomainUser): r_2<DomainUser> {
        // Starts from the user's existing fields, so only avatarImage differs in the update
        // request.
        val userUpdate = domainUser.toUserUpdate().copy(avatarImage = avatarImage)
        return userResource.updateUser(userUpdate)
    }

    private fun loadUserFromProfile(domainUser: DomainUser): r_2<DomainUser> {
        return profileResource.updateUser(domainUser).map { profile -> profile.user }
    }
}
