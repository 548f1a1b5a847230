/*
 * Provides the company-user form view model and its get and submit form actions, each wrapping the
 * CompanyResource binding. Activate and deactivate contracts come from MyCompanyUserSectionModule,
 * so the form and the user list resolve the same bindings. UserUseCaseModule is included, and the
 * view model is bound as a plain ViewModel.
 */
package com.cydaza.rider.presentation.company.injector

import androidx.lifecycle.ViewModel
import account.CurrentUserRepository
import app.company.userform.CompanyUserViewModel
import app.company2.ActivateUserContract
import app.company2.CompanyResource
import app.company2.DisableUserContract
import app.company2.GetUserDataFormAction
import app.company2.GetUserDataFormContract
import app.company2.UserDataFormSubmitAction
import app.company2.UserDataFormSubmitContract
import app.di15.UserUseCaseModule
import app.help2.DestinationUrlBuilder
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module(includes = [UserUseCaseModule::class])
class MyCompanyUserDataModule {

    @Provides
    fun provideGetMyCompanyUserDataFormUseCase(
        myCompanyResource: CompanyResource
    ): GetUserDataFormContract =
        GetUserDataFormAction(
            myCompanyResource
        )

    /**
     * Constructor arguments follow an order unlike this parameter list. getDomainUser sits between
     * the activate and deactivate actions, and the help URL builder comes last, so check each
     * position on any constructor change.
     */
    @Provides
    fun provideMyCompanyUserDataViewModel(
        resourceProvider: StringProvider,
        viewStateLoader: ViewStateLookup,
        companyNavigator: MyCompanyNavigator,
        threadScheduler: SchedulerProvider2,
        analyticsService: AnalyticsTracker,
        getHelpInAppUrl: DestinationUrlBuilder,
        activateUserUseCase: ActivateUserContract,
        deactivateUserUseCase: DisableUserContract,
        getMyCompanyUserDataForm: GetUserDataFormContract,
        saveMyCompanyUserDataForm: UserDataFormSubmitContract,
        getDomainUser: CurrentUserRepository
    ): ViewModel =
        CompanyUserViewModel(
            resourceProvider,
            analyticsService,
            viewStateLoader,
            companyNavigator,
            threadScheduler,
            activateUserUseCase,
            getDomainUser,
            deactivateUserUseCase,
            getMyCompanyUserDataForm,
            saveMyCompanyUserDataForm,
            getHelpInAppUrl
        )

    /**
     * This provider sits after the view-model provider, but Dagger resolves bindings by type, so
     * declaration order here has no effect.
     */
    @Provides
    fun provideSaveMyCompanyUserDataFormUseCase(
        myCompanyResource: CompanyResource
    ): UserDataFormSubmitContract =
        UserDataFormSubmitAction(
            myCompanyResource
        )
}
