package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import di.Factory;
import dagger.internal.Preconditions;

public final class ProgressRepositoryProvider implements Factory<CacheItemGsonAdapter<String, LoyaltyProgressEntry>> {
  /**
   * Supplies the CacheItemGsonAdapter that ProgressCacheProvider takes as its serializer. It needs
   * nothing but the module.
   */
  public static CacheItemGsonAdapter<String, LoyaltyProgressEntry> provideProgressRepository(LoyaltyResourceModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesLoyaltyProgressDataSerializer());
  }
}
