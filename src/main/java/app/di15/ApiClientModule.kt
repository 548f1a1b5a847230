/*
 * Supplies the Dagger bindings for the shared HTTP client stack: the per-request context, the
 * interceptors and the ApiClientBuilder that combines them. The builder binding is unscoped, so
 * each ApiClient or service binding below gets a fresh builder and sets its own retry or version
 * option before build(). As a result, those choices are not shared between the default client, the
 * NordaVan client and the CurrentUser service. The observability interceptors depend on a remote
 * setting that is read whenever that set is provided.
 */
package app.di15

import api.ApiClient
import api.RetrofitServiceFactory
import app.di12.HeadersModule
import app.di12.PreconditionFailedModule
import app.environment.ApiClientBuilder
import app.environment.MetricsInterceptor
import app.environment.PreconditionFailedInterceptor
import app.environment.TrustConfigProvider
import app.environment.WebsocketUrlInterceptor
import app.environment2.Environment2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.tracking.SessionIdSource
import app.tracing3.ObservabilityInterceptor
import app.tracing3.TraceInterceptor
import auth3.AccessTokenUpdateInterceptor
import auth3.RefreshTokenAuthenticator
import authorization3.AuthorizationStorageAccess
import com.cydaza.rider.data.user.CurrentUserApiDefinition
import dagger.Module
import dagger.Provides
import app.injection.Clock2
import app.deviceposition.DevicePositionSource
import javax.inject.Named
import metrics.MetricsReporter2
import observability.ObservabilityManager
import okhttp3.Interceptor
import request.RiderRequestContext

/**
 * Including HeadersModule and PreconditionFailedModule adds their bindings to any component that
 * installs this module.
 */
@Module(includes = [HeadersModule::class, PreconditionFailedModule::class])
class ApiClientModule {

    // Metrics
    @Provides
    fun provideMetricsInterceptor(processor: MetricsReporter2): MetricsInterceptor {
        // MetricsInterceptor reports through MetricsReporter2, whose own client in MetricsModule
        // is built without this interceptor.
        return MetricsInterceptor(processor)
    }

    @Provides
    @Named("observability-interceptors")
    fun provideObservabilityInterceptors(remoteSettResource: RemoteSettingsRepository): Set<Interceptor> {
        // The set always holds ObservabilityInterceptor, and TraceInterceptor is added only when
        // OBSERVABILITY_TRACING_ENABLED is true at the moment this unscoped provider runs. For
        // example, a false setting yields a one-element set. The setting is read once per
        // provision, not once per request.
        return buildSet<Interceptor> {
            add(ObservabilityInterceptor(ObservabilityManager, "rider_app"))
            if (remoteSettResource.getBooleanSetting(RemoteSettingKey.OBSERVABILITY_TRACING_ENABLED)) {
                add(TraceInterceptor(ObservabilityManager))
            }
        }
    }

    // Api
    @Provides
    fun provideCydazaApiClient(builder: ApiClientBuilder): ApiClient {
        // Retries on connection failure are switched on for the default, unqualified ApiClient,
        // which RegionModule, IxroDorModule and others inject.
        return builder.setRetryOnConnectionFailure(true).build()
    }

    @Provides
    fun provideCydazaApiClientBuilder(
        headersResource: RiderRequestContext,
        cydazaApiAuthenticator: RefreshTokenAuthenticator,
        preconditionFailedInterceptor: PreconditionFailedInterceptor,
        metricsInterceptor: MetricsInterceptor,
        apiTrustOverrideProvider: TrustConfigProvider,
        iamTokenUpdateInterceptor: AccessTokenUpdateInterceptor,
        @Named("observability-interceptors") observabilityInterceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): ApiClientBuilder {
        return ApiClientBuilder(
            headersResource = headersResource,
            cydazaApiAuthenticator = cydazaApiAuthenticator,
            preconditionFailedInterceptor = preconditionFailedInterceptor,
            metricsInterceptor = metricsInterceptor,
            trustOverrideProvider = apiTrustOverrideProvider,
            iamTokenUpdateInterceptor = iamTokenUpdateInterceptor,
            observabilityInterceptors = observabilityInterceptors,
        )
    }

    @Provides
    fun provideCurrentUserApiDefinition(environment: Environment2, cydazaApiClientBuilder: ApiClientBuilder): CurrentUserApiDefinition {
        // Builds a version-2 client from its own builder instance, so setVersion(2) does not reach
        // the default client. Retry on connection failure is not set here.
        return RetrofitServiceFactory(
            environment.serverApiUrl,
            cydazaApiClientBuilder.setVersion(2).build()
        ).createService(CurrentUserApiDefinition::class)
    }

    @Provides
    fun provideHeadersResource(
        authorizationResource: AuthorizationStorageAccess,
        devicePositionResource: DevicePositionSource,
        uuidProvider: SessionIdSource,
        @Named("user-agent") userAgent: String,
        @Named("accept-language") acceptLanguage: String,
        @Named("adyen-version") adyenVersion: String,
        @Named("dark-theme-enabled") isDarkThemeEnabled: Boolean,
        timeProvider: Clock2
    ): RiderRequestContext {
        // sessionId() is called once per provision, so each context keeps the id that was current
        // when it was created. The dark-theme flag is passed as the string "true" or "false".
        return RiderRequestContext(
            authorizationResource,
            devicePositionResource,
            uuidProvider.sessionId(),
            "com.example.rider",
            userAgent,
            acceptLanguage,
            adyenVersion,
            isDarkThemeEnabled.toString(),
            timeProvider
        )
    }

    @Provides
    @Named("NordaVan")
    fun provideNordaVanApiClient(builder: ApiClientBuilder): ApiClient {
        // Gets the same builder inputs as the default client, but turns retries on connection
        // failure off.
        return builder.setRetryOnConnectionFailure(false).build()
    }

    @Provides
    fun provideEnvironmentInterceptor(environment: Environment2): Interceptor {
        // Binds WebsocketUrlInterceptor as the unqualified Interceptor type. The interceptor set
        // above carries its own @Named qualifier, so the two bindings do not clash.
        return WebsocketUrlInterceptor(environment)
    }

    companion object {
    }
}
