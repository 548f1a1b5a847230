/*
 * Holds only a static provideInstance, which turns a PhoneVerificationNavigator into a
 * PhoneVerificationPresenter through provideNavigatorWrapper. The class is abstract, and the
 * component reaches it from provideRouter.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import app.phonevalidation.injection.PhoneVerificationNavigator;
import app.phonevalidation.injection.PhoneVerificationPresenter;

public abstract class RouterFactory implements di.c_2<PhoneVerificationPresenter> {
  public static PhoneVerificationPresenter provideInstance(
      PhoneValidatorNavigationModule module, PhoneVerificationNavigator view) {
    return di.Preconditions2.checkProvidesReturn(module.provideNavigatorWrapper(view));
  }
}
