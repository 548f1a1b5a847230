/*
 * Supplies a PaymentMethodInformationGateway built from a UserRepository through
 * PaymentResourceModule.provideResourceInfo; get() fetches the repository on each call and passes
 * it through the static createPaymentMethodInformationGateway, which throws NullPointerException
 * if the module returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import paymentmethod2.PaymentMethodInformationGateway;
import app.user3.UserRepository;

public final class PaymentMethodInformationGatewayFactory implements Factory<PaymentMethodInformationGateway> {
  public final PaymentResourceModule module;

  public final Provider<UserRepository> userRepositoryProvider;

  public PaymentMethodInformationGatewayFactory(PaymentResourceModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static PaymentMethodInformationGatewayFactory create(PaymentResourceModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new PaymentMethodInformationGatewayFactory(module, userRepositoryProvider);
  }

  /**
   * The module method's name differs from the type it produces, and this call is the only link
   * between them, so renaming either side means updating it here.
   */
  public static PaymentMethodInformationGateway createPaymentMethodInformationGateway(
      PaymentResourceModule instance, UserRepository userRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceInfo(userRepository));
  }

  @Override
  public PaymentMethodInformationGateway get() {
    return createPaymentMethodInformationGateway(module, userRepositoryProvider. get());
  }
}
