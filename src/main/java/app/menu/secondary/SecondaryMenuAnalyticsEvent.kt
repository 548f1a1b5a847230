/*
 * Defines the analytics event sent when the secondary menu fails to load, turning an optional
 * error code, body and message into event properties. SecondaryMenuStore builds one per failure
 * and tracks it, and the private key objects supply the property names.
 */
package app.menu.secondary

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue

sealed class SecondaryMenuAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>>
) :
    AnalyticsEvent(name, properties) {
    data class SecondaryMenuLoadFail(
        val errorCode: String? = null,
        val errorBody: String? = null,
        val message: String? = null
    ) :
        SecondaryMenuAnalyticsEvent(
            "app-secondary_sidebar_fail", buildParams(
                errorCode,
                errorBody,
                message
            )
        ) {
        /**
         * buildParams lives in the companion because it runs while the superclass constructor
         * arguments are evaluated, before any instance exists.
         */
        companion object {
            // Only the values that are present become event properties.
            private fun buildParams(
                errorCode: String?,
                errorBody: String?,
                message: String?
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                // LinkedHashMap keeps insertion order, so properties appear as error_code,
                // error_body, message; with only a message set, the map holds just the "message"
                // entry.
                val params: MutableMap<AnalyticsPropertyName, AnalyticsValue<*>> =
                    LinkedHashMap()
                if (errorCode != null) {
                    params[SecondaryMenuErrorKey.ErrorCodeKey] = AnalyticsValue(errorCode)
                }
                if (errorBody != null) {
                    params[SecondaryMenuErrorKey.ErrorBodyKey] =
                        AnalyticsValue(errorBody)
                }
                if (message != null) {
                    params[SecondaryMenuErrorKey.ErrorMessageKey] =
                        AnalyticsValue(message)
                }
                return params
            }
        }
    }

    /**
     * Private, so these property names are used only by this event.
     */
    private sealed class SecondaryMenuErrorKey(name: String) :
        AnalyticsPropertyName(name) {
        object ErrorCodeKey : SecondaryMenuErrorKey("error_code")
        object ErrorMessageKey : SecondaryMenuErrorKey("message")
        object ErrorBodyKey : SecondaryMenuErrorKey("error_body")
    }
}
