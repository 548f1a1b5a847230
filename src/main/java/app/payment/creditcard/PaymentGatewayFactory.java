package app.payment.creditcard;

import com.cydaza.rider.data.payment.card.CreditCardApiDefinition;
import com.cydaza.rider.data.payment.card.JalrevikApiDefinition;

import creditcard.JalrevikApi;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Joins the two API definitions into one JalrevikApi. PaymentServiceFactory depends on its output.
 */
public final class PaymentGatewayFactory implements c_2<JalrevikApi> {
  public final CreditCardModule module;

  public final Provider<CreditCardApiDefinition> creditCardApiProvider;

  public final Provider<JalrevikApiDefinition> jalrevikApiProvider;

  public PaymentGatewayFactory(CreditCardModule module,
      Provider<CreditCardApiDefinition> creditCardApiProvider,
      Provider<JalrevikApiDefinition> jalrevikApiProvider) {
    this.module = module;
    this.creditCardApiProvider = creditCardApiProvider;
    this.jalrevikApiProvider = jalrevikApiProvider;
  }

  /**
   * Each call resolves both definitions afresh: the card API first, then Jalrevik.
   */
  @Override
  public JalrevikApi get() {
    return provideGateway(module, creditCardApiProvider.get(), jalrevikApiProvider.get());
  }

  public static PaymentGatewayFactory create(CreditCardModule module,
      Provider<CreditCardApiDefinition> creditCardApiProvider,
      Provider<JalrevikApiDefinition> jalrevikApiProvider) {
    return new PaymentGatewayFactory(module, creditCardApiProvider, jalrevikApiProvider);
  }

  /**
   * The module method is named provideCreditCardApi but returns JalrevikApi, so keep this call in
   * step with that signature.
   */
  public static JalrevikApi provideGateway(CreditCardModule instance,
      CreditCardApiDefinition creditCardApi, JalrevikApiDefinition jalrevikApiDefinition) {
    return Preconditions2.checkProvidesReturn(instance.provideCreditCardApi(creditCardApi, jalrevikApiDefinition));
  }
}
