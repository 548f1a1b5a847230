package app.di.modules2;

import taxi.TaxiApi;
import taxi.TaxiRepository;

/**
 * Wraps the TaxiApi into the TaxiRepository type that TaxiRequestSourceFactory and
 * ServiceListFactory both take.
 */
public final class TaxiRequestRepositoryFactory implements gg0.c_2<TaxiRepository> {
  public final TaxiModule module;

  public final gg0.f<TaxiApi> requestProvider;

  public TaxiRequestRepositoryFactory(TaxiModule module,
      gg0.f<TaxiApi> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static TaxiRequestRepositoryFactory create(TaxiModule module,
      gg0.f<TaxiApi> requestProvider) {
    return new TaxiRequestRepositoryFactory(module, requestProvider);
  }

  public static TaxiRepository provide(TaxiModule instance, TaxiApi interface2) {
    return gg0.e_2.e(instance.provideTaxiResource(interface2));
  }

  @Override
  public TaxiRepository get() {
    return provide(module, requestProvider.get());
  }
}
