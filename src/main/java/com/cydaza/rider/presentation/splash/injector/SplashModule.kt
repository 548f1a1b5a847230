/*
 * Wires the splash screen's presenter. StoredTokensSessionRecovery feeds CachedSessionProvider,
 * which reaches the presenter as GetInitializationSessionUseCase. Fourteen collaborators are
 * gathered into DefaultSplashInitializationTasks, which both AppInitializationCoordinator and
 * SplashInitializer wrap. Several bindings take the SplashActivity bound by the component builder,
 * and the included modules supply the authorization, public-user, local-host and app-link
 * bindings. None of the methods is scoped, so a dependency requested twice in one graph is built
 * twice.
 */
package com.cydaza.rider.presentation.splash.injector

import android.content.Context
import account.UserProfileGateway
import app.ads.Action2
import app.ads.AdDelay
import app.ads.AdDelayScheduler
import app.ads.ToggleResourceAction
import app.applink.AppLinkStore
import app.applink2.AppLinkRouter
import app.bundle.BundleChangeListener
import app.bundle.BundleChangeTracker
import app.chatroom.ConfigureAppForUser
import app.chatroom.ConfigureUserSessionUseCase
import app.chatroom.AppVersionStorer
import app.chatroom.AppVersionStore
import app.chatroom.DeviceInitializer
import app.chatroom.DeviceInitializerUseCase
import app.chatroom.GooglePlayServicesCheckerImpl
import app.chatroom.IntTask
import app.configuration.AppConfiguration
import app.di12.AppLinkModule
import app.notification.SyncDevicesUseCase
import app.notification2.NotificationSettingsGateway
import app.deviceposition.DevicePositionResource
import app.presentation.navigation.Navigator
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.remotesettings2.RemoteSettingsSync
import app.splash.AppInitializationCoordinator
import app.splash.CachedSessionProvider
import app.splash.DefaultSplashInitializationTasks
import app.splash.GetInitializationSessionUseCase
import app.splash.LocalHostInitializer
import app.splash.MapPreloader
import app.splash.PreloadMapUseCase
import app.splash.SessionRecovery
import app.splash.SplashInitializationTasks
import app.splash.SplashInitializer
import app.splash.StoredTokensSessionRecovery
import authorization3.AuthorizationFlowProvider
import viewstate.ViewStateWriter
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.splash.SplashActivity
import com.cydaza.rider.presentation.splash.SplashPresenter
import dagger.Module
import dagger.Provides
import device2.DeviceResource
import devicePosition.DevicePositionRepository
import devicePosition.DevicePositionSource
import rider.ads.tracking.AdvertisementDataSource
import rider.ads.tracking.ImpressionTracker
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2
import analytics2.AnalyticsTracker
import app.user3.UserTokenRepository

@Module(includes = [AppLinkModule::class, AuthorizationModule::class, PublicUserModule::class, LocalHostModule::class])
class SplashModule {

