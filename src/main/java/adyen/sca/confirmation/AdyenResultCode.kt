/*
 * Maps result-code strings from the confirmation response onto enum entries.
 */
package adyen.sca.confirmation

enum class AdyenResultCode(val value: String) {
    AUTHORIZED("Authorised"),
    AUTHENTICATION_FINISHED("AuthenticationFinished"),
    CHALLENGE_SHOPPER("ChallengeShopper"),
    IDENTIFY_SHOPPER("IdentifyShopper"),
    UNKNOWN("unknown"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match: any unlisted string, such as "authorised", yields UNKNOWN.
         */
        fun fromValue(value: String) = entries.firstOrNull { it.value == value } ?: UNKNOWN
    }
}
