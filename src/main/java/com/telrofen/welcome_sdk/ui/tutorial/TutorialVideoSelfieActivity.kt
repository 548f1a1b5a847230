/*
 * Shows the video selfie tutorial screen for the video onboarding module. A slide-up animation
 * reveals the Continue button, either at once or after the Lottie animation ends, depending on the
 * SDK's internal config. The outcome goes to the SDK's videoSelfieTipsBus, and then the activity
 * finishes: true when Continue is tapped, false when an exit from back is confirmed.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

@Suppress("TooManyFunctions")
class TutorialVideoSelfieActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityTutorialVideoSelfieBinding
    private lateinit var slideUpAnimation: Animation
    private val videoModule: Modules
        get() = Modules.VIDEO_ONBOARDING
    private val tutorialScreenName: ScreenName
        get() = ScreenName.VIDEO_SELFIE_TUTORIAL

    override fun getModule(): Modules {
        return videoModule
    }

    override fun getScreenName(): ScreenName {
        return tutorialScreenName
    }

    override fun onBackPressed() {
        // Back does not finish directly; onExitConfirmed is the callback given to handleExit.
        handleExit { dialog, which -> onExitConfirmed(dialog, which) }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        binding = OnboardSdkActivityTutorialVideoSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventUtils.sendTutorialShownEvent(getRepo(), this)
        // This must load before the branch below, because the non-waiting branch calls
        // showVideoView at once, and that reads this lateinit field.
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.onboard_sdk_slide_up)

        // Show the continue button only once the tutorial animation has finished, if configured so
        if (IncodeWelcome.getInstance().internalConfig.isWaitForVideoSelfieTutorials) {
            binding.animationView.setOnLottieAnimationEndListener { showVideoView() }
        } else {
            showVideoView()
        }

        binding.continueButton.setOnClickListener { this.onContinueButtonClick(view = it) }
    }

    private fun showVideoView() {
        with(binding.continueButton) {
            // The visibility check keeps the slide-up from replaying if showVideoView runs again
            // once the button is shown.
            if (visibility != View.VISIBLE) {
                startAnimation(slideUpAnimation)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A confirmed exit publishes false, unlike Continue.
     */
    private fun onExitConfirmed(dialog: DialogInterface, which: Int) {
        finishWithResult(false)
    }

    private fun onContinueButtonClick(view: View) {
        proceedWithContinue()
    }

    private fun finishWithResult(isResultOk: Boolean) {
        // Both exits pass through here, so subscribers get exactly one value per path before
        // finish() closes the screen.
        IncodeWelcome.getInstance().videoSelfieTipsBus.onNext(isResultOk)

        finish()
    }

    private fun proceedWithContinue() {
        // The button is disabled first, so a second quick tap cannot send another continue event
        // or publish true twice.
        binding.continueButton.isEnabled = false
        EventUtils.sendContinueEvent(getRepo(), this)
        finishWithResult(true)
    }
}
