/*
 * Holds the values gathered during one authentication attempt in a data class whose fields all
 * default to null, so a state can start with only mode set. The helpers derive phone, name,
 * provider and recovery values, and return null or a fallback while their inputs are missing.
 */
package auth2

data class AuthenticatorState(val mode: AccountKind?,
                              val mobileCountryPrefix: String? = null,
                              val mobilePhoneNumber: String? = null,
                              val country: String? = null,
                              val verificationCode: String? = null,
                              val email: String? = null,
                              val emailCode: String? = null,
                              val password: String? = null,
                              val firstName: String? = null,
                              val lastName: String? = null,

                              val passwordRecoveryCode: String? = null,

                              val powResult: PowResult? = null,
                              val preAuth: PreAuthorization? = null,

                              val passwordRecoveryEmail: String? = null,

                              val socialToken: String? = null,
                              val avatarUrl: String? = null,

                              val flowId: String? = null,
                              val phoneNumberVerificationId: String? = null
) {
    /**
     * Joins prefix and number with no separator, so "+44" and "7700" give "+447700"; returns null
     * if either part is missing.
     */
    fun getFullPhoneNumber(): String? {
        val prefix = mobileCountryPrefix
        val number = mobilePhoneNumber
        return if (prefix != null && number != null) prefix + number else null
    }

    /**
     * Only Social mode maps to "google"; every other mode, including null, gets the same fixed
     * other name.
     */
    fun getProviderName(): String {
        return if (mode == AccountKind.Social) "google" else "cydaza"
    }

    /**
     * Uses the same null rule as getFullPhoneNumber but keeps the two parts separate as a pair.
     */
    fun toMobileNumber(): Pair<String, String>? {
        val prefix = mobileCountryPrefix
        val number = mobilePhoneNumber
        return prefix?.let { p -> number?.let { n -> p to n } }
    }

    fun toFullName(): Pair<String, String>? {
        val first = firstName
        val last = lastName
        return (first?.let { f -> last?.let { l -> f to l } })
    }

    /**
     * Falls back to the sign-in email when no separate recovery email is set.
     */
    fun getRecoveryEmail(): String? = passwordRecoveryEmail ?: email

    fun hasNoFlowId() : Boolean = flowId == null

    /**
     * True until a PoW result is stored for this attempt.
     */
    val requiresPow: Boolean get() = powResult == null
}
