/*
 * Pairs stored users with their stored authorizations to form Session2 values, and drops any user
 * whose authorization lookup returns null. The current session comes from the current user. Lists
 * come either from the reactive observeAllUsers stream (mapAuthorizedUsers, with or without
 * threadScheduler) or synchronously from getAll (loadAuthorizedUsers). Both list paths use the
 * same pairing rule.
 */
package account

import app.rxutil.completeMaybe
import app.rxutil.emitMaybeSuccess
import app.user3.AppUserManager
import app.user3.Session2
import authorization3.AuthorizationRepository
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import com.cydaza.rider.domain.user.DomainUser
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle
import io.reactivex.Single as a0_2
import io.reactivex.Maybe as l

class AuthorizedUserProvider(
    private val appUserResource: AppUserManager,
    private val appAuthorizationResource: AuthorizationRepository,
    private val threadScheduler: SchedulerProvider2
) : UserProfileGateway {

    /**
     * Null when there is no current user or that user has no authorization; both lookups run again
     * on every read.
     */
    override val session: Session2? get() {
        val currentUser = appUserResource.getCurrentUser() ?: return null
        val currentAuthorization = appAuthorizationResource.get(currentUser.id) ?: return null

        return Session2(currentUser, currentAuthorization)
    }

    override val sessions: a0_2<List<Session2>> get() = mapAuthorizedUsers()
        .applySchedulersSingle(threadScheduler)

    override val observeSession: l<Session2> get() {
        // The lookup runs at subscription, and a missing session completes empty instead of
        // erroring, so subscribers get one Session2 or nothing.
        return l.create {
            val current = session

            when (current) {
                null -> it.completeMaybe()
                else -> it.emitMaybeSuccess(current)
            }
        }
    }

    /**
     * Same as sessions but without threadScheduler, so it runs where the caller
     * subscribes.
     */
    override fun fetchSessions(): a0_2<List<Session2>> {
        return mapAuthorizedUsers()
    }

    /**
     * Matches on access token only; if several sessions share it, the first in getAll order wins,
     * and null means no match.
     */
    override fun execute(withAuthorization: OAuthAuthorization): Session2? =
        loadAuthorizedUsers().firstOrNull { it.authorization.accessToken == withAuthorization.accessToken }

    fun mapAuthorizedUsers(): a0_2<List<Session2>> =
        appUserResource.observeAllUsers().map { allUsers -> pairUsersWithAuthorizations(allUsers) }

    override fun execute(): List<Session2> = loadAuthorizedUsers()

    /**
     * Synchronous counterpart of mapAuthorizedUsers, reading users through getAll on the calling
     * thread.
     */
    fun loadAuthorizedUsers(): List<Session2> =
        appUserResource.getAll().mapNotNull { user ->
            appAuthorizationResource.get(user.id)?.let { auth ->
                Session2(user, auth)
            }
        }

    private fun pairUsersWithAuthorizations(users: Collection<DomainUser>): List<Session2> =
        users.mapNotNull { user ->
            appAuthorizationResource.get(user.id)?.let { auth ->
                Session2(user, auth)
            }
        }
}
