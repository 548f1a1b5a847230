/*
 * Builds an AuthUrlChecker by giving the module an AuthFlowManager the caller has already
 * resolved. AuthenticatorPresenterFactory takes the result as one of its parameters.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import auth.AuthUrlChecker;
import auth.flow.AuthFlowManager;
import di.c_2;
import di.Preconditions2;

public final class AuthUrlCheckerFactory {
  public static AuthUrlChecker provideAuthUrlChecker(AuthenticatorModule module,
      AuthFlowManager authFlowManager) {
    return Preconditions2.checkProvidesReturn(module.provideAuthUrlChecker(authFlowManager));
  }
}
