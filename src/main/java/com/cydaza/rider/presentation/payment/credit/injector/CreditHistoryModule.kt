/*
 * Builds the credit history screen's graph. An activity-wrapping Navigator2, WebNavigator and
 * AppLinkRouter combine into a CreditCodeNavigator, which CreditCodePresenter receives as its
 * navigator before being exposed as the ViewModel. The CreditHistoryFetcher it needs is built here
 * as a CreditHistoryRepository from credit status, loyalty level, the server API URL and the web
 * authorization config. Nothing is scoped, so each injection builds fresh instances.
 */
package com.cydaza.rider.presentation.payment.credit.injector

import androidx.lifecycle.ViewModel
import app.credit.usecase.CreditModule
import app.credit.usecase.CreditOnboarding
import app.credit.usecase2.CreditHistoryFetcher
import app.credit.usecase2.CreditHistoryRepository
import app.credit.usecase2.CreditStatusFetcher
import app.applink2.AppLinkRouter
import app.di12.AppLinkModule
import app.di15.LoyaltyModule
import app.environment2.Environment2
import app.loyalty4.LoyaltyLevelSource
import app.payment.credit.CreditCodeNavigator
import app.payment.credit.CreditNavigator
import app.payment.credit.CreditCodePresenter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.viewmodel.RiderViewModelFactory
import app.util.TimerFactory
import analytics2.AnalyticsTracker
import scheduling.SchedulerProvider2
import payment7.CallbackOutcomeSource
import britelor.FetchOnboardingsUseCase
import webauth.GetWebAuthorizationConfig
import gateway.PaymentMethodModule
import com.cydaza.rider.presentation.payment.credit.CreditHistoryActivity
import com.cydaza.rider.presentation.states.injector.RalroLorModule as RalroLorModule2
import com.cydaza.rider.web.injector.GrantCodeModule
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import javax.inject.Provider

/**
 * Between them, these includes and UserComponent must bind every parameter type not provided
 * below, such as CreditStatusFetcher, AppLinkRouter and ViewStateSink, or Dagger fails at compile
 * time.
 */
@Module(
    includes = [
        CreditModule::class,
        RalroLorModule2::class,
        PaymentMethodModule::class,
        LoyaltyModule::class,
        AppLinkModule::class,
        GrantCodeModule::class,
    ]
)
internal class CreditHistoryModule {

    @Provides
    fun provideActivityNavigator(activity: CreditHistoryActivity): Navigator2 = NavigatorImpl(activity)

    /**
     * creators is Dagger's ViewModel multibinding map; the wildcard suppression keeps the
     * Provider<ViewModel> type matching the bound map.
     */
    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    fun provideCreditHistoryNavigator(
        activityNavigator: Navigator2,
        appRouter: AppLinkRouter,
        webNavigator: UrlNavigator,
    ): CreditNavigator {
        return CreditCodeNavigator(activityNavigator, appRouter, webNavigator)
    }

    /**
     * Parameter order differs from the constructor call: CreditCodePresenter is called
     * positionally with the scheduler second and the history fetcher third, so reordering either
     * list needs the other checked.
     */
    @Provides
    fun provideCreditHistoryViewModel(
        navigator: CreditNavigator,
        getRequestForCreditHistoryUseCase: CreditHistoryFetcher,
        threadScheduler: SchedulerProvider2,
        getURLTypeForNewPaymentsUseCase: CallbackOutcomeSource,
        getCreditStatusUseCase: CreditStatusFetcher,
        timeMachine: TimerFactory,
        analyticsService: AnalyticsTracker,
        shouldShowCreditOnboardingUseCase: CreditOnboarding,
        loadServiceOnboardingsUseCase: FetchOnboardingsUseCase,
        getWebAuthorizationCookies: GetWebAuthorizationConfig,
    ): ViewModel {
        return CreditCodePresenter(
            navigator,
            threadScheduler,
            getRequestForCreditHistoryUseCase,
            getURLTypeForNewPaymentsUseCase,
            getCreditStatusUseCase,
            timeMachine,
            analyticsService,
            shouldShowCreditOnboardingUseCase,
            loadServiceOnboardingsUseCase,
            getWebAuthorizationCookies,
        )
    }

    /**
     * environment.getServerApiUrl() is read once per provision, so a repository keeps the URL that
     * was current when it was built.
     */
    @Provides
    fun provideGetRequestForCreditHistoryUseCase(
        getCreditStatusUseCase: CreditStatusFetcher,
        getLoyaltyLevelUseCase: LoyaltyLevelSource,
        environment: Environment2,
        getWebAuthorizationConfigUseCase: GetWebAuthorizationConfig
    ): CreditHistoryFetcher {
        return CreditHistoryRepository(
            getCreditStatusUseCase,
            getLoyaltyLevelUseCase,
            environment.getServerApiUrl(),
            getWebAuthorizationConfigUseCase
        )
    }

    /**
     * Each UrlNavigator gets its own NavigatorImpl, separate from the one handed to
     * CreditCodeNavigator, both over the same activity.
     */
    @Provides
    fun provideWebNavigator(viewStateSaver: ViewStateSink, activityNavigator: Navigator2): UrlNavigator {
        return WebNavigator(activityNavigator, viewStateSaver)
    }
}
