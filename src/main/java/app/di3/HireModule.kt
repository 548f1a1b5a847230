/*
 * Dagger module that assembles HirePresenter together with the bindings it needs beyond those of
 * the included modules. Counter offers flow from Environment2 and ApiClient, through a Retrofit
 * service definition and the CounterOfferApi client, into SendCounterOfferAction and then the
 * presenter. Transition-info reads and deletes both wrap MigratingKeyValueStore. Walking routes
 * combine device position, route data and distance calculation. The graph supplies every other
 * presenter dependency, including bindings from the modules in includes.
 */
package app.di3

import account.CurrentUserRepository
import ads.banner.BannerAdController
import analytics.AnalyticsRepository
import analytics.AnalyticsTracker
import api.ApiClient
import api.RetrofitServiceFactory
import app.applink2.AppLinkRouter
import app.auction.port.AuctionBidSource
import app.deviceposition.DevicePositionSource
import app.environment2.Environment2
import app.hire.HirePresenter
import app.hire.JourneyBaseNavigator
import app.hire.VerificationNavigator
import app.journey10.JourneyCache
import app.journey10.AlsalorJourneySource
import app.journey.termination.TerminateLocallyUseCase
import app.loyalty4.IsLoyaltyBenefitEnabled
import app.notification2.NotificationSettingsGateway
import app.presentation.navigation.Navigator2
import app.presentation.navigation.UrlNavigator
import app.remotesettings2.RemoteSettingsReader
import app.alvalin.MibeNixStateSource
import app.route.RouteRepository
import app.route.WalkingRouteProvider
import app.route.WalkingRouteStream
import app.state.recovery.StateRecovery
import app.state2.StateReader
import app.state2.StateWriter
import app.strings.StringProvider
import app.tracking.StringListProvider
import app.transition2.TransitionInfoChecker
import app.transition2.TransitionInfoCleaner
import app.transition2.TransitionInfoDeleter
import app.transition2.TransitionInfoStore
import app.util.TimerFactory
import app.di15.LoyaltyModule
import app.alsalor.di.AlsalorModule
import banner2.BannerController
import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition
import com.cydaza.rider.permission.PermissionRequester
import com.cydaza.rider.permission.PermissionRequester2
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule
import counteroffer2.CounterOfferApi
import counteroffer2.SendCounterOfferAction
import counteroffer2.SendCounterOfferUseCase
import counteroffer.CounterOfferRepository as CounterOfferApiClient
import dagger.Module
import dagger.Provides
import experiments.ExperimentVariantProvider
import journey.creation.CheckoutActions
import journey.creation.NordaVanUIQuery
import app.journey.creation.GarraNexBStreamSource as IdVerificationErrorsSource
import app.journey.creation.JourneyCreator
import app.journey.creation.GarraNexFStreamSource as ScaErrorsSource
import journey.tracking.JourneyTracker
import sylafen.CancelJourneyActions
import alvelin.TaxiNearbyRepository
import payments.psd2.Psd2Manager
import presentation.cancel.CancelJourneyModule
import reachability.ReachabilityStatusSource
import routing.DistanceCalculator
import scheduling.SchedulerProvider2
import storage.migration.MigratingKeyValueStore
import viewstate.ViewStateSink

/**
 * Including these modules puts their bindings, such as JourneyTracker from DataSourceModule,
 * within reach of provideHirePresenter. Dagger reports a duplicate-binding error if a type is
 * provided both here and in an included module.
 */
@Module(includes = [PaymentResourceModule::class, CydazaEventsModule::class, DataSourceModule::class, LoyaltyModule::class,
    CancelJourneyModule::class, AlsalorModule::class]
)
class HireModule {

    /**
     * CounterOfferApiClient is an import alias for counteroffer.CounterOfferRepository. It wraps
     * the service definition built by provideCounterOfferApiDefinition.
     */
    @Provides
    fun provideCounterOfferRepository(definition: CounterOfferApiDefinition): CounterOfferApi {
        return CounterOfferApiClient(definition)
    }

    /**
     * Builds the Retrofit-backed service against environment.serverApiUrl using the shared
     * ApiClient. PriceDropModule builds its definition the same way from the same two bindings.
     */
    @Provides
    fun provideCounterOfferApiDefinition(environment: Environment2, client: ApiClient): CounterOfferApiDefinition {
        return RetrofitServiceFactory(environment.serverApiUrl, client)
            .createService(CounterOfferApiDefinition::class)
    }

    /**
     * Binds WalkingRouteStream to a WalkingRouteProvider fed by the graph's DevicePositionSource,
     * RouteRepository and DistanceCalculator.
     */
    @Provides
    fun provideRouteCalculator(
        devicePositionResource: DevicePositionSource,
        routeResource: RouteRepository,
        distanceCalculator: DistanceCalculator
    ): WalkingRouteStream = WalkingRouteProvider(devicePositionResource, routeResource, distanceCalculator)

    /**
     * Despite the method name, this binds the read side, TransitionInfoChecker, to
     * TransitionInfoStore. The write side comes from provideTransitionInfoWriter, and both wrap
     * the MigratingKeyValueStore binding.
     */
    @Provides
    fun provideTransitionInfoRepository(resource: MigratingKeyValueStore): TransitionInfoChecker =
        TransitionInfoStore(resource)

