/*
 * Passes a resolved CheckoutState to provideMibeNixStatusPresenter on the PresenterModule and
 * returns the result typed only as BasePresenter2. get() asks the provider on each call and
 * delegates to the static provide, so both entry points share one module call.
 */
package com.cydaza.rider.presentation.states.injector;

import app.mibenix.CheckoutState;
import app.presentation.base.BasePresenter2;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Exposes app.mibenix.MibeNixPresenter as BasePresenter2<?>. It is not the same class as
 * the MibeNixPresenter in AuthContextFactory.
 */
public final class AuthSessionStoreFactory implements c_2<BasePresenter2<?>> {
  public final PresenterModule module;

  /**
   * Holds a CheckoutState from app.mibenix. The field name says presenter, but the type is what
   * the module method receives.
   */
  public final Provider<CheckoutState> presenterProvider;

  public AuthSessionStoreFactory(
      PresenterModule module,
      Provider<CheckoutState> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BasePresenter2<?> get() {
    return provide(module, presenterProvider.get());
  }

  public static AuthSessionStoreFactory create(
      PresenterModule module,
      Provider<CheckoutState> presenterProvider) {
    return new AuthSessionStoreFactory(module, presenterProvider);
  }

  public static BasePresenter2<?> provide(
      PresenterModule instance, CheckoutState presenter) {
    // Bound through provideMibeNixStatusPresenter.
    return Preconditions2.checkProvidesReturn(instance.provideMibeNixStatusPresenter(presenter));
  }
}
