/*
 * Supplies the notifications screen as a BasePresenter2<*> implemented by MyCompanyHomeViewModel.
 * It takes the PendingUsersCountContract that MyCompanyDataModule builds from the company resource
 * and the user repository.
 */
package com.cydaza.rider.presentation.company.injector

import app.company2.PendingUsersCountContract
import app.help2.DestinationUrlBuilder
import app.presentation.base.BasePresenter2
import app.strings.StringProvider
import analytics2.AnalyticsTracker
import companyhome.MyCompanyHomeViewModel
import mycompany.MyCompanyNavigator
import scheduling.SchedulerProvider2
import dagger.Module
import dagger.Provides

@Module
class MyCompanyNotificationsModule {
    /**
     * Arguments reach the constructor in the same order as this parameter list, so adding a
     * parameter on either side needs the other updated in step.
     */
    @Provides
    fun provideMyCompanyNotificationsScreen(
        navigator: MyCompanyNavigator,
        resourcesProvider: StringProvider,
        analyticsService: AnalyticsTracker,
        getHelpInAppUrl: DestinationUrlBuilder,
        getMyCompanyPendingNotifications: PendingUsersCountContract,
        threadScheduler: SchedulerProvider2
    ): BasePresenter2<*> =
        MyCompanyHomeViewModel(
            navigator,
            resourcesProvider,
            analyticsService,
            getHelpInAppUrl,
            getMyCompanyPendingNotifications,
            threadScheduler
        )
}
