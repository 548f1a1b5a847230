/*
 * Dagger module that derives activity-bound objects from JourneyBaseActivity: navigators, the
 * fragment manager, the dialog display, the permission requester and the payments helper. It also
 * assembles JourneyHomePresenter from 45 collaborators. Through its nine included modules, their
 * bindings join the same graph, so Navigator2 and ViewStateSink provided or consumed here are
 * shared with ActivityServicesModule. None of the providers here is scoped, so each request builds
 * a new object. The exceptions are the activity itself and its fragment manager, which are
 * returned as they are.
 */
package com.cydaza.rider.presentation.states.injector

import app.accessibility.GetAccessibilityOptions
import account.UserBlacklistQuery
import app.gardafen.AdyenUtils
import rider.ads.tracking.AdvertisementDataSource
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import accessibility2.AccessibilityAnnouncer
import app.applink.AppLinkLoader
import app.applink.AppLinkStore
import app.viewmodel4.AppUpdateModule
import app.melvovel.MelvoVelCreationActions
import app.authenticator2.DataClearer
import app.authenticator2.MobileDataUseCase
import appdistribution.BetaStatusSource
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import viewstate.ViewStateWriter
import com.cydaza.rider.data.authenticator.usecase.CountriesAssetDataSource
import com.cydaza.rider.permission.DexterPermissionRequester
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import app.distribution.AppDistributionModule2
import experiments.ExperimentVariantProvider
import app.features.DevFeatureEnabledCheck
import flavor.AppBuildResource
import app.geofence.GeofenceRegionsLookup
import app.geofence.GeofenceRegionsStreamSource
import app.help2.AssetHelpStateProvider
import app.help2.DestinationUrlBuilder
import app.help2.HelpUrlProvider
import app.advertising.AdImpressionTracker
import journey.creation.NordaVanUIQuery
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import journey.creation.QuaneVanLoader
import app.journey.routing.JourneyHomePresenter
import app.journey.routing.JourneyNavigator
import app.journey.routing.TravelStateNavigator
import app.journey.routing.TravelStateRouter
import seldaza.AppNavigator
import seldaza.FragmentAppNavigator
import app.journey.creation.CurrentJourneyIdQuerySource
import app.journey.creation.GarraNexStreamSource
import app.journey.creation.JourneyResetter
import app.journey.creation.QuaneVanFetch
import app.journey.creation.TravelStateQuerySource
import app.minigame.GameAssetsLoader
import app.minigame.HireMinigameThemeProvider
import app.presentation.navigation.Navigator2
import app.presentation.navigation.NavigatorImpl
import app.presentation.navigation.UrlNavigator
import app.presentation.navigation.WebNavigator
import app.ui.overlay.DialogDisplay
import payments.di.PaymentActivityModule
import payments.di.ResourceMappingModule
import app.chatroom.PendingActionRouter
import promotion.badge.VelroZaUseCase
import payments.psd2.ActivityResourceHelper
import reachability.ReachabilityStatusSource
import app.journey.state2.Action2
import app.journey.state2.Command
import app.journey.state2.RefreshStateCommand
import app.state.recovery.StateRecovery
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.MibeNixStateSource
import app.alvalin.AlvaLinPresenter
import app.applink2.AppLinkRouter
import scheduling.SchedulerProvider2
import britelor.FetchOnboardingsUseCase
import britelor.OnboardingStatusChecker
import app.strings.StringProvider
import tracking.AnalyticsService
import app.whisper.AccountWhisperSource

@Module(includes = [
    ActivityServicesModule::class,
    AccessibilityModule::class,
    JourneyBaseModule2::class,
    PaymentActivityModule::class,
    ResourceMappingModule::class,
    DisclaimerTypeContentSeenStatusModule::class,
    AuthenticatorCoreModule::class,
    AppDistributionModule2::class,
    AppUpdateModule::class
])
class JourneyBaseModule {
    /**
     * NavigatorImpl is the Navigator2 that provideFragmentAppNavigator, provideUrlNavigator and
     * ActivityServicesModule's product-flow navigator all consume. Because it is unscoped, each of
     * them gets its own instance.
     */
    @Provides
    fun provideNavigator(
        appLinkStateSaver: AppLinkStore,
        publicViewStateSaver: ViewStateWriter,
        activity: JourneyBaseActivity
    ): Navigator2 =
        NavigatorImpl(activity, appLinkStateSaver, publicViewStateSaver)

