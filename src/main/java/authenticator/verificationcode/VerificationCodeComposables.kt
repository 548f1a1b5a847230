/*
 * Supplies composable pieces for the verification-code screen: a themed back icon and two
 * previews. Each preview renders AuthenticatorVerificationCodeScreen with no-op callbacks and
 * fresh focus requesters. The lambda fields wrap these functions as values so they can be passed
 * into composable slots. One preview uses the default state. The other fills in the resend dialog
 * state with a single SMS option and the cancel choice turned on.
 */
package authenticator.verificationcode

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.persistentListOf
import com.cydaza.rider.R
import theme4.AppThemeAccess

object VerificationCodeComposables {
    /**
     * Each val is created once when the object is initialised, so every read returns the same
     * lambda instance.
     */
    val backIconLambda: @Composable () -> Unit = { BackIcon() }
    val screenLambda: @Composable () -> Unit = { VerificationCodeScreenPreview() }
    val resendCodeLambda: @Composable () -> Unit = { ResendCodeScreenPreview() }

    @Composable
    fun BackIcon() {
        // The content description comes from a string resource so screen readers announce the
        // icon, and the tint follows the current theme colours.
        Icon(
            painterResource(R.drawable.ic_back),
            stringResource(R.string.accessibilitylabel_back),
            tint = AppThemeAccess.colors.iconTint
        )
    }

    @Composable
    fun VerificationCodeScreenPreview() {
        val state = VerificationCodeViewState()
        AuthenticatorVerificationCodeScreen(
            state = state,
            onBackClick = { },
            onOtpProviderHintOpenClick = { },
            onResendClick = { },
            onOtpProviderClick = { },
            onCodeResendDismiss = { },
            onCodeComplete = { },
            onContinueClick = { },
            onCodeUncomplete = { },
            onOtpProviderHintDismiss = { },
            onCodeResendClick = { },
            onCodeSend = { },
            rootFocusRequester = FocusRequester(),
            titleFocusRequester = FocusRequester(),
            continueFocusRequester = FocusRequester()
        )
    }

    @Composable
    @Suppress("LongMethod")
    fun ResendCodeScreenPreview() {
        // Only the resend dialog state is set here, and every other field keeps its default.
        val state = VerificationCodeViewState(
            resendCodeDialogState = ResendCodeDialogState(
                title = "Reenviar codigo de verificación",
                description = "Te llegará a +34 600 000 000",
                options = persistentListOf(
                    ResendCodeDialogOption(
                        actionId = "sms",
                        buttonText = "Reenviar por SMS"
                    )
                ),
                isCancelOptionVisible = true
            )
        )
        AuthenticatorVerificationCodeScreen(
            state = state,
            onBackClick = { },
            onOtpProviderHintOpenClick = { },
            onResendClick = { },
            onOtpProviderClick = { },
            onCodeResendDismiss = { },
            onCodeComplete = { },
            onContinueClick = { },
            onCodeUncomplete = { },
            onOtpProviderHintDismiss = { },
            onCodeResendClick = { },
            onCodeSend = { },
            rootFocusRequester = FocusRequester(),
            titleFocusRequester = FocusRequester(),
            continueFocusRequester = FocusRequester()
        )
    }
}
