/*
 * Builds a StageMapProvider by handing an AuthenticatorActivity to the AuthenticatorModule;
 * AuthenticatorPresenterFactory takes the result as a parameter.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.StageMapProvider;
import com.cydaza.rider.presentation.authenticator.AuthenticatorActivity;
import di.c_2;
import di.Preconditions2;

public final class StageMapProviderFactory {
  public static StageMapProvider provideStageMapProvider(AuthenticatorModule module,
      AuthenticatorActivity activity) {
    return Preconditions2.checkProvidesReturn(module.provideStageMapProvider(activity));
  }
}
