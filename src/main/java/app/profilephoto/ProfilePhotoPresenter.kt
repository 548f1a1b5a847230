/*
 * Presents the profile photo screen: screen data lives in the ProfilePhotoState held by
 * BaseViewModel, and one-off actions go out as ProfilePhotoEffect events. A typical path starts at
 * onPhotoAvailabilityChanged, which previews the current avatar URL. onProfilePhotoStateChanged
 * then opens the source picker, and onActionSelected routes to the camera permission or to the
 * gallery. The picked uri comes back through loadBitmapFromUri, which swaps in a bitmap preview,
 * and onSaveAvatar uploads that bitmap and closes on success. Both Rx chains get their schedulers
 * from threadScheduler, and their disposables are added to store.
 */
package app.profilephoto

import account.AvatarUpdateContract
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.chatroom.BitmapLoader
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.BasePermissionRationale
import com.cydaza.rider.permission.PermissionRequester2.PermissionOutcome
import com.cydaza.rider.permission.PermissionRequesterResult
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequesterRoute
import com.cydaza.rider.permission.PermissionState
import com.cydaza.rider.presentation.renveno.screen.settings.profilephoto.SafetyProfileCameraError
import com.cydaza.rider.presentation.renveno.screen.settings.profilephoto.SafetyProfileGalleryError
import app.safety.photo.ConfirmExitDialogOption
import app.safety.photo.ProfilePhotoEffect
import app.safety.photo.ProfilePhotoOption
import app.safety.photo.ProfilePhotoState
import app.safety.photo.ProfilePhotoContent as ProfilePhotoStateContent
import app.safety.photo.ProfilePhotoStateName
import disposal.addTo
import image.picker.BitmapSource
import logging.loggerOf
import mvi.BaseViewModel
import app.state2.StateReader
import io.reactivex.rxkotlin.subscribeBy as subscribeObservable
import io.reactivex.rxkotlin.subscribeBy as subscribeSingle
import analytics7.AnalyticsEvent
import analytics7.SafetyNavigator
import scheduling.ThreadScheduler
import scheduling.applySchedulersObservable
import scheduling.applySchedulersSingle

