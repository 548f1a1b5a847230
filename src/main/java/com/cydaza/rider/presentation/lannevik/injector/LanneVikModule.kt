/*
 * Wires the LanneVik upload path and the partial-result cache. Uploads go from the Retrofit API
 * definition through LanneVikUploader and LanneVikApiResource into a scheduled submitter. Partial
 * results are kept under String keys in a ReactiveCache over a database cache and an in-memory
 * cache. The clear, get and save use cases all reach that cache through
 * PartialLanneVikResultResource, each paired with the shared scheduler provider.
 */
package com.cydaza.rider.presentation.lannevik.injector

import com.cydaza.rider.data.lannevik.LanneVikApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult
import com.google.gson.reflect.TypeToken
import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.CacheDataSource
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.ValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.di15.UserUseCaseModule
import app.environment2.Environment
import app.injection.Clock2 as TimeProvider
import app.lannevik.LanneVikUploader
import dagger.Module
import dagger.Provides
import dagger.Reusable
import scheduling.SchedulerProvider2 as SchedulerProvider
import solrador.ClearPartialLanneVikResult
import solrador.CompletableUseCase
import solrador.GetPartialLanneVikResult
import solrador.GetPartialLanneVikResultUseCase
import solrador.PartialLanneVikResultResource
import solrador.PartialLanneVikResultSaver
import solrador.RepositoryPartialLanneVikResultResource
import solrador.ScheduledPartialLanneVikResultSaver
import solrador.ScheduledLanneVikResultSubmitter
import solrador.LanneVikApi
import solrador.LanneVikApiResource
import solrador.LanneVikResultSubmitter

@Module(includes = [UserUseCaseModule::class])
class LanneVikModule {

    @Provides
    fun provideLanneVikResource(api: LanneVikApi): LanneVikApiResource {
        return LanneVikApiResource(api)
    }

    @Provides
    @Reusable
    fun providePartialLanneVikResultResource(
        partialLanneVikResultRepository: ReactiveCache<String, PartialLanneVikResult>
    ): PartialLanneVikResultResource {
        return RepositoryPartialLanneVikResultResource(partialLanneVikResultRepository)
    }

    /**
     * LanneVikUploader is bound as the LanneVikApi that provideLanneVikResource wraps.
     */
    @Provides
    fun provideLanneVikApi(definition: LanneVikApiDefinition): LanneVikApi {
        return LanneVikUploader(definition)
    }

    @Provides
    fun provideLanneVikApiDefinition(
        environment: Environment,
        client: ApiClient
    ): LanneVikApiDefinition {
        // The service is built against environment.serverApiUrl and the shared ApiClient, so
        // uploads go to whatever server the current Environment reports.
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(LanneVikApiDefinition::class)
    }

    @Provides
    fun provideUploadLanneVikResult(
        resource: LanneVikApiResource,
        threadScheduler: SchedulerProvider
    ): LanneVikResultSubmitter {
        // The submitter pairs the API resource with the scheduler provider; the activity module's
        // presenter receives it as uploadLanneVikResult.
        return ScheduledLanneVikResultSubmitter(resource, threadScheduler)
    }

    /**
     * The anonymous TypeToken subclass keeps the full CacheItem<PartialLanneVikResult>
     * type, which erasure would otherwise drop, so Gson can deserialize the nested value.
     */
    @Provides
    fun providePartialLanneVikResultDataSerializer(): CacheItemGsonAdapter<String, PartialLanneVikResult> {
        return CacheItemGsonAdapter(object : TypeToken<CacheItem<PartialLanneVikResult>>() {
        }.type)
    }

    @Provides
    fun providePartialLanneVikResultDatabaseCache(
        databaseHelper: DatabaseHelper,
        dataSerializer: CacheItemGsonAdapter<String, PartialLanneVikResult>,
        timeProvider: TimeProvider
    ): DatabaseCache<String, PartialLanneVikResult> {
        // The same mVersion value goes to both the cache and its VersionValidityPolicy, keeping
        // the two equal.
        val mVersion = 1
        // The TTL policy is created from the same time provider that the cache itself receives.
        val validityPolicies = listOf<ValidityPolicy>(
            VersionValidityPolicy(mVersion),
            TtlValidityPolicy.create(timeProvider)
        )

        // The entity class is passed next to the Gson adapter from
        // providePartialLanneVikResultDataSerializer, which carries the full CacheItem type.
        return DatabaseCache(
            mVersion,
            timeProvider,
            validityPolicies,
            databaseHelper,
            dataSerializer,
            PartialLanneVikResult::class.java
        )
    }

    @Provides
    fun providePartialLanneVikResultMemoryCache(
        timeProvider: TimeProvider
    ): InMemoryCache<String, PartialLanneVikResult> {
        // Repeats the database cache's version 1 and policy pair as literals. The two layers only
        // match while both values stay equal, so change them together.
        return InMemoryCache(
            1,
            timeProvider,
            listOf(
                VersionValidityPolicy(1),
                TtlValidityPolicy.create(timeProvider)
            )
        )
    }

    @Provides
    fun providePartialLanneVikResultRepository(
        databaseCacheDataSource: DatabaseCache<String, PartialLanneVikResult>,
        memoryCacheDataSource: InMemoryCache<String, PartialLanneVikResult>
    ): ReactiveCache<String, PartialLanneVikResult> {
        // The database cache is listed first and the memory cache second. The resource provider
        // above wraps this repository.
        return ReactiveCache(
            listOf<CacheDataSource<String, PartialLanneVikResult>>(
                databaseCacheDataSource,
                memoryCacheDataSource
            )
        )
    }

    @Provides
    fun provideClearPartialLanneVikResult(
        partialLanneVikResultResource: PartialLanneVikResultResource,
        threadScheduler: SchedulerProvider
    ): CompletableUseCase {
        // Bound as the plain CompletableUseCase type, which the activity module injects as
        // clearPartialLanneVikResult.
        return ClearPartialLanneVikResult(
            partialLanneVikResultResource,
            threadScheduler
        )
    }

    @Provides
    fun provideGetLastPartialLanneVikResult(
        partialLanneVikResultResource: PartialLanneVikResultResource,
        threadScheduler: SchedulerProvider
    ): GetPartialLanneVikResultUseCase {
        // Reads back results that ScheduledPartialLanneVikResultSaver writes through the same
        // resource type.
        return GetPartialLanneVikResult(
            partialLanneVikResultResource,
            threadScheduler
        )
    }

    @Provides
    fun provideSavePartialLanneVikResult(
        partialLanneVikResultResource: PartialLanneVikResultResource,
        threadScheduler: SchedulerProvider
    ): PartialLanneVikResultSaver {
        return ScheduledPartialLanneVikResultSaver(
            partialLanneVikResultResource,
            threadScheduler
        )
    }

    companion object
}
