/*
 * Builds the navigation chain for phone verification. NavigatorImpl wraps the validator activity
 * together with the app-link and view-state savers, PhoneVerificationRouter adds that activity on
 * top, and PhoneVerificationPresenter wraps the router. The data and app-link modules are
 * included, so installing this module also brings in their bindings.
 */
package com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.injector

import app.applink.AppLinkStore
import app.di12.AppLinkModule
import app.phonevalidation.injection.PhoneVerificationNavigator
import app.phonevalidation.injection.PhoneVerificationPresenter
import app.phonevalidation.injection.PhoneVerificationRouter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.phonevalidation.cabifyphonevalidator.CydazaPhoneValidatorActivity
import dagger.Module
import dagger.Provides

@Module(includes = [PhoneValidatorDataModule::class, AppLinkModule::class])
open class PhoneValidatorNavigationModule {

    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: CydazaPhoneValidatorActivity
    ): Navigator2 = NavigatorImpl(
        activity = activity,
        appLinkStateSaver = appLinkStateSaver,
        publicViewStateSaver = publicViewStateSaver
    )

    @Provides
    fun provideNavigatorWrapper(navigator: PhoneVerificationNavigator): PhoneVerificationPresenter = PhoneVerificationPresenter(navigator)

    @Provides
    fun provideNavigator(activityNavigator: Navigator2, activity: CydazaPhoneValidatorActivity): PhoneVerificationNavigator {
        return PhoneVerificationRouter(
            activity = activity,
            activityNavigator = activityNavigator
        )
    }

}
