/*
 * Supplies the ID verification presenter and the objects it needs to Dagger, together with the
 * bindings of AppLinkModule and GrantCodeModule. The activity-level NavigatorImpl is wrapped by
 * IdVerificationNavigator. The presenter receives that navigator along with a WebViewUrlResolver,
 * analytics, schedulers and the web authorization config.
 */
package com.cydaza.rider.presentation.idverification.injector

import analytics2.AnalyticsTracker
import app.applink.AppLinkStore
import app.applink2.AppLinkRouter
import app.di12.AppLinkModule
import app.idverification.IdVerificationNavigator
import app.idverification.IdVerificationPresenter
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.state2.StateWriter
import app.webview.UrlResolver
import app.webview.WebViewUrlResolver
import com.cydaza.rider.presentation.idverification.IdVerificationActivity
import com.cydaza.rider.web.injector.GrantCodeModule
import dagger.Module
import dagger.Provides
import webauth.GetWebAuthorizationConfig
import viewstate.ViewStateLookup
import scheduling.SchedulerProvider2
import viewstate.ViewStateWriter

@Module(includes = [AppLinkModule::class, GrantCodeModule::class])
class IdVerificationModule {

    /**
     * Builds the base navigator from the activity plus the app-link and view-state writers, and
     * provideNavigator consumes it.
     */
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: IdVerificationActivity
    ): Navigator2 = NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * Arguments are passed by position, so their order must match the presenter's constructor.
     */
    @Provides
    fun provideIdVerificationPresenter(
        viewStateLoader: ViewStateLookup,
        navigator: IdVerificationNavigator,
        getIdVerificationUrlActionUseCase: UrlResolver,
        analyticsService: AnalyticsTracker,
        threadScheduler: SchedulerProvider2,
        getWebAuthorizationCookies: GetWebAuthorizationConfig
    ): IdVerificationPresenter = IdVerificationPresenter(
        viewStateLoader, navigator,
        getIdVerificationUrlActionUseCase, analyticsService, threadScheduler, getWebAuthorizationCookies
    )

    /**
     * Unscoped, so each injection gets a new WebViewUrlResolver.
     */
    @Provides
    fun provideIdVerificationUrlAction(): UrlResolver =
        WebViewUrlResolver()

    /**
     * Adds result-state writing and app-link routing on top of the activity navigator.
     */
    @Provides
    fun provideNavigator(
        resultStateSaver: StateWriter,
        activityNavigator: Navigator2,
        appRouter: AppLinkRouter
    ): IdVerificationNavigator =
        IdVerificationNavigator(activityNavigator, resultStateSaver, appRouter)
}
