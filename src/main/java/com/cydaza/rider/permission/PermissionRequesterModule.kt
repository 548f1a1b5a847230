/*
 * Wires the Dagger graph for the permission screen around one PermissionRequesterActivity. The
 * activity instance is passed into the navigator, the permission requester and the result router.
 * The view model receives the requester, the router, the current-user lookup, analytics and the
 * string provider. AppLinkModule and UserUseCaseModule are included for the app-link and user
 * bindings these providers take. No provider here carries a scope annotation, so each injection
 * point gets a newly built instance.
 */
package com.cydaza.rider.permission

import androidx.lifecycle.ViewModel
import app.applink.AppLinkStore
import viewstate.ViewStateLookup
import viewstate.ViewStateWriter
import app.di12.AppLinkModule
import app.di15.UserUseCaseModule
import app.state2.StateWriter
import app.applink.AppLinkLoader
import app.applink2.AppLinkRouter
import analytics2.AnalyticsService2
import account.CurrentUserRepository
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module(includes = [AppLinkModule::class, UserUseCaseModule::class])
internal class PermissionRequesterModule {

    @Provides
    fun provideStateSaver(
        publicViewStateSaver: ViewStateWriter,
        appLinkStateSaver: AppLinkStore,
        activity: PermissionRequesterActivity
    ): Navigator2 {
        // The arguments go in a different order from the parameters: activity first, then the
        // app-link store, then the view-state writer.
        return NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)
    }

    @Provides
    fun provideRequester(
        analyticsService: AnalyticsService2,
        permissionCheckerUseCase: PermissionRequester,
        activity: PermissionRequesterActivity
    ): PermissionRequester2 {
        // The requester is built on the same activity that hosts the screen, together with the
        // analytics service and the PermissionRequester it is given.
        return DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)
    }

    @Provides
    fun provideNavigator(
        resultStateSaver: StateWriter,
        appLinkStateLoader: AppLinkLoader,
        appRouter: AppLinkRouter,
        activity: PermissionRequesterActivity
    ): PermissionRequestRouter {
        return PermissionRequestRouter(
            activity,
            resultStateSaver,
            appLinkStateLoader,
            appRouter
        )
    }

    @Provides
    fun provideViewModelFactories(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory {
        return RiderViewModelFactory(creators)
    }

    /**
     * Returned as the base ViewModel type with no map key, so it is a plain ViewModel binding
     * rather than an entry in the creators map above. No initialState is passed, so the view model
     * starts from the empty default state.
     */
    @Provides
    fun provideViewModel(
        permissionRequester: PermissionRequester2,
        viewStateLoader: ViewStateLookup,
        permissionsNavigator: PermissionRequestRouter,
        getCurrentUserUseCase: CurrentUserRepository,
        analyticsService: AnalyticsService2,
        resourcesProvider: StringProvider
    ): ViewModel {
        return PermissionRequesterViewModel(
            permissionRequester = permissionRequester,
            viewStateLoader = viewStateLoader,
            navigator = permissionsNavigator,
            getCurrentUser = getCurrentUserUseCase,
            analyticsService = analyticsService,
            resourcesProvider = resourcesProvider
        )
    }
}
