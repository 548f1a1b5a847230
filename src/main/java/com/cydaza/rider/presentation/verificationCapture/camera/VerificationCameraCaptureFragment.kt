/*
 * Runs a live identity-document scanner inside a fragment. The presenter, through the view
 * interface, switches it between reading the document face and reading the MRZ. Every scan
 * callback checks both recognizers' results. It encodes a valid document image as Base64 JPEG and
 * passes it, or the MRZ text, to the presenter on the UI thread. The fragment also drives the
 * capture UI: a front/back placeholder that fades in and shrinks out, an explanation card that
 * flips to new content, and a timeout dialog. Lifecycle events are forwarded to the
 * RecognizerRunnerView, which every method looks up by id instead of keeping a reference.
 */
package com.cydaza.rider.presentation.verificationCapture.camera

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.cydaza.rider.R
import com.cydaza.rider.ViewIds
import com.cydaza.rider.injection.InjectPresenter
import com.cydaza.rider.presentation.base.BaseFragment
import com.cydaza.rider.presentation.dialog.message.MessageDialog
import com.cydaza.rider.presentation.utils.TextWrapper
import com.cydaza.rider.presentation.utils.ViewUtils
import com.cydaza.rider.presentation.verificationCapture.VerificationCaptureActivity
import androidx.core.animation.doOnEnd as onAnimationEnd
import com.cydaza.rider.presentation.payment.verification.photo.camera.CropData
import com.cydaza.rider.presentation.payment.verification.photo.camera.PhotoVerificationCameraOverlayView
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkid.documentface.DocumentFaceRecognizer
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdRecognizer
import com.microblink.image.Image
import com.microblink.view.recognition.RecognizerRunnerView
import com.microblink.view.recognition.ScanResultListener

import java.io.ByteArrayOutputStream
import javax.inject.Inject

class VerificationCameraCaptureFragment : BaseFragment(), VerificationCameraCaptureView {

    /**
     * Filled by injection but overwritten in onAttach, so any presenter call must come after
     * onAttach.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: VerificationCameraCapturePresenter

    override val layoutRes: Int
        get() = R.layout.fragment_verification_camera_capture

    private val documentFaceRecognizer: DocumentFaceRecognizer = DocumentFaceRecognizer().apply { b(true) }
    private val mrtdRecognizer = MrtdRecognizer()
    /**
     * The overlay's default crop frame (90% of the width, golden-ratio height) with only its top
     * changed. The same instance is handed to the overlay.
     */
    private val cropData: CropData = CropData(widthRatio = 0.9f, heightRatio = 0.618034f, topRatio = 0.2f)
    /**
     * Forwards to the host activity's presenter; nothing happens if the host is not a
     * VerificationCaptureActivity or its presenter is null.
     */
    private val cameraEventsListener = CameraEventsListener {
        (activity as? VerificationCaptureActivity)?.presenter?.onCameraPermissionDenied()
    }
    /**
     * Called by the recognizer view. It inspects both recognizers on every callback, whichever
     * bundle is active, so two valid results produce two presenter calls.
     */
    private val scanResultListener = object : ScanResultListener {
        override fun a(recognitionResult: c.p.j.c_2) {
            // Works on a clone of the result. The Base64 encoding runs here on the callback's
            // thread, and only the presenter call is posted to the UI thread.
            with(documentFaceRecognizer.result.clone()) {
                if (this.f() == Recognizer.Result.State.Valid) {
                    // Null when no image is available. The presenter then receives null rather
                    // than the call being skipped.
                    val b64 = this.g()?.toBase64()
                    // If the fragment has no activity at this point, the result is silently
                    // dropped.
                    activity?.runOnUiThread {
                        presenter.onDocumentScanned(b64)
                    }
                }
            }

            with(mrtdRecognizer.result.clone()) {
                if (this.f() == Recognizer.Result.State.Valid) {
                    activity?.runOnUiThread {
                        presenter.onMrzScanned(this.mrzResult.mrzText)
                    }
                }
            }

            // These three calls run in this fixed order after every callback, whether or not
            // either result was valid.
            requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.v()
            requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.u()
            requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.c(true)
        }
    }

