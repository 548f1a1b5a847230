/*
 * Runs a picture-capture screen as a view model over MibeNixJalnoRiaState, turning user steps into
 * state updates and one-shot MibeNixCaptureAction events. Each public step that takes journey and
 * asset ids first records an analytics event tagged with journey, asset, asset type and provider.
 * Camera access goes through the permission requester, and the later permission outcome is fed
 * back in to choose between opening the camera and opening settings. Sending a picture marks the
 * state as sending and passes the path to the gateway; the result either navigates back or clears
 * the sending flag and reports the error.
 */
package app.asset.sharing

import app.analytics.journey3.JourneyFinishedEvent
import app.disposal.addTo
import app.mvi.BaseViewModel2
import io.reactivex.rxkotlin.subscribeBy
import analytics2.AnalyticsTracker
import mibenix.capture.MibeNixCaptureAction
import mibenix.capture.MibeNixJalnoRiaState
import com.cydaza.rider.permission.AppPermission
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2.PermissionOutcome
import com.cydaza.rider.permission.PermissionState2
import syrira.SyriRaGateway
import java.io.File

class MibeNixPresenter(
    private val permissionChecker: PermissionRequester,
    private val sendMibeNixJalnoRia: SyriRaGateway,
    private val analyticsService: AnalyticsTracker
) : BaseViewModel2<MibeNixJalnoRiaState, MibeNixCaptureAction>(
    initialState = MibeNixJalnoRiaState()
) {

    /**
     * The returned stream is subscribed at once: the first handler is the error path and the
     * second the success path, and the subscription is added to store.
     */
    fun saveAssetPicture(journeyId: String, assetId: String, assetType: String, path: String, provider: String) {
        analyticsService.track(JourneyFinishedEvent.TakePhotoSentEvent(journeyId, assetId,
            assetType, provider))
        updateState { withLoadingStarted(it) }
        sendMibeNixJalnoRia.downloadFile(journeyId, path).subscribeBy(
            { onPictureSendError(path) },
            { onPictureSent() }).addTo(store)
    }

    private fun onPictureSent() {
        emitEvent(MibeNixCaptureAction.GoBack)
    }

    /**
     * Receives the path that was passed to the gateway as pictureName, so the error event carries
     * it. Clearing isSending happens only here, so on success the flag stays true while GoBack is
     * emitted.
     */
    private fun onPictureSendError(pictureName: String) {
        updateState { withLoadingStopped(it) }
        emitEvent(MibeNixCaptureAction.ShowUploadError(pictureName))
    }

    fun onPictureReady(file: File) {
        updateState { withPicture(file, it) }
    }

    fun dismissMibeNix() {
        emitEvent(MibeNixCaptureAction.ShowCaptureError)
    }

    fun updateButtonVisibility(journeyId: String, assetId: String, assetType: String, isButtonVisible: Boolean, provider: String) {
        analyticsService.track(JourneyFinishedEvent.TakePhotoViewEvent(journeyId, assetId,
            assetType, provider))
        updateState {
            withButtonVisible(isButtonVisible, it)
        }
    }

    fun onPermissionResult(result: PermissionOutcome) {
        when (result){
            PermissionOutcome.GRANTED -> emitEvent(MibeNixCaptureAction.OpenCamera)
            PermissionOutcome.PERMANENT_DENIED -> emitEvent(MibeNixCaptureAction.OpenSetting)
            // A plain denial emits nothing and leaves the state unchanged.
            PermissionOutcome.DENIED -> {}
        }
    }

    fun onCancelMibeNix(journeyId: String, assetId: String, assetType: String, provider: String) {
        analyticsService.track(JourneyFinishedEvent.TakePhotoSkipEvent(journeyId, assetId,
            assetType, provider))
        emitEvent(MibeNixCaptureAction.GoBack)
    }

    fun onPermissionRequested(journeyId: String, assetId: String, assetType: String, provider: String){
        analyticsService.track(JourneyFinishedEvent.TakePhotoTapEvent(journeyId, assetId,
            assetType, provider))
        // Any state other than GRANTED leads to RequestPermission, not straight to settings.
        val cameraResult = AppPermission.CameraPermission.permissions.let {
            permissionChecker.checkAndRequest(it)
        }
        if (cameraResult == PermissionState2.GRANTED){
            emitEvent(MibeNixCaptureAction.OpenCamera)
        } else {
            emitEvent(MibeNixCaptureAction.RequestPermission)
        }
    }



    companion object {
        /**
         * Pure helpers: each returns a copy with one field changed and leaves the passed state
         * untouched.
         */
        private fun withLoadingStarted(it: MibeNixJalnoRiaState): MibeNixJalnoRiaState {
            return it.copy(isSending = true)
        }

        private fun withLoadingStopped(it: MibeNixJalnoRiaState): MibeNixJalnoRiaState {
            return it.copy(isSending = false)
        }

        private fun withButtonVisible(isButtonVisible: Boolean, it: MibeNixJalnoRiaState): MibeNixJalnoRiaState {
            return it.copy(isButtonVisible = isButtonVisible)
        }

        private fun withPicture(file: File, it: MibeNixJalnoRiaState): MibeNixJalnoRiaState {
            return it.copy(file = file)
        }

    }

}
