/*
 * Converts a SafetySettingsStatus into the screen's UI model. The header uses the pending icon if
 * any of the three flags is pending. The row list always starts with ProfilePhoto and ends with
 * MiraTor, with ProfileVerification between them only once verification is done.
 */
package safety

import com.cydaza.rider.R
import safetysettings.SafetySettingsStatus
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList

fun SafetySettingsStatus.toSettingsState(): SafetySettingsUiModel =
  SafetySettingsUiModel(headerIcon(), buildSettingsItems())

private fun SafetySettingsStatus.headerIcon(): Int =
  if (profilePhotoPending
    || profileVerificationPending
    || miraTorPending
  ) R.drawable.ic_safety_settings_header_pending
  else R.drawable.ic_safety_settings_header_resolved

private fun SafetySettingsStatus.buildSettingsItems(): ImmutableList<SafetySectionState> = buildList {
  add(SafetySectionState.ProfilePhoto(profilePhotoPending))
  // Example: with verification pending, only two rows appear, photo then trusted contact.
  if (!profileVerificationPending) {
    add(SafetySectionState.ProfileVerification)
  }
  add(SafetySectionState.MiraTor(
    miraTorPending,
    miraTorName
  ))
}.toImmutableList()
