/*
 * Asks whether to discard unsaved profile edits. It shows a bottom sheet with a primary cancel
 * option and a secondary accept option, and maps the chosen action id to one of two callbacks.
 */
package app.permissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme.AppTheme

@Composable
fun UnsavedChangesDialog(
    modifier: Modifier = Modifier,
    onCancelClicked: () -> Unit = {},
    onAcceptClicked: () -> Unit = {},
) {
    // Only accept_button calls onAcceptClicked. Every other id, and dismissal, reaches
    // onCancelClicked, so leaving the edits unsaved needs an explicit accept. Unlike the other
    // dialogs, this one passes no textOption, and cancel is offered as a primary option.
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("ucd_dialog"),
        onDismissRequest = onCancelClicked,
        onActionSelected = { actionId ->
            when (actionId) {
                "accept_button" -> onAcceptClicked.invoke()
                else -> onCancelClicked.invoke()
            }
        },
        title = stringResource(id = R.string.edit_profile_unsaved_changes_alert_title),
        description = stringResource(id = R.string.edit_profile_unsaved_changes_alert_body),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.bodyText),
        options = listOf(
            VerticalBottomSheetOption(
                text = stringResource(id = R.string.cancel),
                isPrimary = true,
                testTag = "ucd_cancel_button",
            ),
            VerticalBottomSheetOption(
                actionId = "accept_button",
                text = stringResource(id = R.string.general_accept),
                isPrimary = false,
                testTag = "ucd_accept_button",
            ),
        ),
    )
}
