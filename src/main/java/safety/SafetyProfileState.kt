package safety

/**
 * Profile state for the safety settings: whether a profile photo is set, or the trusted contact.
 */
sealed class SafetyProfileState {
  data class ProfilePhoto(val hasPhoto: Boolean) : SafetyProfileState()
  /**
   * Carries no data; a single shared instance.
   */
  data object MiraTor : SafetyProfileState()
}
