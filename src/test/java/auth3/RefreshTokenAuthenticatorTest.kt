/*
 * Tests how the authenticator handles a 401 using in-memory fakes. A mutable stored authorization
 * stands in for storage, a swappable refresh lambda stands in for the refresh strategy, and two
 * lists record each refresh request and each logout. Each test sets the stored token or the
 * refresh outcome, calls authenticate on a built 401, then checks the retried request's header and
 * what landed in the lists. JUnit builds a new instance for each test, so this state is fresh
 * every time. Within one test, though, the calls build on each other and must run in the order
 * written.
 */
package auth3

import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import authorization3.AuthorizationStorageAccess
import com.cydaza.api.exception.CydazaServerException
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import io.reactivex.Single
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import unauthorized.UnauthorizedListener
import unauthorized.UserUnauthorizedMetadata
import java.io.IOException

/**
 * Job 3 (sign in, and every signed-in call after it): what the API client's authenticator does with a 401
 * (RefreshTokenAuthenticator): a token that another call has refreshed meanwhile is sent again, an OAuth token is
 * refreshed, an IAM token or a refresh the server refuses (422) ends the session, a failed refresh ends it only
 * once the retry window has passed, and nothing is refreshed after the session has ended.
 */
class RefreshTokenAuthenticatorTest {

    /**
     * Both store and load of the storage fake use this field, so a test that reassigns it changes
     * what the authenticator takes as the current token. Its header form, "Bearer access-1",
     * matches the default request built by unauthorized().
     */
    private var stored = OAuthAuthorization("Bearer", "access-1", "refresh-1")
    /**
     * Holds the authorization each refresh was asked for, appended once refresh() has returned its
     * Single, so a Single.error refusal is still counted.
     */
    private val refreshed = mutableListOf<OAuthAuthorization>()
    private val loggedOut = mutableListOf<UserUnauthorizedMetadata>()
    /**
     * By default the refresh succeeds with access-2. The refusal tests swap in Single.error before
     * calling authenticate.
     */
    private var refresh: () -> Single<OAuthAuthorization> = { Single.just(OAuthAuthorization("Bearer", "access-2", "refresh-2")) }
    /**
     * The settings fake returns this as the retry window in minutes. Asking it for any other key
     * fails the test through error("unused").
     */
    private var retryMinutes = 5L

    private val authenticator = RefreshTokenAuthenticator(
        object : AuthorizationStorageAccess {
            override fun store(authorization: OAuthAuthorization) { stored = authorization }
            override fun load() = stored
        },
        object : TokenRefreshStrategy {
            override fun refreshToken(currentAuthorization: OAuthAuthorization, host: String?, endpoint: String?) =
                refresh().also { refreshed += currentAuthorization }
        },
        object : UnauthorizedListener {
            override fun onUnauthorized(metadata: UserUnauthorizedMetadata) { loggedOut += metadata }
        },
        object : RemoteSettingsReader {
            override fun getLongSetting(remoteSetting: RemoteSettingKey) =
                if (remoteSetting == RemoteSettingKey.TOKEN_REFRESH_RETRY_TIME) retryMinutes else error("unused")
            override fun getBooleanSetting(remoteSetting: RemoteSettingKey) = error("unused")
            override fun getRemoteSettings() = error("unused")
            override fun getStringSetting(remoteSetting: RemoteSettingKey) = error("unused")
        },
    )

    /**
     * The default header carries the token that is stored at the start, so the authenticator
     * treats the failing token as still current. Passing null builds a request with no
     * Authorization header at all.
     */
    private fun unauthorized(header: String? = "Bearer access-1"): Response {
        val request = Request.Builder().url("https://api.example/rider/v1/user").apply {
            if (header != null) header("Authorization", header)
        }.build()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()
    }

    /**
     * Wraps a Retrofit error response with the given status, such as 422 or 500, as the server
     * exception the refresh Single fails with.
     */
    private fun refusal(code: Int) =
        CydazaServerException("refused", retrofit2.Response.error<Any>(code, "{}".toResponseBody()), IOException())

    @Test
    fun aRequestWithNoTokenIsHandedBackWithoutARefresh() {
        assertNull(authenticator.authenticate(null, unauthorized(header = null)))
        assertEquals(emptyList<OAuthAuthorization>(), refreshed)
    }

    @Test
    fun aTokenRefreshedMeanwhileIsSentAgainWithoutAnotherRefresh() {
        // The stored token now differs from the one the failed request carried, so the
        // authenticator resends with access-9 instead of refreshing.
        stored = OAuthAuthorization("Bearer", "access-9", "refresh-9")

        val retried = authenticator.authenticate(null, unauthorized())!!

        assertEquals("Bearer access-9", retried.header("Authorization"))
        assertEquals(emptyList<OAuthAuthorization>(), refreshed)
    }

    @Test
    fun anOAuthTokenIsRefreshedAndTheRequestRetriedWithTheNewOne() {
        val retried = authenticator.authenticate(null, unauthorized())!!

        assertEquals("Bearer access-2", retried.header("Authorization"))
        // The refresh was asked for with the token that failed, not with the new one.
        assertEquals(listOf(OAuthAuthorization("Bearer", "access-1", "refresh-1")), refreshed)
        assertEquals("https://api.example/rider/v1/user", retried.url.toString())
    }

    @Test
    fun anIamTokenEndsTheSessionAndNoLater401IsRefreshed() {
        // A V2 token with no refresh token is the IAM case: the session ends without any refresh
        // being tried.
        stored = OAuthAuthorization("Bearer", "access-1", null, OAuthAuthorization.TokenVersion.V2)

        assertNull(authenticator.authenticate(null, unauthorized()))
        // The metadata carries the stored token, the full URL, the path without its leading slash
        // and the method.
        assertEquals(listOf(UserUnauthorizedMetadata(stored, "https://api.example/rider/v1/user", "rider/v1/user", "GET")),
            loggedOut)

        // Even with a refreshable OAuth token stored again, the ended session stops any refresh
        // and any second logout.
        stored = OAuthAuthorization("Bearer", "access-1", "refresh-1")
        assertNull(authenticator.authenticate(null, unauthorized()))
        assertEquals(1, loggedOut.size)
        assertEquals(emptyList<OAuthAuthorization>(), refreshed)
    }

    @Test
    fun aRefreshTheServerRefusesAsUnprocessableEndsTheSession() {
        refresh = { Single.error(refusal(422)) }

        assertNull(authenticator.authenticate(null, unauthorized()))
        assertEquals(1, loggedOut.size)
    }

    @Test
    fun aFailedRefreshKeepsTheSessionUntilTheRetryWindowHasPassed() {
        refresh = { Single.error(refusal(500)) }

        // Two 500 refusals inside the five-minute window: both try a refresh, and neither ends the
        // session.
        assertNull(authenticator.authenticate(null, unauthorized()))
        assertNull(authenticator.authenticate(null, unauthorized()))
        assertEquals(2, refreshed.size)
        assertEquals(0, loggedOut.size)

        // With a window of no minutes, a failure after the first one (later in time) ends the session.
        retryMinutes = 0
        Thread.sleep(5)
        // The third failure falls outside the zero-minute window, so the listener hears of it
        // exactly once.
        assertNull(authenticator.authenticate(null, unauthorized()))
        assertEquals(1, loggedOut.size)
    }
}
