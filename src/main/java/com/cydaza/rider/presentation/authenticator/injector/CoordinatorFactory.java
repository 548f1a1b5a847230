/*
 * Turns a PhoneVerificationService into a PhoneCodeRequestUseCase via
 * AuthenticatorCoreModule.providePhoneCodeRequest. The service is the type that
 * ContextCoordinatorFactory supplies, so the two factories chain Context to service to use case.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.phonecode.PhoneCodeRequestUseCase;
import phone.verification.PhoneVerificationService;

public final class CoordinatorFactory implements di.c_2<PhoneCodeRequestUseCase> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<PhoneVerificationService> phoneVerificationServiceProvider;

  public CoordinatorFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<PhoneVerificationService> phoneVerificationServiceProvider) {
    this.module = module;
    this.phoneVerificationServiceProvider = phoneVerificationServiceProvider;
  }

  @Override
  public PhoneCodeRequestUseCase get() {
    // The service is fetched from its provider on every call, and this factory keeps no instance
    // between calls.
    return provide(module, phoneVerificationServiceProvider.get());
  }

  public static CoordinatorFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<PhoneVerificationService> phoneVerificationServiceProvider) {
    return new CoordinatorFactory(module, phoneVerificationServiceProvider);
  }

  public static PhoneCodeRequestUseCase provide(AuthenticatorCoreModule module,
      PhoneVerificationService phoneVerificationService) {
    return di.Preconditions2.checkProvidesReturn(module.providePhoneCodeRequest(phoneVerificationService));
  }
}
