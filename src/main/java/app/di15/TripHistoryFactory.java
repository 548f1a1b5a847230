package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import menu3.MenuVisitedDataSource;
import menu3.ReadTracker;

/**
 * Supplies a ReadTracker, built by MenuModule.provideMenuSettingsStore from a
 * MenuVisitedDataSource.
 */
public final class TripHistoryFactory implements c_2<ReadTracker> {
  public final MenuModule module;
  public final Provider<MenuVisitedDataSource> requestProvider;

  public TripHistoryFactory(MenuModule module,
      Provider<MenuVisitedDataSource> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  @Override
  public ReadTracker get() {
    // The data source is fetched per call. This class keeps no tracker between calls.
    return provideTripHistory(module, requestProvider.get());
  }

  public static TripHistoryFactory create(MenuModule module,
      Provider<MenuVisitedDataSource> requestProvider) {
    return new TripHistoryFactory(module, requestProvider);
  }

  public static ReadTracker provideTripHistory(MenuModule module,
      MenuVisitedDataSource requestProvider) {
    return Preconditions2.checkProvidesReturn(module.provideMenuSettingsStore(requestProvider));
  }
}
