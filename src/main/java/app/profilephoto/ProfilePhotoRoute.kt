/*
 * Adds the profile photo screen as a navigation destination and connects it to a presenter built
 * from the given factory. The optional has_photo argument is parsed and passed to the presenter
 * once. The presenter's state is drawn by ProfilePhotoScreen, and the screen's callbacks go back
 * to presenter methods. The presenter's one-off effects are turned into navigation, camera or
 * gallery launches, or an error whisper. Camera and gallery results go back to the presenter as a
 * Uri to load or as an error call.
 */
package app.profilephoto

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.mvi.ResumeEffect
import app.mvi.collectEvents
import app.safety.photo.ProfilePhotoEffect
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import image.picker.ImagePickerFiles
import kotlinx.coroutines.launch
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

/**
 * Builds a concrete route for the pattern registered below, for example true gives
 * "safety_profile_photo?has_photo=true".
 */
val routeFactory: (Boolean) -> String = ::buildRouteWithHasPhoto

private fun buildRouteWithHasPhoto(hasPhoto: Boolean): String {
    return "safety_profile_photo?has_photo=$hasPhoto"
}

internal fun NavGraphBuilder.addProfilePhotoRoute(
    viewModelFactory: RiderViewModelFactory,
    onBackClicked: () -> Unit,
    onCloseSuccess: (String) -> Unit,
) {
    // Uri handed to the camera, read back when the picture result arrives
    var pendingCameraUri: Uri? = null

    composable(
        route = "safety_profile_photo?has_photo={has_photo}",
        arguments = listOf(
            navArgument("has_photo") {
                // The argument has no declared type, so it arrives as a string. When it is absent,
                // getString returns null, and toBoolean on a null String? yields false, so
                // hasPhoto defaults to false.
                nullable = true
            },
        ),
    ) { backStackEntry ->
        val hasPhoto = backStackEntry.arguments
            ?.getString("has_photo")
            .toBoolean()

        // Inside a composable destination, the presenter is scoped to this back stack entry, so it
        // outlives recompositions of the screen.
        val presenter = viewModel<ProfilePhotoPresenter>(factory = viewModelFactory)
        val state by presenter.stateFlow.collectAsStateWithLifecycle()
        val whisperHostState = remember { WhisperHostState() }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        // Resolved during composition because the event handler below is not composable and cannot
        // call stringResource.
        val successMessage = stringResource(id = R.string.safety_profile_photo_whisper_saved)

        // A cancelled capture, a failed capture or a missing stored Uri all go to onCameraError.
        // Only a successful capture with a known Uri is loaded.
        val cameraLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.TakePicture(),
        ) { didTakePicture ->
            pendingCameraUri.let { uri ->
                if (didTakePicture && uri != null) {
                    presenter.loadBitmapFromUri(uri = uri)
                } else {
                    presenter.onCameraError()
                }
            }
        }

        val galleryLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri ->
            if (uri != null) presenter.loadBitmapFromUri(uri)
            else presenter.onGalleryError()
        }

        // Each presenter effect is handled here. Only Close and CloseWithSuccess leave the screen.
        presenter.eventFlow.collectEvents { event ->
            when (event) {
                is ProfilePhotoEffect.Close -> onBackClicked()
                is ProfilePhotoEffect.CloseWithSuccess -> onCloseSuccess(successMessage)
                ProfilePhotoEffect.OpenCamera -> {
                    val uri = ImagePickerFiles.createCameraImageUri(context)
                    // Stored before launching, because the TakePicture result only reports success
                    // and the callback needs this Uri to find the image.
                    pendingCameraUri = uri
                    cameraLauncher.launch(uri!!)
                }

                ProfilePhotoEffect.OpenGallery -> {
                    galleryLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly,
                        ),
                    )
                }

                ProfilePhotoEffect.ShowUnknownErrorWhisper -> {
                    // showError is launched in the remembered scope, so the whisper is shown from
                    // a coroutine rather than directly in the handler.
                    scope.launch {
                        whisperHostState.showError(
                            context.resources.getString(R.string.error_generic_message_short),
                        )
                    }
                }
            }
        }
        // The Unit key runs this once when the destination enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            presenter.onPhotoAvailabilityChanged(hasPhoto = hasPhoto)
        }
        ResumeEffect { presenter.onPermissionRetry() }

        // Screen callback names differ from the presenter methods they call; for example,
        // openProfilePhotoSourcePicker calls onProfilePhotoStateChanged.
        ProfilePhotoScreen(
            state = state,
            closeClicked = presenter::onCloseRequested,
            confirmExitActionSelected = presenter::onPreviewAction,
            openProfilePhotoSourcePicker = presenter::onProfilePhotoStateChanged,
            profilePhotoSourceSelected = presenter::onActionSelected,
            savePhotoClicked = presenter::onSaveAvatar,
            onChangePhotoClick = presenter::showSourcePicker,
        )

        // Draws the whisper from the same host state that ShowUnknownErrorWhisper writes to.
        Whisper(hostState = whisperHostState)
    }
}
