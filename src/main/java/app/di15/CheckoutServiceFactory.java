/*
 * Builds the ApiClientBuilder through ApiClientModule.provideCydazaApiClientBuilder from seven
 * inputs: a request context, a refresh-token authenticator, a precondition-failed interceptor, a
 * metrics interceptor, a trust config provider, an access-token update interceptor and a set of
 * OkHttp interceptors. The ApiClientBuilder it yields is the input type that
 * CheckoutGatewayFactory turns into an ApiClient. Its metrics interceptor and interceptor set have
 * the types that MetricsInterceptorFactory and InterceptorSetFactory produce. The constructor and
 * create() only record the module and providers, and all fetching happens in get().
 */
package app.di15;

import api.ApiClient;
import app.environment.ApiClientBuilder;
import app.environment.MetricsInterceptor;
import app.environment.PreconditionFailedInterceptor;
import app.environment.TrustConfigProvider;
import auth3.AccessTokenUpdateInterceptor;
import auth3.RefreshTokenAuthenticator;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import request.RiderRequestContext;

import java.util.Set;

import okhttp3.Interceptor;

public final class CheckoutServiceFactory implements c_2<ApiClientBuilder> {
    public final ApiClientModule module;
    /**
     * Supplies the RiderRequestContext, which the module receives as its first argument.
     */
    public final Provider<RiderRequestContext> apiProvider;
    public final Provider<RefreshTokenAuthenticator> authenticatorProvider;
    public final Provider<PreconditionFailedInterceptor> preconditionFailedInterceptorProvider;
    public final Provider<MetricsInterceptor> metricsInterceptorProvider;
    public final Provider<TrustConfigProvider> trustConfigProvider;
    public final Provider<AccessTokenUpdateInterceptor> accessTokenUpdateInterceptorProvider;
    /**
     * Supplies the Set of OkHttp interceptors, whose type matches InterceptorSetFactory's output.
     * This factory never inspects the set, so an empty set reaches the module unchanged.
     */
    public final Provider<Set<Interceptor>> observabilityInterceptorsProvider;

    public CheckoutServiceFactory(ApiClientModule module, Provider<RiderRequestContext> apiProvider, Provider<RefreshTokenAuthenticator> authenticatorProvider, Provider<PreconditionFailedInterceptor> preconditionFailedInterceptorProvider, Provider<MetricsInterceptor> metricsInterceptorProvider, Provider<TrustConfigProvider> trustConfigProvider, Provider<AccessTokenUpdateInterceptor> accessTokenUpdateInterceptorProvider, Provider<Set<Interceptor>> observabilityInterceptorsProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.preconditionFailedInterceptorProvider = preconditionFailedInterceptorProvider;
        this.metricsInterceptorProvider = metricsInterceptorProvider;
        this.trustConfigProvider = trustConfigProvider;
        this.accessTokenUpdateInterceptorProvider = accessTokenUpdateInterceptorProvider;
        this.observabilityInterceptorsProvider = observabilityInterceptorsProvider;
    }

    public static CheckoutServiceFactory create(ApiClientModule module, Provider<RiderRequestContext> apiProvider, Provider<RefreshTokenAuthenticator> authenticatorProvider, Provider<PreconditionFailedInterceptor> preconditionFailedInterceptorProvider, Provider<MetricsInterceptor> metricsInterceptorProvider, Provider<TrustConfigProvider> trustConfigProvider, Provider<AccessTokenUpdateInterceptor> accessTokenUpdateInterceptorProvider, Provider<Set<Interceptor>> observabilityInterceptorsProvider) {
        return new CheckoutServiceFactory(module, apiProvider, authenticatorProvider, preconditionFailedInterceptorProvider, metricsInterceptorProvider, trustConfigProvider, accessTokenUpdateInterceptorProvider, observabilityInterceptorsProvider);
    }

    /**
     * Static route for callers that already hold all seven dependencies. The arguments must follow
     * the module method's parameter order, with the interceptor set last.
     */
    public static ApiClientBuilder proxyProvide(ApiClientModule instance, RiderRequestContext apiClientContext, RefreshTokenAuthenticator refreshTokenAuthenticator, PreconditionFailedInterceptor preconditionFailedInterceptor, MetricsInterceptor metricsInterceptor, TrustConfigProvider trustConfigProvider, AccessTokenUpdateInterceptor accessTokenUpdateInterceptor, Set<Interceptor> observabilityInterceptors) {
        return Preconditions2.checkProvidesReturn(instance.provideCydazaApiClientBuilder(apiClientContext, refreshTokenAuthenticator, preconditionFailedInterceptor, metricsInterceptor, trustConfigProvider, accessTokenUpdateInterceptor, observabilityInterceptors));
    }

    @Override
    public ApiClientBuilder get() {
        // Each of the seven providers is read once per call, left to right, before the module
        // method runs. If any of them throws, the module is not called. No result is cached here,
        // so every call builds through the module again.
        return proxyProvide(module, apiProvider.get(), authenticatorProvider.get(), preconditionFailedInterceptorProvider.get(), metricsInterceptorProvider.get(), trustConfigProvider.get(), accessTokenUpdateInterceptorProvider.get(), observabilityInterceptorsProvider.get());
    }
}
