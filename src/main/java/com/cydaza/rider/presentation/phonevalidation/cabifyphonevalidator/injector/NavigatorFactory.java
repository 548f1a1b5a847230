/*
 * Supplies the PhoneValidator from PhoneValidatorDataModule.providePhoneValidator, which takes no
 * inputs. get asks the module again on every call and passes the result through
 * di.Preconditions2.checkProvidesReturn.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector;

import validation.PhoneValidator;

public final class NavigatorFactory implements di.c_2<PhoneValidator> {
  public final PhoneValidatorDataModule module;

  public NavigatorFactory(PhoneValidatorDataModule module) {
    this.module = module;
  }

  public static NavigatorFactory create(PhoneValidatorDataModule module) {
    return new NavigatorFactory(module);
  }

  public static PhoneValidator provideInstance(PhoneValidatorDataModule module) {
    return di.Preconditions2.checkProvidesReturn(module.providePhoneValidator());
  }

  @Override
  public PhoneValidator get() {
    return provideInstance(module);
  }
}
