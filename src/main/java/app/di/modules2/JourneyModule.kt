/*
 * Wires NordaVanPresenter and PredictionsPresenter for the journey home screen, together with the
 * helpers they depend on. Several presenter inputs come from this module's own providers, such as
 * DevicePositionProvider, JourneyNavigator and CoolDownChecker. Others come from included modules,
 * such as TaxiNearbyStream from TaxiModule and SuggestedLocationsUseCase from BannerModule. No
 * provider is scoped, so each injection calls the provider again and gets new instances, and the
 * two presenters never share a JourneyNavigator or DevicePositionRepository through these
 * providers. A component installing this module must bind JourneyBaseActivity.
 */
package app.di.modules2

import analytics2.AnalyticsService
import analytics3.AnalyticsModule
import account.CurrentUserRepository
import account.ToolTipDismisserContract
import account.ToolTipSchedulerContract
import accessibility2.AccessibilityAnnouncer
import app.accessibility.AccessibilityEnabledUseCase
import app.accessibility.ClearAccessibilityUseCase
import app.advertising.AdvertisementLoader
import app.analytics.journey.LastTrackedBannerTracker
import app.applink2.AppLinkRouter
import app.melvovel.MelvoVelCreationActions
import app.melvovel.UseCase as MelvoVelCreationStateSource
import app.assets.AvailableAssetsUseCase
import app.banner.domain.BannerRepository
import app.di12.AppLinkModule
import app.features.DevFeatureEnabledCheck
import app.home.journey.JourneyNavigator
import app.home.journey.PredictionsPresenter
import app.homeservices.HomeServiceSaver
import app.homeservices.HomeServicesProvider
import app.injection.Clock2
import app.journey.routing.TravelStateNavigator
import app.loyalty4.IsLoyaltyAvailable
import app.loyalty4.ClubTooltipSource as LoyaltyTooltipTypeSource
import app.presentation.navigation.Navigator2
import app.remotesettings2.RemoteSettingsReader
import app.selector.delivery.NordaVanPresenter
import app.state2.StateReader
import app.strings.StringProvider
import app.util.TimerFactory
import com.cydaza.rider.permission.PermissionRequester2 as PermissionRequester
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.states.injector.DistanceModule
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule
import devicePosition.DevicePositionFilter
import devicePosition.DevicePositionSource as DevicePositionProvider
import devicePosition.DevicePositionRepository
import devicePosition.PositionFilterSource
import reachability.ReachabilityStatusSource as NetworkUtils
import dagger.Module
import dagger.Provides
import experiments.ExperimentVariantProvider
import journey.creation.NordaVanUIValueProvider as NordaVanUIRepository
import journey.creation.NordaVanView as NordaVanUIRepository2
import locationpopup.CoolDownChecker
import locationpopup.CoolDownCheckerImpl
import locationpopup.LocationPopupDisplayStore
import app.chatroom.AuthenticatorProcessStarter as DevicePositionStatusRepositoryInterface
import alvelin.TaxiNearbyStream
import nearby.servicelevel.ServiceLevelSource as ServiceLevelRepository
import place.search.SuggestedLocationsUseCase
import app.deviceposition.DevicePositionResource as DevicePositionResourceInterface
import promotion.badge.VelroZaUseCase
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import viewstate.ViewStateSink as ViewStateRepository

/**
 * The listed modules supply bindings that the presenters take but this class does not provide,
 * such as TaxiNearbyStream and SuggestedLocationsUseCase. Dropping one leaves those parameters
 * unbound, and Dagger fails the build unless another installed module binds them.
 */
@Module(
    includes = [
        TaxiModule::class,
        BannerModule::class,
        DistanceModule::class,
        AppLinkModule::class,
        AccessibilityModule::class,
        AnalyticsModule::class,
        AccessibilityModule::class,
        HomeServicesModule::class,
        LocationPopupModule::class,
    ],
)
/**
 * Holds no state; every provider builds its result only from its parameters.
 */
class JourneyModule {

