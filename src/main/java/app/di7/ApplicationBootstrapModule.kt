/*
 * Dagger module that builds each application-level startup bootstrap and hands all of them, with a
 * scheduler, to one ApplicationStartup. Some providers also bind interfaces to implementations
 * that other providers here consume. No provider carries a scope annotation, so Dagger runs it
 * again for every request. Several imports are aliases, so binding keys are the underlying types,
 * such as HermesClientProvider rather than HermesClientWrapper.
 */
package app.di7

import app.bootstrap.AdjustBootstrap
import app.bootstrap.AnalyticsLifecycleBootstrap
import app.bootstrap.AdmobBootstrap
import app.bootstrap.AppBuildGuard
import app.bootstrap.BrazeBootstrap
import app.bootstrap.BugBrotherBootstrap
import app.bootstrap.DeprecationBootstrap
import app.bootstrap.FirstOpenBootstrap
import app.bootstrap.HermesBootstrap
import app.bootstrap.IncodeBootstrap
import app.bootstrap.AlvotiaBootstrap
import app.bootstrap.LifecycleApplicationBootstrap
import app.bootstrap.LoggingBootstrap
import app.bootstrap.ObservabilityBootstrap
import app.bootstrap.OkHttpBootstrap
import app.bootstrap.PlacesBootstrap
import app.bootstrap.PushTokenBootstrap
import app.bootstrap.ReachabilityBootstrap
import app.bootstrap.RxErrorHandlerBootstrap
import app.bootstrap.WebViewDebugBootstrap
import app.bootstrap.ZendeskBootstrap
import app.startup.ApplicationStartup
import app.lifecycle.AppForegroundListener
import app.environment.HermesTrustOverrideProvider
import app.environment2.Environment
import app.permission.PermissionFlowController
import app.remotesettings2.RemoteSettingsDataSource
import app.remotesettings2.RemoteSettingsReader
import app.remotesettings2.RemoteSettingsRepository
import app.resource.ids.AdsInitializer
import app.tracking.AppInformationProvider
import app.telnotix.HermesClientProvider as HermesClientWrapper
import app.pushtoken.PushTokenSender
import app.bundle.GetFirstOpenPropertyUseCase
import app.bundle.OptionalStringSource as PushTokenSource
import auth.events.AuthEventStream
import analytics2.AnalyticsService
import admin.panel.AdminFlagRepository
import admin.panel.AdminFlagStore
import admin2.AdminFlagsStore
import admin2.AdminPanelStore
import connectivity.ConnectionService2 as ConnectionService
import connectivity.ObserveConnectionUseCase
import connectivity.ObserveConnectionUseCaseImpl
import connectivity.ReachabilityUseCase
import connectivity.ReachabilityUseCaseImpl
import logging.AdminPanelLoggerTree
import logging.AndroidLogTree
import logging.CrashlyticsLogTree
import logging.LoggingModule
import logging.OtelLogTree
import logging3.LoggerForest
import flavor.AppBuildResource
import reachability.ReachabilityStatusSource as Reachability
import scheduling.SchedulerProvider2 as SchedulerProvider
import dagger.Module
import dagger.Provides

/**
 * Installing this module also installs LoggingModule's bindings, and because the class is open, a
 * subclass module can override the two open providers (Adjust and Braze) while inheriting the
 * rest.
 */
@Module(includes = [LoggingModule::class])
open class ApplicationBootstrapModule {
    /**
     * Needs nothing from the graph and is built with a plain constructor call.
     */
    @Provides
    fun provideRxBootstrap(): RxErrorHandlerBootstrap = RxErrorHandlerBootstrap()

    /**
     * The second constructor argument is fixed to true for every build, and the rest come from the
     * graph; arguments are positional, so their order must follow LoggingBootstrap's constructor.
     */
    @Provides
    fun provideLoggerBootstrap(
        loggerForest: LoggerForest,
        adminPanelLoggerTree: AdminPanelLoggerTree,
        remoteSettings: RemoteSettingsDataSource,
        appBuildResource: AppBuildResource,
        androidLogger: AndroidLogTree,
        crashlyticsLogTree: CrashlyticsLogTree,
        otelLogger: OtelLogTree,
    ): LoggingBootstrap =
        LoggingBootstrap(
            loggerForest,
            true,
            adminPanelLoggerTree,
            remoteSettings,
            appBuildResource,
            androidLogger,
            crashlyticsLogTree,
            otelLogger,
        )

    /**
     * The parameters arrive as analytics, then use case, but are passed reversed to follow
     * FirstOpenBootstrap's constructor order.
     */
    @Provides
    fun provideCleanUpAnalyticsBootstrap(
        analyticsService: AnalyticsService,
        getFirstOpenPropertyUseCase: GetFirstOpenPropertyUseCase,
    ): FirstOpenBootstrap = FirstOpenBootstrap(getFirstOpenPropertyUseCase, analyticsService)

    /**
     * Open, so a subclass module can supply a different Adjust bootstrap under the same type.
     */
    @Provides
    open fun provideAdjustBootstrap(): AdjustBootstrap = AdjustBootstrap()

