/*
 * Holds the title, body and button text of the OTP provider hint dialog.
 */
package authenticator.verificationcode

data class OtpProviderHintDialogState(
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
)
