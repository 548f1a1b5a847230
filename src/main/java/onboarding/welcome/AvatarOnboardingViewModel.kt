/*
 * Drives the new-user welcome screen: it builds the onboarding step list for the user's region,
 * reacts to add-photo, gallery, camera, skip, continue and back taps, and uploads a chosen avatar.
 * State changes go through updateState, using small reducer lambdas that copy
 * NewUserOnboardingWelcomeState. One-off UI commands go out through emitEvent as
 * ProfileImageAction values. The camera path asks permissionChecker for the permission, while
 * checkPermission reads a permission result stored in resultStateLoader. Avatar uploads run
 * through threadScheduler, and their subscription is added to store.
 */
package onboarding.welcome

import accessibility2.AccessibilityAnnouncer
import account.AvatarUpdateContract
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import android.graphics.Bitmap
import app.disposal.addTo
import app.mvi.BaseViewModel2
import app.notification2.NotificationSettingsGateway
import app.state2.StateReader
import app.strings.StringProvider
import io.reactivex.rxkotlin.subscribeBy
import com.cydaza.rider.R
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.BasePermissionRationale
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.permission.PermissionRequesterResult
import com.cydaza.rider.permission.PermissionRequesterRoute
import com.cydaza.rider.permission.PermissionState
import image.picker.BitmapSource
import logging3.loggerOf
import onboarding2.OnboardingAnalyticsEvent
import onboarding2.OnboardingNavigator
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable
import kotlinx.collections.immutable.toImmutableList