    /**
     * Uses the same DevicePositionResourceInterface binding as provideDevicePositionUseCase's
     * sibling provideDevicePositionStatusUseCase, but builds a separate DevicePositionRepository
     * on each request.
     */
    @Provides
    fun provideDevicePositionUseCase(threadScheduler: SchedulerProvider2, devicePositionResource: DevicePositionResourceInterface): DevicePositionProvider {
        return DevicePositionRepository(threadScheduler, devicePositionResource)
    }

    /**
     * Arguments are passed positionally in the constructor's order, which differs from this
     * parameter list. For example, threadScheduler precedes timeMachine, and appRouter precedes
     * isLoyaltyAvailable. When NordaVanPresenter's constructor changes, update the call
     * below, not just these parameters.
     */
    @Provides
    fun provideQuaneVanUseCase(
        getDevicePositionUseCase: DevicePositionProvider,
        subscribeToAvailableTaxisUseCase: TaxiNearbyStream,
        getPredictions: SuggestedLocationsUseCase,
        getServiceLevel: ServiceLevelRepository,
        getNordaVanUIUseCase: NordaVanUIRepository,
        saveNordaVanUI: NordaVanUIRepository2,
        travelStateNavigator: TravelStateNavigator,
        predictionsNavigator: JourneyNavigator,
        analyticsService: AnalyticsService,
        getDeviceLocationStatus: DevicePositionStatusRepositoryInterface,
        getCurrentUserUseCase: CurrentUserRepository,
        timeMachine: TimerFactory,
        reachability: NetworkUtils,
        threadScheduler: SchedulerProvider2,
        isLoyaltyAvailable: IsLoyaltyAvailable,
        appRouter: AppLinkRouter,
        getBannersUseCase: BannerRepository,
        permissionRequester: PermissionRequester,
        viewStateSaver: ViewStateRepository,
    ): NordaVanPresenter {
        // Another case of the order difference: viewStateSaver, the last parameter, is passed as
        // the third argument, and predictionsNavigator goes before travelStateNavigator.
        return NordaVanPresenter(
            getNordaVanUIUseCase,
            saveNordaVanUI,
            viewStateSaver,
            getDevicePositionUseCase,
            subscribeToAvailableTaxisUseCase,
            getPredictions,
            getServiceLevel,
            predictionsNavigator,
            travelStateNavigator,
            analyticsService,
            getDeviceLocationStatus,
            getCurrentUserUseCase,
            threadScheduler,
            timeMachine,
            reachability,
            appRouter,
            isLoyaltyAvailable,
            getBannersUseCase,
            permissionRequester,
        )
    }

    /**
     * Needs the component's JourneyBaseActivity, so this binding, and both presenters that take a
     * JourneyNavigator, resolve only where that activity is bound.
     */
    @Provides
    fun provideJourneyPredictionsNavigator(
        activity: JourneyBaseActivity,
        activityNavigator: Navigator2,
        viewStateSaver: ViewStateRepository,
        getDevFeatureUseCase: DevFeatureEnabledCheck,
    ): JourneyNavigator {
        // Because this provider is unscoped, each presenter that asks for a JourneyNavigator gets
        // its own instance, built from the activity and Navigator2 passed in.
        return JourneyNavigator(activity, activityNavigator, viewStateSaver, getDevFeatureUseCase)
    }

