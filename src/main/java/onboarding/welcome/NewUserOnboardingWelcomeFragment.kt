/*
 * Runs the avatar step of new-user onboarding as a fragment that hosts a Compose screen and
 * carries out camera and gallery requests for a view model. Taps on the screen go to the view
 * model, and the view model answers with ProfileImageAction events. Those events launch the system
 * photo picker or camera, or show an error whisper. A returned image is copied to a file, shrunk
 * to a thumbnail and handed to uploadAvatar. The camera flow keeps its output URI in
 * pendingPhotoUri between launch and result. The factory must be set in onAttach before the view
 * model is first read.
 */
package onboarding.welcome

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.getRiderViewModelFactoryOwner
import mvi.collectEvents
import app.design.modifiers.safeDrawingTopPadding
import app.imageloader.ImageUtils2
import image.picker.ImagePickerFiles
import ui.whisper.Whisper
import ui.whisper.WhisperHostState
import theme3.CydazaTheme
import kotlinx.coroutines.launch
import com.cydaza.rider.R

class NewUserOnboardingWelcomeFragment : Fragment() {

    /**
     * Assigned in onAttach; the viewModels lambda reads it lazily on first access of viewModel,
     * which comes later, during composition.
     */
    private lateinit var viewModelFactory: RiderViewModelFactory
    private val viewModel: AvatarOnboardingViewModel by viewModels { viewModelFactory }
    /**
     * Set by launchCamera and read back by onTakePictureResult, since TakePicture only reports
     * success and not where the image went.
     */
    private var pendingPhotoUri: Uri? = null

    /**
     * Launchers are registered when the fragment is constructed, because registerForActivityResult
     * must be called before the fragment reaches the CREATED state.
     */
    private val pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(PickVisualMedia()) { uri: Uri? -> onGalleryResult(uri) }

    private val takePictureLauncher =
        registerForActivityResult(TakePicture()) { isSuccess -> onTakePictureResult(isSuccess) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = getRiderViewModelFactoryOwner(this).riderViewModelFactory()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view lifecycle, so a recreated fragment view
            // gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { WelcomeScreenRoot() }
        }
    }

    @Composable
    private fun WelcomeScreenRoot() {
        // remember keeps one host across recompositions, so Whisper and showErrorMessage share the
        // same instance.
        val whisperHostState = remember { WhisperHostState() }
        CydazaTheme {
            WelcomeScreen(whisperHostState)
        }
    }

    @Composable
    private fun WelcomeScreen(whisperHostState: WhisperHostState) {
        val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()
        // Events from the view model are turned into launcher calls or errors by handleEvent.
        viewModel.eventFlow.collectEvents { handleEvent(it, whisperHostState) }
        // The Unit key runs this once each time the composition is created, including after the
        // view is recreated.
        LaunchedEffect(Unit) { viewModel.trackCountryAndUpdateState() }
        NewUserOnboardingWelcomeScreen(
            state = uiState,
            onAvatarClick = {
                viewModel.onAddPhotoClicked()
            },
            onAvatarCancelClick = {
                viewModel.onCloseClicked()
            },
            onTakePictureClick = {
                viewModel.onTakePhotoClicked()
            },
            onPickFromGalleryClick = {
                viewModel.onGalleryClicked()
            },
            onDismissClick = {
                viewModel.clearLoadingFlag()
            },
            onCloseClick = {
                viewModel.onSkipClicked()
            },
            onContinueClick = {
                viewModel.onContinueClicked()
            }
        )
        // Permission is checked again on every resume, for example when returning from system
        // settings or the camera.
        LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
            viewModel.checkPermission()
        }
        Whisper(
            hostState = whisperHostState,
            modifier = Modifier.safeDrawingTopPadding()
        )
    }

    private fun handleEvent(action: ProfileImageAction, whisperHostState: WhisperHostState) {
        when (action) {
            ProfileImageAction.TakePicture -> launchCamera()
            ProfileImageAction.PickFromGallery -> launchGalleryPicker()
            ProfileImageAction.SetImageError -> showErrorMessage(whisperHostState)
        }
    }

    private fun launchGalleryPicker() {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ImageOnly),
        )
    }

    /**
     * A null URI means the picker returned no image; the view model is then told whether the photo
     * picker exists on this device.
     */
    private fun onGalleryResult(uri: Uri?) {
        if (uri != null) {
            // If copying fails, file is null and uploadAvatar receives null instead of a
            // thumbnail.
            val file = ImagePickerFiles.copyUriToFile(requireContext(), uri)
            viewModel.uploadAvatar(file?.let {
                // getDimensionPixelSize converts the avatar size to pixels, so 48dp at density 3
                // gives 144 px.
                val size = resources.getDimensionPixelSize(R.dimen.profile_avatar_size)
                ImageUtils2.createThumbnail(it, size)
            })
        } else {
            val isPhotoPickerAvailable = PickVisualMedia.isPhotoPickerAvailable(requireContext())
            viewModel.onImagePickerResult(imagePickerSupported = isPhotoPickerAvailable)
        }
    }

    private fun launchCamera() {
        // The target URI is created before launch so the camera app has somewhere to write the
        // full-size image.
        val tempPhotoUri = ImagePickerFiles.createCameraImageUri(requireContext())
        pendingPhotoUri = tempPhotoUri
        takePictureLauncher.launch(tempPhotoUri)
    }

    private fun onTakePictureResult(isSuccess: Boolean) {
        // takeIf drops the stored URI when capture failed or was cancelled, so the else branch
        // runs rather than a copy of the file.
        val uri = pendingPhotoUri.takeIf { isSuccess }
        if (uri != null) {
            val file = ImagePickerFiles.copyUriToFile(requireContext(), uri)
            viewModel.uploadAvatar(file?.let {
                val size = resources.getDimensionPixelSize(R.dimen.profile_avatar_size)
                ImageUtils2.createThumbnail(it, size)
            })
        } else {
            viewModel.showLoadingState()
        }
    }

    private fun showErrorMessage(whisperHostState: WhisperHostState) {
        // Runs in lifecycleScope, so showing the error is cancelled if the fragment is destroyed.
        lifecycleScope.launch {
            whisperHostState.showError(getString(R.string.error_generic_message_short))
        }
    }
}
