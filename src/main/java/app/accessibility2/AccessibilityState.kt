package app.accessibility2

import app.mvi.ViewEvent
import app.collections.immutable.f

/**
 * isLoading defaults to true, so a default-built state means loading.
 */
data class AccessibilityState(
    val isLoading: Boolean = true,
    val accessibilityOptions: f<AccessibilityOptionUi> = app.collections.immutable.a_2.a()
) : ViewEvent {
    override fun toString(): String =
        "NewUserOnboardingAccessibilityState(isLoading=$isLoading, accessibilityOptions=$accessibilityOptions)"
}