    /**
     * All 19 dependencies of NordaVanPresenter reappear here, plus 20 more, for 39 in total.
     */
    @Provides
    fun provideHomeStatePresenter(
        getDevicePositionUseCase: DevicePositionProvider,
        subscribeToAvailableTaxisUseCase: TaxiNearbyStream,
        getPredictions: SuggestedLocationsUseCase,
        getServiceLevel: ServiceLevelRepository,
        getNordaVanUIUseCase: NordaVanUIRepository,
        saveNordaVanUI: NordaVanUIRepository2,
        travelStateNavigator: TravelStateNavigator,
        predictionsNavigator: JourneyNavigator,
        analyticsService: AnalyticsService,
        getDeviceLocationStatus: DevicePositionStatusRepositoryInterface,
        getCurrentUserUseCase: CurrentUserRepository,
        getVelroZaUseCase: VelroZaUseCase,
        timeMachine: TimerFactory,
        reachability: NetworkUtils,
        threadScheduler: SchedulerProvider2,
        hasAccessibilityBeenShowedUseCase: AccessibilityEnabledUseCase,
        markAccessibilityAsSeenUseCase: ClearAccessibilityUseCase,
        saveMelvoVelCreationStateUi: MelvoVelCreationActions,
        appRouter: AppLinkRouter,
        getBannersUseCase: BannerRepository,
        accessibilityManager: AccessibilityAnnouncer,
        getMelvoVelCreationStateUiUseCase: MelvoVelCreationStateSource,
        getAvailableAssetsUseCase: AvailableAssetsUseCase,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        getHomeServicesUseCase: HomeServicesProvider,
        setCurrentHomeServiceUseCase: HomeServiceSaver,
        shouldShowPopupLocationUseCase: CoolDownChecker,
        resourcesProvider: StringProvider,
        permissionRequester: PermissionRequester,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        shouldShowTooltipUseCase: ToolTipSchedulerContract,
        setToolTipVisitedUseCase: ToolTipDismisserContract,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        resultStateLoader: StateReader,
        isLoyaltyAvailable: IsLoyaltyAvailable,
        getLoyaltyTooltipType: LoyaltyTooltipTypeSource,
        syncAdvertisementsUseCase: AdvertisementLoader,
        viewStateSaver: ViewStateRepository,
        bannerTrackingManager: LastTrackedBannerTracker,
    ): PredictionsPresenter {
        // As with NordaVanPresenter, arguments go positionally in the constructor's order, not
        // this list's. For example, resourcesProvider, the 28th parameter, is the 14th argument,
        // and markAccessibilityAsSeenUseCase is passed before hasAccessibilityBeenShowedUseCase.
        // Check against the constructor whenever either side changes.
        return PredictionsPresenter(
            getNordaVanUIUseCase,
            saveNordaVanUI,
            getDevicePositionUseCase,
            subscribeToAvailableTaxisUseCase,
            getPredictions,
            getServiceLevel,
            predictionsNavigator,
            travelStateNavigator,
            analyticsService,
            getDeviceLocationStatus,
            getCurrentUserUseCase,
            getVelroZaUseCase,
            threadScheduler,
            resourcesProvider,
            timeMachine,
            reachability,
            markAccessibilityAsSeenUseCase,
            getHomeServicesUseCase,
            setCurrentHomeServiceUseCase,
            hasAccessibilityBeenShowedUseCase,
            getMelvoVelCreationStateUiUseCase,
            saveMelvoVelCreationStateUi,
            appRouter,
            accessibilityManager,
            getBannersUseCase,
            getAvailableAssetsUseCase,
            shouldShowRalroLorUseCase,
            shouldShowPopupLocationUseCase,
            permissionRequester,
            getRemoteSettingsUseCase,
            shouldShowTooltipUseCase,
            setToolTipVisitedUseCase,
            getExperimentVariantUseCase,
            resultStateLoader,
            isLoyaltyAvailable,
            getLoyaltyTooltipType,
            syncAdvertisementsUseCase,
            viewStateSaver,
            bannerTrackingManager,
        )
    }

    /**
     * PredictionsPresenter receives the result of this provider as shouldShowPopupLocationUseCase.
     */
    @Provides
    fun provideLocationPopupUseCase(
        resource: LocationPopupDisplayStore,
        timeProvider: Clock2,
        threadScheduler: SchedulerProvider2,
    ): CoolDownChecker {
        return CoolDownCheckerImpl(resource, timeProvider, threadScheduler)
    }

    /**
     * Binds DevicePositionFilter as PositionFilterSource. It reads the same
     * DevicePositionResourceInterface binding as provideDevicePositionUseCase.
     */
    @Provides
    fun provideDevicePositionStatusUseCase(
        devicePositionResourceInterface: DevicePositionResourceInterface,
        threadScheduler: SchedulerProvider2,
    ): PositionFilterSource {
        return DevicePositionFilter(devicePositionResourceInterface, threadScheduler)
    }

}