@StabilityInferred(parameters = 0)
class ProfilePhotoPresenter(
    private val updateUserAvatarUseCase: AvatarUpdateContract,
    private val getCurrentUserUseCase: CurrentUserRepository,
    private val analyticsService: AnalyticsTracker,
    private val permissionChecker: PermissionRequester,
    private val safetyNavigator: SafetyNavigator,
    private val getBitmapFromUriUseCase: BitmapLoader,
    private val resultLoader: StateReader,
    private val threadScheduler: ThreadScheduler
) : BaseViewModel<ProfilePhotoState, ProfilePhotoEffect>(ProfilePhotoState()) {

  /**
   * Builds a new state instead of copying, so dialog flags and any loaded bitmap fall back to
   * ProfilePhotoState defaults; the state argument is not read.
   */
  private fun showRemotePhoto(url: String?, state: ProfilePhotoState): ProfilePhotoState {
    return ProfilePhotoState(
        profilePhotoStateName = ProfilePhotoStateName.Preview,
        content = ProfilePhotoStateContent.Preview(previewPhotoUrl = url)
    )
  }

  /**
   * Reads the outcome stored for PermissionRequesterRoute. If there is none, nothing happens, and
   * only GRANTED opens the camera; any other outcome is ignored.
   */
  fun checkPermissionGranted() {
    (resultLoader.takeState(PermissionRequesterRoute::class) as PermissionRequesterResult?)?.let { permissionOutcome ->
      when (permissionOutcome.permissionResult) {
        PermissionOutcome.GRANTED -> sendEvent(ProfilePhotoEffect.OpenCamera)
        else -> Unit
      }
    }
  }

  /**
   * Only a locally loaded bitmap counts as unsaved work. For example, a preview built from the
   * avatar URL has a null bitmap, so it closes at once without the dialog.
   */
  fun onCloseRequested(): Unit {
    val previewContent = state.content as? ProfilePhotoStateContent.Preview
    if (previewContent?.previewPhotoBitmap != null) {
      updateState { state.withConfirmExitDialogShown() }
    } else {
      sendEvent(ProfilePhotoEffect.Close)
    }
  }

  private fun ProfilePhotoState.withConfirmExitDialogShown(): ProfilePhotoState {
    return copy(showConfirmExitDialog = true)
  }

  private fun ProfilePhotoState.withConfirmExitDialogHidden(): ProfilePhotoState {
    return copy(showConfirmExitDialog = false)
  }

  /**
   * The dialog is hidden for every action id first; only CONFIRM then closes, and any other result
   * just leaves the screen open.
   */
  fun onPreviewAction(actionId: String): Unit {
    updateState { state.withConfirmExitDialogHidden() }
    when (ConfirmExitDialogOption.fromId(actionId)) {
      ConfirmExitDialogOption.CONFIRM -> sendEvent(ProfilePhotoEffect.Close)
      else -> Unit
    }
  }

  /**
   * When true, the current user's avatar URL is read synchronously and replaces the state; when
   * false, the state is untouched and only the overview view is tracked.
   */
  fun onPhotoAvailabilityChanged(hasPhoto: Boolean): Unit {
    if (hasPhoto) {
      val avatarURL = getCurrentUserUseCase.getCurrentUser().avatarURL
      updateState { showRemotePhoto(avatarURL, it) }
      analyticsService.track(AnalyticsEvent.ProfilePhotoPreviewScreenView)
    } else {
      analyticsService.track(AnalyticsEvent.ProfilePhotoOverviewScreenView)
    }
  }

  fun onCameraError(): Unit {
    // Unlike most error paths here, the whisper goes out through emitEvent with a true flag rather
    // than sendEvent.
    loggerOf(this).error(SafetyProfileCameraError(), "Camera Pick Error")
    emitEvent(ProfilePhotoEffect.ShowUnknownErrorWhisper, true)
  }

  /**
   * Tracks the camera choice before asking, so it is counted whatever the permission outcome is.
   */
  fun requestCameraPermission() {
    analyticsService.track(AnalyticsEvent.ProfilePhotoCameraSelected)
    permissionChecker.requestPermission(AppPermission.CameraPermission) {
      onPermissionResult(resultState = it)
    }
  }

  /**
   * Any non-granted state sends the user to the camera rationale; onPermissionRetry later reads
   * the stored outcome through checkPermissionGranted.
   */
  private fun onPermissionResult(resultState: PermissionState) {
    when (resultState) {
      PermissionState.GRANTED -> sendEvent(ProfilePhotoEffect.OpenCamera)
      else -> safetyNavigator.requestPermission(BasePermissionRationale.CameraPermissionRationale)
    }
  }

  private fun ProfilePhotoState.withSourcePickerShown(): ProfilePhotoState {
    return copy(showSourcePickerDialog = true)
  }

  private fun ProfilePhotoState.withSourcePickerHidden(): ProfilePhotoState {
    return copy(showSourcePickerDialog = false)
  }

  /**
   * Only raises the picker flag, with no analytics, unlike onProfilePhotoStateChanged.
   */
  fun showSourcePicker() {
    updateState { state.withSourcePickerShown() }
  }

  fun onGalleryError() {
    loggerOf(this).error(SafetyProfileGalleryError(), "Gallery Pick Error")
    emitEvent(ProfilePhotoEffect.ShowUnknownErrorWhisper, true)
  }

  fun openGallery() {
    analyticsService.track(AnalyticsEvent.ProfilePhotoGallerySelected)
    sendEvent(ProfilePhotoEffect.OpenGallery)
  }

  fun loadBitmapFromUri(uri: Uri) {
    // The !! turns a null bitmap into a NullPointerException inside the chain, so it reaches
    // onBitmapLoadFailed instead of onBitmapLoaded; size 250 is passed to the loader as given.
    getBitmapFromUriUseCase.loadBitmap(uri = uri, size = 250).map { it!! }.applySchedulersSingle(threadScheduler).subscribeSingle(
        onError = { onBitmapLoadFailed(it) },
        onSuccess = { onBitmapLoaded(it) }
    ).addTo(store)
  }

  /**
   * Leaves the state as it was, so the previous preview or overview stays visible.
   */
  private fun onBitmapLoadFailed(error: Throwable) {
    loggerOf(this).error(error, "Failed to get bitmap")
    sendEvent(ProfilePhotoEffect.ShowUnknownErrorWhisper)
  }

  private fun onBitmapLoaded(bitmap: Bitmap) {
    updateState { withBitmapPreview(bitmap, it) }
  }

  /**
   * Like showRemotePhoto, this constructs a fresh state, so the remote URL, the loading flag and
   * the dialog flags take defaults and only the bitmap is carried. From here on, onCloseRequested
   * asks for confirmation.
   */
  private fun withBitmapPreview(bitmap: Bitmap, state: ProfilePhotoState): ProfilePhotoState {
    return ProfilePhotoState(
        profilePhotoStateName = ProfilePhotoStateName.Preview,
        content = ProfilePhotoStateContent.Preview(previewPhotoBitmap = bitmap)
    )
  }

  fun onProfilePhotoStateChanged(profilePhotoStateName: ProfilePhotoStateName) {
    // The current screen picks which tap is tracked: Overview counts as continue and Preview as
    // retake. Both then open the source picker.
    when (profilePhotoStateName) {
      ProfilePhotoStateName.Overview -> analyticsService.track(AnalyticsEvent.ProfilePhotoOverviewContinueTap)
      ProfilePhotoStateName.Preview -> analyticsService.track(AnalyticsEvent.ProfilePhotoPreviewRetakePhotoTap)
    }

    updateState { state.withSourcePickerShown() }
  }

  fun onActionSelected(actionId: String) {
    // The picker is hidden before routing, so an unknown id only dismisses it.
    updateState { state.withSourcePickerHidden() }
    when (ProfilePhotoOption.fromId(actionId)) {
      ProfilePhotoOption.CAMERA -> requestCameraPermission()
      ProfilePhotoOption.GALLERY -> openGallery()
      else -> Unit
    }
  }

  fun onPermissionRetry() {
    checkPermissionGranted()
  }

  /**
   * The emitted user is not read; each emission tracks the save and sends CloseWithSuccess.
   */
  private fun onAvatarUpdated(user: DomainUser) {
    analyticsService.track(AnalyticsEvent.ProfilePhotoSaved)
    sendEvent(ProfilePhotoEffect.CloseWithSuccess)
  }

  private fun onAvatarUpdateFailed(error: Throwable) {
    loggerOf(this).error(error, "Failed to update Avatar")
    // Clears the loading flag but keeps the previewed bitmap, so the preview stays as it was
    // before saving.
    updateState { withPreviewIdle() }
    sendEvent(ProfilePhotoEffect.ShowUnknownErrorWhisper)
  }

  /**
   * Requires the content to still be Preview; otherwise the cast throws ClassCastException.
   */
  private fun withPreviewIdle(): ProfilePhotoState {
    val previewContent = state.content as ProfilePhotoStateContent.Preview
    return state.copy(content = previewContent.copy(showLoadingButton = false))
  }

  /**
   * Copies from the preview captured when saving began, not from the current state.content.
   */
  private fun withPreviewSubmitting(
      preview: ProfilePhotoStateContent.Preview
  ): ProfilePhotoState {
    return state.copy(content = preview.copy(showLoadingButton = true))
  }

  fun onSaveAvatar() {
    analyticsService.track(AnalyticsEvent.ProfilePhotoPreviewSavePhotoTap)
    // Precondition: the content must be Preview, or the cast throws. Order matters: track, set
    // loading, then subscribe. Example: Preview(bitmap B, loading false) becomes loading true, and
    // on error returns to loading false with B kept.
    val preview = state.content as ProfilePhotoStateContent.Preview
    updateState { withPreviewSubmitting(preview) }
    updateUserAvatarUseCase.updateAvatar(avatarImage = BitmapSource(preview.previewPhotoBitmap))
        .applySchedulersObservable(threadScheduler)
        .subscribeObservable(
            onNext = { onAvatarUpdated(it) },
            onError = { onAvatarUpdateFailed(it) }
        ).addTo(store)
  }

  companion object
}
