/*
 * Supplies the ScaConfirmationAltSource by calling AdyenScaModule.provideAdyenConfirmFingerprint
 * with an AdyenScaResource and a SchedulerProvider2. get() pulls both from providers on each call
 * and passes them to the static provideInstance, which runs the module method and returns its
 * result after Preconditions2.checkNotNull.
 */
package app.di9;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import payment.adyen.AdyenScaResource;
import payment.adyen.ScaConfirmationAltSource;
import scheduling.SchedulerProvider2;

public final class ScaConfirmationAltSourceFactory implements Factory<ScaConfirmationAltSource> {
  public final AdyenScaModule module;

  public final Provider2<AdyenScaResource> scaResourceProvider;

  public final Provider2<SchedulerProvider2> schedulerProvider;

  public ScaConfirmationAltSourceFactory(AdyenScaModule module, Provider2<AdyenScaResource> scaResourceProvider,
      Provider2<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.scaResourceProvider = scaResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static ScaConfirmationAltSourceFactory create(AdyenScaModule module,
      Provider2<AdyenScaResource> scaResourceProvider, Provider2<SchedulerProvider2> schedulerProvider) {
    return new ScaConfirmationAltSourceFactory(module, scaResourceProvider, schedulerProvider);
  }

  /**
   * ScaConfirmationSourceFactory has the identical argument list but calls
   * provideAdyenConfirmChallenge, so the module method is the only thing that tells the two
   * sources apart.
   */
  public static ScaConfirmationAltSource provideInstance(AdyenScaModule module,
      AdyenScaResource scaResource, SchedulerProvider2 scheduler) {
    return Preconditions2.checkNotNull(module.provideAdyenConfirmFingerprint(scaResource, scheduler));
  }

  @Override
  public ScaConfirmationAltSource get() {
    return provideInstance(module, scaResourceProvider.get(), schedulerProvider.get());
  }
}
