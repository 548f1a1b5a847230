/*
 * Wires the web screen for Dagger and pulls in AppLinkModule and GrantCodeModule. WebActivity and
 * the app-link and view-state stores form a Navigator2, and SupportChatNavigator wraps that
 * navigator with an AppLinkRouter. This navigator goes into a single WebViewViewModel along with
 * permission helpers, two URL resolvers, analytics, a web authorization config and a scheduler.
 * Four parsers are added to a Set<UrlParser> that CompositeUrlResolver consumes. No provider
 * carries a scope, so each injection gets a fresh instance.
 */
package com.cydaza.rider.web.injector

import analytics2.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.applink.AppLinkStore
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.web.WebActivity
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Provider
import app.di12.AppLinkModule
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.applink2.AppLinkRouter
import scheduling.SchedulerProvider2
import app.deeplink4.CompositeUrlResolver
import app.deeplink4.UrlParser
import app.deeplink4.UrlResolver
import app.url.MultiUrlResolver
import app.url.CompositeUrlResolver as MultiUrlResolverImpl
import deeplink2.CloseUrlParser
import deeplink2.CydazaUrlParser as InternalUrlParser
import deeplink2.SupportChatUrlParser
import deeplink2.TelUrlParser
import app.viewmodel.RiderViewModelFactory
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import app.web.SupportChatNavigation
import app.web.SupportChatNavigator
import app.web.WebViewViewModel
import webauth.GetWebAuthorizationConfig

@Module(includes = [AppLinkModule::class, GrantCodeModule::class])
class WebModule {
    @Provides
    fun provideActivityNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: WebActivity
    ): Navigator2 =
        NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    @Provides
    @IntoSet
    fun provideFirstUrlParser(): UrlParser = TelUrlParser()

    @Provides
    @IntoSet
    fun provideSecondUrlParser(): UrlParser = CloseUrlParser()

    @Provides
    @IntoSet
    fun provideThirdUrlParser(): UrlParser = InternalUrlParser()

    @Provides
    @IntoSet
    fun provideFourthUrlParser(): UrlParser = SupportChatUrlParser()

    /**
     * The same PermissionRequester also goes straight into the view model, next to this
     * Dexter-based wrapper built on it.
     */
    @Provides
    fun providePermissionRequester(
        analyticsService: AnalyticsTracker,
        permissionCheckerUseCase: PermissionRequester,
        activity: WebActivity
    ): PermissionRequester2 = DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)

    @Provides
    fun provideUrlActionProcessor(parsers: Set<@JvmSuppressWildcards UrlParser>): UrlResolver =
        CompositeUrlResolver(parsers)

    @Provides
    fun provideUrlParameterProcessor(): MultiUrlResolver = MultiUrlResolverImpl()

    @Provides
    fun provideViewModelFactory(creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) =
        RiderViewModelFactory(creators)

    @Provides
    fun provideWebNavigator(
        appRouter: AppLinkRouter,
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator2
    ): SupportChatNavigation =
        SupportChatNavigator(appRouter, viewStateSaver, activityNavigator)

    /**
     * Bound under the ViewModel supertype, so consumers only see it as ViewModel; without a scope,
     * each request builds a new WebViewViewModel.
     */
    @Provides
    fun provideWebViewModel(
        webNavigator: SupportChatNavigation,
        viewStateLoader: ViewStateLookup,
        permissionChecker: PermissionRequester,
        permissionRequester: PermissionRequester2,
        urlActionProcessor: UrlResolver,
        urlParameterProcessor: MultiUrlResolver,
        analyticsService: AnalyticsTracker,
        getWebAuthorizationConfigUseCase: GetWebAuthorizationConfig,
        threadScheduler: SchedulerProvider2
    ): ViewModel {
        return WebViewViewModel(
            webNavigator,
            viewStateLoader,
            permissionChecker,
            permissionRequester,
            urlActionProcessor,
            urlParameterProcessor,
            analyticsService,
            getWebAuthorizationConfigUseCase,
            threadScheduler
        )
    }
}
