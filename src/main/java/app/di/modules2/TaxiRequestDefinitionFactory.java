/*
 * Builds a TaxiRequestDefinition by passing an Environment2 and an ApiClient to
 * TaxiModule.provideTaxiRequestDefinition. get() reads configProvider for the Environment2 and
 * clientProvider for the ApiClient, then hands both to the static provide. The resulting type is
 * the input that TaxiRequestFactory takes.
 */
package app.di.modules2;

import app.environment2.Environment2;
import api.ApiClient;
import com.cydaza.rider.data.taxi.TaxiRequestDefinition;

public final class TaxiRequestDefinitionFactory implements di.c_2<TaxiRequestDefinition> {
  public final TaxiModule module;

  public final dagger.internal.Provider<Environment2> configProvider;

  public final dagger.internal.Provider<ApiClient> clientProvider;

  public TaxiRequestDefinitionFactory(TaxiModule module,
      dagger.internal.Provider<Environment2> configProvider, dagger.internal.Provider<ApiClient> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static TaxiRequestDefinitionFactory create(TaxiModule module,
      dagger.internal.Provider<Environment2> configProvider, dagger.internal.Provider<ApiClient> clientProvider) {
    return new TaxiRequestDefinitionFactory(module, configProvider, clientProvider);
  }

  public static TaxiRequestDefinition provide(TaxiModule instance, Environment2 type,
      ApiClient type2) {
    return di.Preconditions2.checkProvidesReturn(instance.provideTaxiRequestDefinition(type, type2));
  }

  @Override
  public TaxiRequestDefinition get() {
    // The argument order follows provide: environment first, client second.
    return provide(module, configProvider.get(), clientProvider.get());
  }
}
