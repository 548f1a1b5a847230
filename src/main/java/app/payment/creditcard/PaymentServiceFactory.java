/*
 * Resolves a JalrevikApi from gatewayProvider on every get() and asks
 * CreditCardModule.provideCreditCardResource to turn it into a CreditCardResource. The call lives
 * in the static provideService, so a factory built by create and a direct provideService call end
 * in the same module method.
 */
package app.payment.creditcard;

import creditcard.CreditCardResource;
import creditcard.JalrevikApi;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Middle link in the card chain: JalrevikApi goes in, and the CreditCardResource that
 * RepositoryFactory consumes comes out.
 */
public final class PaymentServiceFactory implements c_2<CreditCardResource> {
  public final CreditCardModule module;

  public final Provider<JalrevikApi> gatewayProvider;

  public PaymentServiceFactory(CreditCardModule module,
      Provider<JalrevikApi> gatewayProvider) {
    this.module = module;
    this.gatewayProvider = gatewayProvider;
  }

  @Override
  public CreditCardResource get() {
    return provideService(module, gatewayProvider.get());
  }

  public static PaymentServiceFactory create(CreditCardModule module,
      Provider<JalrevikApi> gatewayProvider) {
    return new PaymentServiceFactory(module, gatewayProvider);
  }

  public static CreditCardResource provideService(CreditCardModule instance, JalrevikApi gateway) {
    // The module's result passes through Preconditions2.checkProvidesReturn before either caller
    // receives it.
    return Preconditions2.checkProvidesReturn(instance.provideCreditCardResource(gateway));
  }
}
