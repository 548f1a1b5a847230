/*
 * Runs a profile editing screen. It loads the user through getProfileUseCase, keeps an editable
 * ProfileScreenState in a state flow, and sends one-off ProfileEffect events to the view. Each
 * field handler copies the new value into state.content and enables saving. onTakePictureClicked
 * sends content.toProfileUpdate() to updateUser and puts any field validation errors back onto the
 * matching fields. The load writes lastLoadedProfile and mobileData, and later calls read them to
 * detect unsaved edits and to look up country flag URLs, so those features depend on the load
 * having finished. Camera permission results and phone validation results come back through
 * resultLoader, permissionChecker and phoneValidator callbacks.
 */
package com.cydaza.rider.presentation.profile

import android.graphics.Bitmap

import androidx.compose.runtime.internal.StabilityInferred

import activity.result.ActivityResult2

import app.chatroom.LogoutFlow
import app.chatroom.UserProfileRepository

import disposal.addTo
import disposal.ignore

import app.form.FormException
import app.form.ValidationResult

import app.help2.Destination
import app.help2.DestinationUrlBuilder

import app.permissions.ProfileFieldValue
import app.permissions.ProfileNavigator
import app.permissions.ProfileScreenState
import app.permissions.ProfileState
import com.cydaza.rider.presentation.profile.ProfileViewParams
import com.cydaza.rider.presentation.profile.ProfileViewParams as Status
import app.permissions.toProfileState
import app.permissions.toProfileUpdate

import app.presentation.navigation.UrlNavigator

import app.strings.StringProvider

import app.user3.UserException

import io.reactivex.rxkotlin.subscribeBy

import analytics2.AnalyticsTracker

import account.UserUpdateContract

import avatar.AvatarSourceState

import com.cydaza.rider.domain.mobiledata.MobileData
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.BasePermissionRationale
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequesterRoute
import com.cydaza.rider.permission.PermissionState2
import com.cydaza.rider.permission.PermissionRequester2 as PermissionStatus
import com.cydaza.rider.permission.PermissionRequesterResult
import com.cydaza.rider.presentation.phonevalidation.PhoneInfo

import either.Either

import logging.loggerOf

import phone.validation.ActivityResultHandler
import phone.validation.PhoneValidationListener

import app.state2.StateReader

import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

import viewstate.ViewStateLookup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The default initial state is loading with input disabled, so the form stays locked until the
 * profile load's onNext sets isInputEnabled to true.
 */
