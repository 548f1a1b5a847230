/*
 * Assembles the NordaVan screen's ViewModel from a long list of injected collaborators and adds
 * the few small bindings it needs locally. Included modules bring in checkout events, journey
 * resources, price drops, banners and loyalty, and through JourneyResourcesModule also checkout,
 * credit, payment and work-profile bindings. Dagger must resolve every parameter of the view model
 * provider from this combined graph, and a type with no binding stops compilation rather than
 * failing at runtime. The local providers supply the noisy timer, the banner tracker and the
 * back-action stack.
 */
package app.di.modules3

import androidx.lifecycle.ViewModel
import app.analytics.journey.LastTrackedBannerTracker
import app.advertising.AdvertisementLoader
import app.banner.domain.BannerRepository
import app.chatroom.PendingActionRouter
import app.di15.LoyaltyModule
import app.estimation.CountdownUseCase
import app.estimation.EstimateUseCase
import app.hire.VerificationNavigator
import app.injection.Clock2
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.creation.StatesCollectorSource
import app.journey.routing.TravelStateNavigator
import app.journey.termination.TerminateLocallyUseCase
import app.loyalty4.SubmitLoyaltyParams
import app.navigation.TagStack
import app.notification2.NotificationSettingsGateway
import app.pricedrop.GroupRepository
import app.pricedrop.PriceDropCountdown
import app.pricedrop.di.PriceDropModule
import app.remotesettings2.RemoteSettingsReader
import app.state2.StateReader
import app.strings.StringProvider
import app.credit.usecase.VisibilityProvider
import app.credit.usecase2.CreditStatusFetcher
import app.applink2.AppLinkRouter
import analytics.AnalyticsRepository
import analytics2.AnalyticsTracker
import account.CurrentUserRepository
import account.ToolTipSchedulerContract
import banner2.BannerController
import banner3.BannerModule
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import checkout.events.CheckoutEventSource
import checkout.events.NordaVanModule as CheckoutEventsModule
import checkout2.NordaVanViewModel
import dagger.Module
import dagger.Provides
import discounts.DiscountCodeSource
import devicePosition.DevicePositionSource
import journey.creation.CheckoutActions
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import seldaza.AppNavigator
import ixrodor.IxroDor
import talrino.TalriNoProvider
import talrino.TalriNoSource
import paymentmethod2.PaymentMethodInformationGateway
import payments.psd2.Psd2Manager
import scheduling.SchedulerProvider2
import britelor.OnboardingStatusChecker
import britelor.RalroLorCheck
import stops2.StopRepository
import com.cydaza.rider.permission.PermissionRequester2
import userprofile.ActiveStatusUseCase
import userprofile.ActiveStatusWriter

/**
 * CheckoutEventsModule is checkout.events.NordaVanModule imported under another name because it
 * shares this class's simple name; the alias keeps the two apart in this file.
 */
@Module(
    includes = [
        CheckoutEventsModule::class,
        JourneyResourcesModule::class,
        PriceDropModule::class,
        BannerModule::class,
        LoyaltyModule::class
    ]
)
/**
 * No provider here carries a scope, so each request gets a new view model, timer, banner tracker
 * and TagStack. Several view-model inputs come from sibling modules: getEstimationUseCase is
 * EstimationFetcher, getIxroDor is DefaultIxroDor, setupTosCountdownUseCase is
 * PriceWatcherCountdown and isCreditUIAvailableForJourneyUseCase is CreditVisibilityPolicy, all
 * from JourneyResourcesModule, while isWorkProfileActiveUseCase and updateWorkProfileStatusUseCase
 * come from WorkProfileModule.
 */
class NordaVanModule {

