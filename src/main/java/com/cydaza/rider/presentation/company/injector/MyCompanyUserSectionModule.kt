/*
 * Provides the actions for the company user list (activate, deactivate and get users by state),
 * each over the CompanyResource binding, and the MyCompanyUserSectionViewModel. The view model
 * receives only the get and activate actions. The DisableUserContract bound here is requested by
 * the form view model in MyCompanyUserDataModule.
 */
package com.cydaza.rider.presentation.company.injector

import androidx.lifecycle.ViewModel
import app.company2.ActivateUserAction
import app.company2.ActivateUserContract
import app.company2.CompanyResource
import app.company2.DisableUserAction
import app.company2.DisableUserContract
import app.company2.GetUsersByStateAction
import app.company2.GetUsersByStateContract
import app.help2.DestinationUrlBuilder
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import usersection.MyCompanyUserSectionViewModel
import dagger.Module
import dagger.Provides

@Module
class MyCompanyUserSectionModule {

    @Provides
    fun provideActivateMyCompanyUserUseCase(
        myCompanyResource: CompanyResource
    ): ActivateUserContract =
        ActivateUserAction(
            myCompanyResource
        )

    /**
     * Removing this binding would leave MyCompanyUserDataModule's view-model provider without its
     * DisableUserContract.
     */
    @Provides
    fun provideDeactivateMyCompanyUserUseCase(
        myCompanyResource: CompanyResource
    ): DisableUserContract =
        DisableUserAction(
            myCompanyResource
        )

    @Provides
    fun provideGetMyCompanyUserSectionUseCase(
        myCompanyResource: CompanyResource
    ): GetUsersByStateContract =
        GetUsersByStateAction(
            myCompanyResource
        )

    /**
     * Parameters are passed in the order they are declared, and the result is bound as a plain
     * ViewModel.
     */
    @Provides
    fun provideMyCompanyUserSectionViewModel(
        viewStateLoader: ViewStateLookup,
        getMyCompanyUserSectionUseCase: GetUsersByStateContract,
        activateMyCompanyUserUseCase: ActivateUserContract,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        navigator: MyCompanyNavigator,
        threadScheduler: SchedulerProvider2,
        analyticsService: AnalyticsTracker
    ): ViewModel =
        MyCompanyUserSectionViewModel(
            viewStateLoader,
            getMyCompanyUserSectionUseCase,
            activateMyCompanyUserUseCase,
            getHelpInAppUrlUseCase,
            navigator,
            threadScheduler,
            analyticsService
        )
}
