/*
 * Builds the AdyenSCAApiApiDefinition from an Environment2 and an ApiClient by delegating to
 * AdyenScaModule.provideAdyenScaApiDefinition. The instance get() pulls fresh values from both
 * providers on every call and routes them through the static provideInstance, which passes the
 * module's result through Preconditions2.checkNotNull before returning it.
 */
package app.di9;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.sca.data.AdyenSCAApiApiDefinition;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AdyenApiFactory implements Factory<AdyenSCAApiApiDefinition> {
  public final AdyenScaModule module;

  public final Provider2<Environment2> environmentProvider;

  public final Provider2<ApiClient> apiClientProvider;

  public AdyenApiFactory(AdyenScaModule module, Provider2<Environment2> environmentProvider,
      Provider2<ApiClient> apiClientProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static AdyenApiFactory create(AdyenScaModule module, Provider2<Environment2> environmentProvider,
      Provider2<ApiClient> apiClientProvider) {
    return new AdyenApiFactory(module, environmentProvider, apiClientProvider);
  }

  /**
   * Static, so a caller already holding an Environment2 and an ApiClient can build the definition
   * without providers; it adds nothing beyond the module call and the null check.
   */
  public static AdyenSCAApiApiDefinition provideInstance(AdyenScaModule module,
      Environment2 environment, ApiClient apiClient) {
    return Preconditions2.checkNotNull(module.provideAdyenScaApiDefinition(environment, apiClient));
  }

  @Override
  public AdyenSCAApiApiDefinition get() {
    return provideInstance(module, environmentProvider.get(), apiClientProvider.get());
  }
}
