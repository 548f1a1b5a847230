/*
 * Builds the ConfirmationGateway by passing a Psd2Resource and a SchedulerProvider2 to
 * Psd2ConfirmModule.confirmFingerprint and null-checking the result with
 * Preconditions2.checkNotNull. The instance get() obtains both arguments from its providers each
 * time it is called and routes them through the static provideInstance, so nothing is cached at
 * this level.
 */
package app.di9;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import psd22.ConfirmationGateway;
import psd22.Psd2Resource;
import scheduling.SchedulerProvider2;

/**
 * Takes the same inputs as BindingFactory but yields a ConfirmationGateway via
 * confirmFingerprint, so the two are separate bindings.
 */
public final class DescriptorFactory implements Factory<ConfirmationGateway> {
  public final Psd2ConfirmModule module;

  public final Provider2<Psd2Resource> psd2ResourceProvider;

  public final Provider2<SchedulerProvider2> schedulerProvider;

  public DescriptorFactory(Psd2ConfirmModule module, Provider2<Psd2Resource> psd2ResourceProvider,
      Provider2<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.psd2ResourceProvider = psd2ResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static DescriptorFactory create(Psd2ConfirmModule module,
      Provider2<Psd2Resource> psd2ResourceProvider, Provider2<SchedulerProvider2> schedulerProvider) {
    return new DescriptorFactory(module, psd2ResourceProvider, schedulerProvider);
  }

  public static ConfirmationGateway provideInstance(Psd2ConfirmModule module,
      Psd2Resource psd2Resource, SchedulerProvider2 scheduler) {
    return Preconditions2.checkNotNull(module.confirmFingerprint(psd2Resource, scheduler));
  }

  @Override
  public ConfirmationGateway get() {
    // psd2ResourceProvider is read before schedulerProvider; if either provider throws, the module
    // method is never reached.
    return provideInstance(module, psd2ResourceProvider.get(), schedulerProvider.get());
  }
}