    /**
     * Wraps the activity-level Navigator2 in the JourneyBaseNavigator that the presenter receives
     * as hireNavigator.
     */
    @Provides
    fun provideHireNavigator(activityNavigator: Navigator2) : JourneyBaseNavigator = JourneyBaseNavigator(activityNavigator)

    /**
     * Parameter names follow use-case wording, not the injected types. Two distinct types share
     * the simple name AnalyticsTracker: analyticsService takes analytics2.AnalyticsTracker, while
     * sendCydazaEventOnlyOnceUseCase takes the imported analytics.AnalyticsTracker. Check the
     * package when touching either one.
     */
    @Provides
    fun provideHirePresenter(
        stateWrapper: StateRecovery,
        hireNavigator: JourneyBaseNavigator,
        webNavigator: UrlNavigator,
        resetNordaVanUIUseCase: CheckoutActions,
        analyticsService: analytics2.AnalyticsTracker,
        reachability: ReachabilityStatusSource,
        getActiveNordaVanUIUseCase: NordaVanUIQuery,
        getAvailableTaxiUseCase: TaxiNearbyRepository,
        timeMachine: TimerFactory,
        createJourneyUseCase: JourneyCreator,
        subscribeToSCAErrorsUseCase: ScaErrorsSource,
        psd2Manager: Psd2Manager,
        resourcesProvider: StringProvider,
        terminateCurrentJourneyLocallyUseCase: TerminateLocallyUseCase,
        resultLoader: StateReader,
        resultStateSaver: StateWriter,
        appRouter: AppLinkRouter,
        subscribeToTravelStatesUIUseCase: MibeNixStateSource,
        notificationManager: NotificationSettingsGateway,
        sendAuctionBidUseCase: AuctionBidSource,
        bannersManager: BannerController,
        permissionChecker: PermissionRequester,
        permissionRequester: PermissionRequester2,
        sendCounterOfferAction: SendCounterOfferUseCase,
        viewStateSaver: ViewStateSink,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        sendCydazaEventOnlyOnceUseCase: AnalyticsTracker,
        getCurrentUser: CurrentUserRepository,
        handleAutoZoomAnimationUseCase: JourneyTracker,
        isLoyaltyBenefitEnabled: IsLoyaltyBenefitEnabled,
        cancelJourneyController: CancelJourneyActions,
        advertisementsController: BannerAdController,
        threadScheduler: SchedulerProvider2,
        sendCydazaEventUseCase: AnalyticsRepository,
        accessibilitySystemInfo: StringListProvider,
        getExperimentVariantUseCase: ExperimentVariantProvider,
        handleAlsalorFlagUseCase: JourneyCache,
        upsellJourneyUseCase: AlsalorJourneySource,
        hasTransitionInfoBeenShownUseCase : TransitionInfoChecker,
        markTransitionInfoAsShownUseCase : TransitionInfoDeleter,
        idVerificationErrorNavigator: VerificationNavigator,
        subscribeToIdVerificationErrorsUseCase: IdVerificationErrorsSource
    ): HirePresenter {
        // Arguments are passed by position, and their order differs from the parameter list above.
        // For example, resultStateSaver comes before resultLoader, and threadScheduler before
        // cancelJourneyController. When adding or moving a dependency, match this sequence to
        // HirePresenter's constructor, because two arguments of the same type in swapped positions
        // would still compile.
        return HirePresenter(
            stateWrapper,
            hireNavigator,
            webNavigator,
            subscribeToTravelStatesUIUseCase,
            resetNordaVanUIUseCase,
            getActiveNordaVanUIUseCase,
            getAvailableTaxiUseCase,
            psd2Manager,
            subscribeToSCAErrorsUseCase,
            terminateCurrentJourneyLocallyUseCase,
            reachability,
            analyticsService,
            appRouter,
            createJourneyUseCase,
            resourcesProvider,
            timeMachine,
            resultStateSaver,
            resultLoader,
            notificationManager,
            sendAuctionBidUseCase,
            bannersManager,
            permissionChecker,
            permissionRequester,
            sendCounterOfferAction,
            viewStateSaver,
            getRemoteSettingsUseCase,
            sendCydazaEventOnlyOnceUseCase,
            getCurrentUser,
            handleAutoZoomAnimationUseCase,
            isLoyaltyBenefitEnabled,
            threadScheduler,
            cancelJourneyController,
            advertisementsController,
            sendCydazaEventUseCase,
            accessibilitySystemInfo,
            getExperimentVariantUseCase,
            handleAlsalorFlagUseCase,
            upsellJourneyUseCase,
            hasTransitionInfoBeenShownUseCase,
            markTransitionInfoAsShownUseCase,
            idVerificationErrorNavigator,
            subscribeToIdVerificationErrorsUseCase
        )
    }

    /**
     * Binds the write side, TransitionInfoDeleter, to TransitionInfoCleaner. The presenter
     * receives it as markTransitionInfoAsShownUseCase, next to the checker from
     * provideTransitionInfoRepository.
     */
    @Provides
    fun provideTransitionInfoWriter(resource: MigratingKeyValueStore): TransitionInfoDeleter =
        TransitionInfoCleaner(resource)

    /**
     * Pairs the CounterOfferApi from provideCounterOfferRepository with the scheduler provider,
     * giving the presenter its SendCounterOfferUseCase.
     */
    @Provides
    fun provideCounterOfferAction(
        threadScheduler: SchedulerProvider2,
        api: CounterOfferApi
    ): SendCounterOfferUseCase = SendCounterOfferAction(threadScheduler, api)
}
