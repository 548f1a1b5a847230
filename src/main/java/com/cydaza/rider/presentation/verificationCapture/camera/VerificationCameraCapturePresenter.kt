package com.cydaza.rider.presentation.verificationCapture.camera

import com.cydaza.rider.R
import com.cydaza.rider.data.payment.verification.PaymentMethodVerificationApiDefinition
import com.cydaza.rider.data.payment.verification.UserVerificationImageRequest
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.verificationCapture.VerificationCaptureNavigator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import scheduling.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * The document photo: the front side (the document's face) is scanned first, then the back side's MRZ. The front's
 * photo and the MRZ text are then uploaded (POST /rider/api/user/id_verification) and the verification they made is
 * read back by its id; the screen returns to its caller with the verification's id and state. A side not read
 * within [captureTimeoutSeconds], or an upload that fails, offers to retry (the same side again) or to try later.
 */
class VerificationCameraCapturePresenter(
    private val view: VerificationCameraCaptureView,
    private val api: PaymentMethodVerificationApiDefinition,
    private val navigator: VerificationCaptureNavigator,
    private val scheduler: SchedulerProvider,
    private val captureTimeoutSeconds: Long = CAPTURE_TIMEOUT_SECONDS,
) : BasePresenter<VerificationCameraCaptureView>() {

    private val disposables = CompositeDisposable()
    private var timeout: Disposable? = null
    private var frontImage: String? = null
    private var mrz: String? = null
    private var uploading = false

    override fun onViewCreated() = scanFront(animated = false)

    /** The front side was read; its photo (base64) is kept and the back side's MRZ is scanned next. */
    fun onDocumentScanned(imageBase64: String?) {
        if (imageBase64 == null || frontImage != null) return
        frontImage = imageBase64
        view.hidePlaceholder()
        view.showBackPlaceholder()
        view.showExplanation(TextWrapper(R.string.verification_camera_title), TextWrapper(R.string.verification_photo_back_side_title), R.drawable.ic_idback, true)
        view.startMrzScan()
        startTimeout()
    }

    /** The back side's MRZ was read: the photo goes up with it. */
    fun onMrzScanned(mrzText: String) {
        val image = frontImage ?: return
        if (uploading) return
        mrz = mrzText
        upload(image, mrzText)
    }

    fun onRetryClicked() {
        val image = frontImage
        val text = mrz
        when {
            image == null -> scanFront(animated = false)
            text == null -> { view.startMrzScan(); startTimeout() }
            else -> upload(image, text)
        }
    }

    fun onTryLaterClicked() = navigator.close()

    fun onDestroy() = disposables.clear()

    private fun scanFront(animated: Boolean) {
        view.showFrontPlaceholder()
        view.showExplanation(TextWrapper(R.string.verification_camera_title), TextWrapper(R.string.verification_photo_front_side_title), R.drawable.ic_idfront, animated)
        view.startDocumentScan()
        startTimeout()
    }

    private fun startTimeout() {
        timeout?.dispose()
        timeout = Observable.timer(captureTimeoutSeconds, TimeUnit.SECONDS, scheduler.backgroundScheduler())
            .observeOn(scheduler.mainScheduler())
            .subscribe { view.showCaptureTimeoutDialog() }
            .also { disposables.add(it) }
    }

    private fun upload(image: String, mrzText: String) {
        timeout?.dispose()
        uploading = true
        disposables.add(
            api.sendUserVerificationImage(UserVerificationImageRequest(image, mrzText))
                .flatMap { uploaded -> api.getUserVerificationStatus(uploaded.model.id) }
                .firstOrError()
                .subscribeOn(scheduler.backgroundScheduler())
                .observeOn(scheduler.mainScheduler())
                .subscribe({ verification ->
                    uploading = false
                    navigator.finishWithVerification(verification.model.id, verification.model.status)
                }, {
                    uploading = false
                    view.showCaptureTimeoutDialog()
                })
        )
    }

    companion object {
        const val CAPTURE_TIMEOUT_SECONDS = 30L
    }
}
