/*
 * Stores OAuth authorizations per user in a reactive cache while reporting token versions to
 * analytics and handing authorizations to an exporter. Saving reports, exports and then caches, in
 * that order. Removing clears the exporter and then drops the cache entry. Lookups read only the
 * cache.
 */
package authorization3

import analytics2.AnalyticsTracker
import app.cache.ReactiveCache
import com.cydaza.rider.domain.authorization.OAuthAuthorizationForUser
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

class AuthorizationRepositoryImpl(
    private val authExporter: AuthorizationExporter,
    private val analyticsService: AnalyticsTracker,
    private val repository: ReactiveCache<String, OAuthAuthorizationForUser>
) : AuthorizationRepository {

    override fun save(userIdentifier: String, authorization: OAuthAuthorization) {
        // A missing token version is reported as an empty name.
        analyticsService.onTokenVersionChanged(authorization.tokenVersion?.name.orEmpty())
        authExporter.export(userIdentifier, authorization)
        repository.put(OAuthAuthorizationForUser(userIdentifier, authorization))
    }

    override fun get(userIdentifier: String): OAuthAuthorization? {
        val authorizationForUser: OAuthAuthorizationForUser? = repository.getByKey(userIdentifier)

        // Gives null when the cache has no entry for this user.
        return authorizationForUser?.authorization
    }

    override fun remove(userIdentifier: String) {
        // clear takes no user, so removing any one user clears the exporter as a whole.
        authExporter.clear()
        repository.remove(userIdentifier)
    }
}
