package com.cydaza.rider.permission

/**
 * Turns a permission prompt's response into the granted flag and the "yes"/"no" result value that
 * the location permission events report.
 */
internal object PermissionMapper {

    /** A permission granted now or before counts as granted; any denial does not. */
    fun toGranted(response: PermissionEvent.Response): Boolean =
        when (response) {
            PermissionEvent.Response.GRANTED,
            PermissionEvent.Response.ALREADY_GRANTED -> true
            PermissionEvent.Response.DENIED,
            PermissionEvent.Response.ALREADY_DENIED -> false
        }

    /** The result property value: "yes" when granted, "no" otherwise (as asResultProperty sends). */
    fun toResultValue(granted: Boolean): String = if (granted) "yes" else "no"
}
