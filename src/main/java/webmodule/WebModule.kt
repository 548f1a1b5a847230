/*
 * Dagger module that wires the web help screen, and it pulls in GrantCodeModule's bindings as
 * well. Four URL parsers are gathered into a set that backs a composite URL resolver. The
 * presenter receives that resolver together with navigation, permission, analytics, reachability,
 * scheduling and web authorization dependencies.
 */
package webmodule

import analytics2.AnalyticsTracker
import app.applink2.AppLinkRouter
import deeplink2.CydazaUrlParser
import deeplink2.CloseUrlParser
import deeplink2.SupportChatUrlParser
import deeplink2.TelUrlParser
import app.deeplink4.CompositeUrlResolver
import app.deeplink4.UrlParser
import app.deeplink4.UrlResolver
import app.presentation.navigation.Navigator2
import app.url.CompositeUrlResolver as CompositeUrlResolver2
import app.url.MultiUrlResolver
import app.userhelp.UserHelpNavigator
import app.userhelp.UserHelpNavigatorImpl
import app.userhelp.UserHelpSectionPresenter
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.web.injector.GrantCodeModule
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import webauth.GetWebAuthorizationConfig
import reachability.ReachabilityStatusSource
import scheduling.SchedulerProvider2
import viewstate.ViewStateLookup
import viewstate.ViewStateSink

@Module(includes = [GrantCodeModule::class])
class WebModule {

    @Provides fun provideUrlActionProcessor(parsers: @JvmSuppressWildcards Set<UrlParser>): UrlResolver = CompositeUrlResolver(parsers)

    @Provides fun provideUrlParameterProcessor(): MultiUrlResolver = CompositeUrlResolver2()

    /**
     * Binds UserHelpNavigator to UserHelpNavigatorImpl, and the presenter below gets its navigator
     * through this method.
     */
    @Provides fun provideNavigator(appRouter: AppLinkRouter, viewStateSaver: ViewStateSink, activityNavigator: Navigator2): UserHelpNavigator =
            UserHelpNavigatorImpl(appRouter, viewStateSaver, activityNavigator)

    /**
     * Each parser joins the set consumed by provideUrlActionProcessor, so a new parser needs only
     * one more IntoSet method returning UrlParser.
     */
    @Provides @IntoSet fun provideUrlParserOne(): UrlParser = TelUrlParser()
    @Provides @IntoSet fun provideUrlParserTwo(): UrlParser = CloseUrlParser()
    @Provides @IntoSet fun provideUrlParserThree(): UrlParser = CydazaUrlParser()
    @Provides @IntoSet fun provideUrlParserFour(): UrlParser = SupportChatUrlParser()

    /**
     * The constructor call passes navigator before viewStateLoader, unlike this parameter list, so
     * any change to the arguments must follow the constructor's order.
     */
    @Provides fun provideWebPresenter(
            viewStateLoader: ViewStateLookup,
            navigator: UserHelpNavigator,
            permissionChecker: PermissionRequester,
            permissionRequester: PermissionRequester2,
            urlActionProcessor: UrlResolver,
            urlParameterProcessor: MultiUrlResolver,
            analyticsService: AnalyticsTracker,
            reachability: ReachabilityStatusSource,
            threadScheduler: SchedulerProvider2,
            getWebAuthorizationCookies: GetWebAuthorizationConfig
    ): UserHelpSectionPresenter =
            UserHelpSectionPresenter(navigator, viewStateLoader, permissionChecker, permissionRequester, urlActionProcessor, urlParameterProcessor, analyticsService, reachability, threadScheduler, getWebAuthorizationCookies)

}
