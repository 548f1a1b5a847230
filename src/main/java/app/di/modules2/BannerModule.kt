/*
 * Builds the banner network chain and two place-search use cases for Dagger: provideBannerApi
 * makes a Retrofit BannerApiDefinition for environment.serverApiUrl, and provideBannerRepository
 * wraps it as BannerApi. No provider is scoped, so every request creates new objects.
 */
package app.di.modules2

import app.banners.BannerRemoteDataSource
import app.banner.domain.BannerApi
import app.environment.ApiClientBuilder
import app.environment2.Environment2
import api.RetrofitServiceFactory
import banner3.BannerModule as BannerModule3
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition
import dagger.Module
import dagger.Provides
import flavor.AppBuildResource
import herebindings.HereBindingsModule
import place.search.PlaceSearchContract
import place.search.PlaceSearchUseCase
import place.search.SuggestedLocationsResource
import place.search.SuggestedLocationsUseCase
import place.search.SuggestedLocationsUseCaseImpl
import scheduling.SchedulerProvider2

/**
 * The banner3 module is imported under an alias because its simple name matches this class.
 */
@Module(
    includes = [
        HereBindingsModule::class,
        BannerModule3::class,
    ],
)
class BannerModule {

    @Provides
    fun provideBannerApi(environment: Environment2, cydazaApiClientBuilder: ApiClientBuilder): BannerApiDefinition {
        // The client is built here with version 2 set on the builder, unlike TaxiModule, which
        // takes a ready ApiClient.
        val retrofit = RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClientBuilder.setVersion(2).build(),
        )
        return retrofit.createService(BannerApiDefinition::class) as BannerApiDefinition

    }

    @Provides
    fun provideBannerRepository(bannerApiDefinition: BannerApiDefinition): BannerApi {
        return BannerRemoteDataSource(bannerApiDefinition)
    }

    @Provides
    fun provideSuggestedLocationsUseCase(
        threadScheduler: SchedulerProvider2,
        resource: SuggestedLocationsResource,
    ): SuggestedLocationsUseCase = SuggestedLocationsUseCaseImpl(threadScheduler, resource)

    /**
     * Shares the scheduler and resource with the use case above, but also takes AppBuildResource.
     */
    @Provides
    fun provideSuggestedLocationsWithBuild(
        threadScheduler: SchedulerProvider2,
        suggestedLocationsResource: SuggestedLocationsResource,
        appBuildResource: AppBuildResource,
    ) : PlaceSearchContract = PlaceSearchUseCase(
        threadScheduler,
        suggestedLocationsResource,
        appBuildResource,
    )
}
