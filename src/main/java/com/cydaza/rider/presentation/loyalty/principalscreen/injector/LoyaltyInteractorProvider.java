package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import analytics2.AnalyticsTracker;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus;
import di.Factory;
import dagger.internal.Preconditions;
import loyalty3.LoyaltyApi;
import loyalty3.LoyaltyUseCase;

public final class LoyaltyInteractorProvider implements Factory<LoyaltyUseCase> {
  /**
   * Combines the API, the status, details and progress stores, and the tracker into the
   * LoyaltyUseCase. The status and details stores sit on in-memory caches, while the progress
   * store sits on a database cache.
   */
  public static LoyaltyUseCase provideInteractor(LoyaltyResourceModule module, LoyaltyApi api,
      ReactiveCache<String, LoyaltyStatus> statusStore,
      ReactiveCache<String, LoyaltyDetails> detailsStore,
      ReactiveCache<String, LoyaltyProgressEntry> progressStore, AnalyticsTracker tracker) {
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyResource(api, statusStore, detailsStore, progressStore, tracker));
  }
}
