/*
 * Hands PaymentActivity its two injected members through setters: a map from view class to
 * presenter provider, and the payment presenter. Only the static methods are usable, because the
 * constructor is private.
 */
package paymentflow;

import app.analytics.payment.PaymentPresenter;
import app.presentation.base.BasePresenter2;
import app.ui.base.StatefulView;
import com.cydaza.rider.presentation.payment.PaymentActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Sets the injected members of PaymentActivity for DaggerPaymentActivityComponent.
 */
public final class PaymentFlowInjector {
  private PaymentFlowInjector() {
  }

  public static void injectPresenterProviders(PaymentActivity instance, Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> presenters) {
    instance.setPresenters(presenters);
  }

  public static void injectPresenter(PaymentActivity instance, PaymentPresenter presenterFactory) {
    instance.setPresenterFactory(presenterFactory);
  }
}
