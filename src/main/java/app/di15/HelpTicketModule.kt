/*
 * Sets up the help-ticket counter. A Retrofit definition on the server URL feeds
 * HelpTicketCounterRepositoryImpl, while an InMemoryCache with a time policy sits inside a
 * ReactiveCache. HelpTicketCounterResourceImpl receives both the remote provider and that cache.
 * Every binding here is @Reusable, so Dagger may share one cache between injections.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.help2.HelpTicketCounterResourceImpl
import app.help2.TicketCounterResource
import app.injection.Clock2
import app.support.HelpTicketCounterRepositoryImpl
import collections.Lists
import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition
import com.cydaza.rider.domain.support.HelpTicketCounter
import dagger.Module
import dagger.Provides
import dagger.Reusable
import help.TicketCounterProvider
import java.util.concurrent.TimeUnit

@Module
class HelpTicketModule {
    companion object

    @Provides
    @Reusable
    fun provideHelpTicketApiClient(
        helpTicketCounterApiClientDefinition: HelpTicketCounterApiClientDefinition
    ): TicketCounterProvider {
        return HelpTicketCounterRepositoryImpl(helpTicketCounterApiClientDefinition)
    }

    @Provides
    @Reusable
    fun provideHelpTicketCounterDefinition(
        cydazaApiClient: ApiClient,
        environment: Environment2
    ): HelpTicketCounterApiClientDefinition =
         RetrofitServiceFactory(environment.serverApiUrl, cydazaApiClient)
             .createService(HelpTicketCounterApiClientDefinition::class)

    /**
     * The cache and its TtlValidityPolicy get the same Clock2, so both read time from one source;
     * the policy is built with 60 seconds.
     */
    @Provides
    @Reusable
    fun provideHelpTicketCache(
        timeProvider: Clock2
    ): InMemoryCache<String, HelpTicketCounter> =
         InMemoryCache(1, timeProvider, Lists.singleton(TtlValidityPolicy(60, TimeUnit.SECONDS, timeProvider)))


    /**
     * ReactiveCache takes a list; here it holds only the in-memory cache.
     */
    @Provides
    @Reusable
    fun provideHelpTicketRepository(
        inMemoryCacheDataSource: InMemoryCache<String, HelpTicketCounter>
   ): ReactiveCache<String, HelpTicketCounter> =
         ReactiveCache(Lists.singleton(inMemoryCacheDataSource))

    @Provides
    @Reusable
    fun provideHelpTicketCounter(
        helpTicketCounterApi: TicketCounterProvider,
        helpTicketCounterApiRepository: ReactiveCache<String, HelpTicketCounter>
    ): TicketCounterResource = HelpTicketCounterResourceImpl(helpTicketCounterApi, helpTicketCounterApiRepository)

}
