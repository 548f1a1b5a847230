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

    // These ids must match the option ids below. Any other id calls onDismiss.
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

    // The plural form is picked from the Long narrowed to Int, but the number shown is the full
    // Long as a string.
    VerticalBottomSheetDialog(
        content = WaitingTimeDialogSingletons.bottomSheetContent,
        modifier = modifier.testTag("asd_dialog"),
        dialogTitle = pluralStringResource(
            id = R.plurals.tos_waiting_time_dialog_bold_title,
            count = waitingTime.toInt(),
            waitingTime.toString()
        ),
        dialogMessage = stringResource(R.string.tos_waiting_time_dialog_title),
        messageTextStyle = AppTheme.typography.body.copy(color = AppTheme.colors.text),
        optionListContent = if (showAcceptAction) {
            // The accept option is listed only when showAcceptAction is true. "Wait" is always
            // offered as the negative option.
            listOf(
                VerticalBottomSheetOption(
                    id = "action_accept_permissions",
                    title = stringResource(R.string.request_notification_alert_activate),
                    actionEnabled = true,
                    analyticsTag = "cv4_waiting_time_dialog_wait"
                )
            )
        } else {
            emptyList()
        },
        negativeOption = VerticalBottomSheetOption(
            id = "action_wait",
            title = stringResource(R.string.generic_wait),
            actionEnabled = true,
            analyticsTag = "cv4_waiting_time_dialog_wait"
        ),
        onOptionClick = onActionSelected,
        onDismiss = onDismiss
    )
}
