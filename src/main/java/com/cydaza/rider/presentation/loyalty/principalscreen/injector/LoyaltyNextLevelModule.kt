/*
 * Wires the loyalty next-level screen in the same shape as the current-level module: an activity
 * Navigator, a WebNavigator built on it, and one ViewModel. There are three differences:
 * NavigatorImpl also receives an AppLinkStateSaver, the ViewModel adds challenge details and a
 * StringProvider, and its scheduler is scheduling.SchedulerProvider2 imported under the name
 * SchedulerProvider, not the scheduler.SchedulerProvider used by the other loyalty modules.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector

import analytics.AnalyticsService
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import app.applink.AppLinkStore as AppLinkStateSaver
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.LoyaltyNextLevelActivity
import com.cydaza.rider.presentation.loyalty.principalscreen.nextlevel.NextLevelViewModelImpl
import app.credit.usecase.CreditModule
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import app.analytics.loyalty.LoyaltyNavigationModule
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty4.ChallengeDetailsRepository as GetChallengeDetailsUseCase
import app.loyalty4.GetLoyaltyDetails
import app.loyalty4.LoyaltyProgressSource
import app.loyalty4.NextLevelOnboardingSeenSource as ShouldShowLoyaltyNextLevelOnboardingUseCase
import app.presentation.navigation.WebNavigator as FullScreenNavigatorImpl
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.WebNavigator
import app.strings.StringProvider
import scheduling.SchedulerProvider2 as SchedulerProvider
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateSink as ViewStateSaver

@StabilityInferred(parameters = 1)
@Module(
    includes = [
        LoyaltyNavigationModule::class, CreditModule::class
    ]
)
class LoyaltyNextLevelModule {

    /**
     * Passes AppLinkStateSaver as a second argument, unlike the one-argument NavigatorImpl built
     * in the partners and current-level modules.
     */
    @Provides
    fun provideActivityNavigator(
        activity: LoyaltyNextLevelActivity,
        appLinkStateSaver: AppLinkStateSaver
    ): Navigator = NavigatorImpl(activity, appLinkStateSaver)

    /**
     * Navigator is unscoped, so the WebNavigator built here gets its own fresh NavigatorImpl, not
     * an instance injected elsewhere.
     */
    @Provides
    fun provideWebNavigator(
        viewStateSaver: ViewStateSaver,
        activityNavigator: Navigator
    ): WebNavigator = FullScreenNavigatorImpl(
        activityNavigator,
        viewStateSaver
    )

    /**
     * The Provider values in the map delay building each ViewModel until RiderViewModelFactory
     * requests that class.
     */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory = RiderViewModelFactory(creators)

    /**
     * threadScheduler is the aliased SchedulerProvider2, so the graph needs a binding for that
     * exact type; a binding for scheduler.SchedulerProvider would not satisfy it.
     */
    @Provides
    fun provideNextLevelViewModel(
        getLoyaltyDetails: GetLoyaltyDetails,
        getStoredLoyaltyProgress: LoyaltyProgressSource,
        getChallengeDetailsUseCase: GetChallengeDetailsUseCase,
        shouldShowLoyaltyNextLevelOnboardingUseCase: ShouldShowLoyaltyNextLevelOnboardingUseCase,
        analyticsService: AnalyticsService,
        navigator: LoyaltyNavigator,
        webNavigator: WebNavigator,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider
    ): ViewModel = NextLevelViewModelImpl(
        getLoyaltyDetails = getLoyaltyDetails,
        getStoredLoyaltyProgress = getStoredLoyaltyProgress,
        getChallengeDetails = getChallengeDetailsUseCase,
        shouldShowNextLevelOnboarding = shouldShowLoyaltyNextLevelOnboardingUseCase,
        analyticsService = analyticsService,
        navigator = navigator,
        webNavigator = webNavigator,
        resourcesProvider = resourcesProvider,
        threadScheduler = threadScheduler
    )
}
