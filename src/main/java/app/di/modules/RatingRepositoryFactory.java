/*
 * Wraps a RatingApi into a RatingResource via RatingModule.provideRatingResource. It consumes what
 * RatingRemoteFactory produces. Its output feeds both RatingDetailsFactory and
 * RatingSubmissionFactory.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RatingResource through RatingModule.provideRatingResource.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RatingRepositoryFactory implements c_2<rating4.RatingResource> {
  public final app.di.modules.RatingModule module;

  public final Provider<rating4.RatingApi> ratingApiProvider;

  public RatingRepositoryFactory(app.di.modules.RatingModule module, Provider<rating4.RatingApi> ratingApiProvider) {
    this.module = module;
    this.ratingApiProvider = ratingApiProvider;
  }

  @Override
  public rating4.RatingResource get() {
    // Pulls one RatingApi and forwards it together with the held module.
    return provide(module, ratingApiProvider.get());
  }

  public static RatingRepositoryFactory create(app.di.modules.RatingModule module, Provider<rating4.RatingApi> ratingApiProvider) {
    return new RatingRepositoryFactory(module, ratingApiProvider);
  }

  public static rating4.RatingResource provide(app.di.modules.RatingModule instance, rating4.RatingApi ratingApi) {
    // The module's result is returned through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideRatingResource(ratingApi));
  }
}
