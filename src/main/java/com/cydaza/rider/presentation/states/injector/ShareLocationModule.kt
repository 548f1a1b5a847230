/*
 * Builds the share-location stack. Status is held in a SharedPreferencesCache named
 * "share_location", and remote calls go through a Retrofit definition on the server API URL.
 * ShareLocationRepository joins the stored status source with the remote API.
 * ShareLocationUseCaseImpl adds a TimerFactory, the device position source and AlvaLinPresenter,
 * while SyncLocationUseCase and JourneyStatusRepository each take only the repository.
 */
package com.cydaza.rider.presentation.states.injector

import android.content.Context
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.rider.data.location.ShareLocationApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import app.deviceposition.DevicePositionSource
import app.environment2.Environment2
import app.domain.geo.JourneyLocationApi
import app.domain.geo.JourneyStatusRepository
import app.domain.geo.JourneyStatusRepositoryImpl
import app.domain.geo.ShareLocationDataSource
import app.domain.geo.ShareLocationRepository
import app.domain.geo.ShareLocationUseCase
import app.domain.geo.ShareLocationUseCaseImpl
import app.domain.geo.SyncLocationUseCase
import app.domain.geo.SyncLocationUseCaseImpl
import rider.prefs.SharedPreferencesCache
import app.alvalin.AlvaLinPresenter
import app.locations.ShareLocationRemoteSource
import app.locations.ShareLocationStatusRepository
import app.util.TimerFactory

@Module
class ShareLocationModule {

    /**
     * Each injection creates a new SharedPreferencesCache, and every one of them is given the same
     * "share_location" name.
     */
    @Provides
    fun provideShareLocationStorage(context: Context): SharedPreferencesCache = SharedPreferencesCache(context, "share_location")

    @Provides
    fun provideShareLocationApi(definition: ShareLocationApiDefinition): JourneyLocationApi =
        ShareLocationRemoteSource(definition)

    @Provides
    fun provideShareLocationApiDefinition(environment: Environment2, client: ApiClient): ShareLocationApiDefinition {
        val endpoint = environment.serverApiUrl
        return RetrofitServiceFactory(endpoint, client).createService(ShareLocationApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideShareLocationDataSource(storage: SharedPreferencesCache): ShareLocationDataSource =
        ShareLocationStatusRepository(storage)

    /**
     * The constructor takes the data source first and the API second, the reverse of this method's
     * parameter order.
     */
    @Provides
    @Reusable
    fun provideShareLocationRepository(api: JourneyLocationApi, dataSource: ShareLocationDataSource): ShareLocationRepository =
        ShareLocationRepository(dataSource, api)

    /**
     * Unscoped, so each injection gets its own use case built from the injected timer factory,
     * position source and AlvaLinPresenter.
     */
    @Provides
    fun provideShareLocationService(timeMachine: TimerFactory, shareLocationResource: ShareLocationRepository, devicePositionResource: DevicePositionSource, travelStateResource: AlvaLinPresenter): ShareLocationUseCase =
        ShareLocationUseCaseImpl(timeMachine, shareLocationResource, devicePositionResource, travelStateResource)

    @Provides
    fun provideShareLocationPolicy(shareLocationResource: ShareLocationRepository): SyncLocationUseCase =
        SyncLocationUseCaseImpl(shareLocationResource)

    @Provides
    fun provideShareLocationStatus(shareLocationResource: ShareLocationRepository): JourneyStatusRepository =
        JourneyStatusRepositoryImpl(shareLocationResource)

    companion object
}
