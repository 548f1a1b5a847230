/*
 * Dagger component that injects VideoRecordingFragmentB from the VideoRecordingPresenterModuleB
 * bindings, with the repository supplied by the shared repository component.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_recording_b

import dagger.Component
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent

/**
 * Injects the VideoRecordingFragmentB with its presenter.
 */
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [VideoRecordingPresenterModuleB::class])
interface VideoRecordingComponentB {
    fun inject(videoRecordingFragmentB: VideoRecordingFragmentB)
}
