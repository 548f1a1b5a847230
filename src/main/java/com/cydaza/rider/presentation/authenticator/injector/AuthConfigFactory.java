/*
 * Yields a OneTimeCodeUseCase by resolving the SmsManager provider in get() and handing it to
 * coreModule.provideOneTimeCodeUseCase via the static newInstance, whose result passes through
 * Preconditions2.checkNotNull.
 */
package com.cydaza.rider.presentation.authenticator.injector;

import app.sms.OneTimeCodeUseCase;
import app.sms.SmsManager;
import di.Factory;
import di.Preconditions2;
import di.Provider2;

public final class AuthConfigFactory implements Factory<OneTimeCodeUseCase> {
    public final AuthenticatorCoreModule coreModule;
    public final Provider2<SmsManager> smsManager;

    public AuthConfigFactory(AuthenticatorCoreModule coreModule, Provider2<SmsManager> smsManager) {
        this.coreModule = coreModule;
        this.smsManager = smsManager;
    }

    public static AuthConfigFactory create(AuthenticatorCoreModule coreModule, Provider2<SmsManager> smsManager) {
        return new AuthConfigFactory(coreModule, smsManager);
    }

    public static OneTimeCodeUseCase newInstance(AuthenticatorCoreModule coreModule, SmsManager smsManager) {
        return Preconditions2.checkNotNull(coreModule.provideOneTimeCodeUseCase(smsManager));
    }

    @Override
    public OneTimeCodeUseCase get() {
        // Resolves smsManager again on every call and keeps no instance, so each get() reaches the
        // module afresh.
        return newInstance(coreModule, smsManager.get());
    }
}
