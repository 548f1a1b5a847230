/*
 * Wraps a TaxiApi into a TaxiRepository through TaxiModule.provideTaxiResource. get() takes the
 * TaxiApi from requestProvider and passes it to the static provide. The TaxiRepository type it
 * yields is what ServiceListFactory and TaxiRequestSourceFactory take.
 */
package app.di.modules2;

import taxi.TaxiApi;
import taxi.TaxiRepository;

public final class TaxiRequestRepositoryFactory implements di.c_2<TaxiRepository> {
  public final TaxiModule module;

  public final dagger.internal.Provider<TaxiApi> requestProvider;

  public TaxiRequestRepositoryFactory(TaxiModule module,
      dagger.internal.Provider<TaxiApi> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaxiRequestRepositoryFactory create(TaxiModule module,
      dagger.internal.Provider<TaxiApi> requestProvider) {
    return new TaxiRequestRepositoryFactory(module, requestProvider);
  }

  public static TaxiRepository provide(TaxiModule instance, TaxiApi interface2) {
    return di.Preconditions2.checkProvidesReturn(instance.provideTaxiResource(interface2));
  }

  @Override
  public TaxiRepository get() {
    return provide(module, requestProvider.get());
  }
}