    /**
     * NavigatorImpl takes the activity first, then the app-link store, then the view-state writer,
     * all passed by position.
     */
    @Provides
    fun provideSplashNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: SplashActivity
    ): Navigator2 = NavigatorImpl(
        activity,
        appLinkStateSaver,
        publicViewStateSaver
    )

    @Provides
    fun provideUserConfigurator(
        configureAppForUserUseCase: ConfigureAppForUser,
        providers: Set<@JvmSuppressWildcards AuthorizationFlowProvider>,
        api: UserTokenRepository
    ): SessionRecovery = StoredTokensSessionRecovery(
        configureAppForUserUseCase,
        providers,
        api
    )

    @Provides
    fun provideRegisterDeviceUseCase(
        deviceResource: DeviceResource,
        threadScheduler: SchedulerProvider2
    ): DeviceInitializerUseCase {
        return DeviceInitializer(deviceResource, threadScheduler)
    }

    /**
     * Takes the SessionRecovery built by provideUserConfigurator together with the profile
     * gateway. The presenter also receives that same gateway type directly as getSessionsUseCase.
     */
    @Provides
    fun provideRecoverSessionUseCase(
        getSessionsUseCase: UserProfileGateway,
        recoverSessionFromStoredTokens: SessionRecovery,
        threadScheduler: SchedulerProvider2
    ): GetInitializationSessionUseCase =
        CachedSessionProvider(
            getSessionsUseCase,
            recoverSessionFromStoredTokens,
            threadScheduler
        )

    @Provides
    fun provideDevicePositionUseCase(
        threadScheduler: SchedulerProvider2,
        devicePositionResource: DevicePositionResource
    ): DevicePositionSource {
        return DevicePositionRepository(threadScheduler, devicePositionResource)
    }

    /**
     * Both this coordinator and SplashInitializer below request SplashInitializationTasks. Because
     * that binding is unscoped, each one gets its own DefaultSplashInitializationTasks instance.
     */
    @Provides
    fun provideInitializeAppWithUserUseCase(
        splashInitializationTasks: SplashInitializationTasks
    ): AppInitializationCoordinator =
        AppInitializationCoordinator(splashInitializationTasks)

    @Provides
    fun provideInitializeAppWithoutUserUseCase(
        splashInitializationTasks: SplashInitializationTasks
    ): SplashInitializer =
        SplashInitializer(splashInitializationTasks)

    /**
     * Only the activity's application context is passed to the checker, not the activity itself.
     */
    @Provides
    fun provideIsPlayServicesAvailable(activity: SplashActivity): IntTask =
        GooglePlayServicesCheckerImpl(activity.applicationContext)

    /**
     * PermissionRequester comes from outside this module. It is wrapped, together with the
     * activity and analytics, into the DexterPermissionRequester exposed as PermissionRequester2.
     */
    @Provides
    fun providePermissionRequester(
        analyticsService: AnalyticsTracker,
        permissionCheckerUseCase: PermissionRequester,
        activity: SplashActivity
    ): PermissionRequester2 {
        return DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)
    }

    @Provides
    fun providePreloadMapUseCase(context: Context, threadScheduler: SchedulerProvider2): PreloadMapUseCase =
        MapPreloader(context, threadScheduler)

    @Provides
    fun provideSaveAppVersion(
        appConfigurationResourceInterface: AppConfiguration
    ): AppVersionStore = AppVersionStorer(appConfigurationResourceInterface)

    /**
     * Receives the same AppConfiguration binding as AppVersionStorer and BundleChangeTracker,
     * paired here with analytics.
     */
    @Provides
    fun provideSaveFirstOpenProperty(
        resource: AppConfiguration,
        analyticsService: AnalyticsTracker
    ): Action2 =
        ToggleResourceAction(resource, analyticsService)

    /**
     * BundleChangeTracker combines app configuration, the device resource and analytics, and is
     * handed to the tasks as sendFirstAppOpenEventUseCase.
     */
    @Provides
    fun provideSendFirstAppOpenEventUseCase(
        appConfigurationResource: AppConfiguration,
        deviceResource: DeviceResource,
        analyticsService: AnalyticsTracker
    ): BundleChangeListener =
        BundleChangeTracker(appConfigurationResource, deviceResource, analyticsService)

    /**
     * AdDelayScheduler gets only the scheduler, and reaches the presenter as
     * getSplashDelayUseCase.
     */
    @Provides
    fun provideSplashDelayUseCase(threadScheduler: SchedulerProvider2): AdDelay =
        AdDelayScheduler(threadScheduler)

    /**
     * The fourteen arguments are passed by position, so their order here must follow
     * DefaultSplashInitializationTasks' constructor. PermissionRequester is passed both directly
     * and inside PermissionRequester2.
     */
    @Provides
    fun provideAppInitializationTasks(
        saveAppVersion: AppVersionStore,
        saveFirstOpenProperty: Action2,
        analyticsService: AnalyticsTracker,
        isPlayServicesAvailable: IntTask,
        cydazaPermissionChecker: PermissionRequester,
        getDevicePositionUseCase: DevicePositionSource,
        refreshRemoteSettings: RemoteSettingsSync,
        permissionRequester: PermissionRequester2,
        sendDeviceInformationForAllUsers: SyncDevicesUseCase,
        preloadMapUseCase: PreloadMapUseCase,
        notificationManager: NotificationSettingsGateway,
        registerDeviceUseCase: DeviceInitializerUseCase,
        initLocalHostUseCase: LocalHostInitializer,
        sendFirstAppOpenEventUseCase: BundleChangeListener
    ): SplashInitializationTasks = DefaultSplashInitializationTasks(
        saveAppVersion,
        saveFirstOpenProperty,
        analyticsService,
        isPlayServicesAvailable,
        cydazaPermissionChecker,
        getDevicePositionUseCase,
        refreshRemoteSettings,
        permissionRequester,
        sendDeviceInformationForAllUsers,
        preloadMapUseCase,
        notificationManager,
        registerDeviceUseCase,
        initLocalHostUseCase,
        sendFirstAppOpenEventUseCase
    )

    /**
     * Named arguments bind by parameter name, so initializeUserSessionUseCase fills
     * initializeUserSession and getCachedAdvertisementsUseCase fills getAdsUseCase.
     * SplashInitializer fills initializeAppWithoutUser and AppInitializationCoordinator fills
     * initializeAppWithUser.
     */
    @Provides
    fun provideSplashPresenter(
        navigator: Navigator2,
        appRouter: AppLinkRouter,
        analyticsService: AnalyticsTracker,
        initializeAppWithoutUser: SplashInitializer,
        initializeAppWithUser: AppInitializationCoordinator,
        initializeUserSessionUseCase: ConfigureUserSessionUseCase,
        getSplashDelayUseCase: AdDelay,
        getInitializationSessionUseCase: GetInitializationSessionUseCase,
        getSessionsUseCase: UserProfileGateway,
        postAdvertisementImpression: ImpressionTracker,
        getCachedAdvertisementsUseCase: AdvertisementDataSource,
        threadScheduler: SchedulerProvider2
    ): SplashPresenter =
        SplashPresenter(
            navigator = navigator,
            appRouter = appRouter,
            analyticsService = analyticsService,
            initializeAppWithoutUser = initializeAppWithoutUser,
            initializeAppWithUser = initializeAppWithUser,
            initializeUserSession = initializeUserSessionUseCase,
            getSplashDelayUseCase = getSplashDelayUseCase,
            getInitializationSessionUseCase = getInitializationSessionUseCase,
            getSessionsUseCase = getSessionsUseCase,
            postAdvertisementImpression = postAdvertisementImpression,
            getAdsUseCase = getCachedAdvertisementsUseCase,
            threadScheduler = threadScheduler
        )
}
