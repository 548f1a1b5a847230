/*
 * Builds the PhoneCodeValidationUseCase from an AuthFlowManager, the one input the module method
 * takes. get() resolves the manager from its Provider and delegates to the static method, which
 * returns the module's result after Preconditions2.checkProvidesReturn. OtpRequestSourceFactory
 * and AuthUrlCheckerFactory take the same AuthFlowManager type.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import auth.flow.AuthFlowManager;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import app.phonecode.PhoneCodeValidationUseCase;

public final class PhoneCodeValidationUseCaseFactory implements c_2<PhoneCodeValidationUseCase> {
  public final AuthenticatorCoreModule module;

  public final Provider<AuthFlowManager> authFlowManagerProvider;

  public PhoneCodeValidationUseCaseFactory(AuthenticatorCoreModule module,
      Provider<AuthFlowManager> authFlowManagerProvider) {
    this.module = module;
    this.authFlowManagerProvider = authFlowManagerProvider;
  }

  public static PhoneCodeValidationUseCaseFactory create(AuthenticatorCoreModule module,
      Provider<AuthFlowManager> authFlowManagerProvider) {
    return new PhoneCodeValidationUseCaseFactory(module, authFlowManagerProvider);
  }

  public static PhoneCodeValidationUseCase providePhoneCodeValidationUseCase(
      AuthenticatorCoreModule module, AuthFlowManager authFlowManager) {
    return Preconditions2.checkProvidesReturn(module.providePhoneCodeValidationUseCase(authFlowManager));
  }

  /**
   * Nothing is cached, so the manager is fetched on every call.
   */
  @Override
  public PhoneCodeValidationUseCase get() {
    return providePhoneCodeValidationUseCase(module, authFlowManagerProvider.get());
  }
}
