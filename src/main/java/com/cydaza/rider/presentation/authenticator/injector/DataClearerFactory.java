package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.DataClearer;
import di.c_2;
import di.Preconditions2;
import phone.verification.VerificationSession;

public final class DataClearerFactory {
  /**
   * Static entry that builds the DataClearer through the module from the given
   * VerificationSession.
   */
  public static DataClearer provideDataClearer(AuthenticatorCoreModule module,
      VerificationSession verificationSession) {
    return Preconditions2.checkProvidesReturn(module.provideDataClearer(verificationSession));
  }
}
