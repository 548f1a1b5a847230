/*
 * Wires the loyalty current-level screen. The activity-backed Navigator and the ViewStateSaver go
 * into WebNavigator, and WebNavigator and LoyaltyNavigator then both reach
 * LoyaltyCurrentLevelScreenViewModel. That ViewModel also takes loyalty details, a source and a
 * sink for stored progress, and two onboarding flags, one for the current level and one for
 * credit. The included CreditModule and LoyaltyNavigationModule add their bindings to this graph.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector

import analytics.AnalyticsService
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.cydaza.rider.presentation.loyalty.principalscreen.currentlevel.LoyaltyCurrentLevelActivity
import app.credit.usecase.CreditModule
import app.credit.usecase.CreditOnboarding as ShouldShowCreditOnboardingUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import loyalty.currentlevel.LoyaltyCurrentLevelScreenViewModel
import app.analytics.loyalty.LoyaltyNavigationModule
import app.analytics.loyalty.LoyaltyNavigator
import app.loyalty4.GetLoyaltyDetails
import app.loyalty4.LoyaltyProgressSource
import app.loyalty4.LoyaltyOnboardingFlagSource as ShouldShowLoyaltyCurrentLevelOnboardingUseCase
import app.loyalty4.LoyaltyProgressEntrySink as StoreLoyaltyProgress
import app.presentation.navigation.WebNavigator as FullScreenNavigatorImpl
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.WebNavigator
import scheduler.SchedulerProvider
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateSink as ViewStateSaver

@Module(includes = [LoyaltyNavigationModule::class, CreditModule::class])
@StabilityInferred(parameters = 1)
class LoyaltyCurrentLevelModule {
    /**
     * Unscoped, so every injection of Navigator creates its own NavigatorImpl over the same
     * LoyaltyCurrentLevelActivity, including the one requested by provideWebNavigator.
     */
    @Provides
    fun provideActivityNavigator(activity: LoyaltyCurrentLevelActivity): Navigator =
        NavigatorImpl(activity)

    /**
     * WebNavigator is built on this module's own Navigator binding, so changing
     * provideActivityNavigator also changes the Navigator passed into WebNavigator.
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
     * The parameter names differ from the constructor's names; for example,
     * shouldShowLoyaltyCurrentLevelOnboardingUseCase goes to shouldShowCurrentLevelOnboarding.
     * Named arguments keep each dependency in its intended slot when either list is reordered.
     */
    @Provides
    fun provideCurrentLevelViewModel(
        getLoyaltyDetails: GetLoyaltyDetails,
        shouldShowLoyaltyCurrentLevelOnboardingUseCase: ShouldShowLoyaltyCurrentLevelOnboardingUseCase,
        shouldShowCreditOnboardingUseCase: ShouldShowCreditOnboardingUseCase,
        getStoredLoyaltyProgress: LoyaltyProgressSource,
        storeLoyaltyProgress: StoreLoyaltyProgress,
        analyticsService: AnalyticsService,
        navigator: LoyaltyNavigator,
        webNavigator: WebNavigator,
        threadScheduler: SchedulerProvider
    ): ViewModel = LoyaltyCurrentLevelScreenViewModel(
        getLoyaltyDetails = getLoyaltyDetails,
        shouldShowCurrentLevelOnboarding = shouldShowLoyaltyCurrentLevelOnboardingUseCase,
        shouldShowCreditOnboarding = shouldShowCreditOnboardingUseCase,
        getStoredLoyaltyProgress = getStoredLoyaltyProgress,
        storeLoyaltyProgress = storeLoyaltyProgress,
        navigator = navigator,
        webNavigator = webNavigator,
        analyticsService = analyticsService,
        threadScheduler = threadScheduler
    )
}
