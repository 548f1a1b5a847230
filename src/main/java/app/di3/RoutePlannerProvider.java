/*
 * Supplies a TransitionInfoDeleter built by HireModule.provideTransitionInfoWriter from a
 * MigratingKeyValueStore taken from the locationSource provider on each get(). provideRoutePlanner
 * does the same for a store already in hand.
 */
package app.di3;

import app.transition2.TransitionInfoDeleter;
import storage.migration.MigratingKeyValueStore;

public final class RoutePlannerProvider implements di.c_2<TransitionInfoDeleter> {
  public final HireModule module;

  /**
   * Yields the MigratingKeyValueStore that is handed to the module on every get().
   */
  public final dagger.internal.Provider<MigratingKeyValueStore> locationSource;

  public RoutePlannerProvider(HireModule module,
      dagger.internal.Provider<MigratingKeyValueStore> locationSource) {
    this.module = module;
    this.locationSource = locationSource;
  }

  public static RoutePlannerProvider create(HireModule module,
      dagger.internal.Provider<MigratingKeyValueStore> locationSource) {
    return new RoutePlannerProvider(module, locationSource);
  }

  public static TransitionInfoDeleter provideRoutePlanner(HireModule module,
      MigratingKeyValueStore store) {
    return di.Preconditions2.checkProvidesReturn(module.provideTransitionInfoWriter(store));
  }

  @Override
  public TransitionInfoDeleter get() {
    return provideRoutePlanner(module, locationSource.get());
  }
}
