package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.content.Context
import android.content.DialogInterface
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.SystemClock
import android.os.Vibrator
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnNextLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.setTextColorRes
import com.telrofen.welcome_sdk.commons.utils.HapticFeedbackUtils
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import javax.inject.Inject
import tb0.b_2

class VideoRecordingFragmentB : CameraFragment(),
    VideoRecordingContractB.View,
    VoiceConsentDialogListener,
    PermissionsMandatoryContract.View {

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    /**
     * This must be assigned before permissions are requested, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var microphonePermission: String
    private var isCaptureEnabled = true
    private var isOverlayVisible = true
    private var isFeedbackShown = false
    private var isFeedbackNonCancelable = false
    private var previewScale = 1f
    private var pendingRunnable: Runnable? = null
    private var frameWidthThreshold = 300
    private var isFaceDetected = false
    private var isCameraActive = false

    private var retryCount = 0
    private var maxRetries = 3
    /**
     * Both actions are held as fields so the same instance can later be passed to removeCallbacks
     * to cancel a pending hide.
     */
    private val clearFeedbackAction: Runnable = Runnable { fadeOutPrompt(this) }
    private val hideFeedbackAction: Runnable = Runnable { setMessageVisible(false) }
    private var statusText = ""
    private var progressListener: VideoSelfieProgressListener? = null
    private var isPreviewActive = true
    private var isValidationSkipped = false

    private var appContext: Context? = null

    /**
     * This must be set before the consent dialog is shown.
     */
    private lateinit var consentText: String

    /**
     * This must be set before any capture state that triggers haptic feedback is rendered.
     */
    private lateinit var vibratorService: Vibrator

    private val disposables = b_2()

    private fun adjustIdFrameRect(type: IdScan.IdType, l1: (Rect) -> Unit) {
        val frameBounds = Rect()
        val frameView = getIdTypeView(type)
        frameView.getGlobalVisibleRect(frameBounds)

        val minWidth = 500f

        // Dividing by previewScale turns the fixed 500 threshold into view units: at scale 1 any
        // frame under 500 px is widened, at scale 2 only frames under 250 px.
        if (frameBounds.width() < minWidth / previewScale) {
            val layoutParams = frameView.layoutParams as ConstraintLayout.LayoutParams
            // Widen the frame, but never beyond the preview plus a margin or the full screen width
            val maxWidth = minOf(minWidth / previewScale + 150, normalizedPreviewWidth / previewScale + 130)
            // A constraint percent above 1 would make the frame wider than its parent, so it is
            // capped at 1. For example, at scale 1 with a normalized preview width of 1000,
            // maxWidth is min(650, 1130) = 650, which on a 1080 px screen is about 0.60.
            layoutParams.matchConstraintPercentWidth = minOf(maxWidth / screenWidth, 1f)
            frameView.layoutParams = layoutParams

            // New layout params only apply after the next layout pass, so the rect is measured
            // again there and the callback runs once, later, with the widened bounds.
            frameView.doOnNextLayout {
                frameView.getGlobalVisibleRect(frameBounds)
                l1(frameBounds)
            }
            // Returning here keeps the callback from running a second time with the old, narrow
            // bounds.
            return
        }
        l1(frameBounds)
        val i = predicateSeed + 45
        predicateState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * INVISIBLE keeps the message's layout space, so hiding it does not shift neighbouring views.
     */
    private fun setMessageVisible(z: Boolean) {
        val feedbackMessage = binding().feedbackMessage
        val visibility: Int
        if (z) {
            predicateSeed = (predicateState + 1) % 128
            visibility = View.VISIBLE
        } else {
            predicateState = (predicateSeed + 27) % 128
            visibility = View.INVISIBLE
        }
        feedbackMessage.setVisibility(visibility)
    }

    private fun setHintVisible(z: Boolean) {
        val i = predicateSeed + 31
        predicateState = i % 128
        if (i % 2 == 0) {
            binding().hintView
            throw NullPointerException()
        }
        val hintView = binding().hintView
        val visibility: Int
        if (z) {
            predicateState = (predicateSeed + 11) % 128
            visibility = View.VISIBLE
        } else {
            // GONE collapses the hint's space, unlike the feedback message.
            visibility = View.GONE
        }
        hintView.setVisibility(visibility)
        val i2 = predicateSeed + 95
        predicateState = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun showFeedbackMessage(feedback: ValidationFeedback) {
        // Drop any hide still pending from an earlier message, or it would hide this new one
        // before its own delay ends.
        binding().feedbackMessage.removeCallbacks(hideFeedbackAction)
        // Running transitions and text animations are stopped first so they cannot overwrite the
        // new text. The fade must begin before the text and visibility change so it captures them.
        TransitionManager.endTransitions(binding().rootLayout)
        TextViewUtils.cancelTextAnimation(binding().feedbackMessage)
        TransitionManager.beginDelayedTransition(
            binding().rootLayout,
            Fade().addTarget(binding().feedbackMessage)
        )

        binding().feedbackMessage.setText(feedback.messageResId)
        binding().feedbackMessage.setTextColorRes(getFeedbackColorRes(feedback))
        // Only ICON_HINT shows the icon. INVISIBLE rather than GONE keeps the message in the same
        // position.
        if (feedback == ValidationFeedback.ICON_HINT) {
            predicateState = (predicateSeed + 37) % 128
            binding().feedbackIcon.setVisibility(View.VISIBLE)
        } else {
            binding().feedbackIcon.setVisibility(View.INVISIBLE)
            predicateSeed = (predicateState + 1) % 128
        }

        setMessageVisible(true)
    }

    private fun setFeedbackShown(z: Boolean) {
        decodeDispatch(arrayOf<Any?>(
            this,
            z
        ), -1607087224, 1607087232, System.identityHashCode(this))
    }

    /**
     * i is a string resource for the label, and i1 is a drawable resource for the background.
     */
    private fun setStatusText(i: Int, i1: Int) {
        val i2 = predicateSeed + 83
        predicateState = i2 % 128
        if (i2 % 2 == 0) {
            binding().apply {
                statusLabel.setText(resources.getString(i))
                statusBackground.setBackgroundResource(i1)
            }
            throw NullPointerException()
        }
        binding().apply {
            statusLabel.setText(resources.getString(i))
            statusBackground.setBackgroundResource(i1)
        }
    }

    private fun setPendingRunnable(runnable: Runnable) {
        val i = (predicateSeed + 53) % 128
        predicateState = i
        this.pendingRunnable = runnable
        predicateSeed = (i + 85) % 128
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    private fun showExitDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        val i = predicateSeed + 85
        predicateState = i % 128
        if (i % 2 == 0) {
            (activity as BaseActivity).handleExit(
                DialogInterface.OnClickListener { di, which -> onDialogButtonClicked(onConfirm, di, which) },
                DialogInterface.OnClickListener { di, which -> onDialogAltButtonClicked(onCancel, di, which) }
            )
            val trap = 24 / 0
        } else {
            (activity as BaseActivity).handleExit(
                DialogInterface.OnClickListener { di, which -> onDialogButtonClicked(onConfirm, di, which) },
                DialogInterface.OnClickListener { di, which -> onDialogAltButtonClicked(onCancel, di, which) }
            )
        }
        val i1 = predicateState + 113
        predicateSeed = i1 % 128
        if (i1 % 2 != 0) {
            val trap = 30 / 0
        }
    }

    companion object {
        private var predicateSeed = 0
        private var predicateState = 0

        /**
         * Clearing the non-cancelable flag lets the next cancelable feedback be shown again.
         */
        private fun fadeOutPrompt(b1: VideoRecordingFragmentB) {
            TransitionManager.beginDelayedTransition(
                b1.binding().rootLayout,
                Fade().addTarget(b1.binding().feedbackBanner)
            )
            b1.setOverlayVisible(false)
            b1.isFeedbackNonCancelable = false
            predicateState = (predicateSeed + 101) % 128
        }

        /**
         * Expected layout is [callback, dialog, button index]. The result is always null.
         */
        private fun invokeDialogCallback(os: Array<Any?>): Any? {
            val callback = os[0] as Function0<*>
            val di = os[1] as DialogInterface
            (os[2] as Number).toInt()
            val i = predicateState + 27
            predicateSeed = i % 128
            if (i % 2 != 0) {
                callback()
                val trap = 46 / 0
            } else {
                callback()
            }
            return null
        }

        private fun handleFeedback(b1: VideoRecordingFragmentB, feedback: ValidationFeedback, i: Int) {
            // A non-cancelable feedback on screen blocks cancelable ones until it is cleared. A
            // non-cancelable feedback always replaces whatever is shown.
            if (!b1.isFeedbackNonCancelable || !feedback.isCancelable) {
                if (!feedback.isCancelable) {
                    predicateState = (predicateSeed + 79) % 128
                    predicateSeed = (predicateState + 39) % 128
                }
                b1.isFeedbackNonCancelable = !feedback.isCancelable
                // A value of 1 routes to the inline message and any other value routes to the
                // banner.
                if (i == 1) {
                    b1.showFeedbackMessage(feedback)
                } else {
                    b1.showFeedbackBanner(feedback)
                }

                // Persistent feedback stays until something replaces it. Otherwise a hide is
                // scheduled after delayMillis.
                if (!feedback.isPersistent) {
                    val i1 = predicateState + 25
                    predicateSeed = i1 % 128
                    if (if (i1 % 2 != 0) i == 0 else i == 1) {
                        b1.binding().feedbackMessage.postDelayed(b1.hideFeedbackAction, feedback.delayMillis)
                    } else {
                        b1.binding().feedbackBanner.postDelayed(b1.clearFeedbackAction, feedback.delayMillis)
                    }
                }
            }
        }

        private fun showVoiceConsentDialog(b1: VideoRecordingFragmentB) {
            predicateSeed = (predicateState + 49) % 128
            // The fragment is the listener, so the consent result comes back here. Using
            // childFragmentManager ties the dialog to this fragment's lifecycle.
            val dialog = VoiceConsentDialog.newInstance(b1.consentText)
            dialog.setVoiceConsentDialogListener(b1)
            val childFragmentManager = b1.childFragmentManager
            val uptimeMillis = SystemClock.uptimeMillis()
            val c = (37012 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val i = ImageFormat.getBitsPerPixel(0) + 545
            val i1 = KeyEvent.getModifierMetaStateMask().toByte() + 19
            val os = arrayOfNulls<Any>(1)
            decodeChars(c, i, i1, os)
            dialog.show(childFragmentManager, (os[0] as String).intern())
            val i2 = predicateSeed + 47
            predicateState = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * A null state falls into the else branch, which resets every overlay and hint to the idle
         * face-capture look.
         */
        private fun updateViewForState(b1: VideoRecordingFragmentB, state: UiState?, i: Int) {
            if (state == null) {
                predicateSeed = (predicateState + 99) % 128
            }
            b1.binding().apply {
                when (state) {
                    UiState.CAPTURE_SUCCESS -> {
                        recordingIndicator.setVisibility(View.INVISIBLE)
                        captureControls.setVisibility(View.INVISIBLE)
                        captureIcon.setVisibility(View.VISIBLE)
                        successOverlay.setVisibility(View.VISIBLE)
                        captureIcon.setImageResource(R.drawable.onboard_sdk_ic_capture_success)
                    }

                    UiState.RECORDING -> {
                        recordingIndicator.setVisibility(View.VISIBLE)
                        captureIcon.setVisibility(View.INVISIBLE)
                        HapticFeedbackUtils.performHapticFeedback(b1.vibratorService, true)
                    }

                    UiState.CAPTURE_ERROR, UiState.CAPTURE_FAILED -> {
                        recordingIndicator.setVisibility(View.INVISIBLE)
                        captureIcon.setImageResource(R.drawable.onboard_sdk_ic_capture_error)
                        captureIcon.setVisibility(View.VISIBLE)
                        HapticFeedbackUtils.performHapticFeedback(b1.vibratorService, false)
                        errorOverlay.setVisibility(View.VISIBLE)
                        lottieAnimation.setVisibility(View.INVISIBLE)
                    }

                    UiState.CAPTURE_WARNING -> {
                        recordingIndicator.setVisibility(View.INVISIBLE)
                        HapticFeedbackUtils.performHapticFeedback(b1.vibratorService, false)
                        warningOverlay.setVisibility(View.VISIBLE)
                        lottieAnimation.setVisibility(View.INVISIBLE)
                    }

                    else -> {
                        recordingIndicator.setVisibility(View.INVISIBLE)
                        faceFrame.setVisibility(View.VISIBLE)
                        lottieAnimation.setVisibility(View.INVISIBLE)
                        successOverlay.setVisibility(View.INVISIBLE)
                        errorOverlay.setVisibility(View.INVISIBLE)
                        warningOverlay.setVisibility(View.INVISIBLE)
                        primaryHint.setVisibility(View.GONE)
                        secondaryHint.setVisibility(View.GONE)
                        captureIcon.setVisibility(View.VISIBLE)
                        captureIcon.setImageResource(R.drawable.onboard_sdk_ic_face_capture)
                    }
                }
            }
            // The bottom feedback is updated after every state, including null.
            b1.showFeedbackBottom(i)
            predicateSeed = (predicateState + 87) % 128
        }

        private fun animatePreview(b1: VideoRecordingFragmentB, runnable: Runnable) {
            val i = predicateState + 53
            predicateSeed = i % 128
            if (i % 2 != 0) {
                b1.mPreview
                throw NullPointerException()
            }
            val preview = b1.mPreview
            if (preview != null) {
                // If mPreview is null, the runnable is never run.
                preview.animateCameraPreviewScale { onPreviewScaleAnimated(b1, runnable) }
                val i1 = predicateState + 95
                predicateSeed = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        /**
         * SUCCESS gets the success color. Every other feedback is white.
         */
        private fun getFeedbackColorRes(feedback: ValidationFeedback): Int {
            val i = predicateState + 25
            predicateSeed = i % 128
            if (i % 2 != 0) {
                val successFeedback = ValidationFeedback.SUCCESS
                val trap = 60 / 0
                if (feedback != successFeedback) {
                    return R.color.onboard_sdk_white
                }
            } else if (feedback != ValidationFeedback.SUCCESS) {
                return R.color.onboard_sdk_white
            }
            val i1 = predicateState + 117
            predicateSeed = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return R.color.onboard_sdk_state_success
        }

        private fun invokeCallbackWith(l1: (Any?) -> Unit, o: Any?) {
            val i = predicateSeed + 35
            predicateState = i % 128
            if (i % 2 == 0) {
                l1(o)
                val trap = 46 / 0
            } else {
                l1(o)
            }
        }

        private fun requestPermissionsDispatch(os: Array<Any?>): Any? {
            val b1 = os[0] as VideoRecordingFragmentB
            val i = predicateSeed + 17
            predicateState = i % 128
            if (i % 2 == 0) {
                val permissions = arrayOfNulls<String>(4)
                permissions[0] = b1.microphonePermission
                permissions[0] = b1.cameraPermission
                b1.requestPermissions(permissions, 27376)
            } else {
                // Microphone and camera are requested together in one call. The results come back
                // through onRequestPermissionsResult under this request code.
                b1.requestPermissions(arrayOf(b1.microphonePermission, b1.cameraPermission), 1003)
            }
            val i1 = predicateState + 47
            predicateSeed = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        private fun invokeCallbackWithNext(l1: (Any?) -> Unit, o: Any?) {
            val i = predicateState + 1
            predicateSeed = i % 128
            if (i % 2 != 0) {
                l1(o)
                throw NullPointerException()
            }
            l1(o)
            predicateSeed = (predicateState + 51) % 128
        }

        /**
         * Text animations are cancelled first so a hint being hidden does not keep animating. z
         * controls the primary hint and z1 the secondary one. A hidden hint is GONE, so it takes
         * no space.
         */
        private fun updateViewVisibility(b1: VideoRecordingFragmentB, z: Boolean, z1: Boolean) {
            predicateState = (predicateSeed + 79) % 128
            TextViewUtils.cancelTextAnimation(b1.binding().primaryHintText)
            TextViewUtils.cancelTextAnimation(b1.binding().secondaryHintText)
            val primaryHint = b1.binding().primaryHint
            var secondaryVisibility = View.VISIBLE
            val primaryVisibility: Int
            if (z) {
                predicateSeed = (predicateState + 95) % 128
                primaryVisibility = View.VISIBLE
            } else {
                primaryVisibility = View.GONE
            }
            primaryHint.setVisibility(primaryVisibility)
            val secondaryHint = b1.binding().secondaryHint
            if (!z1) {
                predicateSeed = (predicateState + 53) % 128
                secondaryVisibility = View.GONE
            }
            secondaryHint.setVisibility(secondaryVisibility)
        }

        private fun showSelfieDialog(b1: VideoRecordingFragmentB) {
            val i = predicateState + 95
            predicateSeed = i % 128
            val i1 = i % 2
            val os = arrayOfNulls<Any>(2)
            if (i1 != 0) {
                os[0] = b1
                os[1] = null
                decodeDispatch(os, -1393009458, 1393009462, System.identityHashCode(b1))
                val trap = 86 / 0
            } else {
                os[0] = b1
                os[1] = null
                decodeDispatch(os, -1393009458, 1393009462, System.identityHashCode(b1))
            }
        }
    }
}
