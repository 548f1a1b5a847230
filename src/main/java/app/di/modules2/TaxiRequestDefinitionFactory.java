package app.di.modules2;

import app.environment2.Environment2;
import api.ApiClient;
import com.cydaza.rider.data.taxi.TaxiRequestDefinition;

/**
 * Start of the taxi chain: its TaxiRequestDefinition feeds TaxiRequestFactory, whose TaxiApi feeds
 * TaxiRequestRepositoryFactory.
 */
public final class TaxiRequestDefinitionFactory implements gg0.c_2<TaxiRequestDefinition> {
  public final TaxiModule module;

  public final gg0.f<Environment2> configProvider;

  public final gg0.f<ApiClient> clientProvider;

  public TaxiRequestDefinitionFactory(TaxiModule module,
      gg0.f<Environment2> configProvider, gg0.f<ApiClient> clientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  public static TaxiRequestDefinitionFactory create(TaxiModule module,
      gg0.f<Environment2> configProvider, gg0.f<ApiClient> clientProvider) {
    return new TaxiRequestDefinitionFactory(module, configProvider, clientProvider);
  }

  /**
   * Environment first, client second, matching provideTaxiRequestDefinition's parameter order.
   */
  public static TaxiRequestDefinition provide(TaxiModule instance, Environment2 type,
      ApiClient type2) {
    return gg0.e_2.e(instance.provideTaxiRequestDefinition(type, type2));
  }

  @Override
  public TaxiRequestDefinition get() {
    return provide(module, configProvider.get(), clientProvider.get());
  }
}
