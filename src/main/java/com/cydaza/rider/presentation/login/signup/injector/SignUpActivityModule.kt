/*
 * Supplies the sign-up activity's presenter, and a map from child view interface to presenter
 * factory. DaggerSignUpActivityComponent calls both methods once per inject.
 */
package com.cydaza.rider.presentation.login.signup.injector

import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.base.BasePresenter
import com.cydaza.rider.presentation.base.BaseView
import com.cydaza.rider.presentation.login.signup.SignUpActivity
import com.cydaza.rider.presentation.login.signup.SignUpPresenter
import com.cydaza.rider.presentation.login.signup.loading.SignUpLoadingPresenter
import com.cydaza.rider.presentation.login.signup.loading.SignUpLoadingView
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/** The sign-up activity's module: its presenter, navigating from the activity, and that of its loading step. */
@Module
class SignUpActivityModule(val signUpActivity: SignUpActivity) : ActivityModule(signUpActivity) {

    /**
     * Each call builds a new presenter, with a new NavigatorImpl over this module's activity.
     */
    @Provides
    fun providePresenter(): SignUpPresenter = SignUpPresenter(NavigatorImpl(signUpActivity))

    /**
     * Each call builds a new map with one entry. Its Provider makes a fresh SignUpLoadingPresenter
     * on every get, so no two gets share an instance.
     */
    @Provides
    fun providePresenters(): Map<Class<out BaseView>, @JvmSuppressWildcards Provider<BasePresenter<*>>> =
        mapOf(SignUpLoadingView::class.java to Provider<BasePresenter<*>> { SignUpLoadingPresenter() })
}
