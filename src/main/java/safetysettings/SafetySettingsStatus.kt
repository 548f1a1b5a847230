/*
 * Holds three pending flags and an optional name that defaults to null when omitted.
 */
package safetysettings

data class SafetySettingsStatus(
    val profilePhotoPending: Boolean,
    val profileVerificationPending: Boolean,
    val miraTorPending: Boolean,
    val miraTorName: String? = null
)
