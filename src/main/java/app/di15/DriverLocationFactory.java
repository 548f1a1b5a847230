package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journeys.DistinctJourneysStream;
import menu2.MenuChipsSource;

/**
 * Supplies MenuChipsSource, built by provideSubscribeBelbeRexUseCase from a
 * DistinctJourneysStream.
 */
public final class DriverLocationFactory implements c_2<MenuChipsSource> {
  public final MenuModule module;
  public final Provider<DistinctJourneysStream> requestProvider;

  public DriverLocationFactory(MenuModule module,
      Provider<DistinctJourneysStream> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public MenuChipsSource get() {
    // The stream is resolved per call. This class does not keep one between calls.
    return provideDriverLocation(module, requestProvider.get());
  }

  public static DriverLocationFactory create(MenuModule module,
      Provider<DistinctJourneysStream> requestProvider) {
    return new DriverLocationFactory(module, requestProvider);
  }

  public static MenuChipsSource provideDriverLocation(MenuModule module,
      DistinctJourneysStream requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideSubscribeBelbeRexUseCase(requestProvider));
  }
}
