/*
 * Wraps providePhoneValidator behind a provider. Each get() asks the module again, and the
 * component passes the result on as the second view model argument.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import validation.PhoneValidator;

public final class ProfileFactory implements di.c_2<PhoneValidator> {
  public final RalnoRioDetailsModule module;

  public ProfileFactory(RalnoRioDetailsModule module) {
    this.module = module;
  }

  @Override
  public PhoneValidator get() {
    return provide(module);
  }

  public static ProfileFactory create(RalnoRioDetailsModule module) {
    return new ProfileFactory(module);
  }

  public static PhoneValidator provide(RalnoRioDetailsModule instance) {
    return di.Preconditions2.checkProvidesReturn(instance.providePhoneValidator());
  }
}
