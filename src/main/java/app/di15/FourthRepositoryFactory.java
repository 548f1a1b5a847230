/*
 * Builds a NextLevelOnboardingSeenSource from a MigratingKeyValueStore through
 * LoyaltyModule.provideEventCounterReset. ThirdRepositoryFactory takes the same store type but
 * calls provideEventCounterIncrement instead.
 */
package app.di15;

import app.loyalty4.NextLevelOnboardingSeenSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import storage.migration.MigratingKeyValueStore;

public final class FourthRepositoryFactory implements c_2<NextLevelOnboardingSeenSource> {
  public final LoyaltyModule module;

  /**
   * Fetched again on every get call, so whether the built sources share one store depends on this
   * provider alone.
   */
  public final Provider<MigratingKeyValueStore> firstProvider;

  public FourthRepositoryFactory(LoyaltyModule module,
      Provider<MigratingKeyValueStore> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public NextLevelOnboardingSeenSource get() {
    return provide(module, firstProvider.get());
  }

  public static FourthRepositoryFactory create(LoyaltyModule module,
      Provider<MigratingKeyValueStore> firstProvider) {
    return new FourthRepositoryFactory(module, firstProvider);
  }

  public static NextLevelOnboardingSeenSource provide(LoyaltyModule instance,
      MigratingKeyValueStore migratingKeyValueStore) {
    // The store goes straight to the module, and the result is checked by
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideEventCounterReset(migratingKeyValueStore));
  }
}
