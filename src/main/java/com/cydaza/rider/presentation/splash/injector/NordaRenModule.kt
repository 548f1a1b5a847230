/*
 * Chains the NordaRen bindings. A Retrofit definition on serverApiUrl becomes a
 * DeepLinkCampaignRepository exposed as NordaRenApi. That API is wrapped in NordaRenGateway, which
 * is wrapped in turn by NordaRenRepository as NordaRenSource, together with the scheduler. The
 * class and provideNordaRenRemoteApi are open, so a subclass can swap the remote API binding.
 */
package com.cydaza.rider.presentation.splash.injector

import app.environment2.Environment
import api.ApiClient
import api.RetrofitServiceFactory
import com.cydaza.rider.data.nordaren.NordaRenApiDefinition
import dagger.Provides
import dagger.Module
import nordaren.NordaRenApi
import nordaren.NordaRenGateway
import nordaren.NordaRenRepository
import nordaren.NordaRenSource
import app.nordaren.DeepLinkCampaignRepository
import scheduling.SchedulerProvider2

@Module
open class NordaRenModule {

    @Provides
    fun provideNordaRenApi(
        environment: Environment,
        client: ApiClient
    ): NordaRenApiDefinition =
        RetrofitServiceFactory(
            url = environment.serverApiUrl,
            cydazaApiClient = client
        ).createService(NordaRenApiDefinition::class)

    @Provides
    open fun provideNordaRenRemoteApi(
        nordaRenApiDefinition: NordaRenApiDefinition
    ): NordaRenApi = DeepLinkCampaignRepository(nordaRenApiDefinition)

    /**
     * No declared return type, so the binding key is the inferred NordaRenGateway that the
     * source provider requests; changing the constructed type changes the key.
     */
    @Provides
    fun provideNordaRenResource(externalApi: NordaRenApi) =
        NordaRenGateway(externalApi)


    /**
     * The gateway is passed first and the scheduler second, both by position.
     */
    @Provides
    fun provideNordaRenSource(
        threadScheduler: SchedulerProvider2,
        nordaRenResource: NordaRenGateway
    ): NordaRenSource =
        NordaRenRepository(nordaRenResource, threadScheduler)
}
