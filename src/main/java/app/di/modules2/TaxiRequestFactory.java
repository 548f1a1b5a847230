/*
 * Turns a TaxiRequestDefinition into a TaxiApi via TaxiModule.provideTaxiApi. get() draws the
 * definition from definitionProvider and delegates to the static provide. Its TaxiApi output type
 * is the input of TaxiRequestRepositoryFactory.
 */
package app.di.modules2;

import com.cydaza.rider.data.taxi.TaxiRequestDefinition;
import taxi.TaxiApi;

public final class TaxiRequestFactory implements di.c_2<TaxiApi> {
  public final TaxiModule module;

  public final dagger.internal.Provider<TaxiRequestDefinition> definitionProvider;

  public TaxiRequestFactory(TaxiModule module,
      dagger.internal.Provider<TaxiRequestDefinition> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  public static TaxiRequestFactory create(TaxiModule module,
      dagger.internal.Provider<TaxiRequestDefinition> definitionProvider) {
    return new TaxiRequestFactory(module, definitionProvider);
  }

  public static TaxiApi provide(TaxiModule instance, TaxiRequestDefinition definition) {
    return di.Preconditions2.checkProvidesReturn(instance.provideTaxiApi(definition));
  }

  @Override
  public TaxiApi get() {
    // Each call fetches a definition and asks the module again.
    return provide(module, definitionProvider.get());
  }
}