    /**
     * Gives the overlay the same CropData instance held in cropData.
     */
    fun setUpOverLay() {
        requireView().findViewById<PhotoVerificationCameraOverlayView>(ViewIds.previewOverlay)!!.setCropData(cropData)
    }

    override fun startDocumentScan() {
        // Builds a new bundle on each call that holds only the document-face recognizer. The MRTD
        // recognizer is left out while this phase runs.
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.a(RecognizerBundle(documentFaceRecognizer))
        if (requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.t()) {
            requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.c(true)
        }
    }

    /**
     * Must run before the presenter starts any scan, because it attaches both listeners and calls
     * create() on the view.
     */
    fun setUpRecignizerView() {
        with(requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!) {
            setRecognizerBundle(RecognizerBundle(documentFaceRecognizer))
            setScanResultListener(scanResultListener)
            setCameraEventsListener(cameraEventsListener)
            create()
        }
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.u()
    }

    /**
     * context!! throws if the fragment is detached. Each button tells the presenter which choice
     * was made, then dismisses the dialog itself.
     */
    override fun showCaptureTimeoutDialog() {
        MessageDialog(
            context = context!!,
            image = R.drawable.ic_error_phone,
            title = TextWrapper(R.string.verification_capture_timeout_title),
            message = TextWrapper(R.string.verification_capture_timeout_description),
            primaryButton = TextWrapper(R.string.verification_capture_timeout_retry),
            secondaryButton = TextWrapper(R.string.verification_capture_timeout_try_later),
            onPrimaryButtonClicked = {
                presenter.onRetryClicked()
                it.dismiss()
            },
            onSecondaryButtonClicked = {
                presenter.onTryLaterClicked()
                it.dismiss()
            },
            primaryButtonColor = R.color.accent_regular,
            secondaryButtonColor = R.color.text_fb_negative
        ).show()
    }

    /**
     * Leaves the placeholder GONE when the reveal ends; showFrontPlaceholder or
     * showBackPlaceholder make it visible again.
     */
    override fun hidePlaceholder() {
        val placeholder = requireView().findViewById<LinearLayout>(ViewIds.cameraPlaceholder)!!
        placeholder.circularRevealOut()
    }

    /**
     * Alpha is set to 0 before the view is shown, so it cannot appear at full opacity for a frame.
     * It then reaches 1 in 300 ms.
     */
    fun View.fadeIn() {
        this.alpha = 0f
        ViewUtils.show(this)
        this.animate().alpha(1f).setDuration(300).start()
    }

