/*
 * Produces an ApiClient through MetricsModule.provideMetricsApiClient from five inputs: a request
 * context, a refresh-token authenticator, a precondition-failed interceptor, a trust config
 * provider and an access-token update interceptor. The constructor and create() only store the
 * module and the five providers, and nothing is fetched until get(). get() pulls one value from
 * each provider and routes them through the static proxyProvide. Callers that already hold all
 * five values can call proxyProvide directly and skip the providers.
 */
package app.di15;

import api.ApiClient;
import auth3.AccessTokenUpdateInterceptor;
import auth3.RefreshTokenAuthenticator;
import app.environment.PreconditionFailedInterceptor;
import app.environment.TrustConfigProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import request.RiderRequestContext;

public final class CheckoutRepositoryFactory implements c_2<ApiClient> {
    public final MetricsModule module;
    /**
     * The field names do not follow their types. apiProvider yields the RiderRequestContext,
     * mapperProvider the authenticator, storeProvider the precondition interceptor, cacheProvider
     * the trust config and sessionProvider the access-token interceptor.
     */
    public final Provider<RiderRequestContext> apiProvider;
    public final Provider<RefreshTokenAuthenticator> mapperProvider;
    public final Provider<PreconditionFailedInterceptor> storeProvider;
    public final Provider<TrustConfigProvider> cacheProvider;
    public final Provider<AccessTokenUpdateInterceptor> sessionProvider;

    public CheckoutRepositoryFactory(MetricsModule module, Provider<RiderRequestContext> apiProvider, Provider<RefreshTokenAuthenticator> mapperProvider, Provider<PreconditionFailedInterceptor> storeProvider, Provider<TrustConfigProvider> cacheProvider, Provider<AccessTokenUpdateInterceptor> sessionProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.mapperProvider = mapperProvider;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.sessionProvider = sessionProvider;
    }

    public static CheckoutRepositoryFactory create(MetricsModule module, Provider<RiderRequestContext> apiProvider, Provider<RefreshTokenAuthenticator> mapperProvider, Provider<PreconditionFailedInterceptor> storeProvider, Provider<TrustConfigProvider> cacheProvider, Provider<AccessTokenUpdateInterceptor> sessionProvider) {
        return new CheckoutRepositoryFactory(module, apiProvider, mapperProvider, storeProvider, cacheProvider, sessionProvider);
    }

    /**
     * The arguments must be given in the module method's order: context, authenticator,
     * precondition interceptor, trust config, then access-token interceptor.
     */
    public static ApiClient proxyProvide(MetricsModule instance, RiderRequestContext apiClientContext, RefreshTokenAuthenticator refreshTokenAuthenticator, PreconditionFailedInterceptor preconditionFailedInterceptor, TrustConfigProvider trustConfigProvider, AccessTokenUpdateInterceptor accessTokenUpdateInterceptor) {
        return Preconditions2.checkProvidesReturn(instance.provideMetricsApiClient(apiClientContext, refreshTokenAuthenticator, preconditionFailedInterceptor, trustConfigProvider, accessTokenUpdateInterceptor));
    }

    @Override
    public ApiClient get() {
        // Java evaluates these provider calls left to right before the module runs, so if any
        // provider throws, provideMetricsApiClient is never reached. Every call asks the providers
        // again.
        return proxyProvide(module, apiProvider.get(), mapperProvider.get(), storeProvider.get(), cacheProvider.get(), sessionProvider.get());
    }
}
