package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.CameraPermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.PermissionsDeniedException
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBBinding
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState
import com.telrofen.welcome_sdk.ui.permissions.AudioPermissionMandatoryDialog
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import com.telrofen.welcome_sdk.views.IncodeButton
import java.util.ArrayList
import javax.inject.Inject
import tb0.b_2

@StabilityInferred(parameters = 0)
class VideoRecordingFragmentB : CameraFragment(), VideoRecordingContractB.View,
    VoiceConsentDialogListener, PermissionsMandatoryContract.View {

    companion object {
        private var seed = 0L
        internal var counter = 0
        internal var previousCounter = 0

        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // Slot numbers are i + i1; for example 1561909001 + -1561909000 = 1, -1060930840 +
            // 1060930849 = 9 and -95091825 + 95091836 = 11. Argument i2 does not change the
            // result.
            val i3 = i.inv()
            val i4 = i1.inv()
            val i5 = (i or i1).inv()
            // The selector evaluates to i + i1.
            when (i * -721 + i1 * -721 + (i2.inv() or (i3 or i4).inv() or i5) * 1444 +
                ((i2 or i1).inv() or ((i or i2).inv() or i5)) * -1444 +
                ((i or i4).inv() or (i1 or i3).inv()) * 722) {
                1 -> {
                    val param1: VideoRecordingFragmentB = os[0] as VideoRecordingFragmentB

                    val param2: Int = (os[1] as Number).toInt()
                    val param3: Int = (os[2] as Number).toInt()
                    val param4: Int = (os[3] as Number).toInt()
                    val param5: Int = (os[4] as Number).toInt()
                    // Counter updates are kept in 0..127 by the modulo 128. They do not affect
                    // what the slot does.
                    previousCounter = (counter + 31) % 128

                    // Applies text, background, text color state list and start icon to the
                    // tap-to-answer button, in that order.
                    val binding: IncodeButton = param1.binding().tapToAnswerButton

                    binding.text = binding.resources.getString(param2)
                    binding.setBackgroundResource(param3)
                    binding.setTextColor(ContextCompat.getColorStateList(param1.requireContext(), param4))
                    binding.setCompoundDrawablesRelativeWithIntrinsicBounds(param5, 0, 0, 0)

                    counter = (previousCounter + 9) % 128
                }

                2 -> {
                    val target: Fragment =
                        os[0] as VideoRecordingFragmentB

                    counter = (previousCounter + 85) % 128
                    val window: Window =
                        target.activity?.window ?: return null
                    previousCounter = (counter + 85) % 128
                    val params: WindowManager.LayoutParams = window.attributes
                    // Sets the window to full brightness while this screen is shown.
                    params.screenBrightness = 1.0f
                    // The changed attributes take effect only once they are assigned back to the
                    // window. Editing the returned params alone does not apply them.
                    window.attributes = params

                    counter = (previousCounter + 25) % 128
                }

                3 -> return handleSlot3(os)

                4 -> return handleSlot4(os)

                5 -> {
                    val videoRecordingB: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB
                    // The fade has to be started before the overlay is hidden. Otherwise the
                    // change is applied at once, with no animation.
                    TransitionManager.beginDelayedTransition(
                        videoRecordingB.binding().contentContainer,
                        Fade().addTarget(videoRecordingB.binding().progressOverlay)
                    )
                    videoRecordingB.setPreviewEnabled(false)
                    videoRecordingB.isProgressVisible = false

                    previousCounter = (counter + 61) % 128
                }

                6 -> return handleSlot6(os)

                7 -> return handleSlot7(os)

                8 -> {
                    val videoRecordingB: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB

                    val isVisible: Boolean =
                        os[1] as Boolean

                    counter = (previousCounter + 29) % 128

                    val binding: OnboardSdkFragmentVideoRecordingBBinding =
                        videoRecordingB.binding()
                    val view: View = binding.includedLayout.root
                    // INVISIBLE keeps the included layout's space, so hiding it does not shift the
                    // other views.
                    var visibility = View.INVISIBLE
                    if (isVisible) {
                        previousCounter = (counter + 83) % 128
                        visibility = View.VISIBLE
                    }
                    view.visibility = visibility

                    // The other bound views always get the opposite visibility of the included
                    // layout.
                    setBindingVisibility(binding, !isVisible)
                }

                9 -> return handleSlot9(os)

                10 -> return handleSlot10(os)

                11 -> {
                    val target: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB

                    val binding: OnboardSdkFragmentVideoRecordingBBinding =
                        os[1] as OnboardSdkFragmentVideoRecordingBBinding

                    val imageView: View = os[2] as View
                    val i7 = counter + 63
                    previousCounter = i7 % 128

                    if (i7 % 2 == 0) {
                        setBindingVisibility(binding, false)
                    } else {
                        setBindingVisibility(binding, true)
                    }

                    // Icon and message are hidden only when they overlap the given view, which
                    // keeps custom elements readable.
                    hideIfOverlapping(imageView, target.binding().iconImage)

                    hideIfOverlapping(imageView, target.binding().messageText)
                }

                12 -> return handleSlot12(os)

                else -> {
                    val videoRecordingB: VideoRecordingFragmentB =
                        os[0] as VideoRecordingFragmentB

                    // Pausing ends the session step, tints the view white and releases resources.
                    // The button is left unchanged.
                    if (videoRecordingB.isRecordingPaused) {
                        counter = (previousCounter + 43) % 128

                        videoRecordingB.recordSession.d()
                        videoRecordingB.applyWhiteTint()
                        videoRecordingB.releaseResources()

                        previousCounter = (counter + 105) % 128
                    } else {
                        // Resuming restarts audio and tags the start of a new segment before
                        // capture is re-enabled. The button then goes back to the "tap when done"
                        // look.
                        videoRecordingB.presenter.restartAudioRecording()
                        videoRecordingB.presenter.tagRecordingSegmentROIStart()
                        videoRecordingB.resetCaptureState()
                        videoRecordingB.setRecordingEnabled(true)
                        videoRecordingB.showCaptureOverlay()

                        val onboardSdkVideoSelfieTapWhenDone: Int =
                            R.string.onboard_sdk_video_selfie_tap_when_done

                        val onboardSdkButtonPrimaryBackground: Int =
                            R.drawable.onboard_sdk_ButtonPrimary_Background

                        val onboardSdkWhite: Int = R.color.onboard_sdk_white

                        dispatch(
                            arrayOf<Any?>(
                                videoRecordingB,
                                onboardSdkVideoSelfieTapWhenDone,
                                onboardSdkButtonPrimaryBackground,
                                onboardSdkWhite,
                                0,
                            ),
                            1561909001,
                            -1561909000,
                            onboardSdkVideoSelfieTapWhenDone
                        )
                    }

                    // The flip comes after both branches, so each branch reads the state from
                    // before this tap. The first tap therefore pauses, and the next one resumes.
                    videoRecordingB.isRecordingPaused = !videoRecordingB.isRecordingPaused
                }
            }

            return null
        }

        private fun hideOverlay(view: OverlayWithHoleImageView, runnable: Runnable?, fragment: VideoRecordingFragmentB) {
            // The view is hidden and its animation cancelled before the optional callback runs.
            // The face-position constraint is then cleared.
            view.visibility = View.INVISIBLE
            view.cancel()
            if (runnable != null) {
                counter = (previousCounter + 19) % 128
                runnable.run()
            }
            fragment.positionConstraint = null
            counter = (previousCounter + 121) % 128
        }
    }

    private var isCameraSetupPending = false

    private var isRecordingPaused = false

    private var pendingAction: Runnable? = null

    private var isConsentDialogShown = false

    private var retryCount = 0

    private var progressListener: VideoSelfieProgressListener? = null

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private var hintText: String? = null

    private var isAudioRequired = false

    private var isCaptureActive = false

    private var isMicrophoneRationaleShown = false

    private var isProgressVisible = false

    private var positionConstraint: FacePositionConstraint? = null

    private var isValidationSkipped = false

    private var isCameraEnabled = true

    private var isPreviewEnabled = true

    private var isFlashAvailable = true

    private var isCountdownEnabled = true

    private var isLiveFeedbackEnabled = true

    private var pendingMessage = ""

    /**
     * Recording is capped at 300 seconds by default, which is five minutes.
     */
    private var maxRecordingSeconds = 300

    /**
     * A scale of 1.0 maps preview coordinates onto the layout unchanged.
     */
    private var previewToLayoutScale = 1.0f

    private val recordSession = b_2()

    private var currentVideoSelfieScanState: VideoSelfieScanState? = null

    private fun applyWhiteTint() {
        val i = previousCounter + 57
        counter = i % 128
        // The parity of the counter only picks the first argument passed to applyTint. The color
        // is white in both cases.
        if (i % 2 != 0) {
            applyTint(
                1,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboard_sdk_white
                )
            )
        } else {
            applyTint(
                0,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.onboard_sdk_white
                )
            )
        }
    }

    private fun showAudioPermissionDialog() {
        val i = counter + 105
        previousCounter = i % 128
        val fragment: DialogFragment
        val fragmentManager: FragmentManager
        val tag: Any?
        // Decodes the tag the dialog is shown with.
        if (i % 2 == 0) {
            fragment = AudioPermissionMandatoryDialog.newInstance()
            fragmentManager = childFragmentManager
            val c = TextUtils.getOffsetAfter("", 1).toChar()
            val i1 = TextUtils.lastIndexOf("", '\u0011', 0) * 24934
            val minVolume = AudioTrack.getMinVolume()
            val i2 = (if (minVolume > 1.0f) 1 else if (minVolume == 1.0f) 0 else -1) + 4
            val os = arrayOfNulls<Any>(1)
            decodeChars(c, i1, i2, os)
            tag = os[0]
        } else {
            fragment = AudioPermissionMandatoryDialog.newInstance()
            fragmentManager = childFragmentManager
            val c = TextUtils.getOffsetAfter("", 0).toChar()
            val i1 = TextUtils.lastIndexOf("", '0', 0) + 521
            val minVolume = AudioTrack.getMinVolume()
            val i2 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 24
            val os = arrayOfNulls<Any>(1)
            decodeChars(c, i1, i2, os)
            tag = os[0]
        }
        // The decoded tag must be a String, or the cast throws ClassCastException. Both branches
        // show the same dialog through the child fragment manager.
        fragment.show(fragmentManager, (tag as String).intern())
    }

    /**
     * Routed to slot 9, since -1060930840 + 1060930849 = 9. The result is cast unchecked to the
     * list type.
     */
    private fun localQuestions(): ArrayList<VideoSelfieLocalQuestion> = dispatch(arrayOf<Any?>(this), -1060930840, 1060930849, System.identityHashCode(this)) as ArrayList<VideoSelfieLocalQuestion>

    private fun createPermissionDeniedException(): PermissionsDeniedException {
        counter = (previousCounter + 113) % 128
        // The microphone is checked only when audio is not required. A missing microphone
        // permission is reported ahead of a missing camera permission.
        if (isAudioRequired.not()) {
            previousCounter = (counter + 71) % 128
            if (isMicrophoneGranted().not()) {
                return MicrophonePermissionDeniedException()
            }
        }
        return if (isCameraPermissionGranted().not()) {
            CameraPermissionDeniedException()
        } else {
            // Falls back to the general exception when neither specific check matches.
            PermissionsDeniedException()
        }
    }

    private fun showCustomUiElementsThatDoNotOverlap(binding: OnboardSdkFragmentVideoRecordingBBinding, view: View) {
        counter = (previousCounter + 19) % 128
        // Routed to slot 11 with the binding and the view to test overlaps against.
        dispatch(arrayOf<Any?>(this, binding, view), -95091825, 95091836, System.identityHashCode(this))
        val i = previousCounter + 89
        counter = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun updateTapToAnswerButton(textRes: Int, backgroundRes: Int, textColorRes: Int, iconRes: Int) {
        val i = previousCounter + 65
        counter = i % 128
        if (i % 2 != 0) {
            // Routed to slot 1, since 1561909001 + -1561909000 = 1.
            dispatch(arrayOf<Any?>(this, textRes, backgroundRes, textColorRes, iconRes), 1561909001, -1561909000, textRes)
            throw NullPointerException()
        }
        dispatch(arrayOf<Any?>(this, textRes, backgroundRes, textColorRes, iconRes), 1561909001, -1561909000, textRes)
    }
}
