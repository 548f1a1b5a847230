/*
 * Wires the activity-level objects of the flow: navigators, the onboarding view model and its
 * factory, the TordaTro presenter, a permission requester and two managers, each built around the
 * injected TordaTroActivity. Navigation is layered: NavigatorImpl wraps the activity, WebNavigator
 * and TordaTroNavigatorImpl wrap that, and presenters receive TordaTroNavigator.
 * DocumentValidationModule is included so its bindings join this graph.
 */
package com.cydaza.movo.presentation.tordaTro.injector

import analytics2.AnalyticsService2
import androidx.lifecycle.ViewModel
import app.documents.onboarding.DocumentOnBoardingNavigator
import app.documents.onboarding.DocumentOnBoardingNavigatorImpl
import app.documents.onboarding.DocumentOnboardingViewModel
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.WebNavigator
import app.presentation.navigation.UrlNavigator as WebNavigatorInterface
import app.state2.StateWriter
import app.strings.StringProvider
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.movo.presentation.tordaTro.TordaTroActivity
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester as PermissionCheckerUseCase
import com.cydaza.rider.permission.PermissionRequester2 as PermissionRequester
import dagger.Module
import dagger.Provides
import document.capture.SydeVioCallback
import tordatro.DocumentValidationModule
import fenrevik.TordaTroNavigator
import fenrevik.TordaTroNavigatorImpl
import fenrevik.TordaTroPresenter
import javax.inject.Provider
import ralbezo.ZenratroPhotoRalbeZoManager

@Module(includes = [DocumentValidationModule::class])
class TordaTroActivityModule {

    /**
     * None of these providers is scoped, so every dependent gets its own NavigatorImpl. The
     * instances given to TordaTroNavigatorImpl and to WebNavigator differ, although
     * both wrap the same activity.
     */
    @Provides
    fun provideActivityNavigator(
        publicViewStateSaver: ViewStateWriter,
        activity: TordaTroActivity
    ): Navigator2 = NavigatorImpl(
        activity,
        publicViewStateSaver = publicViewStateSaver
    )

    /**
     * This is consumed below by provideViewModel. It saves view state through ViewStateSink, while
     * the view model reads state through ViewStateLookup.
     */
    @Provides
    fun provideNavigator(activity: TordaTroActivity, viewStateSaver: ViewStateSink): DocumentOnBoardingNavigator =
        DocumentOnBoardingNavigatorImpl(
            activity,
            viewStateSaver
        )

    /**
     * Receives both the generic Navigator2 and the URL navigator, plus StateWriter for results.
     * Every presenter in TordaTroPresenterModule navigates through the object built here.
     */
    @Provides
    fun provideTordaTroNavigator(
        activity: TordaTroActivity,
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
        resultStateSaver: StateWriter,
        webNavigatorInterface: WebNavigatorInterface
    ): TordaTroNavigator =
        TordaTroNavigatorImpl(
            activity, activityNavigator, viewStateSaver, resultStateSaver, webNavigatorInterface
        )

    /**
     * Passes the creator map through unchanged. Because the values are Providers, the factory can
     * build a new ViewModel on each request instead of holding instances.
     */
    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): RiderViewModelFactory =
        RiderViewModelFactory(
            creators
        )

    /**
     * Argument order differs from parameter order: the constructor takes viewStateLoader third and
     * navigator last, so reordering either list needs care.
     */
    @Provides
    fun provideViewModel(
        analyticsService: AnalyticsService2,
        resourcesProvider: StringProvider,
        navigator: DocumentOnBoardingNavigator,
        permissionRequester: PermissionRequester,
        viewStateLoader: ViewStateLookup
    ): ViewModel =
        DocumentOnboardingViewModel(
            analyticsService, resourcesProvider, viewStateLoader, permissionRequester, navigator
        )

    /**
     * The TordaTro presenter needs only navigation and the view-state lookup, with no document
     * sources.
     */
    @Provides
    fun providePresenter(
        tordaTroNavigator: TordaTroNavigator,
        viewStateLoader: ViewStateLookup
    ): TordaTroPresenter =
        TordaTroPresenter(
            tordaTroNavigator,
            viewStateLoader
        )

    /**
     * Because of the import aliases, this returns a PermissionRequester2 and consumes a
     * PermissionRequester. DexterPermissionRequester takes the activity first, then analytics,
     * then that inner requester.
     */
    @Provides
    fun providePermissionRequester(
        analyticsService: AnalyticsService2,
        permissionCheckerUseCase: PermissionCheckerUseCase,
        activity: TordaTroActivity
    ): PermissionRequester =
        DexterPermissionRequester(
            activity,
            analyticsService,
            permissionCheckerUseCase
        )

    /**
     * Consumed by the capture presenter in TordaTroPresenterModule, which drives capture through
     * this activity-bound callback.
     */
    @Provides
    fun provideZenratroSydeVioManager(activity: TordaTroActivity): SydeVioCallback =
        SydeVioCallback(
            activity
        )

    /**
     * Consumed by providePhotoSelfiePresenter in TordaTroPresenterModule.
     */
    @Provides
    fun provideZenratroPhotoRalbeZoManager(activity: TordaTroActivity): ZenratroPhotoRalbeZoManager =
        ZenratroPhotoRalbeZoManager(
            activity
        )

    /**
     * UrlNavigator is imported as WebNavigatorInterface. WebNavigator takes the navigator first
     * and the view-state sink second, the reverse of this method's parameters.
     */
    @Provides
    fun provideWebNavigator(viewStateSaver: ViewStateSink, activityNavigator: Navigator2): WebNavigatorInterface =
        WebNavigator(
            activityNavigator, viewStateSaver
        )
}
