/*
 * Storage contract for app users: one current-user slot, plus users looked up by identifier, read
 * directly or through a0_2.
 */
package app.user3

import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Single as a0_2

interface AppUserRepository {

    // Store user
    fun saveCurrentUser(user: DomainUser?)
    fun saveUser(user: DomainUser)
    fun deleteUser(user: DomainUser)

    // Get users
    fun get(userIdentifier: String): DomainUser?
    fun getCurrentUser(): DomainUser?
    fun getAll(): Collection<DomainUser>

    // Get all users
    fun getAllUsersSnapshot(): Collection<DomainUser>
    /**
     * Returns a0_2, so each subscription delivers one collection, not a stream of changes.
     */
    fun observeAllUsers(): a0_2<Collection<DomainUser>>
}
