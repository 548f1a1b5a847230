package webauthorization

import authorization3.AuthorizationStorageAccess
import grantcode.GetWebGrantCodeUseCase
import io.reactivex.Single
import request.RequestContext
import webauth.GetWebAuthorizationConfig.AuthMode
import webauth.WebAuthConfig

/**
 * Builds what a web page is opened with: the rider's bearer header and the app's request headers.
 * IAM sessions also get a fresh grant code as a cookie. Pages the policy rejects, or a missing
 * session, get no credentials.
 */
class GetWebAuthorizationConfigImpl(
    private val authorizationStorage: AuthorizationStorageAccess,
    private val getWebGrantCodeUseCase: GetWebGrantCodeUseCase,
    private val shouldAllowWebAuthorization: ShouldAllowWebAuthorization,
    private val requestContext: RequestContext,
) : GetWebAuthorizationConfig {

    override fun execute(url: String, authMode: AuthMode): Single<WebAuthConfig> {
        val authorization = authorizationStorage.load()
        if (authorization == null || !shouldAllowWebAuthorization.isAllowed(url)) {
            return Single.just(WebAuthConfig(emptyMap(), emptyMap()))
        }
        val headers = mapOf(
            "Authorization" to authorization.authorizationHeader,
            "User-Agent" to requestContext.userAgent,
            "Accept-Language" to requestContext.acceptLanguage,
        )
        return if (authorization.isIAMToken) {
            getWebGrantCodeUseCase.execute().map { grantCode ->
                WebAuthConfig(mapOf(GRANT_CODE_COOKIE to grantCode), headers, hasIAMGrantCode = true)
            }
        } else {
            Single.just(WebAuthConfig(emptyMap(), headers))
        }
    }

    private companion object {
        const val GRANT_CODE_COOKIE = "grant_code"
    }
}
