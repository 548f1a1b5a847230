package mirator

import app.user3.UserRepository
import app.user3.toUserUpdate
import com.cydaza.rider.domain.contact.Contact
import com.cydaza.rider.domain.profile.UserProfileManager
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

class UpdateMiraTorImpl(
    private val userResource: UserRepository,
    private val profileResource: UserProfileManager
) : UpdateMiraTor {

    /**
     * The user is updated on the server first; the cached profile then takes the returned user.
     */
    override fun execute(contact: Contact): r_2<DomainUser> {
        return userResource.fetchUserOrCurrent()
            .flatMap { user -> userResource.updateUser(user.toUserUpdate().copy(miraTor = contact)) }
            .flatMap { user -> profileResource.updateUser(user).map { profile -> profile.user } }
    }
}
