/*
 * Builds the RequestContext from six injected values: a SessionIdSource, three Strings, a Boolean
 * and a Clock2. get() reads every provider in declaration order and forwards the values to
 * provideHttpClient. That method calls ApiInterceptorModule.providePublicHeadersResource and
 * returns its result through Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.injection.Clock2;
import app.tracking.SessionIdSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import request.RequestContext;

public final class HttpClientFactory implements c_2<RequestContext> {
  public final ApiInterceptorModule provider;

  public final Provider<SessionIdSource> clientProvider;

  /**
   * The three String providers share one type, so only their position tells them apart: baseUrl,
   * apiKey, then token, matching the argument order of providePublicHeadersResource.
   */
  public final Provider<String> baseUrlProvider;

  public final Provider<String> apiKeyProvider;

  public final Provider<String> tokenProvider;

  /**
   * Yields a boxed Boolean, which get() passes to the primitive boolean parameter of
   * provideHttpClient. A null value here would therefore fail with a NullPointerException on
   * unboxing.
   */
  public final Provider<Boolean> debugProvider;

  public final Provider<Clock2> settingsProvider;

  public HttpClientFactory(ApiInterceptorModule provider,
      Provider<SessionIdSource> clientProvider, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<String> tokenProvider,
      Provider<Boolean> debugProvider, Provider<Clock2> settingsProvider) {
    this.provider = provider;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.apiKeyProvider = apiKeyProvider;
    this.tokenProvider = tokenProvider;
    this.debugProvider = debugProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RequestContext get() {
    return provideHttpClient(provider, clientProvider.get(), baseUrlProvider.get(), apiKeyProvider.get(), tokenProvider.get(), debugProvider.get(), settingsProvider.get());
  }

  public static HttpClientFactory create(ApiInterceptorModule provider,
      Provider<SessionIdSource> clientProvider, Provider<String> baseUrlProvider,
      Provider<String> apiKeyProvider, Provider<String> tokenProvider,
      Provider<Boolean> debugProvider, Provider<Clock2> settingsProvider) {
    return new HttpClientFactory(provider, clientProvider, baseUrlProvider, apiKeyProvider, tokenProvider, debugProvider, settingsProvider);
  }

  public static RequestContext provideHttpClient(ApiInterceptorModule instance,
      SessionIdSource client, String baseUrl, String apiKey, String token, boolean debug,
      Clock2 settings) {
    return Preconditions2.checkProvidesReturn(instance.providePublicHeadersResource(client, baseUrl, apiKey, token, debug, settings));
  }
}
