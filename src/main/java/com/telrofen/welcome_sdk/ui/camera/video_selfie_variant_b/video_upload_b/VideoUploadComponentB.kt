/*
 * Dagger component that injects VideoUploadFragmentB, built from VideoUploadPresenterModuleB and
 * the shared repository component when the fragment is created.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b

import dagger.Component
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent

/**
 * Injects the VideoUploadFragmentB with its presenter.
 */
@Component(dependencies = [IncodeWelcomeRepositoryComponent::class], modules = [VideoUploadPresenterModuleB::class])
interface VideoUploadComponentB {
    fun inject(videoUploadFragmentB: VideoUploadFragmentB)
}
