/*
 * Pairs a VerificationType with optional region, check id and URL, and a required flag.
 */
package app.journey3

data class JourneyIdVerificationError(
    val action: VerificationType,
    val regionId: String?,
    val electronicPaymentMethodOptionDisabled: Boolean,
    val checkId: String?,
    val url: String?,
)
