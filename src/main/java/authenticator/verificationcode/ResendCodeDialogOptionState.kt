/*
 * Describes one resend-dialog button: the id it reports on tap, its label and its test tag.
 */
package authenticator.verificationcode

data class ResendCodeDialogOptionState(
    val actionId: String = "",
    val buttonText: String = "",
    val testTag: String = "",
)

typealias ResendCodeDialogOption = ResendCodeDialogOptionState
