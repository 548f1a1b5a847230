/*
 * Supplies a BasePresenter2 with an unknown type argument from module.provideNoOpPresenter(),
 * which takes no inputs. get() and the static method share that single path, so an instance only
 * carries the module.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import di.c_2;
import di.Preconditions2;
import app.presentation.base.BasePresenter2;

public final class BasePresenter2Factory implements c_2<BasePresenter2<?>> {
  public final AuthenticatorViewModelModule module;

  public BasePresenter2Factory(AuthenticatorViewModelModule module) {
    this.module = module;
  }

  public static BasePresenter2Factory create(AuthenticatorViewModelModule module) {
    return new BasePresenter2Factory(module);
  }

  /**
   * Because the return type uses a wildcard, callers can't rely on the presenter's type argument
   * without a cast.
   */
  public static BasePresenter2<?> provideNoOpPresenter(AuthenticatorViewModelModule module) {
    return Preconditions2.checkProvidesReturn(module.provideNoOpPresenter());
  }

  @Override
  public BasePresenter2<?> get() {
    return provideNoOpPresenter(module);
  }
}
