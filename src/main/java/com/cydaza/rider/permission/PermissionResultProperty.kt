/*
 * Maps permission answers to analytics result strings. A Boolean becomes a single-entry property
 * map under ResultPropertyKey, and each PermissionResponse maps to its own value.
 */
package com.cydaza.rider.permission

import analytics2.AnalyticsPropertyName
import analytics2.AnalyticsValue
import app.ui.utils.stringWrapper

/**
 * true gives "yes" and false gives "no", the same strings that GRANTED and DENIED use below.
 */
fun Boolean.asResultProperty(): Map<AnalyticsPropertyName, AnalyticsValue<*>> {
    return mapOf(
        PermissionAnalyticsEvent.EventPropertyKey.ResultPropertyKey to (if (this) "yes" else "no").stringWrapper()
    )
}

fun PermissionAnalyticsEvent.PermissionResponse.permissionResultValue(): String {
    return when (this) {
        PermissionAnalyticsEvent.PermissionResponse.GRANTED -> {
            "yes"
        }

        PermissionAnalyticsEvent.PermissionResponse.DENIED -> {
            "no"
        }

        PermissionAnalyticsEvent.PermissionResponse.ALREADY_DENIED -> {
            "permanent_denied"
        }
    }
}
