/*
 * Maps verification type strings to enum entries, with UNKNOWN as the fallback.
 */
package app.journey3

enum class VerificationType(val value: String) {
    SELFIE_VERIFICATION("selfie"),
    ID_VERIFICATION("form"),
    ELECTRONIC_PM_VERIFICATION("electronic_payment_method"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Uses an exact, case-sensitive match on value, so null or unmatched input such as
         * "Selfie" returns UNKNOWN.
         */
        fun fromValue(value: String?): VerificationType {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
