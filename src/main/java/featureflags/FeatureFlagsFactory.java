/*
 * Supplies an AllFeatureFlagsUseCaseContract by taking a SchedulerProvider2 and a
 * FeatureFlagResource from their providers and passing both, with the module, to the static
 * provide. create only wraps the constructor, and provide lets a caller that already holds the two
 * values reach the module method without any providers.
 */
package featureflags;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a AllFeatureFlagsUseCaseContract through FeatureFlagsModule.provideRemoteFeatureFlagsUseCase.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class FeatureFlagsFactory implements c_2<featureflag2.AllFeatureFlagsUseCaseContract> {
  /**
   * The module instance whose provideRemoteFeatureFlagsUseCase builds the result; it is held as
   * given, not fetched again.
   */
  public final admin.featureflags.FeatureFlagsModule module;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public final Provider<featureflag2.FeatureFlagResource> featureFlagResourceProvider;

  public FeatureFlagsFactory(admin.featureflags.FeatureFlagsModule module, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<featureflag2.FeatureFlagResource> featureFlagResourceProvider) {
    this.module = module;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.featureFlagResourceProvider = featureFlagResourceProvider;
  }

  @Override
  public featureflag2.AllFeatureFlagsUseCaseContract get() {
    // Both providers are asked on every call, scheduler first and then the resource, before the
    // module method runs.
    return provide(module, threadSchedulerProvider.get(), featureFlagResourceProvider.get());
  }

  public static FeatureFlagsFactory create(admin.featureflags.FeatureFlagsModule module, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<featureflag2.FeatureFlagResource> featureFlagResourceProvider) {
    return new FeatureFlagsFactory(module, threadSchedulerProvider, featureFlagResourceProvider);
  }

  public static featureflag2.AllFeatureFlagsUseCaseContract provide(admin.featureflags.FeatureFlagsModule instance, scheduling.SchedulerProvider2 threadScheduler, featureflag2.FeatureFlagResource featureFlagResource) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is handed
    // back.
    return Preconditions2.checkProvidesReturn(instance.provideRemoteFeatureFlagsUseCase(threadScheduler, featureFlagResource));
  }
}
