/*
 * Describes the accessibility screen: a loading flag and the options to show.
 */
package app.accessibility2

import app.mvi.ViewEvent
import kotlinx.collections.immutable.ImmutableList

/**
 * The defaults give a loading screen with no options until a filled state replaces it.
 */
data class AccessibilityState(
    val isLoading: Boolean = true,
    val accessibilityOptions: ImmutableList<AccessibilityOptionUi> = kotlinx.collections.immutable.persistentListOf()
) : ViewEvent {
    override fun toString(): String =
        "NewUserOnboardingAccessibilityState(isLoading=$isLoading, accessibilityOptions=$accessibilityOptions)"
}
