/*
 * Creates a LocalPaymentMethodStore by passing an Android Context to
 * PaymentDataModule.provideLocalPaymentMethodDataSource; get() takes a Context from
 * contextProvider on every call and goes through the static createLocalPaymentMethodStore, which
 * throws NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import android.content.Context;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import payment.method.LocalPaymentMethodStore;

public final class LocalPaymentMethodStoreFactory implements Factory<LocalPaymentMethodStore> {
  public final PaymentDataModule module;

  /**
   * The binding behind this provider decides which Context arrives here; this class does not
   * choose it.
   */
  public final Provider<Context> contextProvider;

  public LocalPaymentMethodStoreFactory(PaymentDataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocalPaymentMethodStoreFactory create(PaymentDataModule module,
      Provider<Context> contextProvider) {
    return new LocalPaymentMethodStoreFactory(module, contextProvider);
  }

  public static LocalPaymentMethodStore createLocalPaymentMethodStore(PaymentDataModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalPaymentMethodDataSource(context));
  }

  @Override
  public LocalPaymentMethodStore get() {
    return createLocalPaymentMethodStore(module, contextProvider. get());
  }
}
