/*
 * Builds a PhoneVerificationService from an Android Context through AuthenticatorCoreModule.
 * CoordinatorFactory and UseCaseFactory take this same type as an input.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import android.content.Context;

import phone.verification.PhoneVerificationService;

public final class ContextCoordinatorFactory implements di.c_2<PhoneVerificationService> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public ContextCoordinatorFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneVerificationService get() {
    // The Context is resolved at call time, so whichever Context the provider yields at that
    // moment is the one the module receives.
    return provide(module, contextProvider.get());
  }

  public static ContextCoordinatorFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ContextCoordinatorFactory(module, contextProvider);
  }

  public static PhoneVerificationService provide(AuthenticatorCoreModule module, Context context) {
    return di.Preconditions2.checkProvidesReturn(module.providePhoneVerificationService(context));
  }
}
