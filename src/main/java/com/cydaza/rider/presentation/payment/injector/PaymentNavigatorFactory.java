/*
 * Builds the PaymentNavigator for the payment screen through
 * PaymentNavigationModule.providePaymentNavigator, from a view state sink, a state writer, a
 * Navigator2, the PaymentActivity, a UrlNavigator, and an app link loader and router. The
 * constructor or create stores the module and seven providers. get() resolves all seven on each
 * call and passes them to the static createPaymentNavigator, which casts the Navigator2 to
 * navigation.Navigator before calling the module and throws NullPointerException on a null result.
 */
package com.cydaza.rider.presentation.payment.injector;

import app.applink.AppLinkLoader;
import app.applink2.AppLinkRouter;
import com.cydaza.rider.presentation.payment.PaymentActivity;
import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import app.analytics.payment.PaymentNavigator;
import app.state2.StateWriter;
import viewstate.ViewStateSink;

public final class PaymentNavigatorFactory implements Factory<PaymentNavigator> {
  public final PaymentNavigationModule module;

  public final Provider<ViewStateSink> viewStateSinkProvider;

  public final Provider<StateWriter> stateWriterProvider;

  /**
   * Declared as Navigator2, but createPaymentNavigator needs the supplied object to also be a
   * navigation.Navigator.
   */
  public final Provider<Navigator2> navigatorProvider;

  public final Provider<PaymentActivity> activityProvider;

  public final Provider<UrlNavigator> urlNavigatorProvider;

  public final Provider<AppLinkLoader> appLinkLoaderProvider;

  public final Provider<AppLinkRouter> appLinkRouterProvider;

  public PaymentNavigatorFactory(PaymentNavigationModule module,
      Provider<ViewStateSink> viewStateSinkProvider,
      Provider<StateWriter> stateWriterProvider, Provider<Navigator2> navigatorProvider,
      Provider<PaymentActivity> activityProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<AppLinkLoader> appLinkLoaderProvider,
      Provider<AppLinkRouter> appLinkRouterProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.stateWriterProvider = stateWriterProvider;
    this.navigatorProvider = navigatorProvider;
    this.activityProvider = activityProvider;
    this.urlNavigatorProvider = urlNavigatorProvider;
    this.appLinkLoaderProvider = appLinkLoaderProvider;
    this.appLinkRouterProvider = appLinkRouterProvider;
  }

  public static PaymentNavigatorFactory create(PaymentNavigationModule module,
      Provider<ViewStateSink> viewStateSinkProvider,
      Provider<StateWriter> stateWriterProvider, Provider<Navigator2> navigatorProvider,
      Provider<PaymentActivity> activityProvider,
      Provider<UrlNavigator> urlNavigatorProvider,
      Provider<AppLinkLoader> appLinkLoaderProvider,
      Provider<AppLinkRouter> appLinkRouterProvider) {
    return new PaymentNavigatorFactory(module, viewStateSinkProvider, stateWriterProvider, navigatorProvider, activityProvider, urlNavigatorProvider, appLinkLoaderProvider, appLinkRouterProvider);
  }

  /**
   * Static entry point that needs no factory instance; the argument order matches
   * providePaymentNavigator, with a cast applied to the third argument.
   */
  public static PaymentNavigator createPaymentNavigator(PaymentNavigationModule instance,
      ViewStateSink viewStateSink, StateWriter stateWriter, Navigator2 navigator,
      PaymentActivity activity, UrlNavigator urlNavigator, AppLinkLoader appLinkLoader,
      AppLinkRouter appLinkRouter) {
    // The cast is checked at run time: if the Navigator2 instance does not implement
    // navigation.Navigator, a ClassCastException is thrown before the module method runs, while a
    // null navigator passes the cast unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentNavigator(viewStateSink, stateWriter, (navigation.Navigator) navigator, activity, urlNavigator, appLinkLoader, appLinkRouter));
  }

  @Override
  public PaymentNavigator get() {
    // Providers are read left to right, so the activity is obtained after the Navigator2 and
    // before the URL navigator.
    return createPaymentNavigator(module, viewStateSinkProvider. get(), stateWriterProvider. get(), navigatorProvider. get(), activityProvider. get(), urlNavigatorProvider. get(), appLinkLoaderProvider. get(), appLinkRouterProvider. get());
  }
}
