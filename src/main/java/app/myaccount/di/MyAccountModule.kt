/*
 * Wires the MyAccount screen for Dagger. The Navigator2 built here around MyAccountActivity is
 * consumed by the included MyAccountNavigationModule to build MyAccountNavigator, which this
 * module then hands to MyAccountViewModel along with menu, user, state, string, scheduler and
 * analytics dependencies. The view model factory is built from the map of ViewModel creators in
 * the graph.
 */
package app.myaccount.di

import androidx.lifecycle.ViewModel
import viewstate.ViewStateWriter
import com.cydaza.rider.presentation.my_account.MyAccountActivity
import com.cydaza.rider.presentation.my_account.MyAccountViewModel
import account.CurrentUserRepository
import analytics2.AnalyticsTracker
import app.applink.AppLinkStore
import app.menu.MenuItemsUseCase
import app.presentation.navigation.Navigator2
import app.state2.StateReader
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import myaccount.MyAccountNavigator
import scheduling.SchedulerProvider2
import app.presentation.navigation.NavigatorImpl

/**
 * Dagger module that provides MyAccount scoped dependencies such as navigator, view model and its
 * related dependencies.
 */
@Module(
    includes = [
        MyAccountNavigationModule::class,
    ]
)
class MyAccountModule {

    /**
     * The method has no scope annotation, so Dagger builds a new NavigatorImpl for each injection.
     * The MyAccountActivity instance must already be bound in the graph.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: MyAccountActivity,
    ): Navigator2 {
        return NavigatorImpl(
            activity,
            appLinkStateSaver,
            publicViewStateSaver
        )
    }

    @Provides
    fun provideViewModelFactory(
        creators: Map<Class<out ViewModel?>, @JvmSuppressWildcards Provider<ViewModel>>
    ): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * Returns the plain ViewModel type, so consumers receive it through that binding and not as
     * MyAccountViewModel.
     */
    @Provides
    fun provideMyAccountViewModel(
        getMyAccountSections: MenuItemsUseCase,
        getCurrentUserUseCase: CurrentUserRepository,
        resultStateLoader: StateReader,
        navigator: MyAccountNavigator,
        resourcesProvider: StringProvider,
        threadScheduler: SchedulerProvider2,
        analyticsService: AnalyticsTracker
    ): ViewModel {
        return MyAccountViewModel(
            getMyAccountSections,
            getCurrentUserUseCase,
            resultStateLoader,
            navigator,
            resourcesProvider,
            threadScheduler,
            analyticsService
        )
    }
}
