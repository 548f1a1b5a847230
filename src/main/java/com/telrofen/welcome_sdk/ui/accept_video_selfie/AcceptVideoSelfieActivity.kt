/*
 * Shows a confirmation screen for the video selfie step and reports the user's choice on the
 * shared acceptVideoSelfieBus. The accept button emits a SUCCESS result and finishes the activity.
 * Back emits USER_CANCELLED and then runs the default back handling.
 */
package com.telrofen.welcome_sdk.ui.accept_video_selfie

import android.os.Bundle

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityAcceptVideoSelfieBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

class AcceptVideoSelfieActivity : BaseActivity() {

    private lateinit var binding: OnboardSdkActivityAcceptVideoSelfieBinding

    override fun getScreenName(): ScreenName = ScreenName.ACCEPT_VIDEO_SELFIE
    override fun getModule(): Modules = Modules.ACCEPT_VIDEO_SELFIE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityAcceptVideoSelfieBinding.inflateAcceptVideoSelfie(layoutInflater)
        setContentView(binding.root)

        // Each tap passes its view to preventDoubleClick before emitting the success result.
        binding.acceptButton.setOnClickListener { view ->
            view.preventDoubleClick()
            finishWithSuccess()
        }
    }

    override fun onBackPressed() {
        // The cancel result is published before super.onBackPressed, so it goes out before the
        // activity closes.
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(ResultCode.USER_CANCELLED)
        )
        super.onBackPressed()
    }

    private fun finishWithSuccess() {
        // The result goes on the same bus the back path uses, and only the result code differs;
        // finish runs after the emit.
        IncodeWelcome.getInstance().acceptVideoSelfieBus.onNext(
            AcceptVideoSelfieResult(ResultCode.SUCCESS)
        )
        finish()
    }
}
