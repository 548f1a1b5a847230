/*
 * Supplies a payment7.CallbackOutcomeSource from a SchedulerProvider2 and an Environment2 fetched
 * from their providers, passed with the module to the static provideCallbackOutcomeSource, which
 * calls the module's provideWebViewManager. create only wraps the constructor, and the static
 * method serves callers that already hold both values.
 */
package gateway;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a CallbackOutcomeSource through PaymentMethodModule.provideWebViewManager.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PaymentMethodModule_ProvideCallbackOutcomeSourceFactory implements c_2<payment7.CallbackOutcomeSource> {
  /**
   * Held as given for the factory's whole lifetime.
   */
  public final gateway.PaymentMethodModule module;

  public final Provider<scheduling.SchedulerProvider2> threadSchedulerProvider;

  public final Provider<app.environment2.Environment2> environmentProvider;

  public PaymentMethodModule_ProvideCallbackOutcomeSourceFactory(gateway.PaymentMethodModule module, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<app.environment2.Environment2> environmentProvider) {
    this.module = module;
    this.threadSchedulerProvider = threadSchedulerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public payment7.CallbackOutcomeSource get() {
    // The scheduler is read before the environment, and neither is read until get() is called.
    return provideCallbackOutcomeSource(module, threadSchedulerProvider.get(), environmentProvider.get());
  }

  public static PaymentMethodModule_ProvideCallbackOutcomeSourceFactory create(gateway.PaymentMethodModule module, Provider<scheduling.SchedulerProvider2> threadSchedulerProvider, Provider<app.environment2.Environment2> environmentProvider) {
    return new PaymentMethodModule_ProvideCallbackOutcomeSourceFactory(module, threadSchedulerProvider, environmentProvider);
  }

  public static payment7.CallbackOutcomeSource provideCallbackOutcomeSource(gateway.PaymentMethodModule instance, scheduling.SchedulerProvider2 threadScheduler, app.environment2.Environment2 environment) {
    // Whatever provideWebViewManager returns passes through Preconditions2.checkProvidesReturn
    // first.
    return Preconditions2.checkProvidesReturn(instance.provideWebViewManager(threadScheduler, environment));
  }
}
