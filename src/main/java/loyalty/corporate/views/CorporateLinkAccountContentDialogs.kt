/*
 * Shows an unlink confirmation bottom sheet while the view state asks for it, and turns the user's
 * answer into one boolean for the caller. Dismissing the sheet or choosing cancel reports false.
 * Only the unlink option reports true.
 */
package loyalty.corporate.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewState
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption

@Composable
internal fun CorporateLinkAccountContentDialogs(
    state: CorporateLinkAccountViewState,
    onShowUnlinHideConfirmationResult: ((Boolean) -> Unit) = {},
) {
    // Nothing is composed while the flag is false, so the sheet only goes away when the caller's
    // state turns this flag off.
    if (state.showUnlinkConfirmation) {
        VerticalBottomSheetDialog(
            onDismissRequest = { onShowUnlinHideConfirmationResult(false) },
            onActionSelected = { onShowUnlinHideConfirmationResult(it == UNLINK_OPTION_KEY) },
            headerContent = {},
            title = stringResource(R.string.loyalty_corporate_link_detail_dialog_unlink_title),
            description = stringResource(R.string.loyalty_corporate_link_detail_dialog_unlink_subtitle),
            options = listOf(
                VerticalBottomSheetOption(
                    actionId = UNLINK_OPTION_KEY,
                    text = stringResource(R.string.loyalty_corporate_link_detail_dialog_unlink_action),
                    isPrimary = true,
                    testTag = "loyalty_corporate_link_account_confirm_unlink_button",
                ),
                VerticalBottomSheetOption(
                    actionId = CANCEL_OPTION_KEY,
                    text = stringResource(R.string.loyalty_corporate_link_detail_dialog_cancel_action),
                    isPrimary = false,
                ),
            ),
        )
    }
}

/**
 * These keys only need to differ from each other, because the selection callback above matches on
 * them.
 */
private const val UNLINK_OPTION_KEY = "unlink_action"
private const val CANCEL_OPTION_KEY = "cancel_action"
