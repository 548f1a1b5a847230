/*
 * Binds RatingModule.provideRatingSyncer as the source of AlvaLinOptionsSource, fed by a scheduler
 * and a RatingResource. The RatingResource type is the one RatingRepositoryFactory yields, so this
 * factory is a step past the rating API chain. get() draws one value from each provider and passes
 * them with the module to the static provide.
 */
package app.di.modules;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds an AlvaLinOptionsSource through RatingModule.provideRatingSyncer.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class RatingDetailsFactory implements c_2<rating4.AlvaLinOptionsSource> {
  public final app.di.modules.RatingModule module;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public final Provider<rating4.RatingResource> ratingResourceProvider;

  public RatingDetailsFactory(app.di.modules.RatingModule module, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<rating4.RatingResource> ratingResourceProvider) {
    this.module = module;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.ratingResourceProvider = ratingResourceProvider;
  }

  @Override
  public rating4.AlvaLinOptionsSource get() {
    // The scheduler is taken before the rating resource. Neither value is kept after this call
    // returns.
    return provide(module, threadSchedulerProvider.get(), ratingResourceProvider.get());
  }

  public static RatingDetailsFactory create(app.di.modules.RatingModule module, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<rating4.RatingResource> ratingResourceProvider) {
    return new RatingDetailsFactory(module, threadSchedulerProvider, ratingResourceProvider);
  }

  public static rating4.AlvaLinOptionsSource provide(app.di.modules.RatingModule instance, scheduling.SchedulerProvider2 threadScheduler, rating4.RatingResource ratingResource) {
    // The parameter order is scheduler first, then resource, matching the module method. The
    // result is routed through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideRatingSyncer(threadScheduler, ratingResource));
  }
}
