/*
 * Supplies an AuthenticatorStateResource, the type several sibling factories take as input, from
 * stateModule.provideAuthenticatorStateResource, with the result passed through
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import auth.flow.AuthenticatorStateResource;
import di.Factory;
import di.Preconditions2;

public final class AuthRepositoryFactory implements Factory<AuthenticatorStateResource> {
    public final AuthenticatorStateModule stateModule;

    public AuthRepositoryFactory(AuthenticatorStateModule stateModule) {
        this.stateModule = stateModule;
    }

    public static AuthRepositoryFactory create(AuthenticatorStateModule stateModule) {
        return new AuthRepositoryFactory(stateModule);
    }

    public static AuthenticatorStateResource newInstance(AuthenticatorStateModule stateModule) {
        return Preconditions2.checkNotNull(stateModule.provideAuthenticatorStateResource());
    }

    @Override
    public AuthenticatorStateResource get() {
        // Calls the module on every get(). Whether the same resource comes back each time depends
        // on the module, not on this factory.
        return newInstance(stateModule);
    }
}
