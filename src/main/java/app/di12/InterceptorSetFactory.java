/*
 * Produces a Set<Interceptor> from a RemoteSettingsRepository: get() fetches the repository and
 * hands it to provideInterceptors. That method calls
 * ApiInterceptorModule.provideObservabilityInterceptors and returns the set through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.remotesettings2.RemoteSettingsRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import java.util.Set;
import okhttp3.Interceptor;

public final class InterceptorSetFactory implements c_2<Set<Interceptor>> {
  public final ApiInterceptorModule provider;

  /**
   * Supplies the RemoteSettingsRepository the interceptor set is built from; it is queried again
   * on every get().
   */
  public final Provider<RemoteSettingsRepository> sessionProvider;

  public InterceptorSetFactory(ApiInterceptorModule provider,
      Provider<RemoteSettingsRepository> sessionProvider) {
    this.provider = provider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Set<Interceptor> get() {
    return provideInterceptors(provider, sessionProvider.get());
  }

  public static InterceptorSetFactory create(ApiInterceptorModule provider,
      Provider<RemoteSettingsRepository> sessionProvider) {
    return new InterceptorSetFactory(provider, sessionProvider);
  }

  /**
   * The resulting Set has the type that ApiServiceFactory takes through its interceptorsProvider.
   */
  public static Set<Interceptor> provideInterceptors(ApiInterceptorModule instance,
      RemoteSettingsRepository session) {
    return Preconditions2.checkProvidesReturn(instance.provideObservabilityInterceptors(session));
  }
}
