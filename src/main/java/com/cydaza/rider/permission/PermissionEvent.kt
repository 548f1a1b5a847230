/*
 * Builds analytics events for the outcome of permission prompts. createEvent picks the event by
 * permission type, and for location also by whether the prompt was the app's own pre-permission
 * screen or the system dialog. Camera events carry the response and source as string parameters.
 * Location events reduce the response to a granted flag, which buildResult turns into a single
 * result parameter through PermissionMapper.
 */
package com.cydaza.rider.permission

import com.cydaza.rider.domain.analytics.AnalyticsEvent
import com.cydaza.rider.domain.analytics.EventKey
import com.cydaza.rider.domain.analytics.EventParamValue
import com.cydaza.rider.extension.toValue as toEventParam
import com.cydaza.rider.permission.AppPermission as Permission

sealed class PermissionEvent(name: String, params: Map<EventKey, EventParamValue<*>>) : AnalyticsEvent(name, params) {
    companion object {
        fun createEvent(
            permission: Permission,
            response: Response,
            source: Source
        ): PermissionEvent? {
            // The else branch makes the result nullable, so callers must handle null for any
            // permission other than location or camera.
            return when (permission) {
                is Permission.LocationPermissions ->
                    when (source) {
                        Source.CYDAZA -> PrePermissionResultEvent(
                            granted = PermissionMapper.toGranted(
                                response
                            )
                        )
                        Source.NATIVE -> NativeLocationResultEvent(
                            granted = PermissionMapper.toGranted(
                                response
                            )
                        )
                    }
                is Permission.CameraPermission -> AppCameraPermissionEvent(response, source)
                else -> null
            }
        }

        /**
         * Produces a one-entry map keyed by result. The value text comes from PermissionMapper, so
         * both location events share one format.
         */
        private fun buildResult(granted: Boolean): Map<EventKey, EventParamValue<String>> =
            mutableMapOf<EventKey, EventParamValue<String>>().apply {
                put(ResultKeyBase.ResultKey(), EventParamValue(PermissionMapper.toResultValue(granted)))
            }
    }

    enum class Source(val value: String) {
        CYDAZA("cydaza"),
        NATIVE("native")
    }

    enum class Response(val value: String) {
        GRANTED("granted"),
        ALREADY_GRANTED("already_granted"),
        DENIED("denied"),
        ALREADY_DENIED("already_denied");
    }

    /**
     * Unlike the location events, this keeps the full four-way response rather than a granted
     * flag. For example, ALREADY_DENIED with NATIVE sends response already_denied and source
     * native.
     */
    class AppCameraPermissionEvent(response: Response, source: Source) : PermissionEvent(
        "app-camera_permission_tap",
        buildParams(response, source)
    ){
        sealed class CameraPermissionKey(name: String) : EventKey(name) {
            class ResponseKey : CameraPermissionKey("response")
            class SourceKey : CameraPermissionKey("source")
        }

        companion object {
            private fun buildParams(response: Response, source: Source): Map<EventKey, EventParamValue<*>> =
                mapOf(
                    CameraPermissionKey.ResponseKey() to response.value.toEventParam(),
                    CameraPermissionKey.SourceKey() to source.value.toEventParam()
                )
        }
    }

    class PrePermissionResultEvent(granted: Boolean) : PermissionEvent(
        "app-location_pre_permission_result",
        buildResult(granted)
    )

    class NativeLocationResultEvent(granted: Boolean) : PermissionEvent(
        "app-location_native_permission_result",
        buildResult(granted)
    )

    sealed class ResultKeyBase(name: String) : EventKey(name) {
        class ResultKey : ResultKeyBase("result")
    }
}
