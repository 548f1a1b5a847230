/*
 * Dagger module that supplies the view given at construction for injection.
 */
package com.telrofen.welcome_sdk.ui.government_validation

import dagger.Module
import dagger.Provides

@Module
class GovernmentValidationPresenterModule(private val view: GovernmentValidationContract.View) {

    @Provides
    fun provideLoginView() = view
}
