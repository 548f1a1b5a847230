/*
 * Shows a bottom-sheet confirmation before a trusted contact is deleted. It offers a cancel option
 * and a delete option, and passes the chosen action id unchanged to the caller's single
 * onActionSelect callback. The caller compares that id against MiraTorConfirmDeleteOption ids to
 * decide whether to delete.
 */
package mirator.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme3.CydazaThemeAccess
import mirator.dialog.MiraTorConfirmDeleteOption

/**
 * Takes no state of its own, so the caller decides when to show or remove it.
 */
@Composable
fun MiraTorConfirmDeleteDialog(
    modifier: Modifier = Modifier,
    onActionSelect: (String) -> Unit
) {
    // Dismissing the sheet without choosing is reported as the CANCEL id. The caller therefore
    // treats a dismiss exactly like tapping Cancel and only has to tell CANCEL apart from DELETE.
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("safety_trusted_contact_confirm_delete_dialog"),
        onDismissRequest = {
            onActionSelect(MiraTorConfirmDeleteOption.CANCEL.id)
        },
        onActionSelected = { actionId ->
            onActionSelect(actionId)
        },
        title = stringResource(id = R.string.trusted_contact_delete_confirm_title),
        style = CydazaThemeAccess.typography.dialogMessage(),
        description = stringResource(id = R.string.trusted_contact_delete_confirm_body),
        options = listOf(
            VerticalBottomSheetOption(
                actionId = MiraTorConfirmDeleteOption.CANCEL.id,
                text = stringResource(id = R.string.cancel),
                isPrimary = true
            ),
            VerticalBottomSheetOption(
                actionId = MiraTorConfirmDeleteOption.DELETE.id,
                text = stringResource(id = R.string.general_delete),
                isPrimary = false
            )
        )
    )
}
