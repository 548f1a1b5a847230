/*
 * Supplies the ScaConfirmationSource by calling AdyenScaModule.provideAdyenConfirmChallenge with
 * an AdyenScaResource and a SchedulerProvider2. get() obtains both from providers each time and
 * goes through the static provideInstance, which returns the module's result after passing it to
 * Preconditions2.checkNotNull.
 */
package app.di9;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import payment.adyen.AdyenScaResource;
import payment.adyen.ScaConfirmationSource;
import scheduling.SchedulerProvider2;

public final class ScaConfirmationSourceFactory implements Factory<ScaConfirmationSource> {
  public final AdyenScaModule module;

  public final Provider2<AdyenScaResource> scaResourceProvider;

  public final Provider2<SchedulerProvider2> schedulerProvider;

  public ScaConfirmationSourceFactory(AdyenScaModule module, Provider2<AdyenScaResource> scaResourceProvider,
      Provider2<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.scaResourceProvider = scaResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ScaConfirmationSourceFactory create(AdyenScaModule module,
      Provider2<AdyenScaResource> scaResourceProvider, Provider2<SchedulerProvider2> schedulerProvider) {
    return new ScaConfirmationSourceFactory(module, scaResourceProvider, schedulerProvider);
  }

  public static ScaConfirmationSource provideInstance(AdyenScaModule module,
      AdyenScaResource scaResource, SchedulerProvider2 scheduler) {
    return Preconditions2.checkNotNull(module.provideAdyenConfirmChallenge(scaResource, scheduler));
  }

  @Override
  public ScaConfirmationSource get() {
    // The resource provider is read before the scheduler provider; an exception from either stops
    // the module call, and nothing is kept between calls.
    return provideInstance(module, scaResourceProvider.get(), schedulerProvider.get());
  }
}
