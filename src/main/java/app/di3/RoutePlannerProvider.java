package app.di3;

import app.transition2.TransitionInfoDeleter;
import storage.migration.MigratingKeyValueStore;

/**
 * Supplies the TransitionInfoDeleter that module.provideTransitionInfoWriter returns, built over
 * the MigratingKeyValueStore from locationSource.
 */
public final class RoutePlannerProvider implements gg0.c_2<TransitionInfoDeleter> {
  public final HireModule module;

  public final gg0.f<MigratingKeyValueStore> locationSource;

  public RoutePlannerProvider(HireModule module,
      gg0.f<MigratingKeyValueStore> locationSource) {
    this.module = module;
    this.locationSource = locationSource;
  }

  public static RoutePlannerProvider create(HireModule module,
      gg0.f<MigratingKeyValueStore> locationSource) {
    return new RoutePlannerProvider(module, locationSource);
  }

  public static TransitionInfoDeleter provideRoutePlanner(HireModule module,
      MigratingKeyValueStore store) {
    return gg0.e_2.e(module.provideTransitionInfoWriter(store));
  }

  /**
   * Fetches the store again on every call; nothing is cached here.
   */
  @Override
  public TransitionInfoDeleter get() {
    return provideRoutePlanner(module, locationSource.get());
  }
}
