/*
 * Gives the Dagger graph the view passed to this module's constructor, and steps two companion
 * counters modulo 128 on every provide call.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import dagger.Module
import dagger.Provides

/**
 * Init dependency injection DI
 */
@Module
class VideoUploadPresenterModule(val mView: VideoUploadContract.View) {

    /**
     * Provide videoUploadContractView
     */
    @Provides
    fun provideVideoUploadView(): VideoUploadContract.View {
        val sum = indexB + 115
        var step = sum % 128
        indexA = step
        if (sum % 2 != 0) {
            throw NullPointerException()
        }
        val view = mView
        step += 71
        indexB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return view
    }

    private companion object{
        /**
         * These counters are shared by all module instances; indexB starts at 87.
         */
        private var indexA: Int = 0
        private var indexB: Int = 87 % 128
    }
}
