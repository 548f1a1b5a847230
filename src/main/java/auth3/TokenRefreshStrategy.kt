/*
 * Contract for turning a current OAuth authorization into a refreshed one, emitted once.
 */
package auth3

import com.cydaza.rider.domain.authorization.model.OAuthAuthorization
import io.reactivex.Single as a0_2

interface TokenRefreshStrategy {
    fun refreshToken(currentAuthorization: OAuthAuthorization, host: String?, endpoint: String?): a0_2<OAuthAuthorization>
}
