/*
 * Produces the VisibilityProvider from JourneyResourcesModule.provideCreditUIAvailabilityUseCase,
 * combining a ShouldDisplayCheck, a CreditStatusFetcher and a DistinctJourneysStream. The result
 * matches the priceStore slot of CheckoutViewModelFactory.
 */
package app.di.modules3;

import app.credit.usecase.VisibilityProvider;
import app.credit.usecase2.CreditStatusFetcher;
import app.credit.usecase2.ShouldDisplayCheck;

import di.Factory;
import di.Preconditions;
import dagger.internal.Provider;

import journeys.DistinctJourneysStream;

public final class PromotionFactory implements Factory<VisibilityProvider> {
  public final JourneyResourcesModule module;

  /**
   * Supplies the ShouldDisplayCheck, the first module argument.
   */
  public final Provider<ShouldDisplayCheck> promotionSource;

  /**
   * Supplies the CreditStatusFetcher, the second argument. CheckoutViewModelFactory also takes
   * this type directly in authStore.
   */
  public final Provider<CreditStatusFetcher> tripSource;

  /**
   * Supplies the DistinctJourneysStream, the third argument.
   */
  public final Provider<DistinctJourneysStream> pricingSource;

  public PromotionFactory(
      JourneyResourcesModule module,
      Provider<ShouldDisplayCheck> promotionSource,
      Provider<CreditStatusFetcher> tripSource,
      Provider<DistinctJourneysStream> pricingSource) {
    this.module = module;
    this.promotionSource = promotionSource;
    this.tripSource = tripSource;
    this.pricingSource = pricingSource;
  }

  @Override
  public VisibilityProvider get() {
    // The three providers are read in argument order on every call.
    return provide(module, promotionSource.get(), tripSource.get(), pricingSource.get());
  }

  public static PromotionFactory create(
      JourneyResourcesModule module,
      Provider<ShouldDisplayCheck> promotionSource,
      Provider<CreditStatusFetcher> tripSource,
      Provider<DistinctJourneysStream> pricingSource) {
    return new PromotionFactory(module, promotionSource, tripSource, pricingSource);
  }

  public static VisibilityProvider provide(
      JourneyResourcesModule instance,
      ShouldDisplayCheck promotionSource,
      CreditStatusFetcher tripSource,
      DistinctJourneysStream pricingSource) {
    // The argument order must follow provideCreditUIAvailabilityUseCase: check, fetcher, stream.
    return Preconditions.e(
        instance.provideCreditUIAvailabilityUseCase(promotionSource, tripSource, pricingSource));
  }
}
