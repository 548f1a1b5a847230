package testsupport

import api.RetrofitServiceFactory
import app.user.toDomainUser
import com.cydaza.rider.RiderApplication
import com.cydaza.rider.data.user.PublicUserRetrievalApiDefinition
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import org.robolectric.RuntimeEnvironment

/** The manifest's app, as the host started it ([HostedRiderApplication]). */
val startedApp: RiderApplication get() = RuntimeEnvironment.getApplication() as RiderApplication

/**
 * Signs the rider holding [token] into the started app as the authenticator leaves a session: the authorization
 * saved under the user fetched from the server, and the user made current. Returns the user graph that the app's
 * activity map injects the screens from.
 */
fun signInToStartedApp(token: String) = with(startedApp) {
    val user = RetrofitServiceFactory(SignedUpRider.environment.serverApiUrl, api.ApiClient(emptySet(), retryOnConnectionFailure = false))
        .createService(PublicUserRetrievalApiDefinition::class).getUser("Bearer $token").blockingGet().model.toDomainUser()
    appComponent.authorizationRepository.save(user.id, OAuthAuthorization("Bearer", token, null))
    appComponent.appUserManager.setCurrentUser(user)
    getOrCreateCurrentUserGraph()!!
}