class AvatarOnboardingViewModel(
    initialState: NewUserOnboardingWelcomeState,
    private val getUserUseCase: CurrentUserRepository,
    private val notificationManager: NotificationSettingsGateway,
    private val accessibilityManager: AccessibilityAnnouncer,
    private val permissionChecker: PermissionRequester,
    private val updateUserAvatarUseCase: AvatarUpdateContract,
    private val analyticsService: AnalyticsTracker,
    private val activityNavigator: OnboardingNavigator,
    private val resultStateLoader: StateReader,
    private val resourcesProvider: StringProvider,
    private val threadScheduler: SchedulerProvider2
) : BaseViewModel2<NewUserOnboardingWelcomeState, ProfileImageAction>(initialState) {

    /**
     * Reducer that turns on showPermanentlyDeniedPermissionDialog; checkPermission applies it on a
     * PERMANENT_DENIED outcome.
     */
    private fun avatarLoadingState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(showPermanentlyDeniedPermissionDialog = true) }
    }

    /**
     * Reducer that opens the avatar selector dialog; onAddPhotoClicked applies it.
     */
    private fun uploadingState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(showAvatarSelectorDialog = true) }
    }

    private fun pickerClosedState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(showAvatarSelectorDialog = false) }
    }

    /**
     * Fills in region, avatar URL, user name and a freshly built step list from the current user;
     * trackCountryAndUpdateState applies it.
     */
    private fun handleAvatarUploaded(isLatam: Boolean, user: DomainUser): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(isLatam = isLatam, avatarUrl = user.avatarURL, userName = user.name, steps = buildWelcomeSteps(isLatam)) }
    }

    /**
     * Unlike the other reducers, this one copies currentState instead of the lambda's receiver, so
     * the result is built from currentState whatever state it is applied to.
     */
    private fun resetStateFromUser(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { currentState.copy(showPermanentlyDeniedPermissionDialog = false) }
    }

    /**
     * Clears isLoadingAvatar and stores the avatar URL of the user returned by a successful
     * upload.
     */
    private fun handleAvatarUpdated(user: DomainUser): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(isLoadingAvatar = false, avatarUrl = user.avatarURL) }
    }

    private fun showUploadState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(isLoadingAvatar = true) }
    }

    private fun hideUploadState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(isLoadingAvatar = false) }
    }

    private fun clearAvatarLoadingState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(showPermanentlyDeniedPermissionDialog = false) }
    }

    private fun closePickerState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(showAvatarSelectorDialog = false) }
    }

    /**
     * Closes the selector dialog; handlePermissionResult applies it whatever the permission
     * outcome is.
     */
    private fun openCameraState(): NewUserOnboardingWelcomeState.() -> NewUserOnboardingWelcomeState {
        return { copy(showAvatarSelectorDialog = false) }
    }

    /**
     * Error path of uploadAvatar: it logs the error, clears isLoadingAvatar so progress stops
     * showing, then emits SetImageError.
     */
    private fun handleUpdateAvatarFailure(error: Throwable) {
        loggerOf(this).error(error, "Failed to update Avatar")
        updateState(hideUploadState())
        emitEvent(ProfileImageAction.SetImageError)
    }

    /**
     * Callback for the camera permission request. GRANTED emits TakePicture; any other state sends
     * the navigator to the camera permission rationale instead.
     */
    private fun handlePermissionResult(resultState: PermissionState) {
        updateState(openCameraState())
        when (resultState) {
            PermissionState.GRANTED -> emitEvent(ProfileImageAction.TakePicture)
            else -> activityNavigator.requestPermission(BasePermissionRationale.CameraPermissionRationale)
        }
    }

    /**
     * Exactly one step, always the final one, gets true as its fifth argument. Notifications
     * allowed and accessibility off gives [notifications, payment]. Both off gives [payment,
     * finish]. Accessibility on gives [notifications if allowed, payment, accessibility].
     */
    fun buildWelcomeSteps(isLatam: Boolean): kotlinx.collections.immutable.ImmutableList<NewUserOnboardingWelcomeStep> {
        val steps = ArrayList<NewUserOnboardingWelcomeStep>()
        // Both settings are read on every call, so the list reflects their values at build time.
        val isNotificationsActive = notificationManager.areNotificationsAllowed()
        val isAccessibilityActive = accessibilityManager.isEnabled()
        if (isNotificationsActive) {
            // This is the only step built with true as its fourth argument, and it is added only
            // when notifications are allowed.
            val notificationsStep = NewUserOnboardingWelcomeStep(
                R.drawable.ic_bell,
                resourcesProvider.getString(R.string.onboarding_nu_notifications_item_title),
                resourcesProvider.getString(R.string.onboarding_nu_notifications_done),
                true,
                false,
                "nuo_welcome_step_notifications"
            )
            steps.add(notificationsStep)
        }
        // The payment method step is the last one when no further step follows it
        val isPaymentMethodLastStep = isNotificationsActive && !isAccessibilityActive
        // Region decides the tag and subtitle: isLatam picks the latam variants, otherwise the es
        // ones are used.
        val paymentMethodTag = if (isLatam) {
            "nuo_welcome_step_payment_method_latam"
        } else {
            "nuo_welcome_step_payment_method_es"
        }
        val paymentMethodSubtitle = if (isLatam) {
            resourcesProvider.getString(R.string.onboarding_nu_payment_method_item_subtitle_latam)
        } else {
            resourcesProvider.getString(R.string.onboarding_nu_payment_method_item_subtitle_es)
        }
        val paymentMethodStep = NewUserOnboardingWelcomeStep(
            R.drawable.ic_cart_add,
            resourcesProvider.getString(R.string.onboarding_nu_payment_method_item_title),
            paymentMethodSubtitle,
            false,
            isPaymentMethodLastStep,
            paymentMethodTag
        )
        steps.add(paymentMethodStep)
        // With notifications allowed and accessibility off, this block is skipped, which is why
        // the payment step got true as its fifth argument above.
        if (!isNotificationsActive || isAccessibilityActive) {
            if (!isNotificationsActive && !isAccessibilityActive) {
                val finalStep = NewUserOnboardingWelcomeStep(
                    R.drawable.ic_car,
                    resourcesProvider.getString(R.string.onboarding_nu_finish_item_title),
                    resourcesProvider.getString(R.string.onboarding_nu_finish_item_subtitle),
                    false,
                    true,
                    "nuo_welcome_step_done"
                )
                steps.add(finalStep)
            } else {
                val accessibilityStep = NewUserOnboardingWelcomeStep(
                    R.drawable.ic_settings,
                    resourcesProvider.getString(R.string.onboarding_nu_accessibility_item_title),
                    resourcesProvider.getString(R.string.onboarding_nu_accessibility_item_subtitle),
                    false,
                    true,
                    "nuo_welcome_step_accessibility"
                )
                steps.add(accessibilityStep)
            }
        }
        return steps.toImmutableList()
    }

    fun checkPermission() {
        // The cast to a nullable type gives null when nothing is stored, but a non-null value of
        // another type would throw ClassCastException.
        val result = resultStateLoader.takeState(PermissionRequesterRoute::class) as PermissionRequesterResult?
        if (result != null) {
            when (result.permissionResult) {
                PermissionRequester2.PermissionOutcome.GRANTED -> {
                    emitEvent(ProfileImageAction.TakePicture, true)
                }

                // Permanent denial turns on the denied-permission dialog; every other outcome
                // leaves state unchanged.
                PermissionRequester2.PermissionOutcome.PERMANENT_DENIED -> {
                    updateState(avatarLoadingState())
                    return
                }

                else -> {}
            }
        }
    }

    /**
     * The tap is tracked before the selector dialog opens, and the dialog view is tracked after
     * it.
     */
    fun onAddPhotoClicked() {
        analyticsService.track(OnboardingAnalyticsEvent.WelcomeTap(OnboardingAnalyticsEvent.WelcomeResult.ADD_PHOTO))
        updateState(uploadingState())
        analyticsService.track(OnboardingAnalyticsEvent.AddPhotoDialogView)
    }

    fun onCloseClicked() {
        analyticsService.track(OnboardingAnalyticsEvent.AddPhotoDialogTap(OnboardingAnalyticsEvent.AddPhotoResult.CLOSE))
        updateState(pickerClosedState())
    }

    /**
     * Only emits SetImageError; no state is changed.
     */
    fun showLoadingState() {
        emitEvent(ProfileImageAction.SetImageError)
    }

    fun onBackClicked() {
        analyticsService.track(OnboardingAnalyticsEvent.WelcomeTap(OnboardingAnalyticsEvent.WelcomeResult.CLOSE))
        activityNavigator.goBack()
    }

    fun onContinueClicked() {
        analyticsService.track(OnboardingAnalyticsEvent.WelcomeTap(OnboardingAnalyticsEvent.WelcomeResult.CONTINUE))
        activityNavigator.showPaymentMethodsScreen()
    }

    fun trackCountryAndUpdateState() {
        val user = getUserUseCase.getCurrentUser()

        // Only the exact value "ES" counts as the ES region. For example, "MX" is tracked as LATAM
        // and gets the latam payment-method texts.
        val isLatam = user.country != "ES"
        when (isLatam) {
            true -> analyticsService.track(OnboardingAnalyticsEvent.WelcomeView(OnboardingAnalyticsEvent.Region.LATAM))
            false -> analyticsService.track(OnboardingAnalyticsEvent.WelcomeView(OnboardingAnalyticsEvent.Region.ES))
        }
        // The same isLatam value drives both the analytics region and the step list, so the two
        // always agree.
        updateState(handleAvatarUploaded(isLatam, user))
    }

    fun onSkipClicked() {
        // The denied-permission dialog flag is cleared before the navigator leaves for the default
        // activity.
        updateState(resetStateFromUser())
        activityNavigator.launchDefaultActivity()
    }

    /**
     * A null bitmap skips the upload and goes straight to SetImageError. Otherwise isLoadingAvatar
     * is set before subscribing, so progress shows while the upload runs. On success,
     * AddPhotoSuccess is tracked and the new avatar URL is stored; errors go to
     * handleUpdateAvatarFailure.
     */
    fun uploadAvatar(bitmap: Bitmap?) {
        if (bitmap != null) {
            updateState(showUploadState())
            val disposable = updateUserAvatarUseCase.updateAvatar(BitmapSource(bitmap))
                .applySchedulersObservable(threadScheduler)
                .subscribeBy(
                    onError = { error -> handleUpdateAvatarFailure(error) },
                    onNext = { user ->
                        analyticsService.track(OnboardingAnalyticsEvent.AddPhotoSuccess)
                        updateState(handleAvatarUpdated(user))
                    }
                )
            // Only a null result from addTo falls through to the SetImageError emitted below.
            if (disposable.addTo(store) != null) {
                return
            }
        }
        emitEvent(ProfileImageAction.SetImageError)
    }

    /**
     * SetImageError is emitted in every case; the flag only decides whether a
     * NoSuchElementException is also logged.
     */
    fun onImagePickerResult(imagePickerSupported: Boolean) {
        emitEvent(ProfileImageAction.SetImageError)
        if (imagePickerSupported) {
            loggerOf(this).error(NoSuchElementException("Gallery image not available"), "We got an error trying to pick an image from the gallery.")
        }
    }

    fun clearLoadingFlag() {
        updateState(clearAvatarLoadingState())
    }

    fun onGalleryClicked() {
        analyticsService.track(OnboardingAnalyticsEvent.AddPhotoDialogTap(OnboardingAnalyticsEvent.AddPhotoResult.GALERY))
        // The selector dialog is closed before PickFromGallery is emitted, so the dialog is gone
        // when the picker command goes out.
        updateState(closePickerState())
        emitEvent(ProfileImageAction.PickFromGallery)
    }

    fun onTakePhotoClicked() {
        analyticsService.track(OnboardingAnalyticsEvent.AddPhotoDialogTap(OnboardingAnalyticsEvent.AddPhotoResult.TAKE_PHOTO))
        // No state changes here; the selector dialog is closed later, in handlePermissionResult,
        // once the permission callback runs.
        permissionChecker.requestPermission(AppPermission.CameraPermission) { resultState -> handlePermissionResult(resultState) }
    }

    companion object
}
