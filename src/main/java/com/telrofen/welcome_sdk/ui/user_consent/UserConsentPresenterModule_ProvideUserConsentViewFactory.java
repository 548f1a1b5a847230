/*
 * Supplies the UserConsentContract.View from a UserConsentPresenterModule. Both get() and the
 * static provideUserConsentView call the module's provider method and pass the result through
 * Preconditions2.checkProvidesReturn. create wraps a module reference in a new factory.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import di.c_2;
import di.Preconditions2;

public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements c_2<UserConsentContract.View> {
  private final UserConsentPresenterModule module;

  public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule module) {
    this.module = module;
  }

  @Override
  public UserConsentContract.View get() {
    // Goes through the static method, so both paths pass the module's result through Preconditions2.checkProvidesReturn.
    return provideUserConsentView(module);
  }

  public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule module) {
    return new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
  }

  public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule instance) {
    // Each call goes back to the module, and the module returns the View it keeps, so every call
    // yields that same View.
    return Preconditions2.checkProvidesReturn(instance.provideUserConsentView());
  }
}
