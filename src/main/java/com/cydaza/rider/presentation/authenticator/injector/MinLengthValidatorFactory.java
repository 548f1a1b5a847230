/*
 * Supplies a MinLengthValidator from module.provideMinLengthValidator(), which takes no inputs, so
 * nothing in this factory sets the validator's parameters.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import di.c_2;
import di.Preconditions2;
import validation.MinLengthValidator;

public final class MinLengthValidatorFactory implements c_2<MinLengthValidator> {
  public final AuthenticatorCoreModule module;

  public MinLengthValidatorFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  public static MinLengthValidatorFactory create(AuthenticatorCoreModule module) {
    return new MinLengthValidatorFactory(module);
  }

  public static MinLengthValidator provideMinLengthValidator(AuthenticatorCoreModule module) {
    return Preconditions2.checkProvidesReturn(module.provideMinLengthValidator());
  }

  @Override
  public MinLengthValidator get() {
    return provideMinLengthValidator(module);
  }
}
