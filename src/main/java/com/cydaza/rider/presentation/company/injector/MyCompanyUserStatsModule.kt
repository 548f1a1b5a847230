/*
 * Provides the user statistics screen. GetUserStatsAction wraps the CompanyResource binding, and
 * UserStatsViewModel combines it with help URLs, navigation, schedulers, analytics and strings.
 */
package com.cydaza.rider.presentation.company.injector

import androidx.lifecycle.ViewModel
import app.company2.CompanyResource
import app.company2.GetUserStatsAction
import app.company2.GetUserStatsContract
import app.help2.DestinationUrlBuilder
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import app.stats.UserStatsViewModel
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class MyCompanyUserStatsModule {

    @Provides
    fun provideGetMyCompanyUserStatsUseCase(
        myCompanyResource: CompanyResource
    ): GetUserStatsContract =
        GetUserStatsAction(
            myCompanyResource
        )

    /**
     * The result is bound as a plain ViewModel, and arguments are passed in exactly the declared
     * parameter order. It is unscoped, so each request builds a new view model.
     */
    @Provides
    fun provideMyCompanyUserStatsViewModel(
        getMyCompanyUserStatsUseCase: GetUserStatsContract,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        navigator: MyCompanyNavigator,
        threadScheduler: SchedulerProvider2,
        analyticsService: AnalyticsTracker,
        resourcesProvider: StringProvider
    ): ViewModel =
        UserStatsViewModel(
            getMyCompanyUserStatsUseCase,
            getHelpInAppUrlUseCase,
            navigator,
            threadScheduler,
            analyticsService,
            resourcesProvider
        )
}
