/*
 * Creates the Psd2ApiDefinition from an Environment2 and an ApiClient through
 * Psd2ApiModule.provideApiDefinition, null-checking the result with Preconditions2.checkNotNull.
 * Unlike the Adyen factories it holds dagger.internal.Provider fields rather than Provider2, so
 * its constructor and create accept only that provider type.
 */
package app.di9;

import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition;
import api.ApiClient;
import app.environment2.Environment2;
import di.Factory;
import di.Preconditions2;
import dagger.internal.Provider;

public final class Psd2ApiFactory implements Factory<Psd2ApiDefinition> {
  public final Psd2ApiModule module;

  public final Provider<Environment2> environmentProvider;

  public final Provider<ApiClient> apiClientProvider;

  public Psd2ApiFactory(Psd2ApiModule module, Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static Psd2ApiFactory create(Psd2ApiModule module, Provider<Environment2> environmentProvider,
      Provider<ApiClient> apiClientProvider) {
    return new Psd2ApiFactory(module, environmentProvider, apiClientProvider);
  }

  public static Psd2ApiDefinition provideInstance(Psd2ApiModule module, Environment2 environment,
      ApiClient apiClient) {
    return Preconditions2.checkNotNull(module.provideApiDefinition(environment, apiClient));
  }

  @Override
  public Psd2ApiDefinition get() {
    // The environment is fetched before the API client, and both are obtained anew on every call.
    return provideInstance(module, environmentProvider.get(), apiClientProvider.get());
  }
}
