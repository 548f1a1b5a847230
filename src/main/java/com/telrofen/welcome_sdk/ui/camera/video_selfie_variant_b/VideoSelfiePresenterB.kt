/*
 * Presenter for the variant-B video selfie screen. It is built by injection with its view and
 * passes that view on to BaseModulePresenter. It forwards a finished VideoSelfieResult to the
 * video selfie bus of the IncodeWelcome singleton through the base class's two-argument
 * publishResult, and its onDestroy does no cleanup of its own.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b

import androidx.compose.runtime.internal.StabilityInferred
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VideoSelfiePresenterB @Inject constructor(view: VideoSelfieContractB.View) :
    BaseModulePresenter(view), VideoSelfieContractB.Presenter {

    private companion object {
        var stepCount = 1
        var callCount = 0
    }

    override fun publishResult(result: VideoSelfieResult) {
        val i: Int = callCount + 73
        stepCount = i % 128
        if (i % 2 != 0) {
            // The bus is looked up from IncodeWelcome.getInstance() on every call instead of being
            // cached in the presenter.
            publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
            return
        }
        publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
        throw NullPointerException()
    }

    override fun onDestroy() {
        val i: Int = stepCount + 9
        callCount = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }
}
