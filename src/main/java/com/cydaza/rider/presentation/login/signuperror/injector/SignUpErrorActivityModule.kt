package com.cydaza.rider.presentation.login.signuperror.injector

import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.login.signuperror.SignUpErrorActivity
import com.cydaza.rider.presentation.login.signuperror.SignUpErrorPresenter
import dagger.Module
import dagger.Provides

/** The sign-up error activity's module: its presenter, with the activity as view and navigator. */
@Module
class SignUpErrorActivityModule(val errorActivity: SignUpErrorActivity) : ActivityModule(errorActivity) {

    @Provides
    fun providePresenter(): SignUpErrorPresenter = SignUpErrorPresenter(errorActivity, NavigatorImpl(errorActivity))
}
