/*
 * Shows a bottom sheet telling the user that permissions are permanently denied. It offers a
 * primary option that leads to settings and a secondary cancel text option, and each element
 * carries a pdpd test tag for UI tests.
 */
package app.permissions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme4.ThemeAccess

@Composable
fun PermanentlyDeniedPermissionsDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = ::onDismissClick,
    onGoToSettings: () -> Unit = ::onGoToSettingsClick
) {
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("pdpd_dialog"),
        onDismissRequest = onDismiss,
        onActionSelected = { actionId -> if (actionId == "go_to_settings_button") onGoToSettings() else onDismiss() },
        description = stringResource(id = R.string.permissions_permanently_denied_message),
        style = ThemeAccess.typography.body
            .copy(color = ThemeAccess.colors.text),
        options = listOf(
            VerticalBottomSheetOption(
                actionId = "go_to_settings_button",
                text = stringResource(id = R.string.permissions_permanently_denied_action_button),
                isPrimary = true,
                testTag = "pdpd_go_to_settings_button",
            )
        ),
        textOption = VerticalBottomSheetOption(
            text = stringResource(id = R.string.cancel),
            isPrimary = false,
            testTag = "pdpd_cancel_button"
        )
    )
}

/**
 * Both defaults do nothing, so a dialog built without callbacks ignores every selection.
 */
private fun onDismissClick() = Unit
private fun onGoToSettingsClick() = Unit
