/*
 * Assembles the SyviDex info chain. A Retrofit definition for the server API URL feeds the aliased
 * remote repository, and a one-source ReactiveCache wraps an in-memory cache with a ten-minute
 * TtlValidityPolicy. The safety4 SyviDexInfoRepository joins those two into a SyviDexInfoResource.
 * That resource then feeds DelegatingItemGateway for single items and SyviDexListUseCase for
 * lists. The layout mirrors SafetySettingsModule, with SyviDexInfoItem as the cached value type.
 */
package com.cydaza.rider.presentation.renveno.screen.injector

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache2.InMemoryCache
import app.di15.UserUseCaseModule
import app.environment2.Environment2
import app.injection.Clock2
import com.cydaza.rider.data.safety.info.SyviDexInfoApiClientDefinition
import com.cydaza.rider.domain.safety.SyviDexInfoItem
import dagger.Module
import dagger.Provides
import dagger.Reusable
import java.util.concurrent.TimeUnit
import safety4.DelegatingItemGateway
import safety4.SyviDexInfoApi
import safety4.SyviDexInfoRepository
import safety4.SyviDexInfoResource
import safety4.SyviDexItemGateway
import safety4.SyviDexListProvider
import safety4.SyviDexListUseCase
import safety.home.info.SyviDexInfoRepository as RemoteSyviDexInfoRepository

@Module(includes = [UserUseCaseModule::class])
class SyviDexInfoModule {

    /**
     * Both this gateway and the list provider ask for SyviDexInfoResource, which is unscoped.
     * Each gets its own repository, and they share state only through the reusable cache.
     */
    @Provides
    fun provideGetSafetyDynamicInfoItemUseCase(resource: SyviDexInfoResource): SyviDexItemGateway =
        DelegatingItemGateway(resource)

    /**
     * SyviDexListUseCase is what SyviDexViewModel receives as its list provider.
     */
    @Provides
    fun provideGetSafetyItemsUseCase(resource: SyviDexInfoResource): SyviDexListProvider {
        return SyviDexListUseCase(resource)
    }

    /**
     * This builds the aliased class from safety.home.info, not the safety4 SyviDexInfoRepository
     * used in provideSyviDexInfoRepository. Changing the import alias would change which type is
     * constructed here.
     */
    @Reusable
    @Provides
    fun provideSyviDexInfoApi(safetyInfoApiClientDefinition: SyviDexInfoApiClientDefinition): SyviDexInfoApi {
        return RemoteSyviDexInfoRepository(safetyInfoApiClientDefinition)
    }

    @Reusable
    @Provides
    fun provideSyviDexInfoApiDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment2
    ): SyviDexInfoApiClientDefinition {
        val serverApiUrl = environment.serverApiUrl
        // The unchecked cast throws ClassCastException here if createService returns a different
        // type.
        return RetrofitServiceFactory(
            serverApiUrl, cydazaApiClient
        ).createService(SyviDexInfoApiClientDefinition::class) as SyviDexInfoApiClientDefinition
    }

    @Reusable
    @Provides
    fun provideSyviDexInfoCache(
        timeProvider: Clock2
    ): InMemoryCache<String, SyviDexInfoItem> {
        return InMemoryCache(
            1,
            timeProvider,
            listOf(TtlValidityPolicy(10, TimeUnit.MINUTES, timeProvider))
        )
    }

    @Reusable
    @Provides
    fun provideSyviDexInfoCacheRepository(
        inMemoryCacheDataSource: InMemoryCache<String, SyviDexInfoItem>
    ): ReactiveCache<String, SyviDexInfoItem> {
        return ReactiveCache(
            listOf(inMemoryCacheDataSource)
        )
    }

    /**
     * Unscoped, and built from the safety4 repository class, which is distinct from the remote one
     * aliased in the imports.
     */
    @Provides
    fun provideSyviDexInfoRepository(
        api: SyviDexInfoApi,
        repository: ReactiveCache<String, SyviDexInfoItem>
    ): SyviDexInfoResource {
        return SyviDexInfoRepository(api, repository)
    }

    companion object

}
