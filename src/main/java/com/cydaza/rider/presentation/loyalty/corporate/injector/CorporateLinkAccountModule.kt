/*
 * Supplies the bindings that wire up the corporate account linking screen. The module builds an
 * activity navigator, wraps it in a loyalty navigator, and passes that, the loyalty use cases from
 * LoyaltyUseCaseModule and the shared services into CorporateLinkAccountViewModel. A factory is
 * built from a class-keyed map of ViewModel providers.
 */
package com.cydaza.rider.presentation.loyalty.corporate.injector

import androidx.lifecycle.ViewModel
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.viewmodel.RiderViewModelFactory
import analytics2.AnalyticsTracker
import app.authenticator2.UserStateProvider
import app.notification4.NotificationSource
import scheduling.SchedulerProvider2
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountActivity
import com.cydaza.rider.presentation.loyalty.corporate.CorporateLinkAccountViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import loyaltynavigation.LoyaltyNavigator
import loyaltynavigation.LoyaltyNavigatorImpl
import loyalty5.EmailLookup
import loyalty5.GetCorporateLinkAccountUseCase
import loyalty5.PrimaryFetch
import loyalty5.SecondaryFetch

/**
 * Including these modules pulls their bindings into any component that installs this one.
 */
@Module(includes = [
    LoyaltyUseCaseModule::class,
    AuthenticatorCoreModule::class
])
class CorporateLinkAccountModule {

    /**
     * Unscoped, so each injection that asks for Navigator2 gets a new NavigatorImpl around the
     * same activity.
     */
    @Provides
    fun provideActivityNavigator(activity: CorporateLinkAccountActivity): Navigator2 =
            NavigatorImpl(activity)

    /**
     * Loyalty navigation is delegated to the activity navigator supplied above.
     */
    @Provides
    fun provideLoyaltyNavigator(activityNavigator: Navigator2): LoyaltyNavigator =
            LoyaltyNavigatorImpl(activityNavigator)

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory = RiderViewModelFactory(
            creators)

    /**
     * The constructor takes these arguments in a different order than they are declared here, with
     * the scheduler first and the GetCorporateLinkAccountUseCase fifth, so edits must follow the
     * constructor's order. The binding is typed as ViewModel, so it does not satisfy a request for
     * the concrete class.
     */
    @Provides
    fun provideCorporateLinkAccountViewModel(getCorporateLinkAccountUseCase: GetCorporateLinkAccountUseCase,
                                             threadScheduler: SchedulerProvider2,
                                             resendValidateAccountUseCase: PrimaryFetch,
                                             linkCorporateAccountUseCase: EmailLookup,
                                             unlinkCorporateAccountUseCase: SecondaryFetch,
                                             getTermsLinksUseCase: UserStateProvider,
                                             navigator: LoyaltyNavigator,
                                             notificationUpdateSubscriber: NotificationSource,
                                             analyticsService: AnalyticsTracker): ViewModel = CorporateLinkAccountViewModel(
            threadScheduler, resendValidateAccountUseCase, linkCorporateAccountUseCase,
            unlinkCorporateAccountUseCase, getCorporateLinkAccountUseCase, getTermsLinksUseCase,
            navigator, notificationUpdateSubscriber, analyticsService)
}
