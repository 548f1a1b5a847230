/*
 * Loads the current user for an IAM session. execute builds the result through
 * loadAuthenticatedUser, then attaches clearSession so it runs when that result is subscribed.
 */
package authorization4

import app.user3.AppUserManager
import app.user3.UserRepository
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

class IamUserLoader(
    private val userResource: UserRepository,
    private val appUserResource: AppUserManager,
    private val appAuthorizationResource: authorization3.AuthorizationRepository
) : UserLoader {

    override fun execute(): r_2<DomainUser> {
        return loadAuthenticatedUser()
            .doOnSubscribe { clearSession() }
    }

    // Emits the current user only if its stored authorization is an IAM token; otherwise logs out.
    private fun loadAuthenticatedUser(): r_2<DomainUser> {
        // The user lookup and IAM check run as soon as execute is called, before subscription.
        // They therefore read the stored authorization before clearSession removes it.
        return userResource.getCurrentUserFiltered()
            .let { user ->
                appAuthorizationResource.get(user.id)
                    ?.takeIf { it.isIAMToken }
                    ?.let { r_2.just(user) }
                    ?: userResource.logout()
            }
    }

    /**
     * Reads the current user again, then removes that user from the app user manager and its
     * authorization from the repository.
     */
    private fun clearSession() {
        val user = userResource.getCurrentUserFiltered()
        appUserResource.removeUser(user)
        appAuthorizationResource.remove(user.id)
    }
}
