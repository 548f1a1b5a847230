/*
 * Defines the analytics events logged around permission prompts as a closed hierarchy. Each
 * subclass fixes its event name and builds its property map through companion helpers, so callers
 * only pass enums or a Boolean. Two key sets coexist: EventPropertyKey ("result", "source") and
 * ResponseSourceEvent's own keys ("response", "source"). The companion factories pick an event for
 * a rationale and source, and return null where no event applies.
 */
package com.cydaza.rider.permission

import analytics2.AnalyticsEvent
import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.analytics.events2.toNormalizedValue
import app.ui.utils.stringWrapper

sealed class PermissionAnalyticsEvent(
    name: String,
    properties: Map<AnalyticsPropertyName, AnalyticsValue<*>> = emptyMap()
) : AnalyticsEvent(
    name,
    properties
) {
    /**
     * Sent as the "source" property after passing through toNormalizedValue, not as the raw value.
     */
    enum class PermissionScreen(val value: String) {
        HOME("home"),
        JOURNEY("journey"),
        SPLASH("splash"),
        WAITING_TOS_DIALOG("waiting_tos_time_dialog"),
        CHECKOUT("checkout"),
    }

    enum class PermissionSource(val value: String) {
        CYDAZA("cydaza"),
        NATIVE("native"),
    }

    /**
     * ResponseSourceEvent sends value directly, while permissionResponseProperties converts
     * through permissionResultValue() instead.
     */
    enum class PermissionResponse(val value: String) {
        GRANTED("granted"),
        DENIED("denied"),
        ALREADY_DENIED("already_denied"),
    }

    sealed class EventPropertyKey(propertyName: String) :
        AnalyticsPropertyName(propertyName) {
        internal object ResultPropertyKey : EventPropertyKey("result")

        internal object SourcePropertyKey : EventPropertyKey("source")
    }

    /**
     * viewName's when has no else branch, so a new BasePermissionRationale subtype needs its own
     * view name here before this compiles.
     */
    class PrePermissionViewEvent(permission: BasePermissionRationale) :
        PermissionAnalyticsEvent(viewName(permission)) {
        companion object {
            private fun viewName(permission: BasePermissionRationale) =
                when (permission) {
                    is BasePermissionRationale.CameraPermissionRationale -> "app-camera_pre_permission_view"
                }
        }
    }

    /**
     * Uses the "response"/"source" keys of ResponseSourceEvent rather than the "result" key used
     * by the other response events.
     */
    class CameraPermissionTapEvent(response: PermissionResponse, source: PermissionSource) :
        ResponseSourceEvent("app-camera_permission_tap", response, source)

    class CameraPermissionCancelTapEvent :
        PermissionAnalyticsEvent("app-camera_permission_cancel_tap")

    class CameraPermissionSettingsTapEvent :
        PermissionAnalyticsEvent("app-camera_permission_settings_tap")

    /**
     * Carries only the result property, with no screen or source.
     */
    class LocationNativePermissionResultEvent(permissionResponse: PermissionResponse) :
        PermissionAnalyticsEvent(
            "app-location_native_permission_result",
            permissionResponseProperties(permissionResponse)
        )

    /**
     * The two maps use different keys, so + keeps both; GRANTED from HOME gives a result entry
     * plus source built from "home".
     */
    class NotificationsNativeAllowTapEvent(
        response: PermissionResponse,
        source: PermissionScreen
    ) : PermissionAnalyticsEvent(
        "app-notifications_native_allow_tap",
        permissionResponseProperties(response) + screenSourceProperties(source)
    )

    class NotificationsNativeAllowViewEvent(source: PermissionScreen) :
        PermissionAnalyticsEvent(
            "app-notifications_native_allow_view",
            screenSourceProperties(source),
        )

    /**
     * The Boolean becomes the result property through asResultProperty; if it shared a key with
     * the source map, + would keep the right-hand source value.
     */
    class NotificationsPreAllowTapEvent(
        result: Boolean,
        source: PermissionScreen
    ) : PermissionAnalyticsEvent(
        "app-notifications_pre_allow_tap",
        result.asResultProperty() + screenSourceProperties(source)
    )

    class NotificationsPreAllowViewEvent(source: PermissionScreen) :
        PermissionAnalyticsEvent(
            "app-notifications_pre_allow_view",
            screenSourceProperties(source),
        )

    companion object {
        private fun permissionResponseProperties(permissionResponse: PermissionResponse): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
            return mapOf(
                EventPropertyKey.ResultPropertyKey to
                    AnalyticsValue(permissionResponse.permissionResultValue()),
            )
        }

        private fun screenSourceProperties(source: PermissionScreen): Map<AnalyticsPropertyName, AnalyticsValue<String>> {
            return mapOf(
                EventPropertyKey.SourcePropertyKey to
                    source.value.toNormalizedValue(),
            )
        }

        // Only the camera rationale has a tap event; any other rationale returns null, so callers
        // must skip logging on null.
        fun permissionTapEvent(
            permission: BasePermissionRationale,
            response: PermissionResponse,
            source: PermissionSource
        ): PermissionAnalyticsEvent? {
            return when (permission) {
                is BasePermissionRationale.CameraPermissionRationale -> CameraPermissionTapEvent(
                    response = response,
                    source = source
                )
                else -> null
            }
        }

        // Only prompts shown by the app itself get a pre-permission view event.
        fun prePermissionEvent(
            permission: BasePermissionRationale,
            source: PermissionSource
        ): PrePermissionViewEvent? {
            return when (source) {
                PermissionSource.CYDAZA -> PrePermissionViewEvent(permission)
                PermissionSource.NATIVE -> null
            }
        }
    }

    /**
     * buildProperties lives in the companion because it is evaluated as a superclass constructor
     * argument, before any instance exists to call a member on.
     */
    abstract class ResponseSourceEvent(
        eventName: String,
        response: PermissionResponse,
        source: PermissionSource
    ) : PermissionAnalyticsEvent(eventName, buildProperties(response, source)) {
        internal sealed class ResponseSourceKey(property: String) : AnalyticsPropertyName(property) {
            object SourceKey : ResponseSourceKey("source")

            object ResponseKey : ResponseSourceKey("response")
        }

        companion object {
            private fun buildProperties(
                response: PermissionResponse,
                source: PermissionSource
            ): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
                // For example, DENIED with NATIVE yields response "denied" and source "native",
                // each wrapped by stringWrapper.
                return mapOf(
                    ResponseSourceKey.ResponseKey to response.value.stringWrapper(),
                    ResponseSourceKey.SourceKey to source.value.stringWrapper()
                )
            }
        }
    }
}
