package com.cydaza.rider.presentation.splash.injector;

import app.splash.SplashPreloadTask;

public final class SplashUseCaseFactory {
    /**
     * The preload task built here is the type SplashInteractorFactory receives as
     * splashPreloadTask.
     */
    public static SplashPreloadTask provideUseCase(LocalHostModule localHostModule) {
        return di.e_2.e(localHostModule.provideLocalHostUseCase());
    }
}
