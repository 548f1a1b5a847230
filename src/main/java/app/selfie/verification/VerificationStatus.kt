/*
 * Overall verification outcomes; fromName falls back to UNKNOWN for unmatched names.
 */
package app.selfie.verification

enum class VerificationStatus {
    OK, WARN, FAIL, UNKNOWN, MANUAL;

    companion object {
        fun fromName(name: String): VerificationStatus = VerificationStatus.values().find {
            it.name == name
        } ?: UNKNOWN
    }
}
