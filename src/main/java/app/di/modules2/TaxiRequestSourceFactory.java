/*
 * Derives a TaxiNearbyRepository from a TaxiRepository through TaxiModule.provideTaxiAvailability.
 * get() draws the repository from repositoryProvider and hands it to the static provide, which
 * returns the module's result after di.Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import alvelin.TaxiNearbyRepository;
import taxi.TaxiRepository;

public final class TaxiRequestSourceFactory implements di.c_2<TaxiNearbyRepository> {
  public final TaxiModule module;

  public final dagger.internal.Provider<TaxiRepository> repositoryProvider;

  public TaxiRequestSourceFactory(TaxiModule module,
      dagger.internal.Provider<TaxiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static TaxiRequestSourceFactory create(TaxiModule module,
      dagger.internal.Provider<TaxiRepository> repositoryProvider) {
    return new TaxiRequestSourceFactory(module, repositoryProvider);
  }

  public static TaxiNearbyRepository provide(TaxiModule instance, TaxiRepository interface2) {
    return di.Preconditions2.checkProvidesReturn(instance.provideTaxiAvailability(interface2));
  }

  @Override
  public TaxiNearbyRepository get() {
    // Nothing is kept, so each call reads the provider and asks the module again.
    return provide(module, repositoryProvider.get());
  }
}
