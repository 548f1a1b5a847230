/*
 * Supplies the dev-preview PelveTorPresenter from the feature-state reader and writer that the
 * included DevPreviewStorageModule provides, so a component only needs to list this module.
 */
package com.cydaza.rider.presentation.devpreview.injector

import app.features.DevFeatureStatesProvider
import app.features.DevFeatureWriter
import dagger.Module
import dagger.Provides
import pelvetor.PelveTorPresenter

@Module(includes = [DevPreviewStorageModule::class])
class DevPreviewModule {

    @Provides
    fun provideDevPreviewPresenter(
        getAllPelveTorUseCase: DevFeatureStatesProvider,
        setPelveTorUseCase: DevFeatureWriter
    ) = PelveTorPresenter(getAllPelveTorUseCase, setPelveTorUseCase)
}