@StabilityInferred(parameters = 0)
class ProfilePresenter(
    initialState: ProfileScreenState = ProfileScreenState(isLoading = true, isInputEnabled = false),
    private val updateUser: UserUpdateContract,
    private val getProfileUseCase: UserProfileRepository,
    private val performLogoutRitualUseCase: LogoutFlow,
    private val navigator: ProfileNavigator,
    private val analyticsService: AnalyticsTracker,
    private val phoneValidator: ActivityResultHandler,
    private val permissionChecker: PermissionRequester,
    private val resultLoader: StateReader,
    private val getHelpInAppUrlUseCase: DestinationUrlBuilder,
    private val webNavigator: UrlNavigator,
    private val threadScheduler: SchedulerProvider2,
    private val viewStateLoader: ViewStateLookup,
    private val resourcesProvider: StringProvider
) : ProfileViewModel(initialState) {

    /**
     * Snapshot of the content from the latest successful load, used only by hasUnsavedChanges; it
     * stays null until a load succeeds and a save does not update it.
     */
    private var lastLoadedProfile: ProfileState? = null
    /**
     * Filled by the profile load; while it is null every flag lookup below yields a null flagUrl.
     */
    private var mobileData: MobileData? = null
    /**
     * Read from viewStateLoader on first use. When nothing is stored it falls back to
     * Status(false, UNKNOWN), and its source tags every analytics event here.
     */
    private val status by lazy { viewStateLoader.popViewState<Status>(ProfileViewParams::class) ?: Status(false, Status.ProfileSource.UNKNOWN) }
    /**
     * Exposes the base class flows through the overridden viewState and effects properties.
     */
    private val viewStateFlow: StateFlow<ProfileScreenState> = stateFlow
    private val effectFlow: Flow<ProfileEffect> = eventFlow

    override val viewState: StateFlow<ProfileScreenState> get() = viewStateFlow

    override val effects: Flow<ProfileEffect> get() = effectFlow

    override fun onScreenStarted() {
        // The stored permission route result is null when no permission request has completed, and
        // then nothing happens.
        val permissionRequesterResult = resultLoader.takeState(PermissionRequesterRoute::class) as PermissionRequesterResult?
        permissionRequesterResult?.let {
            when (it.permissionResult) {
                // A granted camera permission goes straight on to taking a picture.
                PermissionStatus.PermissionOutcome.GRANTED -> emitEvent(ProfileEffect.TakePicture, true)
                PermissionStatus.PermissionOutcome.PERMANENT_DENIED -> {
                    // A permanent denial opens the dialog that onMobileClicked and onAvatarRemoved
                    // later clear.
                    updateState { state.copy(showPermanentlyDeniedPermissionDialog = true) }
                    return
                }
                else -> Unit
            }
        }
    }

    override fun onScreenStopped() {
        // Loads the profile and subscribes on threadScheduler. On success it stores mobileData,
        // resolves the flag from the user's country code, fills content and enables input.
        // lastLoadedProfile is set to the same loadedState, so hasUnsavedChanges is false right
        // after a load. On failure it shows the generic error, which onPhoneClicked can retry.
        getProfileUseCase.getUser(false).applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    updateState {
                        state.copy(isLoading = false, isGenericError = true)
                    }
                },
                onNext = { profileState ->
                    mobileData = profileState.getMobileData()
                    val flagUrl = mobileData?.getCountryFlagFromCode(profileState.getUser().phoneNumber.countryCode)
                    val loadedState = profileState.getUser().toProfileState(flagUrl, resourcesProvider)
                    updateState {
                        state.copy(
                            isLoading = false,
                            isInputEnabled = true,
                            content = loadedState
                        )
                    }
                    lastLoadedProfile = loadedState
                }
            )
            .addTo(store)
        // Tracked at once on every call, whether or not the load succeeds.
        analyticsService.track(ProfileEvent.ViewInfoEvent(status.source))
    }

    override fun onMobileClicked() {
        updateState {
            state.copy(showPermanentlyDeniedPermissionDialog = false)
        }
    }

    /**
     * Clears the dialog flag before closing so the state does not reopen the dialog.
     */
    override fun onAvatarRemoved() {
        updateState {
            state.copy(showPermanentlyDeniedPermissionDialog = false)
        }
        navigator.close()
    }

    override fun onLogoutClicked() {
        updateState {
            state.copy(showAvatarSelectorDialog = false)
        }
    }

    override fun onImageSelected(bitmap: Bitmap) {
        // The picked bitmap becomes the avatar shown in content and enables the save button.
        bitmap?.let { picked ->
            updateState {
                state.copy(
                    content = state.content.copy(
                        avatarSourceState = AvatarSourceState.AvatarPicked(picked)
                    ),
                    isSaveButtonEnabled = true
                )
            }
        } ?: sendEvent(ProfileEffect.SetImageError)
    }

    /**
     * Opens the help page for account deletion in the web navigator after logging the tap.
     */
    override fun onImageClicked() {
        analyticsService.track(ProfileEvent.DeleteAccountTapEvent())
        val url = getHelpInAppUrlUseCase.buildUrl(Destination.Section.DeleteAccount)
        webNavigator.openUrl(url = url)
    }

    /**
     * Only the value changes, so an error message left on this field by a failed save stays until
     * the next save attempt.
     */
    override fun onEmailChanged(email: String) {
        updateState {
            state.copy(
                content = state.content.copy(
                    email = state.content.email.copy(value = email)
                ),
                isSaveButtonEnabled = true
            )
        }
    }

    /**
     * The dialog appears only after a load. For example, if the loaded name was "Ana" and the user
     * typed "Anna", content differs from lastLoadedProfile and the dialog opens; otherwise the
     * screen goes back.
     */
    override fun onEditClicked() {
        if (hasUnsavedChanges()) {
            updateState {
                state.copy(showUnsavedChangesDialog = true)
            }
        } else {
            navigator.goBack()
        }
    }

    override fun onNameChanged(name: String) {
        updateState {
            state.copy(
                content = state.content.copy(
                    name = state.content.name.copy(value = name)
                ),
                isSaveButtonEnabled = true
            )
        }
    }

    /**
     * The national ID field is optional. When it is absent, a new ProfileFieldValue holding just
     * the typed value is created.
     */
    override fun onNationalIdChanged(nationalId: String) {
        updateState {
            state.copy(
                content = state.content.copy(
                    nationalIDNumber = state.content.nationalIDNumber?.copy(value = nationalId)
                        ?: ProfileFieldValue(value = nationalId)
                ),
                isSaveButtonEnabled = true
            )
        }
    }

    /**
     * Starts external phone validation with the current prefix and number; the result comes back
     * through onUpdateResult.
     */
    override fun onCountryClicked() {
        validatePhone(state.content.mobileCC, state.content.mobileNumber.value)
    }

    /**
     * The image error effect is sent in both cases; logging happens only when the flag is true.
     */
    override fun onImagePickerSupportChanged(isImagePickerSupported: Boolean) {
        sendEvent(ProfileEffect.SetImageError)
        if (isImagePickerSupported) {
            loggerOf().error(
                throwable = NoSuchElementException("Gallery image not available"),
                message = "We got an error trying to pick an image from the gallery."
            )
        }
    }

    override fun onCancelEdit() {
        sendEvent(ProfileEffect.SetImageError)
    }

    /**
     * Asks for camera permission. The callback first hides the avatar selector. A grant sends
     * TakePicture, and any other state opens the camera rationale through the navigator.
     */
    override fun onRetryClicked() {
        permissionChecker.requestPermission(AppPermission.CameraPermission) { resultState ->
            updateState { state.copy(showAvatarSelectorDialog = false) }
            when (resultState) {
                PermissionState2.GRANTED -> sendEvent(ProfileEffect.TakePicture)
                else -> {
                    navigator.requestPermission(BasePermissionRationale.CameraPermissionRationale)
                }
            }
        }
    }

    /**
     * Goes back with no unsaved changes check, unlike onEditClicked.
     */
    override fun onNavigateBack() {
        navigator.goBack()
    }

    override fun onProfileRefreshed() {
        updateState {
            state.copy(showUnsavedChangesDialog = false)
        }
    }

    override fun onDeleteAccountClicked() {
        updateState {
            state.copy(showAvatarSelectorDialog = true)
        }
    }

    /**
     * phoneValidator interprets the activity result. A failure shows the not-validated error, and
     * success goes on to startPhoneValidation, which reads the validated number.
     */
    override fun onUpdateResult(result: Either<ActivityResult2.FailureWithData, ActivityResult2.SuccessWithData>) {
        phoneValidator.handleActivityResult(result, object : PhoneValidationListener {
            override fun onError() {
                emitEvent(ProfileEffect.ShowPhoneNotValidatedError, true)
            }

            override fun onSuccess() {
                startPhoneValidation()
            }
        })
    }

    /**
     * Hides the selector before the gallery effect is sent.
     */
    override fun onErrorDismissed() {
        updateState {
            state.copy(showAvatarSelectorDialog = false)
        }
        sendEvent(ProfileEffect.PickFromGallery)
    }

    override fun onLoadProfile() {
        navigator.openChangePassword()
    }

    override fun onSaveClicked() {
        updateState {
            state.copy(showProfileLogoutDialog = false)
        }
    }

    /**
     * Shows the logout confirmation, which onSaveClicked hides.
     */
    override fun onDismissDialog() {
        updateState {
            state.copy(showProfileLogoutDialog = true)
        }
    }

    /**
     * Same optional-field handling as the national ID: it creates the field when it was null.
     */
    override fun onAddressChanged(address: String) {
        updateState {
            state.copy(
                content = state.content.copy(
                    homeAddress = state.content.homeAddress?.copy(value = address)
                        ?: ProfileFieldValue(value = address)
                ),
                isSaveButtonEnabled = true
            )
        }
    }

    override fun onLoyaltyToggled(enabled: Boolean) {
        updateState {
            state.copy(
                content = state.content.copy(receivePromotions = enabled),
                isSaveButtonEnabled = true
            )
        }
    }

    /**
     * Tracks the logout event. Only failure is handled, so after a successful logout
     * isLogoutInProgress stays true.
     */
    override fun onPickFromGalleryClicked() {
        analyticsService.track(ProfileEvent.LogoutEvent())
        // Set before logout starts and reset only if logout fails. The subscription is not added
        // to disposables.
        updateState { state.copy(isLogoutInProgress = true) }
        performLogoutRitualUseCase.execute()
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = {
                    updateState { state.copy(isLogoutInProgress = false) }
                }
            )
            .ignore()
    }

    override fun onSurnameChanged(surname: String) {
        updateState {
            state.copy(
                content = state.content.copy(
                    surname = state.content.surname.copy(value = surname)
                ),
                isSaveButtonEnabled = true
            )
        }
    }

    /**
     * Retry path: sets loading, clears the error flag and runs the profile load again.
     */
    override fun onPhoneClicked() {
        updateState { state.copy(isLoading = true, isGenericError = false) }
        onScreenStopped()
    }

    override fun onTakePictureClicked() {
        // Locks input and the save button while the update is in flight. Every outcome below
        // re-enables input and tracks SaveInfoTapEvent with the success flag.
        updateState { state.copy(isInputEnabled = false, isSaveButtonEnabled = false, isSaving = true) }
        updateUser.updateUser(state.content.toProfileUpdate())
            .applySchedulersObservable(threadScheduler)
            .subscribeBy(
                onError = { throwable ->
                    when (throwable) {
                        is UserException -> {
                            // A user error restores the editable state with the save button on, so
                            // the same content can be sent again.
                            updateState {
                                state.copy(isLoading = false, isInputEnabled = true, isSaveButtonEnabled = true, isSaving = false)
                            }
                            sendEvent(ProfileEffect.UpdateError)
                        }
                        is FormException -> {
                            when (val error = throwable.error) {
                                is ValidationResult.FieldErrors -> {
                                    // Keys each field error by the ProfileField that
                                    // fromIdentifier returns for its key. If two entries map to
                                    // the same field, associateBy keeps the last one.
                                    val fieldErrors = error.fieldErrors.associateBy { ProfileField.fromIdentifier(it.key) }
                                    // Every listed field gets the error for its key or null. For
                                    // example, if only the email key fails, email shows its
                                    // message and errors left on name or surname are cleared. An
                                    // absent optional field stays null and shows no error.
                                    val prevState = state.content
                                    updateState {
                                        state.copy(
                                            isLoading = false,
                                            isInputEnabled = true,
                                            isSaveButtonEnabled = true,
                                            isSaving = false,
                                            content = state.content.copy(
                                                id = prevState.id,
                                                name = prevState.name.copy(error = fieldErrors[ProfileField.NAME]?.errorMessage),
                                                surname = prevState.surname.copy(error = fieldErrors[ProfileField.SURNAME]?.errorMessage),
                                                email = prevState.email.copy(error = fieldErrors[ProfileField.EMAIL]?.errorMessage),
                                                mobileNumber = prevState.mobileNumber.copy(error = fieldErrors[ProfileField.MOBILE]?.errorMessage),
                                                homeAddress = prevState.homeAddress?.copy(error = fieldErrors[ProfileField.HOME_ADDRESS]?.errorMessage),
                                                nationalIDNumber = prevState.nationalIDNumber?.copy(error = fieldErrors[ProfileField.NATIONAL_ID_NUMBER]?.errorMessage)
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    // Validation results other than field errors fall back to the
                                    // generic update error.
                                    updateState {
                                        state.copy(isLoading = false, isInputEnabled = true, isSaveButtonEnabled = true, isSaving = false)
                                    }
                                    sendEvent(ProfileEffect.UpdateError)
                                }
                            }
                        }
                        else -> {
                            updateState {
                                state.copy(isLoading = false, isInputEnabled = true, isSaveButtonEnabled = true, isSaving = false)
                            }
                            sendEvent(ProfileEffect.UpdateError)
                        }
                    }
                    analyticsService.track(ProfileEvent.SaveInfoTapEvent(status.source, false))
                },
                onNext = { userResponse ->
                    updateState {
                        // The flag comes from the server response's country code and is null if
                        // the profile never loaded.
                        val flagUrl = mobileData?.getCountryFlagFromCode(userResponse.phoneNumber.countryCode)
                        // Content is replaced by the server's version of the user and saving is
                        // disabled; success analytics and saveResultAndGoBack follow.
                        state.copy(
                            isInputEnabled = true,
                            isSaveButtonEnabled = false,
                            isSaving = false,
                            content = userResponse.toProfileState(flagUrl, resourcesProvider)
                        )
                    }
                    analyticsService.track(ProfileEvent.SaveInfoTapEvent(status.source, true))
                    navigator.saveResultAndGoBack()
                }
            )
            .addTo(store)
    }

    /**
     * Compares the whole content with equality. Before any load it returns false, so leaving the
     * screen never prompts.
     */
    private fun hasUnsavedChanges(): Boolean =
        lastLoadedProfile != null && lastLoadedProfile != state.content

    private fun validatePhone(prefix: String, phone: String) {
        phoneValidator.launchPhoneValidator(PhoneInfo(prefix, phone))
    }

    /**
     * On success, the mobile number becomes a new ProfileFieldValue, which drops any earlier error
     * on it. The prefix and its flag URL are updated too, and saving is enabled. On failure it
     * emits the same not-validated error as onUpdateResult.
     */
    private fun startPhoneValidation() {
        phoneValidator.validatePhone(
            success = { info ->
                val flagUrl = mobileData?.getCountryFlagFromCode(info.prefix)
                updateState {
                    state.copy(
                        isSaveButtonEnabled = true,
                        content = state.content.copy(
                            mobileNumber = ProfileFieldValue(value = info.number),
                            mobileCC = info.prefix,
                            flagUrl = flagUrl
                        )
                    )
                }
            },
            error = {
                emitEvent(ProfileEffect.ShowPhoneNotValidatedError, true)
            }
        )
    }
}
