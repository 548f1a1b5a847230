package app.di.modules2;

import alvelin.TaxiNearbyRepository;
import taxi.TaxiRepository;

/**
 * Builds the TaxiNearbyRepository from a TaxiRepository, the same input type ServiceListFactory
 * uses. Each class reads it through its own provider field.
 */
public final class TaxiRequestSourceFactory implements gg0.c_2<TaxiNearbyRepository> {
  public final TaxiModule module;

  public final gg0.f<TaxiRepository> repositoryProvider;

  public TaxiRequestSourceFactory(TaxiModule module,
      gg0.f<TaxiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TaxiRequestSourceFactory create(TaxiModule module,
      gg0.f<TaxiRepository> repositoryProvider) {
    return new TaxiRequestSourceFactory(module, repositoryProvider);
  }

  public static TaxiNearbyRepository provide(TaxiModule instance, TaxiRepository interface2) {
    return gg0.e_2.e(instance.provideTaxiAvailability(interface2));
  }

  @Override
  public TaxiNearbyRepository get() {
    return provide(module, repositoryProvider.get());
  }
}
