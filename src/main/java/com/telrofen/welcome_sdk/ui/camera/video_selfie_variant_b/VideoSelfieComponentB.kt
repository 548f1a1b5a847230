/*
 * Dagger component that injects VideoSelfieActivityB from VideoSelfiePresenterModuleB, with the
 * repository coming from the shared repository component.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b

import dagger.Component
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent

/**
 * Injects the VideoSelfieActivityB with its presenter.
 */
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [VideoSelfiePresenterModuleB::class])
interface VideoSelfieComponentB {
    fun inject(videoSelfieActivityB: VideoSelfieActivityB)
}
