/*
 * Resolves three Validator providers and passes them to
 * AuthenticatorCoreModule.provideAuthenticatorForm. Because all three share one type, which
 * validator fills which slot is decided only by position. ResourceProviderFactory produces a
 * Validator with no inputs.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import authenticator.form.FormValidator;
import validation.Validator;

/**
 * Supplies FormValidator through AuthenticatorCoreModule from three Validator dependencies.
 */
public final class PaymentServiceFactory implements di.c_2<FormValidator> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<Validator> validatorProvider;

  /**
   * Second validator slot. It reaches the parameter named authenticatorValidatorMobile in
   * provide().
   */
  public final dagger.internal.Provider<Validator> validatorProvider2;

  /**
   * Third validator slot. It reaches the parameter named authenticatorValidatorLogin in provide().
   */
  public final dagger.internal.Provider<Validator> validatorProvider3;

  public PaymentServiceFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<Validator> validatorProvider, dagger.internal.Provider<Validator> validatorProvider2,
      dagger.internal.Provider<Validator> validatorProvider3) {
    this.module = module;
    this.validatorProvider = validatorProvider;
    this.validatorProvider2 = validatorProvider2;
    this.validatorProvider3 = validatorProvider3;
  }

  @Override
  public FormValidator get() {
    // Positional wiring: the first provider becomes the api validator, the second the mobile
    // validator, and the third the login validator.
    return provide(module, validatorProvider.get(), validatorProvider2.get(), validatorProvider3.get());
  }

  public static PaymentServiceFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<Validator> validatorProvider, dagger.internal.Provider<Validator> validatorProvider2,
      dagger.internal.Provider<Validator> validatorProvider3) {
    // The arguments are all of the same provider type, so passing them in the wrong order still
    // compiles. A change here must keep the order the module expects.
    return new PaymentServiceFactory(module, validatorProvider, validatorProvider2, validatorProvider3);
  }

  public static FormValidator provide(AuthenticatorCoreModule module,
      Validator authenticatorValidatorApi, Validator authenticatorValidatorMobile,
      Validator authenticatorValidatorLogin) {
    return di.Preconditions2.checkProvidesReturn(module.provideAuthenticatorForm(authenticatorValidatorApi, authenticatorValidatorMobile, authenticatorValidatorLogin));
  }
}
