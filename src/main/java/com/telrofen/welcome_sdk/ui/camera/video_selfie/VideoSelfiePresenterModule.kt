/*
 * Dagger module that keeps the VideoSelfieContract.View given to its constructor and returns that
 * same instance wherever the component needs a view. getView returns the same field but is not a
 * provider. Both methods advance the shared companion counters modulo 128.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import dagger.Module
import dagger.Provides

@Module
class VideoSelfiePresenterModule(view: VideoSelfieContract.View) {
    private val view: VideoSelfieContract.View

    init {
        this.view = view
    }

    fun getView(): VideoSelfieContract.View {
        val next: Int = buildState + 5
        var index: Int = next % 128
        stateIndex = index
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.view
        index += 81
        buildState = index % 128
        if (index % 2 == 0) {
            val quotient = 76 / 0
        }
        return result
    }

    /**
     * Provider that Dagger calls. With the starting buildState of 1, next is 108, so stateIndex
     * becomes 108 and buildState becomes (108 + 35) % 128 = 15.
     */
    @Provides
    fun provideVideoSelfieView(): VideoSelfieContract.View {
        val next: Int = buildState + 107
        var index: Int = next % 128
        stateIndex = index
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val result = this.view
        index += 35
        buildState = index % 128
        return result
    }

    companion object {
        private var buildState: Int = 1
        private var stateIndex: Int = (1 + 121) % 128
    }
}
