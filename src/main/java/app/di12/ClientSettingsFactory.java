/*
 * Produces a BaseHeadersInterceptor: get() obtains a RequestContext from storeProvider and passes
 * it, with the ApiInterceptorModule, to provideClientSettings. That method calls
 * providePublicHeadersInterceptor on the module and returns the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.environment.BaseHeadersInterceptor;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import request.RequestContext;

public final class ClientSettingsFactory implements c_2<BaseHeadersInterceptor> {
  public final ApiInterceptorModule provider;

  /**
   * Source of the RequestContext that the headers interceptor is built from; it is queried once
   * per get() call.
   */
  public final Provider<RequestContext> storeProvider;

  public ClientSettingsFactory(ApiInterceptorModule provider,
      Provider<RequestContext> storeProvider) {
    this.provider = provider;
    this.storeProvider = storeProvider;
  }

  @Override
  public BaseHeadersInterceptor get() {
    return provideClientSettings(provider, storeProvider.get());
  }

  public static ClientSettingsFactory create(ApiInterceptorModule provider,
      Provider<RequestContext> storeProvider) {
    return new ClientSettingsFactory(provider, storeProvider);
  }

  public static BaseHeadersInterceptor provideClientSettings(ApiInterceptorModule instance,
      RequestContext store) {
    return Preconditions2.checkProvidesReturn(instance.providePublicHeadersInterceptor(store));
  }
}
