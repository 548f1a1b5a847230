/*
 * Builds a DriverRatingSubmitter through RatingModule.provideRatingCacheInvalidator, combining a
 * RatingResource with a Clearable. get() pulls the resource and then the clearable and forwards
 * both to the static provide. The clearable provider is typed with a wildcard, so the factory
 * accepts a provider of any Clearable subtype.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a DriverRatingSubmitter through RatingModule.provideRatingCacheInvalidator.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RatingSubmissionFactory implements c_2<rating4.DriverRatingSubmitter> {
  public final app.di.modules.RatingModule module;

  public final Provider<rating4.RatingResource> ratingResourceProvider;

  /**
   * Because of ? extends, get() returns the provider's own subtype. That value is widened to
   * Clearable when it is passed to provide.
   */
  public final Provider<? extends app.miverio.Clearable> miveRioCacheInvalidatorProvider;

  public RatingSubmissionFactory(app.di.modules.RatingModule module, Provider<rating4.RatingResource> ratingResourceProvider, Provider<? extends app.miverio.Clearable> miveRioCacheInvalidatorProvider) {
    this.module = module;
    this.ratingResourceProvider = ratingResourceProvider;
    this.miveRioCacheInvalidatorProvider = miveRioCacheInvalidatorProvider;
  }

  @Override
  public rating4.DriverRatingSubmitter get() {
    // The resource is requested before the clearable. If the first provider throws, the second is
    // never asked.
    return provide(module, ratingResourceProvider.get(), miveRioCacheInvalidatorProvider.get());
  }

  public static RatingSubmissionFactory create(app.di.modules.RatingModule module, Provider<rating4.RatingResource> ratingResourceProvider, Provider<? extends app.miverio.Clearable> miveRioCacheInvalidatorProvider) {
    return new RatingSubmissionFactory(module, ratingResourceProvider, miveRioCacheInvalidatorProvider);
  }

  public static rating4.DriverRatingSubmitter provide(app.di.modules.RatingModule instance, rating4.RatingResource ratingResource, app.miverio.Clearable miveRioCacheInvalidator) {
    // Arguments go to the module in the order resource, clearable. Its result passes through
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideRatingCacheInvalidator(ratingResource, miveRioCacheInvalidator));
  }
}