    /**
     * The second of the two overridable providers in this module.
     */
    @Provides
    open fun provideBrazeBootstrap(): BrazeBootstrap = BrazeBootstrap()

    /**
     * Built without dependencies and handed over as googlePlacesApplicationBootstrap.
     */
    @Provides
    fun provideGooglePlacesBootstrap(): PlacesBootstrap = PlacesBootstrap()

    /**
     * Shares the AnalyticsService binding with the first-open and reachability bootstraps.
     */
    @Provides
    fun provideAnalyticsLifecycleBootstrap(analyticsService: AnalyticsService): AnalyticsLifecycleBootstrap =
        AnalyticsLifecycleBootstrap(analyticsService)

    /**
     * Yields an AppBuildGuard from the build resource and admin panel store; ApplicationStartup
     * receives it as adminApplicationBootstrap.
     */
    @Provides
    fun provideAdminBootstrap(
        appBuildResource: AppBuildResource,
        adminResource: AdminPanelStore,
    ): AppBuildGuard = AppBuildGuard(appBuildResource, adminResource)

    /**
     * Depends on the two use-case interfaces bound below, so changing either binding changes what
     * this bootstrap receives.
     */
    @Provides
    fun provideNetworkConnectivityBootstrap(
        subscribeToConnectionChangesUseCase: ObserveConnectionUseCase,
        subscribeToReachabilityChanges: ReachabilityUseCase,
        analyticsService: AnalyticsService,
    ): ReachabilityBootstrap =
        ReachabilityBootstrap(subscribeToConnectionChangesUseCase, subscribeToReachabilityChanges, analyticsService)

    /**
     * Binds the interface to its implementation over the aliased ConnectionService2 and
     * SchedulerProvider2.
     */
    @Provides
    fun provideSubscribeToConnectionChangesUseCase(
        connectionService: ConnectionService,
        threadScheduler: SchedulerProvider,
    ): ObserveConnectionUseCase = ObserveConnectionUseCaseImpl(connectionService, threadScheduler)

    @Provides
    fun provideSubscribeToFirebaseTokenBootstrap(
        getPushTokenUseCase: PushTokenSource,
        tokenAwareEntities: Set<@JvmSuppressWildcards PushTokenSender>,
        notificationCenter: AuthEventStream,
    ): PushTokenBootstrap = PushTokenBootstrap(getPushTokenUseCase, tokenAwareEntities, notificationCenter)

    /**
     * Binds AdminFlagStore to a repository over AdminFlagsStore; the two type names differ by one
     * letter.
     */
    @Provides
    fun provideAdminFlag(adminFlagResource: AdminFlagsStore): AdminFlagStore = AdminFlagRepository(adminFlagResource)

    /**
     * Its consumer in this module is the network connectivity bootstrap.
     */
    @Provides
    fun provideSubscribeToReachabilityChanges(reachabilityInterface: Reachability): ReachabilityUseCase =
        ReachabilityUseCaseImpl(reachabilityInterface)

    /**
     * Uses the same AuthEventStream type as the push-token bootstrap.
     */
    @Provides
    fun provideObserveDeprecationStreamBootstrap(notificationCenter: AuthEventStream): DeprecationBootstrap =
        DeprecationBootstrap(notificationCenter)

    @Provides
    fun provideLifecycleBootstrap(observers: List<@JvmSuppressWildcards AppForegroundListener>): LifecycleApplicationBootstrap = LifecycleApplicationBootstrap(observers)

    /**
     * Reads only the build resource.
     */
    @Provides
    fun provideWebViewDebugBootstrap(appBuildResource: AppBuildResource): WebViewDebugBootstrap = WebViewDebugBootstrap(appBuildResource)

    /**
     * Built without dependencies.
     */
    @Provides
    fun provideZendeskMessagingBootstrap(): ZendeskBootstrap = ZendeskBootstrap()

    /**
     * Admob and Incode read RemoteSettingsReader, Alvotia and Observability
     * RemoteSettingsRepository, logging and BugBrother RemoteSettingsDataSource: three distinct
     * binding types.
     */
    @Provides
    fun provideAdmobBootstrap(
        admobService: AdsInitializer,
        getRemoteSettings: RemoteSettingsReader,
    ): AdmobBootstrap = AdmobBootstrap(admobService, getRemoteSettings)

    /**
     * Takes RemoteSettingsRepository, as the observability bootstrap does.
     */
    @Provides
    fun provideAlvotiaBootstrap(remoteSettingsResource: RemoteSettingsRepository): AlvotiaBootstrap = AlvotiaBootstrap(remoteSettingsResource)

    /**
     * Resolves only if the graph binds HermesClientProvider, the aliased type.
     */
    @Provides
    fun provideHermesBootstrap(hermesClientWrapper: HermesClientWrapper): HermesBootstrap = HermesBootstrap(hermesClientWrapper)

