/*
 * Renders a bottom sheet that lists the resend-code choices from ResendCodeDialogState, each as a
 * primary option, plus an optional cancel text option. Tapped options report their actionId. The
 * reserved cancel id and sheet dismissal both go to onCancelClick, and every other id is passed
 * unchanged to onOptionSelected, so the caller decides what each resend choice means.
 */
package authenticator.verificationcode

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toPersistentList
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme3.CydazaThemeAccess

@Composable
fun ResendCodeDialogView(
    modifier: Modifier = Modifier,
    state: ResendCodeDialogState,
    onOptionSelected: (String) -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    val dialogModifier = modifier.testTag("auth_verification_code_resend_dialog")
    // Cancel is checked first, so a state option that reused "cancel_code_button" as its actionId
    // would be handled as cancel instead of being forwarded.
    val handleActionId: (String) -> Unit = { actionId ->
        if (actionId == "cancel_code_button") {
            onCancelClick()
        } else {
            onOptionSelected(actionId)
        }
    }

    val titleDescriptionTextStyle = CydazaThemeAccess.typography.body.copy(color = CydazaThemeAccess.colors.secondaryText)
    // Each state option keeps its actionId and testTag, and all of them are marked primary in
    // their state order; an empty options list gives a sheet with no primary buttons.
    val optionsList = state.options.map { option ->
        VerticalBottomSheetOption(
            actionId = option.actionId,
            text = option.buttonText,
            isPrimary = true,
            testTag = option.testTag
        )
    }.toPersistentList()

    // This actionId must equal the id that handleActionId checks for.
    val cancelOption = VerticalBottomSheetOption(
        actionId = "cancel_code_button",
        text = stringResource(R.string.cancel),
        isPrimary = false,
        testTag = "auth_verification_code_resend_cancel_button"
    )

    VerticalBottomSheetDialog(
        modifier = dialogModifier,
        title = state.title,
        description = state.description,
        style = titleDescriptionTextStyle,
        options = optionsList,
        onActionSelected = handleActionId,
        textOption = if (state.isCancelOptionVisible) cancelOption else null,
        onDismissRequest = onCancelClick
    )
}
