package com.cydaza.rider.presentation.authenticator.injector;

import android.content.Context;

import phone.verification.PhoneVerificationService;

/**
 * Supplies PhoneVerificationService through AuthenticatorCoreModule from an Android Context.
 */
public final class ContextCoordinatorFactory implements gg0.c_2<PhoneVerificationService> {
  public final AuthenticatorCoreModule module;

  public final gg0.f<Context> contextProvider;

  public ContextCoordinatorFactory(AuthenticatorCoreModule module,
      gg0.f<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneVerificationService get() {
    // The Context is read on each call, so the service is built from whatever Context the provider
    // returns.
    return provide(module, contextProvider.get());
  }

  public static ContextCoordinatorFactory create(AuthenticatorCoreModule module,
      gg0.f<Context> contextProvider) {
    return new ContextCoordinatorFactory(module, contextProvider);
  }

  public static PhoneVerificationService provide(AuthenticatorCoreModule module, Context context) {
    return gg0.e_2.e(module.providePhoneVerificationService(context));
  }
}
