package webauth

import io.reactivex.Single

/**
 * Builds the authorization a web page at the given url is opened with.
 */
interface GetWebAuthorizationConfig {

    fun execute(url: String, authMode: AuthMode = AuthMode.OAUTH_BEARER): Single<WebAuthConfig>

    fun getAuthConfig(url: String, authMode: AuthMode): Single<WebAuthConfig> = execute(url, authMode)

    enum class AuthMode {
        OAUTH_BEARER
    }
}
