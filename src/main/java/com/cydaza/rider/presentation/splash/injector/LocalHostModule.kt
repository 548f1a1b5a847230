/*
 * Binds LocalHostInitializer to NoOpLocalHostInitializer, the instance SplashModule's
 * initialization tasks receive through this included module.
 */
package com.cydaza.rider.presentation.splash.injector

import app.splash.LocalHostInitializer
import app.splash.NoOpLocalHostInitializer
import dagger.Module
import dagger.Provides

@Module
class LocalHostModule {

    @Provides
    fun provideLocalHostUseCase(): LocalHostInitializer = NoOpLocalHostInitializer()
}
