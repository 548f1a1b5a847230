package app.payment.creditcard;

import app.environment.MetricsInterceptor;

import com.cydaza.rider.data.payment.card.JalrevikApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * First link in the card chain. Its JalrevikApiDefinition feeds PaymentGatewayFactory.
 */
public final class JalrevikApiFactory implements c_2<JalrevikApiDefinition> {
  public final CreditCardModule module;

  public final Provider<MetricsInterceptor> retrofitProvider;

  public JalrevikApiFactory(CreditCardModule module,
      Provider<MetricsInterceptor> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public JalrevikApiDefinition get() {
    return provideJalrevikApi(module, retrofitProvider.get());
  }

  public static JalrevikApiFactory create(CreditCardModule module,
      Provider<MetricsInterceptor> retrofitProvider) {
    return new JalrevikApiFactory(module, retrofitProvider);
  }

  /**
   * The module builds the definition from the MetricsInterceptor alone. The result passes through
   * Preconditions2.checkProvidesReturn before it is returned.
   */
  public static JalrevikApiDefinition provideJalrevikApi(CreditCardModule instance,
      MetricsInterceptor retrofit) {
    return Preconditions2.checkProvidesReturn(instance.provideJalrevikApiDefinition(retrofit));
  }
}
