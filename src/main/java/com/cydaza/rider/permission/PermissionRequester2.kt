/*
 * Declares the permission-request contract, where each request variant reports through a callback
 * with either a map of booleans keyed by permission or a single PermissionOutcome.
 */
package com.cydaza.rider.permission

interface PermissionRequester2 {

    enum class PermissionOutcome {
        GRANTED,
        DENIED,
        PERMANENT_DENIED
    }

    fun requestAll(permissionResult: (Map<String, Boolean>) -> Unit)
    /**
     * Same outcome callback, but also takes the screen the request came from.
     */
    fun requestFrom(permissionResult: (PermissionOutcome) -> Unit, source: PermissionAnalyticsEvent.PermissionScreen)
    fun requestSingle(permissionResult: (PermissionOutcome) -> Unit)
    fun requestAfterDenial(permissionResult: (PermissionOutcome) -> Unit)
    fun requestPermanent(permissionResult: (PermissionOutcome) -> Unit)
}
