/*
 * Wires the checkout data layer for Dagger. A Retrofit-built CheckoutApiDefinition feeds
 * CheckoutConfigurationRepository, which is bound as the CheckoutApi interface. Alongside it, a
 * policy-checked InMemoryCache is wrapped in a ReactiveCache. CheckoutResource then receives the
 * API, the cache wrapper and the analytics tracker together.
 */
package app.di.modules3

import api.ApiClient
import api.RetrofitServiceFactory
import app.cache.ReactiveCache
import app.cache.TtlValidityPolicy
import app.cache.ValidityPolicy
import app.cache.VersionValidityPolicy
import app.cache2.InMemoryCache
import app.environment2.Environment2
import app.injection.Clock2
import analytics2.AnalyticsTracker
import checkout.CheckoutConfigurationRepository
import checkout.CheckoutConverterFactory
import com.cydaza.rider.data.checkout.CheckoutApiDefinition
import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel
import dagger.Module
import dagger.Provides
import dagger.Reusable
import checkout4.CheckoutApi
import checkout4.CheckoutResource

@Module
class CheckoutModule2 {

    @Provides
    fun provideCheckoutApiDefinition(environment: Environment2, client: ApiClient): CheckoutApiDefinition {
        // The base URL comes from the injected environment, so changing Environment2 redirects
        // every checkout service call, and the converter factory from CheckoutConverterFactory
        // governs how request and response bodies are converted.
        val retrofitServiceFactory = RetrofitServiceFactory(
            environment.serverApiUrl,
            client,
            CheckoutConverterFactory.createConverterFactory()
        )

        return retrofitServiceFactory.createService(CheckoutApiDefinition::class)
    }

    @Provides
    fun provideCheckoutRemoteDataSource(
        definition: CheckoutApiDefinition,
        timeProvider: Clock2
    ): CheckoutApi = CheckoutConfigurationRepository(definition, timeProvider)

    /**
     * Reusable lets Dagger hand out an existing cache but does not promise a single one, so two
     * consumers may end up holding separate caches; both validity policies are handed to the cache
     * together.
     */
    @Provides
    @Reusable
    fun provideCheckoutConfigurationCache(timeProvider: Clock2): InMemoryCache<String, CheckoutConfigurationCacheModel> {
        val validityPolicies: List<ValidityPolicy> = listOf(
            VersionValidityPolicy(1),
            TtlValidityPolicy.create(timeProvider)
        )

        return InMemoryCache(
            1,
            timeProvider,
            validityPolicies
        )
    }

    /**
     * The ReactiveCache is given a one-element list, so the in-memory cache is its only layer.
     */
    @Provides
    @Reusable
    fun provideCheckoutConfigurationRepository(
        inMemoryCacheDataSource: InMemoryCache<String, CheckoutConfigurationCacheModel>
    ): ReactiveCache<String, CheckoutConfigurationCacheModel> = ReactiveCache(listOf(inMemoryCacheDataSource))

    /**
     * The return type is inferred as the concrete CheckoutResource, which is the key
     * JourneyResourcesModule requests when it builds its checkout use case.
     */
    @Reusable
    @Provides
    fun provideCheckoutResource(
        api: CheckoutApi,
        repository: ReactiveCache<String, CheckoutConfigurationCacheModel>,
        analyticsService: AnalyticsTracker
    ) = CheckoutResource(api, repository, analyticsService)

    companion object
}
