/*
 * Builds the taxi data chain for Dagger. A Retrofit TaxiRequestDefinition on
 * environment.serverApiUrl is wrapped by TaxiApiImpl, which feeds TaxiRepository, and that
 * repository in turn backs both TaxiNearbyStreamProcessor and TaxiNearbyRepositoryImpl.
 */
package app.di.modules2

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment2.Environment2
import com.cydaza.rider.data.taxi.TaxiRequestDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import alvelin.TaxiNearbyRepository
import alvelin.TaxiNearbyRepositoryImpl
import alvelin.TaxiNearbyStream
import alvelin.TaxiNearbyStreamProcessor
import scheduling.SchedulerProvider2
import taxi.TaxiApi
import taxi.TaxiRepository
import taxiremote.TaxiApiImpl

@Module
class TaxiModule {

    @Provides
    fun provideSubscribeToTaxis(
        threadScheduler: SchedulerProvider2,
        taxiResource: TaxiRepository,
    ): TaxiNearbyStream {
        return TaxiNearbyStreamProcessor(threadScheduler, taxiResource)
    }

    @Provides
    fun provideTaxiRequestDefinition(environment: Environment2, client: ApiClient): TaxiRequestDefinition {
        val retrofit = RetrofitServiceFactory(environment.serverApiUrl, client)
        return retrofit.createService(TaxiRequestDefinition::class) as TaxiRequestDefinition
    }

    @Provides
    fun provideTaxiApi(definition: TaxiRequestDefinition): TaxiApi {
        return TaxiApiImpl(definition)
    }

    @Provides
    @Reusable
    fun provideTaxiResource(api: TaxiApi): TaxiRepository {
        return TaxiRepository(api)
    }

    @Provides
    fun provideTaxiAvailability(taxiResource: TaxiRepository): TaxiNearbyRepository {
        return TaxiNearbyRepositoryImpl(taxiResource)
    }

}