    override fun startMrzScan() {
        // Same pattern as startDocumentScan, but the bundle holds only the MRTD recognizer.
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.a(RecognizerBundle(mrtdRecognizer))
        if (requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.t()) {
            requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.c(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaces the injected field with the instance from injectedPresenter. The cast
        // throws if that returns another type.
        presenter = injectedPresenter as VerificationCameraCapturePresenter
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes the new configuration to the recognizer view.
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.a(newConfig)
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while requireView still returns the layout.
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The presenter is told before the fragment's own teardown runs.
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.pause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.resume()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.start()
    }

    override fun onStop() {
        // Stops the recognizer view before the fragment's own onStop runs, the reverse of onStart.
        requireView().findViewById<RecognizerRunnerView>(ViewIds.recognizerRunnerView)!!.stop()
        super.onStop()
    }

    /**
     * Order matters: the recognizer view and overlay are set up first, so any scan the presenter
     * starts from onViewCreated finds them ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecignizerView()
        setUpOverLay()
        presenter.onViewCreated()
    }

    /**
     * Text and image are set before the fade begins, so the placeholder appears already showing
     * the front side.
     */
    override fun showFrontPlaceholder() {
        requireView().findViewById<TextView>(ViewIds.cameraPlaceholderText)!!.setText(R.string.verification_photo_front_side_title)
        requireView().findViewById<ImageView>(ViewIds.cameraPlaceholderImage)!!.setImageResource(R.drawable.ic_idfront)
        val placeholder = requireView().findViewById<LinearLayout>(ViewIds.cameraPlaceholder)!!
        placeholder.fadeIn()
    }

    override fun showBackPlaceholder() {
        requireView().findViewById<TextView>(ViewIds.cameraPlaceholderText)!!.setText(R.string.verification_photo_back_side_title)
        requireView().findViewById<ImageView>(ViewIds.cameraPlaceholderImage)!!.setImageResource(R.drawable.ic_idback)
        val placeholder = requireView().findViewById<LinearLayout>(ViewIds.cameraPlaceholder)!!
        placeholder.fadeIn()
    }

    /**
     * When animated, the new texts and icon are applied between the two flip halves, while the
     * card is edge-on. Otherwise they are applied at once.
     */
    override fun showExplanation(explanationTitle: TextWrapper, explanationDescription: TextWrapper, iconRes: Int, animated: Boolean) {
        val assignation = {
            requireView().findViewById<TextView>(ViewIds.explanationTitle)!!.text = explanationTitle.getText(context)
            requireView().findViewById<TextView>(ViewIds.explanationDescription)!!.text = explanationDescription.getText(context)
            requireView().findViewById<ImageView>(ViewIds.explanationIcon)!!.setImageResource(iconRes)
        }

        if (animated) {
            val explanation = requireView().findViewById<ConstraintLayout>(ViewIds.explanationContainer)!!
            explanation.animateFlip { assignation.invoke() }
        } else if (!animated) {
            assignation.invoke()
        }
    }

    /**
     * Camera distance scales with density; at density 2.0 it is 16000 px. If the fragment has no
     * context, nothing runs and the old content stays in place.
     */
    private inline fun View.animateFlip(crossinline callback: () -> Unit) {
        this@VerificationCameraCaptureFragment.context?.let { context ->
            this.cameraDistance = 8000 * context.resources.displayMetrics.density
            // The callback swaps the content only after the first half ends, then the second half
            // turns the card back to face the user.
            this.animateFlipIn {
                callback()
                this.animateFlipOut()
            }
        }
    }

    /**
     * Inflated with the activity as context. onEnd fires only when this first half finishes.
     */
    private fun View.animateFlipIn(onEnd: () -> Unit) {
        // First half of the card flip
        val leftIn = AnimatorInflater.loadAnimator(activity, R.animator.flip_card_half) as AnimatorSet
        leftIn.setTarget(this)
        leftIn.onAnimationEnd {
            onEnd()
        }
        leftIn.start()
    }

    /**
     * No end listener is attached, so nothing follows this second half.
     */
    private fun View.animateFlipOut() {
        // Second half of the card flip
        val leftOut = AnimatorInflater.loadAnimator(activity, R.animator.flip_card_half_inverse) as AnimatorSet
        leftOut.setTarget(this)
        leftOut.start()
    }

    /**
     * Shrinks a circle centred on the view. For a 400×200 view it is centred at (200, 100), and
     * its radius falls from 400 to 0 linearly over 300 ms.
     */
    private fun View.circularRevealOut() {
        val cx = this.width / 2
        val cy = this.height / 2

        val finalRadius = this.width.toFloat()
        val anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, finalRadius, 0f)
            .setDuration(300)
        // Hides the view once the circle has closed, so it takes no layout space afterwards.
        anim.onAnimationEnd { this.visibility = View.GONE }
        anim.interpolator = LinearInterpolator()
        anim.start()
    }

    /**
     * Converts a document image into the string that scanResultListener passes to
     * presenter.onDocumentScanned.
     */
    private fun Image.toBase64(): String? {
        // Returns null when a() yields null. Otherwise the bitmap is encoded as a JPEG of quality 40.
        return this.a()?.let { bitmap ->
            val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 40, it) }.toByteArray()
            // NO_WRAP keeps the output on one line with no line breaks.
            Base64.encodeToString(jpeg, Base64.NO_WRAP)
        }
    }
}
