/*
 * Assembles the AdyenScaFlow from two confirmation sources, an AdyenActionHandler and a
 * SchedulerProvider2 through AdyenScaModule.provideAdyenScaManager. The four providers are held as
 * final fields; get() reads each once per call, in the order alt source, source, action handler,
 * scheduler, and passes the values to the static provideInstance. That method forwards them
 * unchanged to the module and hands the result to Preconditions2.checkNotNull before returning it.
 */
package app.di9;

import adyen.AdyenActionHandler;
import adyen.AdyenScaFlow;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import payment.adyen.ScaConfirmationAltSource;
import payment.adyen.ScaConfirmationSource;
import scheduling.SchedulerProvider2;

public final class PaymentFactory implements Factory<AdyenScaFlow> {
  public final AdyenScaModule module;

  /**
   * ScaConfirmationAltSource and ScaConfirmationSource are distinct types, so swapping these two
   * providers in the constructor or in create fails to compile.
   */
  public final Provider2<ScaConfirmationAltSource> confirmationAltSourceProvider;

  public final Provider2<ScaConfirmationSource> confirmationSourceProvider;

  public final Provider2<AdyenActionHandler> actionHandlerProvider;

  public final Provider2<SchedulerProvider2> schedulerProvider;

  public PaymentFactory(AdyenScaModule module, Provider2<ScaConfirmationAltSource> confirmationAltSourceProvider,
      Provider2<ScaConfirmationSource> confirmationSourceProvider, Provider2<AdyenActionHandler> actionHandlerProvider,
      Provider2<SchedulerProvider2> schedulerProvider) {
    this.module = module;
    this.confirmationAltSourceProvider = confirmationAltSourceProvider;
    this.confirmationSourceProvider = confirmationSourceProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static PaymentFactory create(AdyenScaModule module,
      Provider2<ScaConfirmationAltSource> confirmationAltSourceProvider, Provider2<ScaConfirmationSource> confirmationSourceProvider,
      Provider2<AdyenActionHandler> actionHandlerProvider, Provider2<SchedulerProvider2> schedulerProvider) {
    return new PaymentFactory(module, confirmationAltSourceProvider, confirmationSourceProvider, actionHandlerProvider, schedulerProvider);
  }

  /**
   * The alternate source comes before the regular one, here and in provideAdyenScaManager. Separate
   * factories build both from the same AdyenScaResource.
   */
  public static AdyenScaFlow provideInstance(AdyenScaModule module,
      ScaConfirmationAltSource confirmationAltSource, ScaConfirmationSource confirmationSource,
      AdyenActionHandler actionHandler, SchedulerProvider2 scheduler) {
    return Preconditions2.checkNotNull(module.provideAdyenScaManager(confirmationAltSource, confirmationSource, actionHandler, scheduler));
  }

  @Override
  public AdyenScaFlow get() {
    // Every get() builds the flow again from freshly requested dependencies; this class keeps no
    // instance between calls.
    return provideInstance(module, confirmationAltSourceProvider.get(), confirmationSourceProvider.get(), actionHandlerProvider.get(), schedulerProvider.get());
  }
}
