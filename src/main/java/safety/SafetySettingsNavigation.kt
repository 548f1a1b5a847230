package safety

import app.mvi.UiAction

/**
 * Actions emitted to leave the safety settings screen or open a SafetyProfileState destination.
 */
sealed class SafetySettingsNavigation : UiAction {

    data object GoBack : SafetySettingsNavigation()

    data class NavigateToItem(val destination: SafetyProfileState) : SafetySettingsNavigation()

}
