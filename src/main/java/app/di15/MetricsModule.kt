/*
 * Builds the metrics chain that MetricsInterceptor is constructed with. MetricsReporter2 is given
 * MetricsCollector, and the collector is given remote settings and a CompositeMetricsProvider.
 * That provider holds one RemoteMetricsSender, which is built on RemoteMetricsReporter and a
 * Retrofit MetricsApiDefinition. The definition uses a dedicated @Named client rather than the
 * shared ApiClient.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.environment.ApiClientBuilder
import app.environment.PreconditionFailedInterceptor
import app.environment.TrustConfigProvider
import app.environment2.Environment2
import app.remotesettings2.RemoteSettingsRepository
import auth3.AccessTokenUpdateInterceptor
import auth3.RefreshTokenAuthenticator
import com.cydaza.rider.data.metrics.MetricsApiDefinition
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named
import metrics.CompositeMetricsProvider
import metrics.MetricsCollector
import metrics.MetricsProvider
import metrics.MetricsReporter
import metrics.MetricsReporter2
import metrics.RemoteMetricsSender
import metricsapi.RemoteMetricsReporter
import request.RiderRequestContext
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2

@Module
class MetricsModule {

    @Provides
    fun provideMetricsSink(riderMetricProvider: RemoteMetricsSender): MetricsProvider {
        // The composite holds only the remote sender, so any further sink has to be added to this
        // list.
        return CompositeMetricsProvider(listOf(riderMetricProvider))
    }

    @Provides
    fun provideMetricsRepository(definition: MetricsApiDefinition): MetricsReporter {
        return RemoteMetricsReporter(definition)
    }

    @Provides
    fun provideMetricsApiDefinition(
        environment: Environment2,
        @Named("metrics-api-client") client: ApiClient
    ): MetricsApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client).createService(MetricsApiDefinition::class)
    }

    @Provides
    @Reusable
    fun provideMetricsManager(provider: MetricsProvider, remoteSettings: RemoteSettingsRepository, threadScheduler: SchedulerProvider2): MetricsCollector {
        return MetricsCollector(provider, remoteSettings, threadScheduler)
    }

    @Provides
    @Reusable
    fun provideMetricsReporter(
        metricsManager: MetricsCollector,
        threadScheduler: SchedulerProvider
    ): MetricsReporter2 {
        return MetricsReporter2(metricsManager, threadScheduler)
    }

    @Provides
    fun provideRiderMetricProvider(api: MetricsReporter): RemoteMetricsSender {
        return RemoteMetricsSender(api)
    }

    /**
     * Built directly, without MetricsInterceptor or the observability set. MetricsInterceptor
     * needs MetricsReporter2, and that chain leads back to this client, so injecting it here would
     * form a dependency cycle that Dagger rejects.
     */
    @Provides
    @Named("metrics-api-client")
    fun provideMetricsApiClient(
        headersResource: RiderRequestContext,
        cydazaApiAuthenticator: RefreshTokenAuthenticator,
        preconditionFailedInterceptor: PreconditionFailedInterceptor,
        trustOverrideProvider: TrustConfigProvider,
        iamTokenUpdateInterceptor: AccessTokenUpdateInterceptor,
    ): ApiClient {
        // The first three arguments are positional. Omitted parameters take the constructor's
        // default values, and retry on connection failure is never set.
        return ApiClientBuilder(
            headersResource,
            cydazaApiAuthenticator,
            preconditionFailedInterceptor,
            trustOverrideProvider = trustOverrideProvider,
            iamTokenUpdateInterceptor = iamTokenUpdateInterceptor,
        ).build()
    }
}
