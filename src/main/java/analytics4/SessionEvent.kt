/*
 * Session analytics events: AutoLogoutEvent turns logout details into a property map for the
 * AnalyticsEvent base, and it replaces each token with a SHA-256 hex fingerprint before storing
 * it. PropertyKey objects name the map entries. LogoutReason supplies the reason string.
 */
package analytics4

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper
import java.security.MessageDigest

sealed class SessionEvent(
  name: String,
  properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) : AnalyticsEvent(name, properties) {
  class AutoLogoutEvent(
    userId: String,
    unauthorizedUri: String,
    unauthorizedEndpoint: String,
    unauthorizedMethod: String,
    unauthorizedToken: String,
    storedToken: String?,
    reason: LogoutReason,
  ) : SessionEvent(
    name = "app-session_auto_logout",
    properties = buildProperties(
      userId = userId,
      unauthorizedUri = unauthorizedUri,
      unauthorizedEndpoint = unauthorizedEndpoint,
      unauthorizedMethod = unauthorizedMethod,
      unauthorizedToken = unauthorizedToken,
      storedToken = storedToken,
      reason = reason,
    )
  ) {
    private companion object {
      fun buildProperties(
        userId: String,
        unauthorizedUri: String,
        unauthorizedEndpoint: String,
        unauthorizedMethod: String,
        unauthorizedToken: String,
        storedToken: String?,
        reason: LogoutReason,
      ): MutableMap<AnalyticsPropertyName, AnalyticsValue<*>> {
        // Six entries are always present. Both token values pass through fingerprint(), so the raw
        // token string is never put in the map.
        val properties = mutableMapOf<AnalyticsPropertyName, AnalyticsValue<*>>(
          PropertyKey.UserIdKey to userId.stringWrapper(),
          PropertyKey.UnauthorizedUriKey to unauthorizedUri.stringWrapper(),
          PropertyKey.UnauthorizedEndpointKey to unauthorizedEndpoint.stringWrapper(),
          PropertyKey.UnauthorizedMethodKey to unauthorizedMethod.stringWrapper(),
          PropertyKey.UnauthorizedTokenKey to unauthorizedToken.fingerprint().stringWrapper(),
          PropertyKey.ReasonKey to reason.value.stringWrapper(),
        )
        // A null storedToken leaves StoredTokenKey out of the map entirely, rather than storing an
        // empty value.
        storedToken?.let {
          properties[PropertyKey.StoredTokenKey] = storedToken.fingerprint().stringWrapper()
        }
        return properties
      }

      /**
       * Hashes the UTF-8 bytes and formats each of the 32 digest bytes as two lowercase hex
       * digits, giving 64 characters. A negative byte such as -1 becomes "ff".
       */
      private fun String.fingerprint(): String =
        MessageDigest.getInstance("SHA-256")
          .digest(toByteArray(Charsets.UTF_8))
          .joinToString("") { "%02x".format(it) }
    }
  }

  sealed class PropertyKey(name: String) : AnalyticsPropertyName(name) {
    object UserIdKey : PropertyKey("user_id")
    object UnauthorizedUriKey : PropertyKey("unauthorized_uri")
    object UnauthorizedEndpointKey : PropertyKey("unauthorized_endpoint")
    object UnauthorizedMethodKey : PropertyKey("unauthorized_method")
    object UnauthorizedTokenKey : PropertyKey("unauthorized_token")
    object StoredTokenKey : PropertyKey("stored_token")
    object ReasonKey : PropertyKey("reason")
  }

  /**
   * The value string, not the enum name, is what gets recorded under ReasonKey.
   */
  enum class LogoutReason(val value: String) {
    REFRESH_TOKEN("refresh_token"),
    LEGACY("legacy"),
  }
}
