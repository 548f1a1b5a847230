/*
 * Yields a VerificationSession by resolving the Context provider in get() and handing it to
 * coreModule.provideVerificationSession via the static newInstance, whose result passes through
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import android.content.Context;
import di.Factory;
import di.Preconditions2;
import di.Provider2;
import phone.verification.VerificationSession;

public final class AuthContextFactory implements Factory<VerificationSession> {
    public final AuthenticatorCoreModule coreModule;
    public final Provider2<Context> context;

    public AuthContextFactory(AuthenticatorCoreModule coreModule, Provider2<Context> context) {
        this.coreModule = coreModule;
        this.context = context;
    }

    public static AuthContextFactory create(AuthenticatorCoreModule coreModule, Provider2<Context> context) {
        return new AuthContextFactory(coreModule, context);
    }

    public static VerificationSession newInstance(AuthenticatorCoreModule coreModule, Context context) {
        return Preconditions2.checkNotNull(coreModule.provideVerificationSession(context));
    }

    @Override
    public VerificationSession get() {
        // The constructor stores both fields unchecked, so a null coreModule or context provider
        // surfaces here as a NullPointerException.
        return newInstance(coreModule, context.get());
    }
}
