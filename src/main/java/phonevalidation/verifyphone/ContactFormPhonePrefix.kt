/*
 * Pairs a dialing prefix with an optional flag image URL for display.
 */
package phonevalidation.verifyphone

data class ContactFormPhonePrefix(
    val prefix: String,
    val flagUrl: String?,
)
