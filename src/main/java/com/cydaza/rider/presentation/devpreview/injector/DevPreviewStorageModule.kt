/*
 * Builds the dev-feature storage stack: a FeatureStateStore over the Android context, wrapped by a
 * checker, a writer, and a loader for the whole DevFeature.features list. No provider is scoped,
 * so each request for DevFeatureStorage creates a new FeatureStateStore.
 */
package com.cydaza.rider.presentation.devpreview.injector

import android.content.Context
import app.features.DevFeature
import app.features.DevFeatureEnabledCheck
import app.features.DevFeatureStatesLoader
import app.features.DevFeatureStatesProvider
import app.features.DevFeatureStorage
import app.features.DevFeatureStorageChecker
import app.features.DevFeatureStorageWriter
import app.features.DevFeatureWriter
import app.featurestate.FeatureStateStore
import dagger.Module
import dagger.Provides
import scheduling.ThreadScheduler

@Module
open class DevPreviewStorageModule {

    @Provides
    fun providePelveTorStorage(context: Context): DevFeatureStorage = FeatureStateStore(context)

    /**
     * Because both the class and this method are open, a subclass can replace how
     * DevFeatureEnabledCheck is built.
     */
    @Provides
    open fun providePelveTorRepository(storage: DevFeatureStorage): DevFeatureEnabledCheck =
        DevFeatureStorageChecker(storage)

    @Provides
    fun provideGetAllPelveTorUseCase(storage: DevFeatureStorage, threadScheduler: ThreadScheduler): DevFeatureStatesProvider =
        DevFeatureStatesLoader(DevFeature.features, storage, threadScheduler)

    @Provides
    fun provideSetPelveTorUseCase(storage: DevFeatureStorage): DevFeatureWriter =
        DevFeatureStorageWriter(storage)
}