    /**
     * Reads remote settings through RemoteSettingsReader.
     */
    @Provides
    fun provideIncodeBootstrap(
        appBuildResource: AppBuildResource,
        getRemoteSettings: RemoteSettingsReader,
    ): IncodeBootstrap = IncodeBootstrap(appBuildResource, getRemoteSettings)

    /**
     * Gets RemoteSettingsDataSource, the type the logging bootstrap uses.
     */
    @Provides
    fun provideBugBrotherBootstrap(
        appBuildResource: AppBuildResource,
        remoteSetting: RemoteSettingsDataSource,
        bugBrotherManager: PermissionFlowController,
    ): BugBrotherBootstrap = BugBrotherBootstrap(appBuildResource, remoteSetting, bugBrotherManager)

    /**
     * Adds the Environment and AppInformationProvider bindings to remote settings.
     */
    @Provides
    fun provideObservabilityBootstrap(
        remoteSettingsResource: RemoteSettingsRepository,
        environment: Environment,
        appInformationProvider: AppInformationProvider,
    ): ObservabilityBootstrap = ObservabilityBootstrap(remoteSettingsResource, environment, appInformationProvider)

    /**
     * Returns an OkHttpBootstrap built from the trust override provider, passed to
     * ApplicationStartup as coilApplicationBootstrap.
     */
    @Provides
    fun provideCoilBootstrap(apiTrustOverrideProvider: HermesTrustOverrideProvider): OkHttpBootstrap = OkHttpBootstrap(apiTrustOverrideProvider)

    /**
     * Gathers all 21 bootstraps plus the scheduler, so requesting ApplicationStartup runs every
     * bootstrap provider here. Named arguments tie each instance to its parameter, so reordering
     * is harmless. Adding a bootstrap needs a provider, a parameter and a named argument.
     */
    @Provides
    fun provideApplicationBootstraps(
        adjustApplicationBootstrap: AdjustBootstrap,
        adminApplicationBootstrap: AppBuildGuard,
        analyticsLifecycleApplicationBootstrap: AnalyticsLifecycleBootstrap,
        brazeApplicationBootstrap: BrazeBootstrap,
        bugBrotherApplicationBootstrap: BugBrotherBootstrap,
        cleanUpAnalyticsBootstrap: FirstOpenBootstrap,
        coilApplicationBootstrap: OkHttpBootstrap,
        googlePlacesApplicationBootstrap: PlacesBootstrap,
        incodeApplicationBootstrap: IncodeBootstrap,
        lifecycleApplicationBootstrap: LifecycleApplicationBootstrap,
        loggerApplicationBootstrap: LoggingBootstrap,
        networkConnectivityBootstrap: ReachabilityBootstrap,
        observeDeprecationStreamBootstrap: DeprecationBootstrap,
        subscribeToFirebaseTokenBootstrap: PushTokenBootstrap,
        webViewDebugBootstrap: WebViewDebugBootstrap,
        zendeskMessagingApplicationBootstrap: ZendeskBootstrap,
        rxApplicationBootstrap: RxErrorHandlerBootstrap,
        admobApplicationBootstrap: AdmobBootstrap,
        hermesApplicationBootstrap: HermesBootstrap,
        observabilityApplicationBootstrap: ObservabilityBootstrap,
        alvotiaApplicationBootstrap: AlvotiaBootstrap,
        threadScheduler: SchedulerProvider,
    ): ApplicationStartup =
        ApplicationStartup(
            adjustApplicationBootstrap = adjustApplicationBootstrap,
            adminApplicationBootstrap = adminApplicationBootstrap,
            analyticsLifecycleApplicationBootstrap = analyticsLifecycleApplicationBootstrap,
            brazeApplicationBootstrap = brazeApplicationBootstrap,
            bugBrotherApplicationBootstrap = bugBrotherApplicationBootstrap,
            cleanUpAnalyticsBootstrap = cleanUpAnalyticsBootstrap,
            coilApplicationBootstrap = coilApplicationBootstrap,
            googlePlacesApplicationBootstrap = googlePlacesApplicationBootstrap,
            incodeApplicationBootstrap = incodeApplicationBootstrap,
            lifecycleApplicationBootstrap = lifecycleApplicationBootstrap,
            loggerApplicationBootstrap = loggerApplicationBootstrap,
            networkConnectivityBootstrap = networkConnectivityBootstrap,
            observeDeprecationStreamBootstrap = observeDeprecationStreamBootstrap,
            subscribeToFirebaseTokenBootstrap = subscribeToFirebaseTokenBootstrap,
            webViewDebugBootstrap = webViewDebugBootstrap,
            zendeskMessagingApplicationBootstrap = zendeskMessagingApplicationBootstrap,
            rxApplicationBootstrap = rxApplicationBootstrap,
            admobApplicationBootstrap = admobApplicationBootstrap,
            hermesApplicationBootstrap = hermesApplicationBootstrap,
            observabilityApplicationBootstrap = observabilityApplicationBootstrap,
            alvotiaApplicationBootstrap = alvotiaApplicationBootstrap,
            threadScheduler = threadScheduler,
        )
}
