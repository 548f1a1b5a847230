/*
 * Shows a bottom sheet that tells the user how long they must wait. It always offers a wait text
 * option and adds an accept option only when showAcceptAction is true. A chosen option arrives as
 * its action id string, and the id is routed to the matching callback.
 */
package app.checkout.waitingtime

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme.AppTheme

@Composable
fun WaitingTimeDialog(
    modifier: Modifier = Modifier,
    waitingTime: Long = 0L,
    showAcceptAction: Boolean = false,
    onDismiss: () -> Unit = {},
    onAccept: () -> Unit = {},
    onWait: () -> Unit = {}
) {

    // These ids must equal the actionId values given to the options below. Any other id falls
    // through to onDismiss.
    val onActionSelected = { actionId: String ->
        when (actionId) {
            "action_accept_permissions" -> {
                onAccept()
            }
            "action_wait" -> {
                onWait()
            }
            else -> {
                onDismiss()
            }
        }
    }

    // The count selects the plural form of the title, and the same number is also formatted into
    // the text as a string.
    VerticalBottomSheetDialog(
        headerContent = WaitingTimeDialogSingletons.bottomSheetContent,
        modifier = modifier.testTag("asd_dialog"),
        title = pluralStringResource(
            id = R.plurals.tos_waiting_time_dialog_bold_title,
            count = waitingTime.toInt(),
            waitingTime.toString()
        ),
        description = stringResource(R.string.tos_waiting_time_dialog_title),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.text),
        options = if (showAcceptAction) {
            // The accept option is listed only when showAcceptAction is true. Its id routes to
            // onAccept.
            listOf(
                VerticalBottomSheetOption(
                    actionId = "action_accept_permissions",
                    text = stringResource(R.string.request_notification_alert_activate),
                    testTag = "cv4_waiting_time_dialog_accept"
                )
            )
        } else {
            // With no accept option, the wait text option is the only choice left.
            emptyList()
        },
        textOption = VerticalBottomSheetOption(
            actionId = "action_wait",
            text = stringResource(R.string.generic_wait),
            testTag = "cv4_waiting_time_dialog_wait"
        ),
        onActionSelected = onActionSelected,
        onDismissRequest = onDismiss
    )
}
