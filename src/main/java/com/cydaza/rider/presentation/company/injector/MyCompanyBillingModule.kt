/*
 * Supplies the billing screen. A GetBillingAction wraps the CompanyResource binding, and
 * MyCompanyBillingPresenter combines it with navigation, strings, analytics, schedulers, help URLs
 * and a StateReader.
 */
package com.cydaza.rider.presentation.company.injector

import app.company.billing.MyCompanyBillingPresenter
import app.company2.CompanyResource
import app.company2.GetBillingAction
import app.company2.GetBillingContract
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.state2.StateReader
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class MyCompanyBillingModule {

    @Provides
    fun provideGetMyCompanyBillingUseCase(
        myCompanyResource: CompanyResource
    ): GetBillingContract =
        GetBillingAction(
            myCompanyResource
        )

    /**
     * The presenter is returned as BasePresenter2<*>, so consumers see only the base type.
     * Arguments are passed positionally in an order unlike this parameter list, so any constructor
     * change must be checked position by position.
     */
    @Provides
    fun provideMyCompanyBillingScreen(
        navigator: MyCompanyNavigator,
        resourcesProvider: StringProvider,
        getMyCompanyBilling: GetBillingContract,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        resultStateLoader: StateReader
    ): BasePresenter2<*> =
        MyCompanyBillingPresenter(resourcesProvider, analyticsService, getMyCompanyBilling, navigator, threadScheduler, getHelpInAppUrlUseCase, resultStateLoader)
}
