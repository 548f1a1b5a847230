/*
 * Yields the ConfirmationPort from Psd2ConfirmModule.confirmChallenge, given a Psd2Resource and a
 * SchedulerProvider2. get() reads both providers on each call, resource first, then delegates to
 * the static provideInstance, which null-checks the module's result with
 * Preconditions2.checkNotNull.
 */
package app.di9;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import psd22.ConfirmationPort;
import psd22.Psd2Resource;
import scheduling.SchedulerProvider2;

public final class BindingFactory implements Factory<ConfirmationPort> {
  public final Psd2ConfirmModule module;

  public final Provider2<Psd2Resource> psd2ResourceProvider;

  public final Provider2<SchedulerProvider2> schedulerProvider;

  public BindingFactory(Psd2ConfirmModule module, Provider2<Psd2Resource> psd2ResourceProvider,
      Provider2<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.psd2ResourceProvider = psd2ResourceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static BindingFactory create(Psd2ConfirmModule module,
      Provider2<Psd2Resource> psd2ResourceProvider, Provider2<SchedulerProvider2> schedulerProvider) {
    return new BindingFactory(module, psd2ResourceProvider, schedulerProvider);
  }

  /**
   * DescriptorFactory.provideInstance takes the same inputs; only the module method differs,
   * confirmChallenge here and confirmFingerprint there, so editing one leaves the other untouched.
   */
  public static ConfirmationPort provideInstance(Psd2ConfirmModule module,
      Psd2Resource psd2Resource, SchedulerProvider2 scheduler) {
    return Preconditions2.checkNotNull(module.confirmChallenge(psd2Resource, scheduler));
  }

  @Override
  public ConfirmationPort get() {
    return provideInstance(module, psd2ResourceProvider.get(), schedulerProvider.get());
  }
}
