/*
 * Declares the fixed analytics property names used by refresh-token events.
 */
package auth3

import analytics2.AnalyticsPropertyName

/**
 * Sealed, so these six singletons are the only PropertyKey values.
 */
internal sealed class PropertyKey(val keyName: String) : AnalyticsPropertyName(keyName) {
    object AccessTokenKey : PropertyKey("access_token")
    object RequestHostKey : PropertyKey("request_host")
    object MessageKey : PropertyKey("message")
    object RequestPathKey : PropertyKey("request_path")
    object RefreshTokenKey : PropertyKey("refresh_token")
    object UserIdentifierKey : PropertyKey("user_identifier")
}
