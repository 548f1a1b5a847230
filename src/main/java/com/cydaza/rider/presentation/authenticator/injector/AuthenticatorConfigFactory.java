/*
 * Supplies an AuthenticatorConfig from coreModule.provideAuthenticatorConfig, which takes no
 * arguments. get() delegates to the static newInstance and its Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import authflow.AuthenticatorConfig;
import di.Factory;
import di.Preconditions2;

public final class AuthenticatorConfigFactory implements Factory<AuthenticatorConfig> {
    public final AuthenticatorCoreModule coreModule;

    public AuthenticatorConfigFactory(AuthenticatorCoreModule coreModule) {
        this.coreModule = coreModule;
    }

    public static AuthenticatorConfigFactory create(AuthenticatorCoreModule coreModule) {
        return new AuthenticatorConfigFactory(coreModule);
    }

    public static AuthenticatorConfig newInstance(AuthenticatorCoreModule coreModule) {
        return Preconditions2.checkNotNull(coreModule.provideAuthenticatorConfig());
    }

    @Override
    public AuthenticatorConfig get() {
        // No caching here: each get() asks the module again.
        return newInstance(coreModule);
    }
}
