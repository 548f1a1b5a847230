package com.cydaza.rider.presentation.profile

import android.graphics.Bitmap
import activity.result.ActivityResult2
import app.mvi.BaseViewModel2
import app.permissions.ProfileScreenState
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between the profile screen and its logic; it starts from a default ProfileScreenState
 * unless one is passed.
 */
abstract class ProfileViewModel(
    initialState: ProfileScreenState = ProfileScreenState()
) : BaseViewModel2<ProfileScreenState, ProfileEffect>(
    initialState
) {

    /**
     * As a StateFlow it always holds a value, and a new collector gets the latest state first.
     */
    abstract val viewState: StateFlow<ProfileScreenState>

    /**
     * ProfileEffect values such as TakePicture or UpdateError, delivered apart from viewState.
     */
    abstract val effects: Flow<ProfileEffect>

    // ==============================
    // Image Picker
    // ==============================
    /**
     * Called when PickFromGallery icon is clicked.
     */
    abstract fun onPickFromGalleryClicked()

    /**
     * Reports whether picking an image is supported.
     */
    abstract fun onImagePickerSupportChanged(imagePickerSupported: Boolean)

    /**
     * Triggered when user clicks on the profile image
     */
    abstract fun onImageClicked()

    /**
     * Called when Camera icon is taped in the UI.
     */
    abstract fun onTakePictureClicked()

    /**
     * Triggered when user picks an image from gallery or take a taken from camera.
     */
    abstract fun onImageSelected(bitmap: Bitmap)

    abstract fun onAvatarRemoved()

    abstract fun onErrorDismissed()

    // ==============================
    // Dialogs
    // ==============================

    /**
     * Triggered when the User closes a dialog.
     */
    abstract fun onDismissDialog()

    // ==============================
    // User Actions: Edit Profile
    // ==============================

    /**
     * Called when user toggles the loyalty program enabled switch.
     */
    abstract fun onLoyaltyToggled(enabled: Boolean)

    /**
     * Invoked when the user updates the name field.
     */
    abstract fun onNameChanged(name: String)

    /**
     * Invoked when the user updates the surname field.
     */
    abstract fun onSurnameChanged(surname: String)

    /**
     * Invoked when the user updates the national ID field.
     */
    abstract fun onNationalIdChanged(nationalId: String)

    /**
     * Invoked when the user updates the email field.
     */
    abstract fun onEmailChanged(email: String)

    /**
     * Invoked when the user updates the home address field.
     */
    abstract fun onAddressChanged(address: String)

    /**
     * Invoked when the user taps the country selector/text.
     */
    abstract fun onCountryClicked()

    /**
     * Invoked when the user taps the mobile selector/text.
     */
    abstract fun onMobileClicked()

    abstract fun onEditClicked()

    abstract fun onCancelEdit()

    abstract fun onSaveClicked()

    abstract fun onLogoutClicked()

    abstract fun onDeleteAccountClicked()

    // ==============================
    // Navigation And Deep Links
    // ==============================

    /**
     * Triggered when user wants to navigate backwards.
     */
    abstract fun onNavigateBack()

    /**
     * The first type argument is the failure case and the second the success case; both carry
     * result data.
     */
    abstract fun onUpdateResult(result: Either<ActivityResult2.FailureWithData, ActivityResult2.SuccessWithData>)

    abstract fun onLoadProfile()

    // ==============================
    // Lifecycle
    // ==============================
    abstract fun onScreenStarted()

    /**
     * Counterpart of onScreenStarted.
     */
    abstract fun onScreenStopped()

    abstract fun onRetryClicked()

    abstract fun onPhoneClicked()

    abstract fun onProfileRefreshed()
}
