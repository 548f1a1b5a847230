/*
 * Produces a PlaceSearchContract from schedulers, a suggested-locations resource and an
 * AppBuildResource by calling BannerModule.provideSuggestedLocationsWithBuild. get() resolves the
 * three providers in that order and delegates to the static provide, which returns the module's
 * value after Preconditions2.checkProvidesReturn.
 */
package app.di.modules2;

import flavor.AppBuildResource;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import place.search.PlaceSearchContract;
import place.search.SuggestedLocationsResource;
import scheduling.SchedulerProvider2;

public final class PaymentProviderFactory implements Factory<PlaceSearchContract> {
  public final BannerModule module;
  public final Provider2<SchedulerProvider2> schedulersProvider;
  public final Provider2<SuggestedLocationsResource> suggestedLocationsResourceProvider;
  public final Provider2<AppBuildResource> appBuildResourceProvider;

  public PaymentProviderFactory(BannerModule module,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<SuggestedLocationsResource> suggestedLocationsResourceProvider,
      Provider2<AppBuildResource> appBuildResourceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.suggestedLocationsResourceProvider = suggestedLocationsResourceProvider;
    this.appBuildResourceProvider = appBuildResourceProvider;
  }

  public static PaymentProviderFactory create(BannerModule module,
      Provider2<SchedulerProvider2> schedulersProvider,
      Provider2<SuggestedLocationsResource> suggestedLocationsResourceProvider,
      Provider2<AppBuildResource> appBuildResourceProvider) {
    return new PaymentProviderFactory(module, schedulersProvider,
        suggestedLocationsResourceProvider, appBuildResourceProvider);
  }

  /**
   * Takes the same first two inputs as CallbackProviderFactory.provide, in the same order, plus
   * the AppBuildResource. It calls a different module method and returns PlaceSearchContract
   * rather than SuggestedLocationsUseCase.
   */
  public static PlaceSearchContract provide(BannerModule module, SchedulerProvider2 schedulers,
      SuggestedLocationsResource suggestedLocationsResource, AppBuildResource appBuildResource) {
    return Preconditions2.checkProvidesReturn(module.provideSuggestedLocationsWithBuild(
        schedulers, suggestedLocationsResource, appBuildResource));
  }

  @Override
  public PlaceSearchContract get() {
    // Nothing is cached; a fresh module call runs on each get() with whatever the three providers
    // return at that moment.
    return provide(module, schedulersProvider.get(), suggestedLocationsResourceProvider.get(),
        appBuildResourceProvider.get());
  }
}
