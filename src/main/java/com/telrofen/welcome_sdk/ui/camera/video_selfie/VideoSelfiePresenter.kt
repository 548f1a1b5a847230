/*
 * Dagger-injected presenter for the video selfie screen. It hands each VideoSelfieResult to
 * BaseModulePresenter's publishResult together with the videoSelfieBus of the SDK singleton. Its
 * two companion counters are shared by all instances and advanced modulo 128 on each call. Apart
 * from that counter step, onDestroy does nothing.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class VideoSelfiePresenter @Inject constructor(view: VideoSelfieContract.View) : BaseModulePresenter(view), VideoSelfieContract.Presenter {
    override fun onDestroy() {
        val next: Int = stateA + 69
        stateB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun publishResult(result: VideoSelfieResult) {
        stateB = (stateA + 67) % 128
        this.publishResult(IncodeWelcome.getInstance().videoSelfieBus, result)
        val next: Int = stateB + 105
        stateA = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var stateA: Int = 1
        private var stateB: Int = 0
    }

}
