/*
 * Assembles the LoyaltyUseCase through LoyaltyResourceModule.provideLoyaltyResource, from the
 * loyalty API, three reactive stores (status, details and progress) and an AnalyticsTracker. The
 * input types match the outputs of the other resource-module factories: the API matches
 * LoyaltyRepositoryProvider, and the stores match StatusStoreProvider, DetailsStoreProvider and
 * ProgressStoreProvider. get() resolves all five providers in a fixed order and delegates to the
 * static provideInteractor, which can also be used directly when the parts already exist.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import analytics2.AnalyticsTracker;
import app.cache.ReactiveCache;
import com.cydaza.rider.domain.loyalty.model.LoyaltyDetails;
import com.cydaza.rider.domain.loyalty.model.LoyaltyProgressEntry;
import com.cydaza.rider.domain.loyalty.model.LoyaltyStatus;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import loyalty3.LoyaltyApi;
import loyalty3.LoyaltyUseCase;

public final class LoyaltyInteractorProvider implements Factory<LoyaltyUseCase> {
  public final LoyaltyResourceModule module;

  public final Provider<LoyaltyApi> apiProvider;

  public final Provider<ReactiveCache<String, LoyaltyStatus>> statusStoreProvider;

  public final Provider<ReactiveCache<String, LoyaltyDetails>> detailsStoreProvider;

  public final Provider<ReactiveCache<String, LoyaltyProgressEntry>> progressStoreProvider;

  public final Provider<AnalyticsTracker> trackerProvider;

  public LoyaltyInteractorProvider(LoyaltyResourceModule module, Provider<LoyaltyApi> apiProvider, Provider<ReactiveCache<String, LoyaltyStatus>> statusStoreProvider, Provider<ReactiveCache<String, LoyaltyDetails>> detailsStoreProvider, Provider<ReactiveCache<String, LoyaltyProgressEntry>> progressStoreProvider, Provider<AnalyticsTracker> trackerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.statusStoreProvider = statusStoreProvider;
    this.detailsStoreProvider = detailsStoreProvider;
    this.progressStoreProvider = progressStoreProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public LoyaltyUseCase get() {
    // Providers are resolved left to right on every call, so any unscoped dependency is rebuilt
    // each time a use case is requested.
    return provideInteractor(module, apiProvider.get(), statusStoreProvider.get(), detailsStoreProvider.get(), progressStoreProvider.get(), trackerProvider.get());
  }

  public static LoyaltyInteractorProvider create(LoyaltyResourceModule module, Provider<LoyaltyApi> apiProvider, Provider<ReactiveCache<String, LoyaltyStatus>> statusStoreProvider, Provider<ReactiveCache<String, LoyaltyDetails>> detailsStoreProvider, Provider<ReactiveCache<String, LoyaltyProgressEntry>> progressStoreProvider, Provider<AnalyticsTracker> trackerProvider) {
    return new LoyaltyInteractorProvider(module, apiProvider, statusStoreProvider, detailsStoreProvider, progressStoreProvider, trackerProvider);
  }

  public static LoyaltyUseCase provideInteractor(LoyaltyResourceModule module, LoyaltyApi api,
      ReactiveCache<String, LoyaltyStatus> statusStore,
      ReactiveCache<String, LoyaltyDetails> detailsStore,
      ReactiveCache<String, LoyaltyProgressEntry> progressStore, AnalyticsTracker tracker) {
    // Arguments are passed in the same order as the parameters. A null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideLoyaltyResource(api, statusStore, detailsStore, progressStore, tracker));
  }
}
