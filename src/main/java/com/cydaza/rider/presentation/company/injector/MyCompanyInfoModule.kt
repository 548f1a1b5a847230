/*
 * Provides the company-info screen, whose presenter takes both a get action and a save action.
 * GetCompanyInfoAction and UpdateUserFormAction each wrap the CompanyResource binding, and
 * MyCompanyInfoPresenter receives both along with navigation, strings, analytics, schedulers and
 * help URLs.
 */
package com.cydaza.rider.presentation.company.injector

import app.companyinfo.MyCompanyInfoPresenter
import app.company2.CompanyResource
import app.company2.GetCompanyInfoAction
import app.company2.GetCompanyInfoContract
import app.company2.UpdateUserFormAction
import app.company2.UpdateUserFormContract
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class MyCompanyInfoModule {

    /**
     * This binding is unscoped, so each request creates a new UpdateUserFormAction over whatever
     * CompanyResource the graph supplies.
     */
    @Provides
    fun provideSaveMyCompanyInfoUseCase(
        myCompanyResource: CompanyResource
    ): UpdateUserFormContract =
        UpdateUserFormAction(
            myCompanyResource
        )

    @Provides
    fun provideGetMyCompanyInfoUseCase(
        myCompanyResource: CompanyResource
    ): GetCompanyInfoContract =
        GetCompanyInfoAction(
            myCompanyResource
        )

    /**
     * In the constructor call, navigator comes second and the save use case comes last, unlike
     * this parameter list; keep the two aligned when the constructor changes.
     */
    @Provides
    fun provideMyCompanyInfoScreen(
        navigator: MyCompanyNavigator,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker,
        getMyCompanyInfoUseCase: GetCompanyInfoContract,
        threadScheduler: SchedulerProvider2,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        saveMyCompanyInfoUseCase: UpdateUserFormContract
    ): BasePresenter2<*> =
        MyCompanyInfoPresenter(
            resourcesProvider,
            navigator,
            analyticsService,
            getMyCompanyInfoUseCase,
            threadScheduler,
            getHelpInAppUrlUseCase,
            saveMyCompanyInfoUseCase
        )
}
