/*
 * Assembles a ClientConfigWithTrustOverride from an ApiInterceptorModule and four injected
 * providers. Each get() call fetches the headers interceptor, the precondition-failed interceptor,
 * the trust config and the interceptor set, in that order. It passes them to provideApiService,
 * which delegates to the module's provideInterceptorChain. create() is a static alternative to the
 * constructor, and neither one checks its arguments.
 */
package app.di12;

import app.environment.BaseHeadersInterceptor;
import app.environment.ClientConfigWithTrustOverride;
import app.environment.PreconditionFailedInterceptor;
import app.environment.TrustConfigProvider;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import java.util.Set;
import okhttp3.Interceptor;

public final class ApiServiceFactory implements c_2<ClientConfigWithTrustOverride> {
  public final ApiInterceptorModule provider;

  public final Provider<BaseHeadersInterceptor> clientProvider;

  public final Provider<PreconditionFailedInterceptor> settingsProvider;

  public final Provider<TrustConfigProvider> tokenProvider;

  /**
   * Supplies the extra Interceptor set that goes to provideInterceptorChain alongside the three
   * single interceptors.
   */
  public final Provider<Set<Interceptor>> interceptorsProvider;

  public ApiServiceFactory(ApiInterceptorModule provider,
      Provider<BaseHeadersInterceptor> clientProvider,
      Provider<PreconditionFailedInterceptor> settingsProvider,
      Provider<TrustConfigProvider> tokenProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.provider = provider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public ClientConfigWithTrustOverride get() {
    // Java evaluates these calls left to right, so the providers are queried in parameter order,
    // and nothing is cached between calls.
    return provideApiService(provider, clientProvider.get(), settingsProvider.get(), tokenProvider.get(), interceptorsProvider.get());
  }

  public static ApiServiceFactory create(ApiInterceptorModule provider,
      Provider<BaseHeadersInterceptor> clientProvider,
      Provider<PreconditionFailedInterceptor> settingsProvider,
      Provider<TrustConfigProvider> tokenProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new ApiServiceFactory(provider, clientProvider, settingsProvider, tokenProvider, interceptorsProvider);
  }

  public static ClientConfigWithTrustOverride provideApiService(ApiInterceptorModule instance,
      BaseHeadersInterceptor client, PreconditionFailedInterceptor settings,
      TrustConfigProvider token, Set<Interceptor> interceptors) {
    return Preconditions2.checkProvidesReturn(instance.provideInterceptorChain(client, settings, token, interceptors));
  }
}
