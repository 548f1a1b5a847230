package com.cydaza.rider.presentation.incrementalSignUp.injector

import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.incrementalSignUp.IncrementalSignUpActivity
import com.cydaza.rider.presentation.incrementalSignUp.IncrementalSignUpPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/** The incremental sign-up activity's module: its presenter; none of its views asks for a presenter of its own. */
@Module
class AuthenticatorActivityModule(val signUpActivity: IncrementalSignUpActivity) : ActivityModule(signUpActivity) {

    @Provides
    fun providePresenter(): IncrementalSignUpPresenter = IncrementalSignUpPresenter()

    @Provides
    fun providePresenters(): Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>> = emptyMap()
}
