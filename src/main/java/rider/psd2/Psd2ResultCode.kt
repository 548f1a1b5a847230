/*
 * Maps PSD2 result code strings to constants.
 */
package rider.psd2

enum class Psd2ResultCode(val value: String) {
    AUTHORIZED("Authorised"),
    AUTHENTICATION_FINISHED("AuthenticationFinished"),
    CHALLENGE_SHOPPER("ChallengeShopper"),
    IDENTIFY_SHOPPER("IdentifyShopper"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive. Any string without a match yields UNKNOWN; for
         * example, "authorised" gives UNKNOWN, not AUTHORIZED.
         */
        fun fromValue(value: String): Psd2ResultCode {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
