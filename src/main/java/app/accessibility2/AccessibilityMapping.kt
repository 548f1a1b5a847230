/*
 * Converts accessibility options between the domain, UI and post models.
 */
package app.accessibility2

import accessibility.AccessibilityOptionPost
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption

fun AccessibilityOptionUi.toDomain() = AccessibilityOptionPost(
    key = key,
    enabled = enabled,
)

/**
 * Options mapped from the domain never arrive marked as work in progress.
 */
fun AccessibilityOption.toUi() = AccessibilityOptionUi(
    title = title,
    subtitle = subtitle,
    key = key,
    enabled = enabled,
    isWIP = false,
)
