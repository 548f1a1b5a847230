/*
 * Contract for exchanging a token and refresh token for a new OAuth authorization.
 */
package refreshauth

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import io.reactivex.Single as a0_2

interface AuthorizationRefresher {
    fun refreshAuthorization(token: String, refreshToken: String): a0_2<OAuthAuthorization>
}
