/*
 * Builds a UrlNavigator from a ViewStateSink and a Navigator2 through
 * PaymentNavigationModule.provideWebNavigator; get() reads both providers on each call and passes
 * them to the static createUrlNavigator, which casts the Navigator2 to navigation.Navigator and
 * throws NullPointerException if the module returns null.
 */
package com.cydaza.rider.presentation.payment.injector;

import di.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;
import viewstate.ViewStateSink;

public final class UrlNavigatorFactory implements Factory<UrlNavigator> {
  public final PaymentNavigationModule module;

  public final Provider<ViewStateSink> viewStateSinkProvider;

  public final Provider<Navigator2> navigatorProvider;

  public UrlNavigatorFactory(PaymentNavigationModule module,
      Provider<ViewStateSink> viewStateSinkProvider, Provider<Navigator2> navigatorProvider) {
    this.module = module;
    this.viewStateSinkProvider = viewStateSinkProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static UrlNavigatorFactory create(PaymentNavigationModule module,
      Provider<ViewStateSink> viewStateSinkProvider, Provider<Navigator2> navigatorProvider) {
    return new UrlNavigatorFactory(module, viewStateSinkProvider, navigatorProvider);
  }

  public static UrlNavigator createUrlNavigator(PaymentNavigationModule instance,
      ViewStateSink viewStateSink, Navigator2 navigator) {
    // A Navigator2 that is not also a navigation.Navigator fails here with a ClassCastException;
    // null passes the cast and goes on to the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideWebNavigator(viewStateSink, (navigation.Navigator) navigator));
  }

  @Override
  public UrlNavigator get() {
    return createUrlNavigator(module, viewStateSinkProvider. get(), navigatorProvider. get());
  }
}
