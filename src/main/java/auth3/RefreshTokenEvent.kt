/*
 * Declares the three refresh-token analytics events, each with its own event name. All three build
 * their properties through createProperties, so they share the same five masked or defaulted
 * fields, and only the failure event adds a message.
 */
package auth3

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class RefreshTokenEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>,
) : AnalyticsEvent(name, properties) {

    class RefreshTokenBaseEvent(
        userId: String,
        accessToken: String,
        refreshToken: String?,
        host: String?,
        endpoint: String?,
    ) : RefreshTokenEvent(
        name = "app-refresh-token",
        properties = createProperties(
            userId = userId,
            accessToken = accessToken,
            refreshToken = refreshToken,
            host = host,
            endpoint = endpoint
        )
    )

    /**
     * Map plus pair returns a new map with MessageKey added; createProperties never sets
     * MessageKey, so the message adds a sixth entry and replaces nothing.
     */
    class RefreshTokenFailureEvent(
        userId: String,
        accessToken: String,
        refreshToken: String?,
        message: String,
        host: String?,
        endpoint: String?,
    ) : RefreshTokenEvent(
        name = "app-refresh-token_failure",
        properties = createProperties(
            userId = userId,
            accessToken = accessToken,
            refreshToken = refreshToken,
            host = host,
            endpoint = endpoint
        ) + (PropertyKey.MessageKey to AnalyticsValue(message)),
    )

    /**
     * Carries exactly the base event's properties; only the event name differs.
     */
    class RefreshTokenSuccessEvent(
        userId: String,
        accessToken: String,
        refreshToken: String?,
        host: String?,
        endpoint: String?,
    ) : RefreshTokenEvent(
        name = "app-refresh-token_success",
        properties = createProperties(
            userId = userId,
            accessToken = accessToken,
            refreshToken = refreshToken,
            host = host,
            endpoint = endpoint
        ),
    )
}
