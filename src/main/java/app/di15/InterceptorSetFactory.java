/*
 * Builds the Set of OkHttp Interceptors through ApiClientModule.provideObservabilityInterceptors,
 * using the RemoteSettingsRepository its provider supplies. The set has the type
 * CheckoutServiceFactory takes for its observability interceptors. Each get() builds it again
 * through the module.
 */
package app.di15;

import app.remotesettings2.RemoteSettingsRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import java.util.Set;

import okhttp3.Interceptor;

public final class InterceptorSetFactory implements c_2<Set<Interceptor>> {
    public final ApiClientModule module;
    /**
     * Holds a RemoteSettingsRepository provider, not an interceptor provider. The repository is
     * the only input the module gets for building the set.
     */
    public final Provider<RemoteSettingsRepository> interceptorProvider;

    public InterceptorSetFactory(ApiClientModule module, Provider<RemoteSettingsRepository> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static InterceptorSetFactory create(ApiClientModule module, Provider<RemoteSettingsRepository> interceptorProvider) {
        return new InterceptorSetFactory(module, interceptorProvider);
    }

    public static Set<Interceptor> proxyProvide(ApiClientModule instance, RemoteSettingsRepository remoteSettingsInterceptor) {
        return Preconditions2.checkProvidesReturn(instance.provideObservabilityInterceptors(remoteSettingsInterceptor));
    }

    @Override
    public Set<Interceptor> get() {
        return proxyProvide(module, interceptorProvider.get());
    }
}
