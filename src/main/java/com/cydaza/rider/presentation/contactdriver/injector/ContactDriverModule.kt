/*
 * Dagger module that wires the contact-driver screen. It builds an activity Navigator and wraps it
 * in a ContactDriverNavigator, then passes that, the phone-mask use case, the current-user
 * repository, the analytics tracker and the scheduler into a ContactDriverViewModel. It includes
 * UserUseCaseModule and PhoneMaskModule for the bindings these providers consume, and it gives the
 * view model factory a map of view model providers keyed by class.
 */
package com.cydaza.rider.presentation.contactdriver.injector

import androidx.lifecycle.ViewModel
import app.viewmodel.RiderViewModelFactory
import app.analytics.voicecall.ContactDriverNavigator
import app.analytics.voicecall.ContactDriverNavigatorImpl
import app.analytics.voicecall.ContactDriverViewModel
import navigation.Navigator
import app.presentation.navigation.NavigatorImpl
import app.applink.AppLinkStore
import app.di15.UserUseCaseModule
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import viewstate.ViewStateWriter
import scheduling.SchedulerProvider2 as SchedulerProvider
import phonemask.PhoneMaskUseCase
import com.cydaza.rider.presentation.contactdriver.ContactDriverActivity
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(
    includes = [
        UserUseCaseModule::class,
        PhoneMaskModule::class
    ]
)
class ContactDriverModule {

    /**
     * Builds the navigator around the ContactDriverActivity taken from the graph, together with
     * the app-link store and the view-state writer.
     */
    @Provides
    fun provideNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: ContactDriverActivity
    ): Navigator = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    fun provideContactDriverNavigator(activityNavigator: Navigator): ContactDriverNavigator =
        ContactDriverNavigatorImpl(activityNavigator)

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) =
        RiderViewModelFactory(creators)

    /**
     * The declared return type is ViewModel, so this binds the unqualified ViewModel type rather
     * than ContactDriverViewModel.
     */
    @Provides
    fun provideContactDriverViewModel(
        getPhoneMasked: PhoneMaskUseCase,
        getCurrentUserUseCase: CurrentUserRepository,
        contactDriverNavigator: ContactDriverNavigator,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider
    ): ViewModel {
        return ContactDriverViewModel(
            getPhoneMasked,
            getCurrentUserUseCase,
            contactDriverNavigator,
            analyticsService,
            threadScheduler
        )
    }
}