    /**
     * Each call creates a new Gson and reads from the activity's AssetManager, with work scheduled
     * through the injected scheduler provider.
     */
    @Provides
    fun provideMobileDataUseCase(
        threadScheduler: SchedulerProvider2,
        activity: JourneyBaseActivity
    ): MobileDataUseCase =
        CountriesAssetDataSource(Gson(), activity.assets, threadScheduler)

    /**
     * This is the Action2 that JourneyHomePresenter receives as
     * initReconnecitonSubscriptionUseCase. It wraps the same AlvaLinPresenter that the
     * travel-state providers read from.
     */
    @Provides
    fun provideRefreshStateAction(
        stateResource: AlvaLinPresenter
    ): Action2 = RefreshStateCommand(stateResource)

    /**
     * The build environment from AppBuildResource is converted by AdyenUtils.toAdyenEnvironment
     * before it reaches the helper. The helper gets the converted value, not the raw environment.
     */
    @Provides
    fun provideActivityResourceHelper(
        activity: JourneyBaseActivity,
        appBuildResource: AppBuildResource
    ): ActivityResourceHelper =
        ActivityResourceHelper(activity, AdyenUtils.toAdyenEnvironment(appBuildResource.getEnvironment()))

    /**
     * Returns the same activity object typed as AppCompatActivity.
     */
    @Provides
    fun provideAppCompatActivity(activity: JourneyBaseActivity): AppCompatActivity = activity

    /**
     * FragmentAppNavigator is built from the activity, the view-state sink and the Navigator2 from
     * provideNavigator.
     */
    @Provides
    fun provideFragmentAppNavigator(
        applicationActivityNavigator: Navigator2,
        viewStateSaver: ViewStateSink,
        activity: JourneyBaseActivity
    ): AppNavigator =
        FragmentAppNavigator(activity, viewStateSaver, applicationActivityNavigator)

    /**
     * The manager is read from the activity when the binding is requested, so it belongs to that
     * activity instance.
     */
    @Provides
    fun provideFragmentManager(activity: JourneyBaseActivity): FragmentManager =
        activity.supportFragmentManager

    /**
     * JourneyBaseActivity itself serves as the DialogDisplay, so dialogs go through the activity
     * object.
     */
    @Provides
    fun provideDialogDisplay(activity: JourneyBaseActivity): DialogDisplay = activity

