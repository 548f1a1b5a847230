/*
 * Supplies the sign-up confirmation presenter. The activity serves as its view and, through
 * NavigatorImpl, as its navigator; the gateway argument comes from AppDependencies in the
 * component.
 */
package com.cydaza.rider.presentation.login.signupconfirmation.injector

import account.UserProfileGateway
import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.injector.abstraction.activity.ActivityModule
import com.cydaza.rider.presentation.login.signupconfirmation.SignUpConfirmationActivity
import com.cydaza.rider.presentation.login.signupconfirmation.SignUpConfirmationPresenter
import dagger.Module
import dagger.Provides

/** The sign-up confirmation activity's module: its presenter, with the activity as view and navigator. */
@Module
class SignUpConfirmationActivityModule(val confirmationActivity: SignUpConfirmationActivity) : ActivityModule(confirmationActivity) {

    /**
     * Each call builds a new presenter and a new navigator. The gateway is passed in each time
     * rather than held by the module.
     */
    @Provides
    fun providePresenter(userProfileGateway: UserProfileGateway): SignUpConfirmationPresenter =
        SignUpConfirmationPresenter(confirmationActivity, NavigatorImpl(confirmationActivity), userProfileGateway)
}