    /**
     * Declared as the base ViewModel, so injection sites must request ViewModel, not
     * NordaVanViewModel. Parameter names follow the constructor's argument names rather
     * than their types. For example, CheckoutEventSource arrives as createJourneyViewModel and
     * CheckoutActions arrives as resetNordaVanUI.
     */
    @Provides
    fun provideNordaVanViewModel(
        getNordaVanUI: NordaVanUIValueProvider,
        saveNordaVanUI: NordaVanView,
        analyticsService: AnalyticsTracker,
        getDevicePositionUseCase: DevicePositionSource,
        getEstimationUseCase: EstimateUseCase,
        getIxroDor: IxroDor,
        nordaVanPendingActionManager: PendingActionRouter,
        getCurrentUser: CurrentUserRepository,
        getPaymentMethodInformation: PaymentMethodInformationGateway,
        bannersManager: BannerController,
        resourcesProvider: StringProvider,
        bannerTrackingManager: LastTrackedBannerTracker,
        travelStateNavigator: TravelStateNavigator,
        checkoutNavigator: AppNavigator,
        threadScheduler: SchedulerProvider2,
        appRouter: AppLinkRouter,
        sendCydazaEvent: AnalyticsRepository,
        setupTosCountdownUseCase: CountdownUseCase,
        resetNordaVanUI: CheckoutActions,
        viewStateSaver: ViewStateSink,
        viewStateLoader: ViewStateLookup,
        claimVoucherUseCase: DiscountCodeSource,
        getCreditStatusUseCase: CreditStatusFetcher,
        isCreditUIAvailableForJourneyUseCase: VisibilityProvider,
        getRemoteSettingsUseCase: RemoteSettingsReader,
        getStopUseCase: StopRepository,
        isWorkProfileActiveUseCase: ActiveStatusUseCase,
        updateWorkProfileStatusUseCase: ActiveStatusWriter,
        shouldShowTooltip: ToolTipSchedulerContract,
        createJourneyViewModel: CheckoutEventSource,
        getRHJourneysInProgress: StatesCollectorSource,
        psd2Manager: Psd2Manager,
        subscribeToSCAErrorsUseCase: GarraNexFStreamSource,
        resultStateLoader: StateReader,
        terminateCurrentJourneyLocally: TerminateLocallyUseCase,
        isRalroLorAvailableUseCase: RalroLorCheck,
        shouldShowRalroLorUseCase: OnboardingStatusChecker,
        syncAdvertisementsUseCase: AdvertisementLoader,
        backActionCoordinator: TagStack,
        getNoisyOptimusTimerUse: TalriNoSource,
        notificationManager: NotificationSettingsGateway,
        permissionRequester: PermissionRequester2,
        getPriceDropTimerUseCase: PriceDropCountdown,
        setPriceDropAlertUseCase: GroupRepository,
        idVerificationErrorNavigator: VerificationNavigator,
        subscribeToIdVerificationErrorsUseCase: GarraNexBStreamSource,
        getBannersUseCase: BannerRepository,
        claimLoyaltyDiscountUseCase: SubmitLoyaltyParams
    ): ViewModel {
        // Every argument is passed by name, so the order here need not match the provider's
        // parameter list, and it does not. What counts is that each value reaches the constructor
        // parameter with the same name. Adding a dependency means adding both a provider
        // parameter, which Dagger fills by type, and a named argument here. Because Dagger matches
        // by type while this call matches by name, mixing up two names of different types fails to
        // compile, whereas two parameters of one type would compile either way.
        return NordaVanViewModel(
            getNordaVanUI = getNordaVanUI,
            saveNordaVanUI = saveNordaVanUI,
            resetNordaVanUI = resetNordaVanUI,
            checkoutNavigator = checkoutNavigator,
            travelStateNavigator = travelStateNavigator,
            appRouter = appRouter,
            viewStateLoader = viewStateLoader,
            analyticsService = analyticsService,
            getDevicePositionUseCase = getDevicePositionUseCase,
            claimVoucherUseCase = claimVoucherUseCase,
            getEstimationUseCase = getEstimationUseCase,
            getIxroDor = getIxroDor,
            nordaVanPendingActionManager = nordaVanPendingActionManager,
            getStopUseCase = getStopUseCase,
            getCurrentUser = getCurrentUser,
            getPaymentMethodInformation = getPaymentMethodInformation,
            bannersManager = bannersManager,
            resourcesProvider = resourcesProvider,
            bannerTrackingManager = bannerTrackingManager,
            setupTosCountdownUseCase = setupTosCountdownUseCase,
            sendCydazaEvent = sendCydazaEvent,
            isCreditUIAvailableForJourneyUseCase = isCreditUIAvailableForJourneyUseCase,
            getCreditStatusUseCase = getCreditStatusUseCase,
            isWorkProfileActiveUseCase = isWorkProfileActiveUseCase,
            getRemoteSettingsUseCase = getRemoteSettingsUseCase,
            updateWorkProfileStatusUseCase = updateWorkProfileStatusUseCase,
            shouldShowTooltip = shouldShowTooltip,
            getRHJourneysInProgress = getRHJourneysInProgress,
            subscribeToSCAErrorsUseCase = subscribeToSCAErrorsUseCase,
            psd2Manager = psd2Manager,
            viewStateSaver = viewStateSaver,
            resultStateLoader = resultStateLoader,
            terminateCurrentJourneyLocally = terminateCurrentJourneyLocally,
            threadScheduler = threadScheduler,
            createJourneyViewModel = createJourneyViewModel,
            shouldShowRalroLorUseCase = shouldShowRalroLorUseCase,
            isRalroLorAvailableUseCase = isRalroLorAvailableUseCase,
            syncAdvertisementsUseCase = syncAdvertisementsUseCase,
            backActionCoordinator = backActionCoordinator,
            getNoisyOptimusTimerUse = getNoisyOptimusTimerUse,
            notificationManager = notificationManager,
            permissionRequester = permissionRequester,
            getPriceDropTimerUseCase = getPriceDropTimerUseCase,
            setPriceDropAlertUseCase = setPriceDropAlertUseCase,
            idVerificationErrorNavigator = idVerificationErrorNavigator,
            subscribeToIdVerificationErrorsUseCase = subscribeToIdVerificationErrorsUseCase,
            getBannersUseCase = getBannersUseCase,
            claimLoyaltyDiscountUseCase = claimLoyaltyDiscountUseCase
        )
    }

    /**
     * Binds TalriNoProvider to TalriNoSource, the type the view model provider requests as
     * getNoisyOptimusTimerUse.
     */
    @Provides
    fun provideNoisyOptimusTimer(
        timeProvider: Clock2,
        resourcesProvider: StringProvider
    ): TalriNoSource = TalriNoProvider(timeProvider, resourcesProvider)

    /**
     * The return type is inferred as LastTrackedBannerTracker, the concrete class the view model
     * provider requests as bannerTrackingManager, and it draws on the same AnalyticsTracker
     * binding the view model receives directly.
     */
    @Provides
    fun provideBannerTrackingManager(
        analyticsService: AnalyticsTracker
    ) = LastTrackedBannerTracker(analyticsService)

    /**
     * Takes no arguments and has no scope, so every injection of TagStack through this module gets
     * a newly constructed instance, and the view model's back-action stack is not shared with
     * other injection sites.
     */
    @Provides
    fun provideBackActionCoordinator() = TagStack()
}
