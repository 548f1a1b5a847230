/*
 * Builds a LoyaltyOnboardingFlagSource from a MigratingKeyValueStore through
 * LoyaltyModule.provideEventCounterIncrement. FourthRepositoryFactory takes the same store type
 * but calls provideEventCounterReset.
 */
package app.di15;

import app.loyalty4.LoyaltyOnboardingFlagSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import storage.migration.MigratingKeyValueStore;

public final class ThirdRepositoryFactory implements c_2<LoyaltyOnboardingFlagSource> {
  public final LoyaltyModule module;

  /**
   * Supplies the key-value store. It is queried on every get call, so store sharing between
   * sources depends on this provider.
   */
  public final Provider<MigratingKeyValueStore> firstProvider;

  public ThirdRepositoryFactory(LoyaltyModule module,
      Provider<MigratingKeyValueStore> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public LoyaltyOnboardingFlagSource get() {
    return provide(module, firstProvider.get());
  }

  public static ThirdRepositoryFactory create(LoyaltyModule module,
      Provider<MigratingKeyValueStore> firstProvider) {
    return new ThirdRepositoryFactory(module, firstProvider);
  }

  public static LoyaltyOnboardingFlagSource provide(LoyaltyModule instance,
      MigratingKeyValueStore migratingKeyValueStore) {
    // The store goes straight to the module, and the result is checked by
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideEventCounterIncrement(migratingKeyValueStore));
  }
}
