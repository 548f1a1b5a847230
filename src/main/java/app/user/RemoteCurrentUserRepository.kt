/*
 * Keeps the current user in memory for synchronous reads and fetches a fresh copy from the API on
 * demand.
 */
package app.user

import app.user3.CurrentUserProvider
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import com.cydaza.rider.domain.user.DomainUser
import io.reactivex.Observable as r_2

internal class RemoteCurrentUserRepository(private var currentUser: DomainUser,
                                  private val currentUserApiDefinition: CurrentUserApiDefinition): CurrentUserProvider {
    override fun updateCurrentUser(user: DomainUser) {
        currentUser = user
    }

    /**
     * Maps each API payload to a DomainUser but does not store it. updateCurrentUser must be
     * called to change what getCurrentUser returns.
     */
    override fun observeCurrentUser(): r_2<DomainUser> {
        return currentUserApiDefinition
            .getRemoteAsync()
            .map { payload -> 
                payload.user.toDomainUser()
            }
    }

    override fun getCurrentUser(): DomainUser {
        return currentUser
    }
}
