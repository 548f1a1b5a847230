/*
 * Provides the billing-email editing screen. AddBillingEmailsAction wraps the CompanyResource
 * binding, and MyCompanyEditEmailPresenter combines it with navigation, strings, analytics,
 * schedulers, a ViewStateLookup and a StateWriter.
 */
package com.cydaza.rider.presentation.company.injector

import app.company.email.MyCompanyEditEmailPresenter
import app.company2.AddBillingEmailsAction
import app.company2.AddBillingEmailsContract
import app.company2.CompanyResource
import app.presentation.base.BasePresenter2
import app.state2.StateWriter
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import viewstate.ViewStateLookup
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class MyCompanyEditEmailModule {

    @Provides
    fun provideEditMyCompanyEmailUseCase(
        myCompanyResource: CompanyResource
    ): AddBillingEmailsContract =
        AddBillingEmailsAction(
            myCompanyResource
        )

    /**
     * The presenter is exposed as BasePresenter2<*>. The constructor is called positionally in an
     * order unlike this parameter list, so a constructor change must be matched here position by
     * position.
     */
    @Provides
    fun provideMyCompanyEditEmailScreen(
        navigator: MyCompanyNavigator,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2,
        viewStateLoader: ViewStateLookup,
        editMyCompanyEmailUseCase: AddBillingEmailsContract,
        resultStateSaver: StateWriter
    ): BasePresenter2<*> =
        MyCompanyEditEmailPresenter(
            resourcesProvider,
            navigator,
            analyticsService,
            threadScheduler,
            editMyCompanyEmailUseCase,
            viewStateLoader,
            resultStateSaver
        )
}
