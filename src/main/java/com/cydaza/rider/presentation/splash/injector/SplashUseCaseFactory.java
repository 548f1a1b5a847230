/*
 * Asks LocalHostModule for its LocalHostInitUseCase, which needs no inputs, and returns it after
 * the provides check.
 */
package com.cydaza.rider.presentation.splash.injector;

import app.splash.LocalHostInitUseCase;

public final class SplashUseCaseFactory {
    public static LocalHostInitUseCase provideUseCase(LocalHostModule localHostModule) {
        return di.Preconditions2.checkProvidesReturn(localHostModule.provideLocalHostUseCase());
    }
}
