package auth3

import app.disposal.ignore
import authorization4.TokenUpdater
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor that updates the access token when the server responds with the given header in the response.
 *
 * @property updateAccessTokenUseCase Use case to update the authorization credential resource with the information of new token.
 */
class AccessTokenUpdateInterceptor(
    private val updateAccessTokenUseCase: TokenUpdater,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // An absent or blank header leaves the stored token unchanged.
        val newToken = response.headers["x-set-authorization-bearer"]?.takeIf { it.isNotBlank() }
        if (newToken != null) {
            // The update is subscribed without waiting for it or handling its result. The response
            // is returned either way.
            updateAccessTokenUseCase.updateToken(newToken).subscribe().ignore()
        }
        return response
    }
}
