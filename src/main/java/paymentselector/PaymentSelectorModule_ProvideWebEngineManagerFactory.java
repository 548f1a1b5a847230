/*
 * Builds a WebEngineManager from an Android Context: the context from its provider goes to
 * PaymentSelectorModule.provideWebEngineManager, and that result goes through
 * Preconditions2.checkProvidesReturn. The static provideWebEngineManager has the same name as the
 * module method it calls, and it does the work without a factory instance.
 */
package paymentselector;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Builds a WebEngineManager through PaymentSelectorModule.provideWebEngineManager.
 * Each get() asks the providers again, so nothing is held here.
 */
public final class PaymentSelectorModule_ProvideWebEngineManagerFactory implements c_2<webengine.WebEngineManager> {
  public final payment.selector.PaymentSelectorModule module;

  /**
   * Read on every get(), so the Context used is whatever the provider yields at that moment.
   */
  public final Provider<android.content.Context> contextProvider;

  public PaymentSelectorModule_ProvideWebEngineManagerFactory(payment.selector.PaymentSelectorModule module, Provider<android.content.Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public webengine.WebEngineManager get() {
    return provideWebEngineManager(module, contextProvider.get());
  }

  public static PaymentSelectorModule_ProvideWebEngineManagerFactory create(payment.selector.PaymentSelectorModule module, Provider<android.content.Context> contextProvider) {
    return new PaymentSelectorModule_ProvideWebEngineManagerFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a module and a context can call this directly.
   */
  public static webengine.WebEngineManager provideWebEngineManager(payment.selector.PaymentSelectorModule instance, android.content.Context context) {
    return Preconditions2.checkProvidesReturn(instance.provideWebEngineManager(context));
  }
}
