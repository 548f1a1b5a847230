/*
 * Converts a RatingApiDefinition into a RatingApi through RatingModule.provideRatingApi. Its input
 * is the type RatingApiFactory yields, and its output is the type RatingRepositoryFactory
 * consumes. The module and the single provider are held, and the static provide does the call.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a RatingApi through RatingModule.provideRatingApi.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RatingRemoteFactory implements c_2<rating4.RatingApi> {
  public final app.di.modules.RatingModule module;

  public final Provider<com.cydaza.rider.data.rating.RatingApiDefinition> ratingApiDefinitionProvider;

  public RatingRemoteFactory(app.di.modules.RatingModule module, Provider<com.cydaza.rider.data.rating.RatingApiDefinition> ratingApiDefinitionProvider) {
    this.module = module;
    this.ratingApiDefinitionProvider = ratingApiDefinitionProvider;
  }

  @Override
  public rating4.RatingApi get() {
    // Exactly one value is drawn from the definition provider per call.
    return provide(module, ratingApiDefinitionProvider.get());
  }

  public static RatingRemoteFactory create(app.di.modules.RatingModule module, Provider<com.cydaza.rider.data.rating.RatingApiDefinition> ratingApiDefinitionProvider) {
    return new RatingRemoteFactory(module, ratingApiDefinitionProvider);
  }

  public static rating4.RatingApi provide(app.di.modules.RatingModule instance, com.cydaza.rider.data.rating.RatingApiDefinition ratingApiDefinition) {
    // The definition goes straight to the module, and the result goes through
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideRatingApi(ratingApiDefinition));
  }
}
