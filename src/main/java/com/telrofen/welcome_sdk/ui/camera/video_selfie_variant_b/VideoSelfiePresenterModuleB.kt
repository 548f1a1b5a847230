/*
 * Dagger module that keeps the variant-B view given to its constructor and hands it to the object
 * graph through provideVideoSelfieView, so a component that includes it can satisfy a
 * VideoSelfieContractB.View dependency such as VideoSelfiePresenterB's constructor parameter.
 * getView returns the same instance, but it lacks @Provides, so Dagger does not use it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.Provides

/** Provides the [VideoSelfieContractB.View] instance. */
@StabilityInferred(parameters = 0)
@Module
class VideoSelfiePresenterModuleB(
    private val presenterView: VideoSelfieContractB.View,
) {

    private companion object {
        var callCount: Int = 0
        var stepCount: Int = 93 % 128
    }

    fun getView(): VideoSelfieContractB.View {
        val i: Int = stepCount + 97
        callCount = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return presenterView
    }

    @Provides
    fun provideVideoSelfieView(): VideoSelfieContractB.View {
        val i: Int = callCount + 9
        stepCount = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return presenterView
    }
}
