/*
 * Starts the external selfie capture library and turns its callbacks into CaptureResult values
 * pushed onto an Rx stream. startCapture launches the library at most once per manager and returns
 * that stream. The library then calls back into this object, and its capture and cancel callbacks
 * feed emitCapturedPhotos or emitResult. Only the byte-array capture callbacks and the finished
 * callback produce results; the stream-based, video and error callbacks do nothing.
 */
package ralbezo

import androidx.appcompat.app.AppCompatActivity
import app.disposal.RxSubjectWrapper
import app.imageloader.toTempFile
import app.util.listOfOrNullOfAll
import com.talbetro.vdphotoselfiecapture.VDPhotoRalbeZo
import java.io.ByteArrayInputStream
import java.lang.ref.WeakReference
import logging3.logger

class ZenratroPhotoRalbeZoManager(
    activity: AppCompatActivity
) : VDPhotoRalbeZo.IVDPhotoRalbeZo {

    /**
     * Set before the first start and never cleared, so later startCapture calls only hand out the
     * stream.
     */
    private var startRequested = false
    private val resultStore = RxSubjectWrapper.create<CaptureResult>()

    /**
     * Held weakly so the manager does not keep the activity alive; the getter returns null once
     * the activity has been collected.
     */
    private val activityRef = WeakReference(activity)
    val activity: AppCompatActivity? get() = activityRef.get()

    fun startCapture(configuration: AuthModel) = run {
        logger().debug("VDPhotoRalbeZo Initializing")

        if (!VDPhotoRalbeZo.isStarted() && startRequested.not()) {
            startRequested = true
            VDPhotoRalbeZo.start(
                this,
                activity?.applicationContext!!,
                configuration.settings
            )
        }

        // Returned even when start is skipped, so a repeated call still receives the same results.
        resultStore.asObservable()
    }

    override fun VDPhotoSelfieFinished(finished: Boolean) {
        logger().debug("VDPhotoSelfieFinished $finished")

        // A false value means the user left the capture, and it is reported as a cancel.
        if (finished.not()) {
            emitResult(CaptureResult.CaptureCancelled)
        }

        // If finished is true, emitting the selfie result is done on
        // VDPhotoSelfieAndFaceCaptured(WithLiveDetection)
    }

    override fun VDPhotoSelfieChallengeFinishedWithError() {}

    override fun VDPhotoSelfieAndFaceCaptured(
        selfie: ByteArray?,
        face: ByteArray?
    ) {
        logger().debug("VDPhotoSelfieAndFaceCaptured selfie $selfie / face $face")

        emitCapturedPhotos(selfie, face)
    }

    override fun VDPhotoSelfieAndFaceCapturedWithLiveDetection(
        selfie: ByteArray?,
        face: ByteArray?
    ) {
        logger().debug("VDPhotoSelfieAndFaceCapturedWithLiveDetection selfie $selfie / face $face")

        emitCapturedPhotos(selfie, face)
    }

    fun emitCapturedPhotos(
        selfie: ByteArray?,
        face: ByteArray?
    ) {
        // null when any of the captured images is missing
        when (listOfOrNullOfAll(selfie, face)) {
            null -> emitResult(CaptureResult.CaptureFailed)
            else -> {
                // Both arrays are non-null in this branch, so the !! assertions cannot throw.
                val selfieFile = selfie!!.toTempFile()
                val faceFile = face!!.toTempFile()
                emitResult(CaptureResult.Success(selfieFile, faceFile))
            }
        }
    }

    fun emitResult(result: CaptureResult) {
        resultStore.onNext(result)
    }

    override fun VDPhotoSelfieAndChallengeVideoCaptured(videoChallenge: ByteArray?, challengePositions: String?) {}
    override fun VDPhotoSelfieAndChallengeVideoCaptured(videoChallenge: ByteArrayInputStream?, challengePositions: String?) {}
    override fun VDPhotoSelfieAndFaceCaptured(selfie: ByteArrayInputStream?, face: ByteArrayInputStream?) {}
    override fun VDPhotoSelfieAndFaceCapturedWithLiveDetection(selfie: ByteArrayInputStream?, face: ByteArrayInputStream?) {}
}
