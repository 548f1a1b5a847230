package app.accessibility2

import app.mvi.UiAction

/**
 * One-off UI events sent with showEvent, kept apart from state.
 */
sealed class AccessibilityAction : UiAction {

    /**
     * Emitted when an enabled accessibility option is still WIP
     */
    data object ShowAccessibilityOptionIsWIP : AccessibilityAction()
}
