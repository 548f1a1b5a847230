package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import menu.SecondaryMenuSource;
import menu3.MenuItemAvailabilityChecker;

/**
 * Supplies MenuItemAvailabilityChecker, built by provideRemoteMenuItemResource from a
 * SecondaryMenuSource.
 */
public final class TripSummaryFactory implements c_2<MenuItemAvailabilityChecker> {
  public final MenuModule module;
  public final Provider<SecondaryMenuSource> sourceProvider;

  public TripSummaryFactory(MenuModule module,
      Provider<SecondaryMenuSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public MenuItemAvailabilityChecker get() {
    // The menu source is resolved on every call rather than held here.
    return provideTripSummary(module, sourceProvider.get());
  }

  public static TripSummaryFactory create(MenuModule module,
      Provider<SecondaryMenuSource> sourceProvider) {
    return new TripSummaryFactory(module, sourceProvider);
  }

  public static MenuItemAvailabilityChecker provideTripSummary(MenuModule module,
      SecondaryMenuSource sourceProvider) {
    return Preconditions2.checkProvidesReturn(module.provideRemoteMenuItemResource(sourceProvider));
  }
}
