/*
 * Provides the add-credit-code screen's object graph: an activity-wrapping Navigator2 feeds
 * WebNavigator, both feed CreditScreenActionsImpl, and those actions go into
 * AddCreditCodeViewModel with the claimer, scheduler and tracker. None of the providers is scoped,
 * so each request builds new instances.
 */
package com.cydaza.rider.presentation.payment.credit.injector

import androidx.lifecycle.ViewModel
import app.credit.usecase.CreditModule
import app.di12.AppLinkModule
import app.di15.LoyaltyModule
import app.payment.credit.AddCreditCodeViewModel
import app.payment.credit.CreditScreenActions
import app.payment.credit.CreditScreenActionsImpl
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.viewmodel.RiderViewModelFactory
import com.cydaza.rider.presentation.payment.credit.AddCreditCodeActivity
import app.credit.usecase2.CreditCodeClaimer
import analytics2.AnalyticsTracker
import scheduling.SchedulerProvider2
import viewstate.ViewStateSink
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(
    includes = [
        CreditModule::class,
        LoyaltyModule::class,
        AppLinkModule::class,
    ]
)
internal class AddCreditCodeModule {

    @Provides
    fun provideActivityNavigator(activity: AddCreditCodeActivity): Navigator2 = NavigatorImpl(activity)

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    @Provides
    fun provideAddCreditCodeNavigator(
        activityNavigator: Navigator2,
        webNavigator: UrlNavigator,
    ): CreditScreenActions {
        return CreditScreenActionsImpl(activityNavigator, webNavigator)
    }

    /**
     * Returns the base ViewModel type; the claimer, scheduler and tracker are not provided in this
     * module and must come from the included modules or UserComponent.
     */
    @Provides
    fun provideAddCreditCodeViewModel(
        claimCreditCodeUseCase: CreditCodeClaimer,
        threadScheduler: SchedulerProvider2,
        addCreditCodeNavigator: CreditScreenActions,
        analyticsService: AnalyticsTracker,
    ): ViewModel {
        return AddCreditCodeViewModel(
            claimCreditCodeUseCase = claimCreditCodeUseCase,
            threadScheduler = threadScheduler,
            navigator = addCreditCodeNavigator,
            analyticsService = analyticsService
        )
    }

    /**
     * Unscoped, so this WebNavigator gets its own NavigatorImpl, separate from the one passed
     * directly to CreditScreenActionsImpl, though both wrap the same activity.
     */
    @Provides
    fun provideWebNavigator(viewStateSaver: ViewStateSink, activityNavigator: Navigator2): UrlNavigator {
        return WebNavigator(activityNavigator, viewStateSaver)
    }
}
