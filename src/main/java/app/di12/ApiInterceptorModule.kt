/*
 * Assembles the network interceptor set and trust override for the public API client. The session
 * id, named header strings, theme flag and clock are packed into a RequestContext, which feeds the
 * headers interceptor. That interceptor, the precondition-failed interceptor and a named set of
 * observability interceptors are then merged into one ClientConfigWithTrustOverride. None of these
 * providers is scoped, so Dagger reruns them for each injection and reads the remote setting and
 * session id afresh each time.
 */
package app.di12

import app.environment.BaseHeadersInterceptor
import app.environment.ClientConfigWithTrustOverride
import app.environment.PreconditionFailedInterceptor
import app.environment.TrustConfigProvider
import app.injection.Clock2
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import app.tracing3.MetricsInterceptor
import app.tracing3.TraceInterceptor
import app.tracking.SessionIdSource
import dagger.Module
import dagger.Provides
import javax.inject.Named
import observability.ObservabilityManager
import okhttp3.Interceptor
import request.RequestContext

@Module(includes = [HeadersModule::class, PreconditionFailedModule::class])
class ApiInterceptorModule {
    @Provides
    fun provideInterceptorChain(
        publicHeadersInterceptor: BaseHeadersInterceptor,
        preconditionFailedInterceptor: PreconditionFailedInterceptor,
        apiTrustOverrideProvider: TrustConfigProvider,
        @Named("public-observability-interceptors") observabilityInterceptors: Set<@JvmSuppressWildcards Interceptor>,
    ): ClientConfigWithTrustOverride {
        // Adding a set to setOf gives a union that keeps insertion order: headers first, then
        // precondition handling, then metrics and tracing. An interceptor equal to one already
        // present is kept only once.
        return ClientConfigWithTrustOverride(
            networkInterceptors = setOf(
                publicHeadersInterceptor,
                preconditionFailedInterceptor,
            ) + observabilityInterceptors,
            trustConfigOverride = apiTrustOverrideProvider.getTrustConfig(),
        )
    }

    @Provides
    @Named("public-observability-interceptors")
    fun provideObservabilityInterceptors(
        remoteSettResource: RemoteSettingsRepository,
    ): Set<@JvmSuppressWildcards Interceptor> {
        return buildSet {
            add(MetricsInterceptor(ObservabilityManager, "rider_app"))
            // The flag is read only when the set is built, so a changed setting reaches only the
            // sets built after the change.
            if (remoteSettResource.getBooleanSetting(RemoteSettingKey.OBSERVABILITY_TRACING_ENABLED)) {
                add(TraceInterceptor(ObservabilityManager))
            }
        }
    }

    @Provides
    fun providePublicHeadersInterceptor(
        publicHeadersResource: RequestContext,
    ): BaseHeadersInterceptor {
        return BaseHeadersInterceptor(publicHeadersResource)
    }

    @Provides
    fun providePublicHeadersResource(
        uuidProvider: SessionIdSource,
        @Named("user-agent") userAgent: String,
        @Named("accept-language") acceptLanguage: String,
        @Named("adyen-version") adyenVersion: String,
        @Named("dark-theme-enabled") isDarkThemeEnabled: Boolean,
        timeProvider: Clock2,
    ): RequestContext = RequestContext(
        deviceUUID = uuidProvider.sessionId(),
        bundleId = "com.acmeride.rider",
        userAgent = userAgent,
        acceptLanguage = acceptLanguage,
        adyenVersion = adyenVersion,
        isDarkThemeEnabled = isDarkThemeEnabled.toString(),
        timeProvider = timeProvider,
    )
}
