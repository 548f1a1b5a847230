/*
 * Implements the integrator-facing listener by delegation: each callback override calls the same
 * method with the same arguments on the wrapped listener, and does nothing when that listener is
 * null. The class is open and its overrides stay open, so a subclass can override any callback, do
 * its own work, and call super to keep the integrator informed; leaving out super hides that
 * callback from the integrator. The wrapper holds no state besides the listener and the flag.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.results.ApproveResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.IdValidationResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Passes every callback of a flow on to the integrator's listener; subclasses add what the SDK
 * does around them. [isOnboarding] tells a whole onboarding from a single flow of it.
 */
open class OnboardingListenerWrapper(
    private val listener: IncodeWelcome.OnboardingListener?,
    val isOnboarding: Boolean
) : IncodeWelcome.OnboardingListener() {

    /**
     * The tag is passed on as received; nothing here checks or maps it.
     */
    override fun onOnboardingSectionCompleted(flowTag: String) {
        listener?.onOnboardingSectionCompleted(flowTag)
    }

    /**
     * Success is passed on once per call, with no guard against repeated calls.
     */
    override fun onSuccess() {
        listener?.onSuccess()
    }

    /**
     * Cancellation and errors stay separate callbacks, and each is passed on as it came.
     */
    override fun onUserCancelled() {
        listener?.onUserCancelled()
    }

    override fun onError(error: Throwable) {
        listener?.onError(error)
    }

    /**
     * The older map-based event is still forwarded as it is, so integrators that override only
     * this form keep getting the calls made to it.
     */
    @Deprecated("")
    override fun onEvent(event: Event, eventData: HashMap<String, Any>) {
        listener?.onEvent(event, eventData)
    }

    override fun onEvent(eventResult: InterviewEventResult) {
        listener?.onEvent(eventResult)
    }

    override fun onIdFrontCompleted(frontIdScanResult: IdScanResult) {
        listener?.onIdFrontCompleted(frontIdScanResult)
    }

    override fun onIdBackCompleted(backIdScanResult: IdScanResult) {
        listener?.onIdBackCompleted(backIdScanResult)
    }

    override fun onIdProcessed(idProcessResult: IdProcessResult) {
        listener?.onIdProcessed(idProcessResult)
    }

    override fun onIdValidationCompleted(result: IdValidationResult) {
        listener?.onIdValidationCompleted(result)
    }

    override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
        listener?.onSelfieScanCompleted(selfieScanResult)
    }

    override fun onFaceMatchCompleted(faceMatchResult: FaceMatchResult) {
        listener?.onFaceMatchCompleted(faceMatchResult)
    }

    /**
     * The document type is passed together with the result, so the integrator can tell which
     * document the result belongs to.
     */
    override fun onDocumentValidationCompleted(documentType: DocumentType, result: DocumentValidationResult) {
        listener?.onDocumentValidationCompleted(documentType, result)
    }

    override fun onUserConsentCompleted(result: UserConsentResult) {
        listener?.onUserConsentCompleted(result)
    }

    override fun onMachineLearningConsentCompleted(result: MachineLearningConsentResult) {
        listener?.onMachineLearningConsentCompleted(result)
    }

    override fun onCombinedConsentCompleted(result: CombinedConsentResult) {
        listener?.onCombinedConsentCompleted(result)
    }

    override fun onVideoSelfieCompleted(result: VideoSelfieResult) {
        listener?.onVideoSelfieCompleted(result)
    }

    override fun onApproveCompleted(result: ApproveResult) {
        listener?.onApproveCompleted(result)
    }

    /**
     * The list is passed on as the same object and is not copied here.
     */
    override fun onGetFacesCompleted(faces: List<FaceInfo>) {
        listener?.onGetFacesCompleted(faces)
    }
}
