package com.cydaza.rider.presentation.authenticator.injector;

import di.c_2;
import di.e_2;
import validation.PhoneValidator;

/**
 * Builds a PhoneValidator from the core module with no further dependencies.
 */
public final class PhoneValidatorFactory implements c_2<PhoneValidator> {
  public final AuthenticatorCoreModule module;

  public PhoneValidatorFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  public static PhoneValidatorFactory create(AuthenticatorCoreModule module) {
    return new PhoneValidatorFactory(module);
  }

  public static PhoneValidator providePhoneValidator(AuthenticatorCoreModule module) {
    return e_2.e(module.providePhoneValidator());
  }

  @Override
  public PhoneValidator get() {
    return providePhoneValidator(module);
  }
}
