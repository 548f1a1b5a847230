/*
 * Turns a WebEngineManager into a GatewayAvailabilityProvider: the manager from its provider goes
 * to PaymentSelectorModule.provideExternalGateway, and the result goes through
 * Preconditions2.checkProvidesReturn before it is returned. create wraps the constructor, and
 * provideGatewayAvailabilityProvider does the work for a caller that already holds a module and a
 * manager.
 */
package paymentselector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a GatewayAvailabilityProvider through PaymentSelectorModule.provideExternalGateway.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PaymentSelectorModule_ProvideGatewayAvailabilityProviderFactory implements c_2<payment7.GatewayAvailabilityProvider> {
  /**
   * The same module instance serves every get().
   */
  public final payment.selector.PaymentSelectorModule module;

  public final Provider<webengine.WebEngineManager> webEngineManagerProvider;

  public PaymentSelectorModule_ProvideGatewayAvailabilityProviderFactory(payment.selector.PaymentSelectorModule module, Provider<webengine.WebEngineManager> webEngineManagerProvider) {
    this.module = module;
    this.webEngineManagerProvider = webEngineManagerProvider;
  }

  @Override
  public payment7.GatewayAvailabilityProvider get() {
    // Looks up a WebEngineManager on every call; whether calls share one is left to the provider's
    // scope.
    return provideGatewayAvailabilityProvider(module, webEngineManagerProvider.get());
  }

  public static PaymentSelectorModule_ProvideGatewayAvailabilityProviderFactory create(payment.selector.PaymentSelectorModule module, Provider<webengine.WebEngineManager> webEngineManagerProvider) {
    return new PaymentSelectorModule_ProvideGatewayAvailabilityProviderFactory(module, webEngineManagerProvider);
  }

  /**
   * Both arguments go to the module unchecked; only the returned provider goes through
   * Preconditions2.
   */
  public static payment7.GatewayAvailabilityProvider provideGatewayAvailabilityProvider(payment.selector.PaymentSelectorModule instance, webengine.WebEngineManager webEngineManager) {
    return Preconditions2.checkProvidesReturn(instance.provideExternalGateway(webEngineManager));
  }
}
