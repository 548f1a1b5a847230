package app.user3

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Single as a0_2

/**
 * Class for handle the app user resource and among other things, to set the current app user.
 */
interface AppUserManager {

    /**
     * Passing null clears the current user. AnalyticsAppUserManager then flushes analytics instead
     * of identifying a user.
     */
    fun setCurrentUser(user: DomainUser?)

    fun removeUser(user: DomainUser)

    fun updateUser(user: DomainUser)

    fun get(userIdentifier: String): DomainUser?

    fun getCurrentUser(): DomainUser?

    @Deprecated("Use observeAllUsers() instead")
    fun getAll(): Collection<DomainUser>

    fun observeAllUsers(): a0_2<Collection<DomainUser>>
    fun removeAllUsers()
}
