/*
 * Binds PasswordValidator to PasswordScoreCalculator; with no scope, each request builds a new
 * calculator.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector

import app.password.PasswordScoreCalculator
import dagger.Module
import dagger.Provides
import password.PasswordValidator

@Module
class PassScoreModule {

    @Provides
    fun providePassScoreCalculator(): PasswordValidator {
        return PasswordScoreCalculator()
    }
}
