/*
 * Despite its name, supplies a PhoneValidator from SafetyCommonModule.providePhoneValidator, which
 * needs no other dependency.
 */
package com.cydaza.rider.presentation.renveno.screen.injector;

import di.Factory;
import di.Preconditions;
import validation.PhoneValidator;

public final class SafetyConfigFactory implements Factory<PhoneValidator> {
  public final SafetyCommonModule module;

  public SafetyConfigFactory(SafetyCommonModule module) {
    this.module = module;
  }

  public static SafetyConfigFactory create(SafetyCommonModule module) {
    return new SafetyConfigFactory(module);
  }

  /**
   * With no inputs, only the module decides what each get() returns; its result goes through
   * Preconditions.e.
   */
  public static PhoneValidator provideConfig(SafetyCommonModule module) {
    return Preconditions.e(module.providePhoneValidator());
  }

  @Override
  public PhoneValidator get() {
    return provideConfig(module);
  }
}
