/*
 * Shows a bottom sheet that asks where a new avatar should come from: the camera, the gallery, or
 * neither. It builds a VerticalBottomSheetDialog with two primary options and a secondary cancel
 * text option. The dialog reports the chosen option's action id, and the handler maps that id to
 * one of the three callbacks.
 */
package app.permissions

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme.AppTheme

/**
 * Every callback defaults to a no-op, so a caller can leave out any action it does not handle.
 */
@Composable
internal fun AvatarSelectorDialog(
    modifier: Modifier = Modifier,
    onCancelButtonClicked: () -> Unit = {},
    onTakePictureButtonClicked: () -> Unit = {},
    onPickFromGalleryButtonClicked: () -> Unit = {},
) {
    // The ids in the when branches must match the actionId strings in the options exactly, because
    // any other id, and dismissing the sheet, falls through to onCancelButtonClicked.
    VerticalBottomSheetDialog(
        modifier = modifier.testTag("asd_dialog"),
        onDismissRequest = onCancelButtonClicked,
        onActionSelected = { actionId ->
            when (actionId) {
                "take_picture_button" -> onTakePictureButtonClicked()
                "pick_from_gallery_button" -> onPickFromGalleryButtonClicked()
                else -> onCancelButtonClicked()
            }
        },
        headerContent = {
            Image(
                painter = painterResource(id = R.drawable.ic_v_2assets_interface_line_avatar_add),
                contentDescription = null,
            )
        },
        title = stringResource(id = R.string.profile_avatar_source_selector_bottom_sheet_dialog_title),
        description = stringResource(id = R.string.profile_avatar_source_selector_bottom_sheet_dialog_subtitle),
        style = AppTheme.typography.body.copy(color = AppTheme.colors.bodyText),
        options = listOf(
            VerticalBottomSheetOption(
                actionId = "take_picture_button",
                text = stringResource(id = R.string.profile_camera_source),
                isPrimary = true,
                testTag = "asd_take_picture_button",
            ),
            VerticalBottomSheetOption(
                actionId = "pick_from_gallery_button",
                text = stringResource(id = R.string.profile_gallery_source),
                isPrimary = true,
                testTag = "asd_pick_from_gallery_button",
            ),
        ),
        textOption = VerticalBottomSheetOption(
            text = stringResource(id = R.string.cancel),
            isPrimary = false,
            testTag = "asd_cancel_button",
        ),
    )
}
