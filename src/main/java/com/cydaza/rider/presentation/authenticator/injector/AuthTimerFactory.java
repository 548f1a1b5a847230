/*
 * Supplies a Validator from coreModule.provideValidator with no other dependencies. get()
 * delegates to the static newInstance, which passes the result through
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import validation.Validator;
import di.Factory;
import di.Preconditions2;

public final class AuthTimerFactory implements Factory<Validator> {
    public final AuthenticatorCoreModule coreModule;

    public AuthTimerFactory(AuthenticatorCoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public static AuthTimerFactory create(AuthenticatorCoreModule coreModule) {
        return new AuthTimerFactory(coreModule);
    }

    public static Validator newInstance(AuthenticatorCoreModule coreModule) {
        return Preconditions2.checkNotNull(coreModule.provideValidator());
    }

    @Override
    public Validator get() {
        // Asks the module again on every call; nothing is stored between calls.
        return newInstance(coreModule);
    }
}
