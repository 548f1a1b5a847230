/*
 * Combines a scheduler provider and a suggested-locations resource through BannerModule into a
 * SuggestedLocationsUseCase. That is the same type JourneyScreenProviderFactory and
 * RouterProviderFactory take in through their prilaRoSourceProvider field.
 */
package app.di.modules2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import place.search.SuggestedLocationsUseCase;
import place.search.SuggestedLocationsResource;
import scheduling.SchedulerProvider2;

/**
 * Belongs to BannerModule but builds a SuggestedLocationsUseCase through
 * provideSuggestedLocationsUseCase from schedulers and a suggested-locations resource. No instance
 * is kept between calls.
 */
public final class CallbackProviderFactory implements Factory<SuggestedLocationsUseCase> {
  public final BannerModule module;
  public final Provider2<SchedulerProvider2> schedulersProvider;
  public final Provider2<SuggestedLocationsResource> suggestedLocationsResourceProvider;

  public CallbackProviderFactory(BannerModule module,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<SuggestedLocationsResource> suggestedLocationsResourceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.suggestedLocationsResourceProvider = suggestedLocationsResourceProvider;
  }

  public static CallbackProviderFactory create(BannerModule module,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<SuggestedLocationsResource> suggestedLocationsResourceProvider) {
    return new CallbackProviderFactory(module, schedulersProvider,
        suggestedLocationsResourceProvider);
  }

  /**
   * Static form for callers that already hold resolved values; the module's result is routed
   * through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static SuggestedLocationsUseCase provide(BannerModule module,
      SchedulerProvider2 schedulerProvider, SuggestedLocationsResource suggestedLocationsResource) {
    return Preconditions2.checkProvidesReturn(
        module.provideSuggestedLocationsUseCase(schedulerProvider, suggestedLocationsResource));
  }

  @Override
  public SuggestedLocationsUseCase get() {
    // Schedulers are fetched before the resource because Java evaluates arguments left to right. A
    // null provider field fails here with a NullPointerException, not at construction, since the
    // constructor only stores references.
    return provide(module, schedulersProvider.get(), suggestedLocationsResourceProvider.get());
  }
}
