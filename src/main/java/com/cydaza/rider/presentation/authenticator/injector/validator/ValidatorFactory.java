/*
 * Supplies a Validator on each get() call by asking the stored AuthenticatorCoreModule for one and
 * passing the result through Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.authenticator.injector.validator;

import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule;
import di.c_2;
import di.Preconditions2;
import validation.Validator;

/**
 * Builds a Validator from the core module alone, with no other dependencies.
 */
public final class ValidatorFactory implements c_2<Validator> {
  public final AuthenticatorCoreModule module;

  public ValidatorFactory(AuthenticatorCoreModule module) {
    this.module = module;
  }

  public static ValidatorFactory create(AuthenticatorCoreModule module) {
    return new ValidatorFactory(module);
  }

  /**
   * Static and needs only the module argument; get() delegates here with the stored module, so
   * both paths yield the same result.
   */
  public static Validator provideValidator(AuthenticatorCoreModule module) {
    return Preconditions2.checkProvidesReturn(module.provideValidator());
  }

  @Override
  public Validator get() {
    // Calls the module on every get() rather than caching the result.
    return provideValidator(module);
  }
}