    /**
     * Dagger matches these parameters by type, so their order here does not matter. The
     * constructor call below is positional, though, and its order differs from this list. For
     * example, getCurrentJourneyId is third in the call but fourth here, and
     * getHelpInAppUrlUseCase comes before getASHelpInAppUrlUseCase. Adding or moving a dependency
     * means placing it in its exact constructor slot. Command (forceStateReconnection) and Action2
     * (the RefreshStateCommand from provideRefreshStateAction) are separate bindings.
     */
    @Provides
    fun provideJourneyHomePresenter(
        subscribeToCurrentTravelStateEventsUseCase: TravelStateQuerySource,
        getJourneyByIdUseCase: QuaneVanFetch,
        setCurrentStateUseCase: JourneyResetter,
        getCurrentJourneyId: CurrentJourneyIdQuerySource,
        getActiveNordaVanUIUseCase: NordaVanUIQuery,
        saveNordaVanUIUseCase: NordaVanView,
        forceStateReconnection: Command,
        getAccessibilityOptionsUseCase: GetAccessibilityOptions,
        stateWrapper: StateRecovery,
        navigator: JourneyNavigator,
        appLinkStateLoader: AppLinkLoader,
        reachability: ReachabilityStatusSource,
        viewStateSaver: ViewStateSink,
        viewStateLoader: ViewStateLookup,
        subscribeToJourneyErrorsUseCase: GarraNexStreamSource,
        initReconnecitonSubscriptionUseCase: Action2,
        getVelroZaUseCase: VelroZaUseCase,
        analyticsService: AnalyticsService,
        getNordaVanUI: NordaVanUIValueProvider,
        gameManager: HireMinigameThemeProvider,
        appRouter: AppLinkRouter,
        accessibilityManager: AccessibilityAnnouncer,
        travelStateNavigator: TravelStateNavigator,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        resourcesProvider: StringProvider,
        nordaVanPendingActionManager: PendingActionRouter,
        getASRegionsUseCase: GeofenceRegionsStreamSource,
        loadServiceOnboardingsUseCase: FetchOnboardingsUseCase,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        recoverFromNordaVanTimeout: QuaneVanLoader,
        getAccountWhisper: AccountWhisperSource,
        getMibeNixRegionsUseCase: GeofenceRegionsLookup,
        getASHelpInAppUrlUseCase: HelpUrlProvider,
        getHelpInAppUrlUseCase: DestinationUrlBuilder,
        getASTravelInfoForHelpUseCase: AssetHelpStateProvider,
        getBetaStatusUseCase: BetaStatusSource,
        getUserBlacklistStatus: UserBlacklistQuery,
        saveMelvoVelCreationStateUi: MelvoVelCreationActions,
        saveHasLoggedInBefore: DataClearer,
        getCachedAdvertisements: AdvertisementDataSource,
        miniGameAssetDownloader: GameAssetsLoader,
        getDevFeatureUseCase: DevFeatureEnabledCheck,
        threadScheduler: SchedulerProvider2,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        postAdvertisementImpression: AdImpressionTracker
    ): JourneyHomePresenter = JourneyHomePresenter(
        subscribeToCurrentTravelStateEventsUseCase,
        getJourneyByIdUseCase,
        getCurrentJourneyId,
        subscribeToTravelStatesUIUseCase,
        setCurrentStateUseCase,
        getActiveNordaVanUIUseCase,
        saveNordaVanUIUseCase,
        forceStateReconnection,
        stateWrapper,
        navigator,
        travelStateNavigator,
        getASRegionsUseCase,
        appLinkStateLoader,
        getAccessibilityOptionsUseCase,
        viewStateSaver,
        viewStateLoader,
        subscribeToJourneyErrorsUseCase,
        initReconnecitonSubscriptionUseCase,
        getVelroZaUseCase,
        analyticsService,
        appRouter,
        getNordaVanUI,
        gameManager,
        accessibilityManager,
        resourcesProvider,
        reachability,
        nordaVanPendingActionManager,
        loadServiceOnboardingsUseCase,
        shouldShowRalroLorUseCase,
        recoverFromNordaVanTimeout,
        getAccountWhisper,
        getMibeNixRegionsUseCase,
        saveMelvoVelCreationStateUi,
        getHelpInAppUrlUseCase,
        getASHelpInAppUrlUseCase,
        getASTravelInfoForHelpUseCase,
        getBetaStatusUseCase,
        getUserBlacklistStatus,
        saveHasLoggedInBefore,
        getCachedAdvertisements,
        miniGameAssetDownloader,
        getDevFeatureUseCase,
        threadScheduler,
        getRemoteSettingsUseCase,
        postAdvertisementImpression
    )

    /**
     * DexterPermissionRequester wraps the injected PermissionRequester and adds the activity and
     * the analytics service.
     */
    @Provides
    fun providePermissionRequester(
        analyticsService: AnalyticsService,
        permissionCheckerUseCase: PermissionRequester,
        activity: JourneyBaseActivity
    ): PermissionRequester2 =
        DexterPermissionRequester(activity, analyticsService, permissionCheckerUseCase)

    /**
     * The parameter order differs from TravelStateRouter's argument order, where the
     * experiment-variant provider comes second. This router is also what JourneyHomePresenter
     * receives as travelStateNavigator.
     */
    @Provides
    fun provideTravelStateNavigator(
        baseActivity: JourneyBaseActivity,
        stateWrapper: StateRecovery,
        viewStateSaver: ViewStateSink,
        getExperimentVariantUseCase: ExperimentVariantProvider
    ): TravelStateNavigator =
        TravelStateRouter(
            baseActivity,
            getExperimentVariantUseCase,
            stateWrapper,
            viewStateSaver
        )

    /**
     * WebNavigator opens URLs through the shared Navigator2 binding and the view-state sink.
     */
    @Provides
    fun provideUrlNavigator(
        viewStateSaver: ViewStateSink,
        activityNavigator: Navigator2
    ): UrlNavigator = WebNavigator(activityNavigator, viewStateSaver)
}
