/*
 * Shows a logout confirmation bottom sheet with one logout option and a go-back text option, and
 * routes the chosen action id to one of two callbacks.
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
fun ProfileLogoutDialog(
    modifier: Modifier = Modifier,
    onGoBackButtonClicked: () -> Unit = {},
    onLogoutButtonClicked: () -> Unit = {}
) {
    // Only the id logout_button logs out. The back option's id, dismissal and any unknown id all
    // call onGoBackButtonClicked, so the default is always to stay logged in. The logout option is
    // marked non-primary even though it is the only option.
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("pld_dialog"),
        onDismissRequest = onGoBackButtonClicked,
        onActionSelected = { actionId ->
            when (actionId) {
                "logout_button" -> onLogoutButtonClicked.invoke()
                else -> onGoBackButtonClicked.invoke()
            }
        },
        style = AppTheme.typography.title,
        // The confirmation question is shown as the dialog text; no title is set
        description = stringResource(id = R.string.logout_confirmation_title),
        options = listOf(
            VerticalBottomSheetOption(
                actionId = "logout_button",
                text = stringResource(id = R.string.view_profile_logout),
                isPrimary = false,
                testTag = "pld_logout_button",
            ),
        ),
        textOption = VerticalBottomSheetOption(
            actionId = "back_button",
            text = stringResource(id = R.string.general_go_back),
            testTag = "pld_back_button",
        )
    )
}
