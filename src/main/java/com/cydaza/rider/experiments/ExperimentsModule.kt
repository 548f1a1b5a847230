/*
 * Wires Dagger bindings for experiment data. A Gson serializer and two version-1 caches, one
 * database and one in-memory, are combined into a ReactiveCache. That cache and
 * RemoteSettingsRepository back a single ExperimentResource type. The initializer, variant
 * provider, variant setter and use case are each thin implementations built over that resource.
 * Only the two cache sources are @Reusable. Every other binding here is unscoped, so Dagger builds
 * a new instance, including a new ReactiveCache and ExperimentResource, for each injection point
 * that requests one.
 */
package com.cydaza.rider.experiments

import app.cache.DatabaseCache
import app.cache.ReactiveCache
import app.cache.SharedDatabaseHelper
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.injection.Clock2
import app.remotesettings2.RemoteSettingsRepository
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.experiments.ExperimentIdentifiable
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable
import experiments.ExperimentResource
import experiments.ExperimentResourceImpl
import experiments.ExperimentVariantProvider
import experiments.ExperimentVariantProviderImpl
import experiments.ExperimentVariantSetter
import experiments.ExperimentVariantSetterImpl
import experiments.ExperimentsInitializer
import experiments.ExperimentsInitializerImpl
import experiments.ExperimentsUseCaseImpl
import experiments.GetExperimentsUseCase
import java.lang.reflect.Type

@Module
open class ExperimentsModule {

    @Provides
    fun providesDataSerializer(): CacheItemGsonAdapter<String, ExperimentIdentifiable> {
        // The anonymous TypeToken subclass keeps the full generic type
        // CacheItem<ExperimentIdentifiable> at runtime, which a plain class literal would lose to
        // erasure, so the adapter can deserialize the wrapped item.
        val type: Type = object : TypeToken<CacheItem<ExperimentIdentifiable>>() {}.type
        return CacheItemGsonAdapter(type)
    }

    @Reusable
    @Provides
    fun provideLocallyModifiedDatabaseSource(
        databaseHelper: SharedDatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, ExperimentIdentifiable>,
        timeProvider: Clock2,
    ): DatabaseCache<String, ExperimentIdentifiable> {
        // The same number is passed as the cache version and to its VersionValidityPolicy. The
        // in-memory source below repeats the literal 1, so a change must be made in both
        // providers.
        val versionCode = 1
        return DatabaseCache(
            versionCode,
            timeProvider,
            listOf(VersionValidityPolicy(versionCode)),
            databaseHelper,
            dataSerializer,
            ExperimentIdentifiable::class.java
        )
    }

    @Reusable
    @Provides
    fun provideInMemorySource(
        timeProvider: Clock2
    ): InMemoryCache<String, ExperimentIdentifiable> {
        val versionCode = 1
        return InMemoryCache(
            versionCode,
            timeProvider,
            listOf(VersionValidityPolicy(versionCode), )
        )
    }

    @Provides
    fun provideExperimentResource(
        remoteSettings: RemoteSettingsRepository,
        locallyModifiedExperimentRepository: ReactiveCache<String, ExperimentIdentifiable>
    ): ExperimentResource {
        return ExperimentResourceImpl(
            remoteSettings,
            locallyModifiedExperimentRepository
        )
    }

    @Provides
    fun provideGetExperimentsUseCase(experimentResource: ExperimentResource): GetExperimentsUseCase {
        return ExperimentsUseCaseImpl(experimentResource)
    }

    @Provides
    open fun provideExperimentVariantProvider(experimentResource: ExperimentResource): ExperimentVariantProvider {
        return ExperimentVariantProviderImpl(experimentResource)
    }

    @Provides
    fun provideLocallyModifiedRepository(
        locallyModifiedDatasource: DatabaseCache<String, ExperimentIdentifiable>,
        localModifiedInMemoryDatasource: InMemoryCache<String, ExperimentIdentifiable>
    ): ReactiveCache<String, ExperimentIdentifiable> {
        // The database source is listed before the in-memory one. Any order-dependent behaviour of
        // ReactiveCache follows this list, not the parameter names.
        return ReactiveCache(
            listOf(
                locallyModifiedDatasource,
                localModifiedInMemoryDatasource
            )
        )
    }

    @Provides
    fun provideExperimentsInitializer(experimentResource: ExperimentResource): ExperimentsInitializer {
        return ExperimentsInitializerImpl(experimentResource)
    }

    @Provides
    fun provideExperimentVariantSetter(experimentResource: ExperimentResource): ExperimentVariantSetter {
        return ExperimentVariantSetterImpl(experimentResource)
    }

    companion object
}
