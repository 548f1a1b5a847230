/*
 * Yields a ConfirmationGateway from Psd2ConfirmModule.confirmFingerprint, called with the module,
 * a resource and a scheduler. create builds the factory around the three inputs. The static
 * provide method lets a caller that already holds the values reach the module without an instance
 * of this class.
 */
package psd2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a ConfirmationGateway through Psd2ConfirmModule.confirmFingerprint.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class Psd2ConfirmModule_ProvideGetPsd2ChallengeUseCaseFactory implements c_2<psd22.ConfirmationGateway> {
  public final app.di9.Psd2ConfirmModule module;

  public final Provider<psd22.Psd2Resource> resourceProvider;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  /**
   * Stores the providers themselves, not their values; the values are read later, in get().
   */
  public Psd2ConfirmModule_ProvideGetPsd2ChallengeUseCaseFactory(app.di9.Psd2ConfirmModule module, Provider<psd22.Psd2Resource> resourceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.threadSchedulerProvider = threadSchedulerProvider;
  }

  @Override
  public psd22.ConfirmationGateway get() {
    // Reads the resource provider first and the scheduler provider second, then hands both with
    // the module to the static method.
    return provideGetPsd2ChallengeUseCase(module, resourceProvider.get(), threadSchedulerProvider.get());
  }

  public static Psd2ConfirmModule_ProvideGetPsd2ChallengeUseCaseFactory create(app.di9.Psd2ConfirmModule module, Provider<psd22.Psd2Resource> resourceProvider, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider) {
    return new Psd2ConfirmModule_ProvideGetPsd2ChallengeUseCaseFactory(module, resourceProvider, threadSchedulerProvider);
  }

  public static psd22.ConfirmationGateway provideGetPsd2ChallengeUseCase(app.di9.Psd2ConfirmModule instance, psd22.Psd2Resource resource, scheduling.SchedulerProvider2 threadScheduler) {
    // Calls confirmFingerprint on the module, and its result goes through
    // Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.confirmFingerprint(resource, threadScheduler));
  }
}
