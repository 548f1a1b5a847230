/*
 * Renders the profile photo flow as a full-width box whose main area crossfades between an
 * overview layout and a preview layout, chosen by the state's name. A source-picker dialog and a
 * confirm-exit dialog are drawn over it when their flags in the state are set. The screen keeps no
 * state of its own: every user action goes up through the callbacks, and only a new state from the
 * caller changes what is shown.
 */
package app.profilephoto

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.safety.photo.ProfilePhotoState
import app.safety.photo.ProfilePhotoContent as ProfilePhotoStateContent
import app.safety.photo.ProfilePhotoStateName
import profilephoto.views.ProfilePhotoConfirmExitDialog
import profilephoto.views.ProfilePhotoOverviewContent
import profilephoto.views.ProfilePhotoPreviewContent
import profilephoto.views.ProfilePhotoSourcePickerDialog

@Composable
internal fun ProfilePhotoScreen(
    modifier: Modifier = Modifier,
    state: ProfilePhotoState,
    closeClicked: () -> Unit,
    confirmExitActionSelected: (String) -> Unit,
    openProfilePhotoSourcePicker: (ProfilePhotoStateName) -> Unit,
    profilePhotoSourceSelected: (String) -> Unit,
    savePhotoClicked: () -> Unit,
    onChangePhotoClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("safety_profile_photo_screen"),
        contentAlignment = Alignment.TopStart
    ) {
        // The crossfade is keyed on the state name alone, so content changes within the same name
        // recompose in place without animating.
        Crossfade(targetState = state.profilePhotoStateName, label = "ProfilePhotoScreen") { stateName ->
            ProfilePhotoContent(
                state = state,
                closeClicked = closeClicked,
                openProfilePhotoSourcePicker = openProfilePhotoSourcePicker,
                savePhotoClicked = savePhotoClicked,
                onChangePhotoClick = onChangePhotoClick,
                stateName = stateName
            )
        }
        // Both dialogs come after the crossfade, so they draw above it. If both flags are true,
        // both dialogs show, with confirm-exit on top.
        if (state.showSourcePickerDialog) {
            ProfilePhotoSourcePickerDialog(onActionSelect = profilePhotoSourceSelected)
        }
        if (state.showConfirmExitDialog) {
            ProfilePhotoConfirmExitDialog(onActionSelect = confirmExitActionSelected)
        }
    }
}

@Composable
private fun ProfilePhotoContent(
    state: ProfilePhotoState,
    closeClicked: () -> Unit,
    openProfilePhotoSourcePicker: (ProfilePhotoStateName) -> Unit,
    savePhotoClicked: () -> Unit,
    onChangePhotoClick: () -> Unit,
    stateName: ProfilePhotoStateName
) {
    // The shown content follows the current state, while callbacks report the crossfaded state name
    when (state.profilePhotoStateName) {
        ProfilePhotoStateName.Overview -> {
            // The cast throws if the content type does not match the state name, so the caller
            // must keep the name and the content in step.
            val content = state.content as ProfilePhotoStateContent.Overview
            ProfilePhotoOverviewContent(
                state = content,
                closeClicked = closeClicked,
            ) {
                // Passing the slot's state name tells the picker request which screen it was
                // opened from.
                openProfilePhotoSourcePicker(stateName)
            }
        }
        ProfilePhotoStateName.Preview -> {
            // This cast needs matching content too: Preview name with Preview content.
            val content = state.content as ProfilePhotoStateContent.Preview
            ProfilePhotoPreviewContent(
                viewState = content,
                onRetakePhotoClick = {
                    openProfilePhotoSourcePicker(stateName)
                },
                onSavePhotoClick = { savePhotoClicked() },
                onChangePhotoClick = onChangePhotoClick,
                onBackClick = closeClicked
            )
        }
    }
}
