/*
 * Turns a VerificationSession into an AvailabilityCheck through
 * AuthenticatorCoreModule.provideAvailabilityCheck. get() fetches the session from its provider
 * and forwards it to the static provide().
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.authenticator2.AvailabilityCheck;
import phone.verification.VerificationSession;

public final class RepositoryFactory implements di.c_2<AvailabilityCheck> {
  public final AuthenticatorCoreModule module;

  public final dagger.internal.Provider<VerificationSession> verificationSessionProvider;

  public RepositoryFactory(AuthenticatorCoreModule module,
      dagger.internal.Provider<VerificationSession> verificationSessionProvider) {
    this.module = module;
    this.verificationSessionProvider = verificationSessionProvider;
  }

  @Override
  public AvailabilityCheck get() {
    // The session is resolved on each call, so the module always receives whatever session the
    // provider yields at that moment. Nothing is stored between calls.
    return provide(module, verificationSessionProvider.get());
  }

  public static RepositoryFactory create(AuthenticatorCoreModule module,
      dagger.internal.Provider<VerificationSession> verificationSessionProvider) {
    return new RepositoryFactory(module, verificationSessionProvider);
  }

  public static AvailabilityCheck provide(AuthenticatorCoreModule module,
      VerificationSession verificationSession) {
    return di.Preconditions2.checkProvidesReturn(module.provideAvailabilityCheck(verificationSession));
  }
}
