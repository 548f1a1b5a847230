/*
 * Screen state: the settings model plus whether to show an error.
 */
package safety

import app.mvi.ViewEvent

data class SafetySettingsState(
  val settings: SafetySettingsUiModel = SafetySettingsUiModel(),
  val showError: Boolean = false,
) : ViewEvent
