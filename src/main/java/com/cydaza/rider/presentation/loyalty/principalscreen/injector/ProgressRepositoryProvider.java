/*
 * Supplies the CacheItemGsonAdapter for String keys and loyalty progress entries from
 * LoyaltyResourceModule.providesLoyaltyProgressDataSerializer. It needs nothing but the module.
 * Whatever the class name suggests, the product is the serializer type that ProgressCacheProvider
 * takes, not a repository.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProgressRepositoryProvider implements Factory<CacheItemGsonAdapter<String, LoyaltyProgressEntry>> {
  public final LoyaltyResourceModule module;

  public ProgressRepositoryProvider(LoyaltyResourceModule module) {
    this.module = module;
  }

  @Override
  public CacheItemGsonAdapter<String, LoyaltyProgressEntry> get() {
    return provideProgressRepository(module);
  }

  public static ProgressRepositoryProvider create(LoyaltyResourceModule module) {
    return new ProgressRepositoryProvider(module);
  }

  public static CacheItemGsonAdapter<String, LoyaltyProgressEntry> provideProgressRepository(LoyaltyResourceModule module) {
    // A null serializer throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesLoyaltyProgressDataSerializer());
  }
}
