/*
 * Builds the shared analytics property map for refresh-token events.
 */
package auth3

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import com.cydaza.rider.domain.authorization.model.OAuthAuthorization

/**
 * Both tokens are masked before storage. A null refresh token becomes "none", and a null host or
 * endpoint becomes an empty string, so all five keys always have a value.
 */
internal fun createProperties(
    userId: String,
    accessToken: String,
    refreshToken: String?,
    host: String?,
    endpoint: String?,
): Map<AnalyticsPropertyName, AnalyticsValue<*>> = mapOf(
    PropertyKey.UserIdentifierKey to AnalyticsValue(userId),
    PropertyKey.AccessTokenKey to AnalyticsValue(OAuthAuthorization.mask(accessToken)),
    PropertyKey.RefreshTokenKey to AnalyticsValue(refreshToken?.let { OAuthAuthorization.mask(it) } ?: "none"),
    PropertyKey.RequestHostKey to AnalyticsValue(host ?: ""),
    PropertyKey.RequestPathKey to AnalyticsValue(endpoint ?: "")
)
