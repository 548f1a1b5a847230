/*
 * Hosts the profile screen and carries the view model's one-off effects out to the platform.
 * Compose draws ProfileScreen from the collected state, together with a whisper host for messages.
 * Effects go to onEffect, which starts the camera preview, the gallery picker or a whisper
 * message. Camera, gallery and phone-validator results all return to the view model, and each
 * onStart tells the view model the screen has started again.
 */
package com.cydaza.rider.presentation.profile

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import activity.result.ActivityResult2
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.design.modifiers.safeDrawingTopPadding
import app.imageloader.toMap
import app.mvi.collectWhenStarted
import app.ui.base.BaseActivity2
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.R
import com.cydaza.rider.RiderApplication
import either.Either
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme3.CydazaTheme
import ui.whisper.Whisper
import ui.whisper.WhisperHostState

/**
 * The user's profile screen, opened from My account and from the profile app link. Its
 * component sets viewModelFactory, which makes the ProfileViewModel; ProfileScreen shows its state.
 */
class ProfileActivity : BaseActivity2() {

    @Inject lateinit var viewModelFactory: RiderViewModelFactory

    /**
     * The delegate is lazy, so the factory is first read when viewModel is accessed, and that
     * happens after injection in onCreate.
     */
    private val viewModel by viewModels<ProfileViewModel> { viewModelFactory }

    /**
     * One host state serves the Whisper composable and the coroutines launched from onEffect, so
     * their messages appear in that host.
     */
    private val whisperState by lazy { WhisperHostState() }

    /**
     * TakePicturePreview returns a Bitmap, or null when the user backs out; null is dropped and
     * the view model is not called.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let(viewModel::onImageSelected)
    }

    /**
     * GetContent returns a content Uri, or null on cancel; only a Uri goes on to onImagePicked.
     */
    private val pickFromGallery = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let(::onImagePicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must precede super.onCreate so viewModelFactory is set before anything in
        // super reads it.
        RiderApplication.getActivityInjector(this)
        super.onCreate(savedInstanceState)
        setContent {
            CydazaTheme(isDarkTheme = booleanResource(R.bool.dark_theme_enabled)) {
                val state by viewModel.viewState.collectAsStateWithLifecycle()
                ProfileScreen(state, viewModel)
                Whisper(hostState = whisperState, modifier = Modifier.safeDrawingTopPadding())
                // The presenter's load of the profile (its onScreenStopped).
                LaunchedEffect(Unit) { viewModel.onScreenStopped() }
            }
        }
        viewModel.effects.collectWhenStarted(this, ::onEffect)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onScreenStarted()
    }

    /** The phone validator's result (PhoneValidationLauncher starts it for a result). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If there is no data or no extras, an empty bundle is used, so the view model gets an
        // empty map instead of null.
        val extras = data?.extras ?: Bundle.EMPTY
        // RESULT_OK becomes the right side, carrying the request code and extras. Any other code,
        // including a cancel, becomes the left side.
        viewModel.onUpdateResult(
            if (resultCode == RESULT_OK) Either.right(ActivityResult2.SuccessWithData(requestCode, extras.toMap()))
            else Either.left(ActivityResult2.FailureWithData(requestCode, extras.toMap()))
        )
    }

    private fun onEffect(effect: ProfileEffect) {
        when (effect) {
            ProfileEffect.TakePicture -> takePicture.launch(null)
            ProfileEffect.PickFromGallery -> pickFromGallery.launch("image/*")
            ProfileEffect.SetImageError, ProfileEffect.UpdateError ->
                lifecycleScope.launch { profileErrorMessageShortCoroutine(whisperState, this@ProfileActivity) }
            ProfileEffect.ShowPhoneNotValidatedError ->
                lifecycleScope.launch { profilePhoneValidationFailCoroutine(whisperState, this@ProfileActivity) }
        }
    }

    private fun onImagePicked(uri: Uri) {
        // use closes the stream after decoding. bitmap is null when openInputStream returns null
        // or when the content cannot be decoded as an image.
        val bitmap = contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        // An undecodable pick is reported through onImagePickerSupportChanged(true) instead of
        // onImageSelected.
        if (bitmap != null) viewModel.onImageSelected(bitmap) else viewModel.onImagePickerSupportChanged(true)
    }
}
