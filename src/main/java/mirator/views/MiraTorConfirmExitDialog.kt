/*
 * Shows a bottom-sheet warning about unsaved changes when leaving the trusted contact form. The
 * cancel and accept options send ConfirmExitDialogOption ids through one onActionSelect callback,
 * and the caller acts on the id it receives.
 */
package mirator.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.safety.photo.ConfirmExitDialogOption
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme3.CydazaThemeAccess

/**
 * Holds no visibility state, so the caller must add it to and remove it from the composition.
 */
@Composable
fun MiraTorConfirmExitDialog(
    modifier: Modifier = Modifier,
    onActionSelect: (String) -> Unit
) {
    // A dismiss is reported as CANCEL, which keeps the user on the form. Only an explicit tap on
    // the accept option yields CONFIRM. Cancel is marked primary, not the option that leaves.
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("safety_trusted_contact_confirm_exit_dialog"),
        onDismissRequest = {
            onActionSelect(ConfirmExitDialogOption.CANCEL.id)
        },
        onActionSelected = { actionId ->
            onActionSelect(actionId)
        },
        title = stringResource(id = R.string.edit_profile_unsaved_changes_alert_title),
        style = CydazaThemeAccess.typography.dialogMessage(),
        description = stringResource(id = R.string.edit_profile_unsaved_changes_alert_body),
        options = listOf(
            VerticalBottomSheetOption(
                actionId = ConfirmExitDialogOption.CANCEL.id,
                text = stringResource(id = R.string.cancel),
                isPrimary = true
            ),
            VerticalBottomSheetOption(
                actionId = ConfirmExitDialogOption.CONFIRM.id,
                text = stringResource(id = R.string.general_accept),
                isPrimary = false
            )
        )
    )
}
