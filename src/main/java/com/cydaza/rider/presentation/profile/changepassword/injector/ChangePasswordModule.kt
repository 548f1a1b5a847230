/*
 * Wires the change-password screen. It builds a NavigatorImpl from the ChangePasswordActivity and
 * two state savers, then a PasswordChangePresenter that joins that navigator with
 * ChangePasswordUseCase and the PasswordValidator supplied by the included PassScoreModule.
 */
package com.cydaza.rider.presentation.profile.changepassword.injector

import account.ChangePasswordUseCase
import app.applink.AppLinkStore as AppLinkStateSaver
import app.di15.UserUseCaseModule
import app.password.PasswordChangePresenter
import app.presentation.navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import com.cydaza.rider.presentation.profile.changepassword.ChangePasswordActivity
import dagger.Module
import dagger.Provides
import password.PasswordValidator
import viewstate.ViewStateWriter as PublicViewStateSaver

@Module(
    includes = [
        UserUseCaseModule::class,
        PassScoreModule::class
    ]
)
class ChangePasswordModule {

    /**
     * This provider is unscoped, so every request for Navigator in this graph gets a new
     * NavigatorImpl. Both saver parameters use import aliases, so their real types are
     * AppLinkStore and ViewStateWriter.
     */
    @Provides
    fun provideActivityNavigator(appLinkStateSaver: AppLinkStateSaver,
                                 publicViewStateSaver: PublicViewStateSaver,
                                 activity: ChangePasswordActivity
    ): Navigator {
        return NavigatorImpl(
            activity,
            appLinkStateSaver,
            publicViewStateSaver
        )
    }


    /**
     * Navigator here comes from provideActivityNavigator above, so the presenter navigates through
     * the activity-backed NavigatorImpl.
     */
    @Provides
    fun provideChangePasswordPresenter(changePasswordUseCase: ChangePasswordUseCase,
                                       passScoreCalculator: PasswordValidator,
                                       navigator: Navigator
    ): PasswordChangePresenter {
        return PasswordChangePresenter(changePasswordUseCase, passScoreCalculator, navigator)
    }
}
