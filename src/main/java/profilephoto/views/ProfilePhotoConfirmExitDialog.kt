/*
 * Shows a bottom-sheet dialog that asks whether to leave the profile photo flow with unsaved
 * changes, and reports the user's choice to the caller through onActionSelect. Every outcome
 * arrives as a ConfirmExitDialogOption id string, whether it is a button tap or a dismissal, so
 * the caller handles one callback.
 */
package profilephoto.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.safety.photo.ConfirmExitDialogOption
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme4.AppThemeAccess

@Composable
fun ProfilePhotoConfirmExitDialog(
    modifier: Modifier = Modifier,
    onActionSelect: (String) -> Unit,
) {
    // The tag is added onto the caller's modifier, so the caller's own modifiers are kept and UI
    // tests can still find this dialog by tag.
    val dialogModifier: Modifier = modifier.testTag("safety_profile_photo_confirm_exit_dialog")
    val title = stringResource(id = R.string.edit_profile_unsaved_changes_alert_title)
    val titleStyle = AppThemeAccess.typography.title()
    val message = stringResource(id = R.string.edit_profile_unsaved_changes_alert_body)
    // Cancel is listed before confirm, and the two options differ in their third argument, true
    // for cancel and false for confirm.
    val options = listOf(
        VerticalBottomSheetOption(
            ConfirmExitDialogOption.CANCEL.id,
            stringResource(id = R.string.cancel),
            true
        ),
        VerticalBottomSheetOption(
            ConfirmExitDialogOption.CONFIRM.id,
            stringResource(id = R.string.general_accept),
            false
        )
    )

    VerticalBottomSheetDialog(
        modifier = dialogModifier,
        onDismissRequest = { onActionSelect(ConfirmExitDialogOption.CANCEL.id) },
        onActionSelected = { id -> onActionSelect(id) },
        title = title,
        description = message,
        options = options,
    )
}
