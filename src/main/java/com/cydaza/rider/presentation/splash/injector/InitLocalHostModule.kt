/*
 * Provides InitLocalHostUseCase as a new InitLocalHostUseCaseImpl; the class and method are open
 * so the binding can be overridden.
 */
package com.cydaza.rider.presentation.splash.injector

import dagger.Module
import dagger.Provides
import unnamed.InitLocalHostUseCase
import unnamed.InitLocalHostUseCaseImpl

@Module
open class InitLocalHostModule {

    @Provides
    open fun providesInitLocalHostUseCase(): InitLocalHostUseCase {
        return InitLocalHostUseCaseImpl()
    }
}
