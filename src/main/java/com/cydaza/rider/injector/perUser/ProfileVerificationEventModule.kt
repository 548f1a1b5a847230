/*
 * Wires profile verification events for Dagger along two chains that meet in
 * ProfileVerificationHandler. In one chain, a Retrofit service for the server API becomes a
 * ProfileVerificationEventSender, bound as ProfileVerificationApi, and is then wrapped in
 * ProfileVerificationApiClient. In the other, VerificationRequestParams are held in a
 * ReactiveCache over a database cache and an in-memory cache, both at version 1 with a TTL policy,
 * and exposed through VerificationParamsStore. The handler takes the API client, the
 * UserRepository and the params repository, while VerificationRequestSubmitter takes only the
 * params repository. Every provider is @Reusable, so Dagger may share instances between the
 * consumers.
 */
package com.cydaza.rider.injector.perUser

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.DatabaseCache
import app.cache.DatabaseHelper
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.VersionValidityPolicy
import clock.Clock
import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition
import com.cydaza.rider.database.repository.CacheItem
import com.cydaza.rider.database.repository.CacheItemGsonAdapter
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams
import com.google.gson.reflect.TypeToken
import app.environment2.Environment
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.cache2.InMemoryCache
import profileverification.ProfileVerificationApi
import profileverification.ProfileVerificationApiClient
import profileverification.ProfileVerificationEventHandler
import profileverification.ProfileVerificationHandler
import profileverification.VerificationParamsRepository
import profileverification.VerificationParamsStore
import profileverification.VerificationRequestSender
import profileverification.VerificationRequestSubmitter
import app.user3.UserRepository
import app.profileverification.ProfileVerificationEventSender

@Module
internal class ProfileVerificationEventModule {

    /**
     * The database cache is listed before the memory cache, in the same order as the geolocation
     * and mobile-data caches.
     */
    @Provides
    @Reusable
    fun provideVerificationRequestParamsRepository(databaseCacheDataSource: DatabaseCache<String, VerificationRequestParams>,
                                                   memoryCacheDataSource: InMemoryCache<String, VerificationRequestParams>)
            : ReactiveCache<String, VerificationRequestParams> =
            ReactiveCache(listOf(databaseCacheDataSource, memoryCacheDataSource))

    /**
     * ProfileVerificationEventSender is the implementation this graph binds for
     * ProfileVerificationApi.
     */
    @Provides
    @Reusable
    fun provideProfileVerificationEventApi(profileVerificationEventApiClientDefinition: ProfileVerificationEventApiDefinition): ProfileVerificationApi =
            ProfileVerificationEventSender(profileVerificationEventApiClientDefinition)

    @Provides
    @Reusable
    fun provideProfileVerificationEventApiDefinition(cydazaApiClient: ApiClient, environment: Environment): ProfileVerificationEventApiDefinition =
            RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClient).createService(ProfileVerificationEventApiDefinition::class)

    @Provides
    @Reusable
    fun provideProfileVerificationEventResource(profileVerificationEventApi: ProfileVerificationApi): ProfileVerificationApiClient =
            ProfileVerificationApiClient(profileVerificationEventApi)

    /**
     * The submitter depends only on the params repository, not on the event API client.
     */
    @Provides
    @Reusable
    fun provideVerificationRequestParamsUseCase(verificationRequestParamsResource: VerificationParamsRepository): VerificationRequestSender =
            VerificationRequestSubmitter(verificationRequestParamsResource)

    @Provides
    @Reusable
    fun provideProfileVerificationEventUseCase(
            profileVerificationEventResource: ProfileVerificationApiClient,
            userResource: UserRepository,
            verificationRequestParamsResource: VerificationParamsRepository
    ) : ProfileVerificationEventHandler {
        return ProfileVerificationHandler(
                profileVerificationEventResource,
                userResource,
                verificationRequestParamsResource)
    }

    /**
     * The TypeToken subclass keeps the VerificationRequestParams argument of CacheItem at runtime,
     * so Gson can rebuild it.
     */
    @Provides
    @Reusable
    fun providesVerificationRequestParamsDataSerializer(): CacheItemGsonAdapter<String, VerificationRequestParams> {
        val type = (object : TypeToken<CacheItem<out VerificationRequestParams>>() {}).type
        return CacheItemGsonAdapter(type)
    }

    /**
     * The return type is inferred as DatabaseCache<String, VerificationRequestParams>, which is
     * the type the ReactiveCache provider requests. It uses DatabaseHelper rather than the
     * SharedDatabaseHelper used by the host and mobile-data caches.
     */
    @Provides
    @Reusable
    fun provideVerificationRequestParamsDatabaseCache(databaseHelper: DatabaseHelper,
                                                      dataSerializer: CacheItemGsonAdapter<String, VerificationRequestParams>,
                                                      timeProvider: Clock) =
            DatabaseCache(1, timeProvider, listOf(VersionValidityPolicy(1), TtlValidityPolicy.factory.create(timeProvider)), databaseHelper, dataSerializer, VerificationRequestParams::class.java)

    /**
     * Uses the same version 1 and the same TTL factory call as the database cache, so both layers
     * apply matching validity checks. Each policy instance is created fresh here.
     */
    @Provides
    @Reusable
    fun provideVerificationRequestParamsMemoryCache(timeProvider: Clock) : InMemoryCache<String, VerificationRequestParams> =
            InMemoryCache(1, timeProvider, listOf(VersionValidityPolicy(1), TtlValidityPolicy.factory.create(timeProvider)))

    /**
     * VerificationParamsStore is the only VerificationParamsRepository in this module, and both
     * the submitter and the handler consume it.
     */
    @Provides
    @Reusable
    fun provideVerificationRequestParamsResource(verificationRequestParamsRepository: ReactiveCache<String, VerificationRequestParams>)
            : VerificationParamsRepository =
            VerificationParamsStore(verificationRequestParamsRepository)

    companion object
}
