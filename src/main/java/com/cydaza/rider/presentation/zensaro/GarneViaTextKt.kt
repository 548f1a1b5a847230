package com.cydaza.rider.presentation.zensaro

import android.content.Context
import com.cydaza.rider.domain.estimate.GarneViaTextWrapper

/**
 * Returns the literal text when present, otherwise the string resource resolved through [context].
 */
fun GarneViaTextWrapper.resolveText(context: Context?): String? {
    return when {
        // Literal text takes priority even when a resource id is also set.
        text != null -> text
        // Resolving a resource needs both an id and a context; otherwise the result is null.
        resourceId != null && context != null -> {
            context.resources?.getString(resourceId!!)
        }
        else -> null
    }
}
