package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.ScreenRecordingPermissionDeniedException
import com.telrofen.welcome_sdk.commons.utils.TextViewUtils
import com.telrofen.welcome_sdk.data.local.VideoSelfieLocalQuestion
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraFragment
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState
import com.telrofen.welcome_sdk.ui.permissions.PermissionsMandatoryContract
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class VideoRecordingFragmentB : CameraFragment(), VideoRecordingContractB.View, VoiceConsentDialogListener,
        PermissionsMandatoryContract.View {

    companion object {
        private const val DEFAULT_RECORDING_TIME = 300

        // Picks the ID placeholder background for the given UI state and applies it to the ID type's view.
        @JvmStatic
        private fun applyIdPlaceholder(
            state: UiState,
            placeholderRes: Ref.IntRef,
            fragment: VideoRecordingFragmentB,
            type: IdScan.IdType
        ) {
            // Maps the state's ordinal through the generated switch map; three ordinals share the
            // error drawable, and a state missing from the map throws rather than leaving the
            // placeholder unchanged.
            when (WhenMappings.`$SwitchMap$com$incode$welcome_sdk$ui$camera$video_selfie$UiState`[state.ordinal]) {
                1 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_success
                2 -> placeholderRes.element =
                    R.drawable.onboard_sdk_video_selfie_id_placeholder_processing_dashed_line
                3 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_error
                4 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_error
                5 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder_error
                6 -> placeholderRes.element = R.drawable.onboard_sdk_video_selfie_id_placeholder
                else -> throw NoWhenBranchMatchedException()
            }
            // The chosen id is also left in placeholderRes, so the caller can read back which
            // drawable was applied.
            fragment.getIdTypeView(type).setBackgroundResource(placeholderRes.element)
        }

        // Toggles between answering and finishing an answer.
        @JvmStatic
        private fun onTapToAnswerClicked(fragment: VideoRecordingFragmentB, reverse: Boolean) {
            // A true flag means an answer is being recorded, so this tap ends it and slides the
            // next question in.
            if (fragment.isTapToAnswerBusy) {
                fragment.resetState()
                fragment.animateLayout(reverse)
            } else {
                fragment.setRecordingActive(true)
                fragment.prepareRecording()
                fragment.updateTapToAnswerButton(
                    R.string.onboard_sdk_video_selfie_tap_when_done,
                    R.drawable.onboard_sdk_ButtonPrimary_Background,
                    R.color.onboard_sdk_white,
                    0
                )
            }
            // Flipped after either branch, so successive taps alternate between starting and
            // finishing an answer.
            fragment.isTapToAnswerBusy = !fragment.isTapToAnswerBusy
        }

        @JvmStatic
        private fun finishWithResult(os: Array<Any?>): Any? {
            // Expects the array as [fragment, result], the same layout handleResult builds.
            val fragment = os[0] as VideoRecordingFragmentB
            val result = os[1] as VideoSelfieResult
            // The presenter is torn down before the listener receives the result; in capture-only
            // mode the audio and video are then joined for that same result.
            fragment.presenter.onDestroy()
            fragment.getListener().onFinishUsingCamera(result)
            if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                fragment.presenter.concatAudioVideo(result)
            }
            return null
        }

        @JvmStatic
        private fun setIndicatorVisible(binding: OnboardSdkFragmentVideoRecordingBBinding, visible: Boolean) {
            setViewVisible(binding.indicatorIcon, visible)
            setViewVisible(binding.indicatorText, visible)
        }

        @JvmStatic
        private fun createDefaultQuestions(os: Array<Any?>): Any? {
            val fragment = os[0] as VideoRecordingFragmentB
            // Three fixed question and answer pairs, kept in resource order.
            val questions = ArrayList<VideoSelfieLocalQuestion>()
            questions.add(
                VideoSelfieLocalQuestion(
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_question_1),
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_answer_1)
                )
            )
            questions.add(
                VideoSelfieLocalQuestion(
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_question_2),
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_answer_2)
                )
            )
            questions.add(
                VideoSelfieLocalQuestion(
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_question_3),
                    fragment.getString(R.string.onboard_sdk_video_selfie_default_answer_3)
                )
            )
            return questions
        }

        // Dialog button handler: runs the given action.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        private fun onDialogButtonClicked(os: Array<Any?>): Any? {
            // Expects [action, dialog, which]; a wrong type in any slot throws ClassCastException
            // before the action runs.
            val action = os[0] as () -> Unit
            os[1] as DialogInterface
            (os[2] as Number).toInt()
            action()
            return null
        }

        @JvmStatic
        private fun dispatchForFragment(fragment: VideoRecordingFragmentB) {
            dispatchCall(arrayOf<Any?>(fragment), -931231480, 931231485, System.currentTimeMillis().toInt())
        }
    }

    @Inject
    lateinit var presenter: VideoRecordingPresenterB

    private var isRecordingStarted: Boolean = false
    private var isTapToAnswerBusy: Boolean = false
    /**
     * Starts at DEFAULT_RECORDING_TIME (300) until something else sets it.
     */
    private var maxRecordingSeconds: Int = DEFAULT_RECORDING_TIME
    private var errorCount: Int = 0
    private var progressListener: VideoSelfieProgressListener? = null

    private var permissionsHandled: Boolean = false
    private var isUploadPending: Boolean = false
    private var isRetryEnabled: Boolean = true
    private var isTapToAnswerEnabled: Boolean = true
    private var isCaptureEnabled: Boolean = true
    private var isSkipEnabled: Boolean = true
    private lateinit var feedbackRunnable: Runnable

    private fun animateLayout(reverse: Boolean) {
        val binding = getBinding()

        // Negative width slides views off to the left, and positive width places them beyond the
        // right edge.
        val exitingDistance = -getScreenWidth().toFloat()
        val enteringDistance = getScreenWidth().toFloat()

        // Current offsets are captured before any animator runs, so the reset phase returns the
        // views here rather than to zero.
        val introPosition = binding.introText.translationX
        val recordPosition = binding.recordButton.translationX

        val exitingIntro = animateTranslationOut(binding.introText, exitingDistance, true)
        val enteringIntro = animateTranslationOut(binding.introText, enteringDistance, false)
        val resetIntro = animateTranslationIn(binding.introText, introPosition, !reverse)

        val exitingRecord = animateTranslationOut(binding.recordButton, exitingDistance, true)
        val enteringRecord = animateTranslationOut(binding.recordButton, enteringDistance, false)
        val resetRecord = animateTranslationIn(binding.recordButton, recordPosition, !reverse)

        // The voice layout gets no reset animator; its offset is set back to 0 when the reset
        // phase ends.
        val exitingVoice = animateTranslationOut(binding.voiceLayout, exitingDistance, true)
        val enteringVoice = animateTranslationOut(binding.voiceLayout, enteringDistance, false)

        val exitAnimators = listOf(exitingIntro, exitingRecord, exitingVoice)
        val enterAnimators = listOf(enteringIntro, enteringRecord, enteringVoice)
        val resetAnimators = listOf(resetIntro, resetRecord)

        val exitSet = AnimatorSet()
        val enterSet = AnimatorSet()
        val resetSet = AnimatorSet()

        exitSet.playTogether(exitAnimators)
        enterSet.playTogether(enterAnimators)
        resetSet.playTogether(resetAnimators)

        resetSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Runs at the start of the reset phase, after both the exit and the enter sets
                // have finished.
                presenter.onContinueClicked()
                updateTapToAnswerButton(
                    R.string.onboard_sdk_video_selfie_tap_to_answer,
                    R.drawable.onboard_sdk_btn_secondary,
                    R.color.onboard_sdk_text_colors_button_secondary,
                    R.drawable.onboard_sdk_ic_tap_to_speak
                )
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.voiceLayout.translationX = 0f
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
        })

        val animatorSet = AnimatorSet()
        // Order matters: off screen left, then in from the right, then back to the captured
        // positions.
        animatorSet.playSequentially(exitSet, enterSet, resetSet)
        animatorSet.start()
    }

    private fun setCloseButtonInverted(active: Boolean) {
        val binding = getBinding()

        val closeBtnIcon = if (active) {
            R.drawable.onboard_sdk_close_button_inverted
        } else {
            R.drawable.onboard_sdk_close_button
        }

        binding.closeButton.setImageResource(closeBtnIcon)
    }

    private fun setSkipButtonVisible(canSkip: Boolean) {
        val binding = getBinding()
        // INVISIBLE keeps the layout's space, so surrounding views do not shift when it hides.
        binding.feedbackLayout.visibility = if (canSkip) View.VISIBLE else View.INVISIBLE
    }

    private fun showValidationFeedback(feedbackType: ValidationFeedback) {
        val binding = getBinding()

        // Drops any pending feedbackRunnable and ends running fades, so an earlier message's
        // callback or transition cannot act on the new one.
        binding.feedbackLayout.removeCallbacks(feedbackRunnable)
        TransitionManager.endTransitions(binding.contentLayout)
        TextViewUtils.resetTextView(binding.feedbackText)
        // Must be started before the text, icon and detail change so the Fade captures and
        // animates those changes.
        TransitionManager.beginDelayedTransition(
            binding.contentLayout,
            Fade().addTarget(binding.feedbackLayout)
        )

        binding.feedbackText.text = getString(feedbackType.messageResId)
        binding.feedbackText.setCompoundDrawablesWithIntrinsicBounds(0, feedbackType.drawableResId, 0, 0)

        binding.feedbackDetail.visibility = if (feedbackType == ValidationFeedback.DETAILED) {
            View.VISIBLE
        } else {
            View.GONE
        }

        setSkipButtonVisible(true)
    }

    // Finishes through the shared member dispatcher; without the needed permissions an error result is sent.
    private fun handleResult(result: VideoSelfieResult) {
        // && binds tighter than ||: a screen-recording denial passes through as is; any other
        // result needs camera permission plus either granted or already handled permissions.
        if (result.error is ScreenRecordingPermissionDeniedException ||
                isCameraPermissionGranted() && (hasPermissions() || permissionsHandled)) {
            dispatchCall(arrayOf<Any?>(this, result), -1393009458, 1393009462, System.identityHashCode(this))
        } else dispatchCall(
            arrayOf<Any?>(this, VideoSelfieResult(ResultCode.ERROR, buildPermissionDeniedException())),
            -1393009458, 1393009462, System.identityHashCode(this)
        )
    }

    private fun setTapToAnswerStroke(strokeWidth: Int, backgroundStrokeColor: Int) {
        val stateDrawable = ResourcesCompat.getDrawable(resources, R.drawable.onboard_sdk_bg_tap_to_answer_layout, null)
        // Throws ClassCastException if the background resource is not a GradientDrawable.
        val shapeDrawable = stateDrawable as GradientDrawable
        shapeDrawable.setStroke(strokeWidth, backgroundStrokeColor)
        getBinding().tapToAnswerLayout.background = shapeDrawable
    }

    private fun updateTapToAnswerButton(textId: Int, backgroundId: Int, textColorId: Int, iconId: Int) {
        dispatchCall(arrayOf<Any?>(this, textId, backgroundId, textColorId, iconId), 1561909001, -1561909000, textId)
    }

}
