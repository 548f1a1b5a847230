/*
 * Shows a bottom-sheet hint with one primary button that opens the OTP provider and a cancel text
 * option. The title, description and button label come from OtpProviderHintDialogState. Taps come
 * back as action-id strings and are routed to the two callbacks, and dismissing the sheet counts
 * as cancel.
 */
package authenticator.verificationcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme3.CydazaThemeAccess

@Composable
fun OtpProviderHintDialogView(
    modifier: Modifier = Modifier,
    state: OtpProviderHintDialogState,
    onOpenProviderClick: () -> Unit = {},
    onCancelClick: () -> Unit = {}
) {
    val dialogModifier = modifier.testTag("auth_verification_code_otp_provider_hint_dialog")
    // Only the exact id "open_provider_button" opens the provider; every other id reported here
    // falls through to onCancelClick.
    val onOptionSelected: (String) -> Unit = { actionId ->
        if (actionId == "open_provider_button") {
            onOpenProviderClick()
        } else {
            onCancelClick()
        }
    }

    val titleDescriptionTextStyle = CydazaThemeAccess.typography.body.copy(color = CydazaThemeAccess.colors.secondaryText)

    // This actionId must match the string compared in onOptionSelected, or tapping the button
    // would be treated as cancel.
    val openProviderOption = VerticalBottomSheetOption(
        actionId = "open_provider_button",
        text = state.buttonText,
        isPrimary = true,
        testTag = "auth_verification_code_otp_provider_hint_open_button"
    )

    val cancelOption = VerticalBottomSheetOption(
        text = stringResource(R.string.cancel),
        isPrimary = false,
        testTag = "auth_verification_code_otp_provider_hint_cancel_button"
    )

    // Only the open option goes in options, while cancel is passed separately as textOption;
    // dismissing the sheet calls onCancelClick directly instead of going through onOptionSelected.
    VerticalBottomSheetDialog(
        modifier = dialogModifier,
        title = state.title,
        description = state.description,
        style = titleDescriptionTextStyle,
        options = listOf(openProviderOption),
        onActionSelected = onOptionSelected,
        textOption = cancelOption,
        onDismissRequest = onCancelClick
    )
}
