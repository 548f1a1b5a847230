/*
 * Builds the accessibility feature's data layer for Dagger. A Retrofit service for the server API
 * is wrapped as the remote AccessibilityApi, and a preferences-backed data source backs the
 * enabled and clear use cases and the local options holder. A ReactiveCache is built over a
 * database cache and an in-memory cache of AccessibilityOption values. The remote API and that
 * ReactiveCache together form the AccessibilityRepository, which the get and post option use cases
 * read through. Both caches are created with the same optionsVersion and the same pair of validity
 * policies.
 */
package com.cydaza.rider.presentation.accessibility.injector

import android.content.Context
import accessibility3.AccessibilityPreferences
import accessibility3.AccessibilityRepository as AccessibilityRemoteDataSource
import api.ApiClient
import api.RetrofitServiceFactory
import accessibility.AccessibilityApi
import app.accessibility.AccessibilityDataSource
import app.accessibility.AccessibilityDataSourceHolder
import app.accessibility.AccessibilityEnabledUseCase
import app.accessibility.AccessibilityEnabledUseCaseImpl
import app.accessibility.AccessibilityDataSourceHolder as AccessibilityOptionsLocalSource
import app.accessibility.AccessibilityRepository
import app.accessibility.AccessibilityResource
import app.accessibility.ClearAccessibilityUseCase
import app.accessibility.ClearAccessibilityUseCaseImpl
import app.accessibility.GetAccessibilityOptions
import app.accessibility.GetAccessibilityOptionsUseCase
import app.accessibility.PostAccessibilityOptionUseCase
import app.accessibility.PostAccessibilityOptionUseCaseImpl
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.injection.Clock2
import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption
import scheduling.SchedulerProvider2
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class AccessibilityModule {
    @Provides
    fun provideAccessibilityApi(environment: Environment2, apiClient: ApiClient): AccessibilityApiDefinition {
        // The base URL comes from the environment's serverApiUrl. Because the provider is
        // unscoped, Dagger creates a new service each time this binding is requested.
        return RetrofitServiceFactory(environment.serverApiUrl, apiClient)
            .createService(AccessibilityApiDefinition::class)
    }

    @Provides
    fun provideAccessibilityDataSource(context: Context): AccessibilityDataSource {
        // Option flags are read through preferences tied to the injected Context.
        return AccessibilityPreferences(context)
    }

    @Provides
    fun provideGetAccessibilityOptionsUseCase(threadScheduler: SchedulerProvider2, resource: AccessibilityResource) : GetAccessibilityOptions {
        return GetAccessibilityOptionsUseCase(resource, threadScheduler)
    }

    @Provides
    fun provideAccessibilityOptionsReader(accessibilityDataSource: AccessibilityDataSource): AccessibilityEnabledUseCase {
        return AccessibilityEnabledUseCaseImpl(accessibilityDataSource)
    }

    @Provides
    fun provideAccessibilityOptionsWriter(accessibilityDataSource: AccessibilityDataSource): ClearAccessibilityUseCase {
        return ClearAccessibilityUseCaseImpl(accessibilityDataSource)
    }

    @Provides
    fun providePostAccessibilityOptionUseCase(threadScheduler: SchedulerProvider2, accessibilityResource: AccessibilityResource): PostAccessibilityOptionUseCase {
        return PostAccessibilityOptionUseCaseImpl(threadScheduler, accessibilityResource)
    }

    @Provides
    fun provideAccessibilityRemoteDataSource(accessibilityApi: AccessibilityApiDefinition): AccessibilityApi {
        // Adapts the Retrofit definition to the AccessibilityApi type that the repository takes.
        return AccessibilityRemoteDataSource(accessibilityApi)
    }

    @Provides
    @Reusable
    fun provideDatabaseCacheDataSource(databaseHelper: DatabaseHelper, dataSerializer: CacheItemGsonAdapter<String, AccessibilityOption>, timeProvider: Clock2): DatabaseCache<String, AccessibilityOption> {
        // The version is passed both to the cache itself and to its VersionValidityPolicy. The TTL
        // policy reads the same Clock2 that the cache uses. The class literal, passed next to the
        // serializer, gives the cache the element type at runtime.
        return DatabaseCache(
            optionsVersion,
            timeProvider,
            listOf(VersionValidityPolicy(optionsVersion), TtlValidityPolicy.factory.create(timeProvider)),
            databaseHelper,
            dataSerializer,
            AccessibilityOption::class.java
        )
    }

    @Provides
    @Reusable
    fun provideMemoryCacheDataSource(timeProvider: Clock2): InMemoryCache<String, AccessibilityOption> {
        // Uses the same version and policies as the database cache, but it needs no database
        // helper or serializer.
        return InMemoryCache(
            optionsVersion,
            timeProvider,
            listOf(VersionValidityPolicy(optionsVersion), TtlValidityPolicy.factory.create(timeProvider))
        )
    }

    @Provides
    fun providesAccessibilityOptionSerializer(): CacheItemGsonAdapter<String, AccessibilityOption> {
        // The anonymous TypeToken subclass captures the full generic type
        // CacheItem<AccessibilityOption>. Type erasure means a plain class literal could not carry
        // that type to Gson.
        return CacheItemGsonAdapter(object : TypeToken<CacheItem<AccessibilityOption>>() {}.type)
    }

    @Provides
    fun provideAccessibilityResource(repo: ReactiveCache<String, AccessibilityOption>, api: AccessibilityApi): AccessibilityResource = AccessibilityRepository(api, repo)

    @Provides
    fun provideAccessibilityOptionsLocalSource(accessibilityDataSource: AccessibilityDataSource): AccessibilityOptionsLocalSource {
        // AccessibilityOptionsLocalSource is an import alias of AccessibilityDataSourceHolder, so
        // the declared return type and the built object are the same class.
        return AccessibilityDataSourceHolder(accessibilityDataSource)
    }

    @Provides
    @Reusable
    fun provideAccessibilityOptionsRepository(
        databaseCacheDataSource: DatabaseCache<String, AccessibilityOption>,
        memoryCacheDataSource: InMemoryCache<String, AccessibilityOption>
    ): ReactiveCache<String, AccessibilityOption> {
        // The caches are handed over as an ordered list, with the database cache first and the
        // memory cache second.
        return ReactiveCache(
            listOf(
                databaseCacheDataSource,
                memoryCacheDataSource
            )
        )
    }

    companion object {
        // Version of the cached accessibility options data
        private const val optionsVersion = 1
    }
}
