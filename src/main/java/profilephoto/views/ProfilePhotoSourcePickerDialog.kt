/*
 * Shows a bottom sheet asking where a new profile photo should come from, with a header image, a
 * title and a description. Camera and gallery are passed as the main options, while cancel goes in
 * separately as textOption. Every choice or dismissal reaches the caller as a ProfilePhotoOption
 * id through onActionSelect.
 */
package profilephoto.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.safety.photo.ProfilePhotoOption
import com.cydaza.rider.R
import dialog.VerticalBottomSheetDialog
import dialog.VerticalBottomSheetOption
import theme4.AppThemeAccess

@Composable
fun ProfilePhotoSourcePickerDialog(
    modifier: Modifier = Modifier,
    onActionSelect: (String) -> Unit,
) {
    val title = stringResource(id = R.string.safety_profile_photo_picker_dialog_add_photo_title)
    val titleStyle = AppThemeAccess.typography.title()
    val message =
        stringResource(id = R.string.safety_profile_photo_picker_dialog_add_photo_description)
    // Both source options set the third argument to true, while cancel below sets it to false.
    val additionalOptions = listOf(
        VerticalBottomSheetOption(
            ProfilePhotoOption.CAMERA.id,
            stringResource(id = R.string.safety_profile_photo_picker_dialog_from_camera),
            true
        ),
        VerticalBottomSheetOption(
            ProfilePhotoOption.GALLERY.id,
            stringResource(id = R.string.safety_profile_photo_picker_dialog_from_gallery),
            true
        ),
    )
    // Cancel goes to the dialog through textOption rather than the options list.
    val cancelOption = VerticalBottomSheetOption(
        ProfilePhotoOption.CANCEL.id,
        stringResource(id = R.string.cancel),
        false
    )

    VerticalBottomSheetDialog(
        modifier = modifier,
        onDismissRequest = { onActionSelect(ProfilePhotoOption.CANCEL.id) },
        onActionSelected = { id -> onActionSelect(id) },
        headerContent = ProfilePhotoSourcePickerSingletons.sourcePickerImage,
        title = title,
        description = message,
        options = additionalOptions,
        textOption = cancelOption,
    )
}
