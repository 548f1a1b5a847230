/*
 * Provides the screen built by MyCompanyNordaNiaPresenter. It uses two actions over the
 * CompanyResource binding, GetUsersPageAction and GetReceiptUrlAction, plus navigation, strings,
 * analytics, schedulers and help URLs. The provider names mention invoices and receipts, but the
 * bound types are GetUsersPageContract and GetReceiptUrlContract, so trace by type.
 */
package com.cydaza.rider.presentation.company.injector

import app.nordania.ui.MyCompanyNordaNiaPresenter
import app.company2.CompanyResource
import app.company2.GetReceiptUrlAction
import app.company2.GetReceiptUrlContract
import app.company2.GetUsersPageAction
import app.company2.GetUsersPageContract
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class MyCompanyInvoicesModule {

    /**
     * Binds GetUsersPageContract, which provideMyCompanyInvoicesScreen requests as
     * getMyCompanyInvoicesUseCase.
     */
    @Provides
    fun provideGetMyCompanyInvoicesUseCase(
        myCompanyResource: CompanyResource
    ): GetUsersPageContract =
        GetUsersPageAction(
            myCompanyResource
        )

    @Provides
    fun provideGetMyCompanyReceiptUseCase(
        myCompanyResource: CompanyResource
    ): GetReceiptUrlContract = GetReceiptUrlAction(myCompanyResource)

    /**
     * The presenter is returned as BasePresenter2<*>. Both use cases are passed third and fourth,
     * before the navigator, unlike the parameter order here.
     */
    @Provides
    fun provideMyCompanyInvoicesScreen(
        navigator: MyCompanyNavigator,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        getMyCompanyInvoicesUseCase: GetUsersPageContract,
        getMyCompanyReceiptUseCase: GetReceiptUrlContract
    ): BasePresenter2<*> =
        MyCompanyNordaNiaPresenter(
            resourcesProvider,
            analyticsService,
            getMyCompanyInvoicesUseCase,
            getMyCompanyReceiptUseCase,
            navigator,
            threadScheduler,
            getHelpInAppUrlUseCase
        )
}
