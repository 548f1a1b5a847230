/*
 * Binds BasePresenter<*> to a new PhonePrefixSelectorPresenter on every request, since the
 * provider has no scope.
 */
package com.cydaza.rider.presentation.profile.injector

import app.presentation.base.BasePresenter
import app.profile.phoneprefix.PhonePrefixSelectorPresenter
import dagger.Module
import dagger.Provides

@Module
class ProfileDefaultsModule {

    @Provides
    fun provideDefaultState(): BasePresenter<*> {
        return PhonePrefixSelectorPresenter()
    }

}
