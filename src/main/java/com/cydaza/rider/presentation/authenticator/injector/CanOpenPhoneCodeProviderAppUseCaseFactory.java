/*
 * Supplies CanOpenPhoneCodeProviderAppUseCase from AuthenticatorCoreModule. Callers can use the
 * static provideInstance directly, or use a factory object whose get() delegates to it.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import di.Factory;
import app.phonecode.CanOpenPhoneCodeProviderAppUseCase;

public final class CanOpenPhoneCodeProviderAppUseCaseFactory implements Factory<CanOpenPhoneCodeProviderAppUseCase> {
    public final AuthenticatorCoreModule module;

    public CanOpenPhoneCodeProviderAppUseCaseFactory(AuthenticatorCoreModule module) {
        this.module = module;
    }

    public static CanOpenPhoneCodeProviderAppUseCaseFactory create(AuthenticatorCoreModule module) {
        return new CanOpenPhoneCodeProviderAppUseCaseFactory(module);
    }

    public static CanOpenPhoneCodeProviderAppUseCase provideInstance(AuthenticatorCoreModule module) {
        return di.Preconditions2.checkProvidesReturn(module.provideCanOpenPhoneCodeProviderAppUseCase());
    }

    /**
     * Nothing is cached, so each get() calls provideCanOpenPhoneCodeProviderAppUseCase again on
     * the same module.
     */
    @Override
    public CanOpenPhoneCodeProviderAppUseCase get() {
        return provideInstance(module);
    }
}
