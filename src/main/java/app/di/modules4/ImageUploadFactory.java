/*
 * Supplies a PaymentMethodsRepository by calling PaymentModule.provideGooglePayGateway with a
 * GPayFacade, a payment method repository and a scheduler provider. The get method resolves the
 * three providers on every call and delegates to the static provideImageUpload, and create only
 * wraps the constructor.
 */
package app.di.modules4;

import payment.method.PaymentMethodRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import gpay2.GPayFacade;

import payment8.PaymentMethodsRepository;

import scheduling.SchedulerProvider2;

public final class ImageUploadFactory implements c_2<PaymentMethodsRepository> {

  public final PaymentModule module;
  public final Provider<GPayFacade> clientProvider;
  public final Provider<PaymentMethodRepository> storeProvider;
  public final Provider<SchedulerProvider2> userProvider;

  public ImageUploadFactory(
      PaymentModule module,
      Provider<GPayFacade> clientProvider,
      Provider<PaymentMethodRepository> storeProvider,
      Provider<SchedulerProvider2> userProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.userProvider = userProvider;
  }

  @Override
  public PaymentMethodsRepository get() {
    // The providers are read in the order facade, store, scheduler, which is the order
    // provideImageUpload expects. Nothing is stored between calls.
    return provideImageUpload(module, clientProvider.get(), storeProvider.get(), userProvider.get());
  }

  public static ImageUploadFactory create(
      PaymentModule module,
      Provider<GPayFacade> clientProvider,
      Provider<PaymentMethodRepository> storeProvider,
      Provider<SchedulerProvider2> userProvider) {
    return new ImageUploadFactory(module, clientProvider, storeProvider, userProvider);
  }

  public static PaymentMethodsRepository provideImageUpload(
      PaymentModule instance, GPayFacade facade, PaymentMethodRepository store, SchedulerProvider2 dict) {
    // The module result passes through Preconditions2.checkProvidesReturn, and no other processing
    // happens on the way back.
    return Preconditions2.checkProvidesReturn(instance.provideGooglePayGateway(facade, store, dict));
  }
}
