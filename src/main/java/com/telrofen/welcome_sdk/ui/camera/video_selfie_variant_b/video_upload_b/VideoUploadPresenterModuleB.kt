/*
 * Dagger module that hands the view passed at construction to the dependency graph.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie_variant_b.video_upload_b

import dagger.Module
import dagger.Provides

@Module
class VideoUploadPresenterModuleB(val mView: VideoUploadContractB.View) {

    @Provides
    fun provideVideoUploadView(): VideoUploadContractB.View = mView
}
