/*
 * Wires navigation and the view-model factory for the company screen, and pulls in eight feature
 * modules. Navigation is layered: the activity and a ViewStateWriter form a Navigator2,
 * MyCompanyFragmentNavigator wraps that with a ViewStateSink, and the presenter receives the
 * result.
 */
package com.cydaza.rider.presentation.company.injector

import androidx.lifecycle.ViewModel
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.company.MyCompanyActivity
import mycompany.MyCompanyFragmentNavigator
import mycompany.MyCompanyNavigator
import mycompany.MyCompanyPresenter
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(includes = [MyCompanyNotificationsModule::class, MyCompanyBillingModule::class, MyCompanyInfoModule::class,
    MyCompanyEditEmailModule::class, MyCompanyInvoicesModule::class, MyCompanyUserStatsModule::class,
    MyCompanyUserSectionModule::class, MyCompanyUserDataModule::class])
class MyCompanyActivityModule {

    @Provides
    fun provideActivityNavigator(
        publicViewStateSaver: ViewStateWriter,
        activity: MyCompanyActivity
    ): Navigator2 =
        NavigatorImpl(activity, publicViewStateSaver = publicViewStateSaver)

    /**
     * No scope is declared, so each request for the navigator builds a new
     * MyCompanyFragmentNavigator and a new Navigator2.
     */
    @Provides
    fun provideNavigator(
        activity: MyCompanyActivity,
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator2): MyCompanyNavigator =
        MyCompanyFragmentNavigator(activity, viewStateSaver, activityNavigator)

    @Provides
    fun provideRouter(navigator: MyCompanyNavigator): MyCompanyPresenter =
        MyCompanyPresenter(
            navigator
        )

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
        RiderViewModelFactory(creators)
}
