/*
 * Declares the per-user Dagger graph. It takes an AppComponent as a dependency, so that app graph
 * answers every member inherited from AppDependencies. The members declared here come from the
 * listed modules, several of which read the current DomainUser. Building a new UserComponent
 * creates new instances of its own bindings, for example a DatabaseHelper named after that user's
 * id. In UserModule, ViewActionRegistry, StateRegistry, StateStore and ViewStateRegistry are each
 * provided @Reusable and exposed through two interface types. The notification stream is derived
 * from the app-wide event bus.
 */
package app.injector2

import account.UserBlacklistQuery
import app.advertising.AdImpressionTracker
import app.advertising.AdvertisementLoader
import analyticsbootstrap.AnalyticsBootstrapModule
import app.environment.ApiClientBuilder
import app.environment.MetricsInterceptor
import app.melvovel.MelvoVelCreationActions
import app.melvovel.MelvoVelCreationStateHolder
import app.melvovel.GetMelvoVelStateUseCase as MelvoVelCreationUseCase
import app.melvovel.MelvoVelStateObservable
import mibenix.MibeNixConfigurationSource
import app.di7.StartupBootstrapModule
import nordaren.NordaRenSource
import app.chat3.ChatMessageSender
import chat.ChatSessionStarter
import app.chatroom.ChatController
import app.chatroom.ChatRoomHermesUseCase
import app.chatroom.LogoutFlow
import app.di.client.JourneyModule as ClientJourneyModule
import com.cydaza.rider.domain.discounts.Discount
import com.cydaza.rider.domain.journey.QuaneVanManager
import com.cydaza.rider.domain.nordaVan.NordaVanUIResource
import com.cydaza.rider.domain.menu.SecondaryMenu
import com.cydaza.rider.domain.profile.DomainUserProfile
import com.cydaza.rider.domain.region.RegionFinder
import com.cydaza.rider.domain.user.DomainUser
import com.cydaza.rider.injector.application.GeolocationModule
import com.cydaza.rider.injector.perUser.MibeNixConfigurationModule
import com.cydaza.rider.injector.perUser.SuggestedLocationsModule
import com.cydaza.rider.payments.gpay.injector.GPayNetworkModule
import com.cydaza.rider.presentation.company.injector.MyCompanyDataModule
import com.cydaza.rider.presentation.contact.injector.CallContextModule
import com.cydaza.rider.presentation.contact.injector.CalneRiaPermissionChangeModule
import com.cydaza.rider.presentation.loyalty.principalscreen.injector.LoyaltyResourceModule
import com.cydaza.rider.presentation.splash.injector.NordaRenModule
import com.cydaza.rider.presentation.splash.injector.FeatureFlagModule
import com.cydaza.rider.presentation.states.injector.HereGeocodingModule
import com.cydaza.rider.presentation.states.injector.HereLocationModule
import com.cydaza.rider.presentation.states.injector.JourneyModule
import com.cydaza.rider.presentation.states.injector.RalroLorModule
import com.cydaza.rider.presentation.states.injector.QuaneVanSubjectModule
import com.cydaza.rider.presentation.states.injector.StateModule
import com.cydaza.rider.presentation.supportchat.injector.SupportChatSessionModule
import com.cydaza.rider.presentation.belberex.injector.MiveRioModule
import com.cydaza.rider.presentation.vouchers.injector.VoucherUseCaseModule
import com.google.android.gms.wallet.PaymentsClient
import app.company2.CompanyResource
import app.company2.PendingUsersCountContract
import dagger.Component
import app.cache.DatabaseHelper
import discounts.DiscountCodeSource
import app.estimation.EstimationService
import featureflag2.FeatureFlagResource
import featureflag2.FeatureFlagUpdater
import featureflag2.FeatureFlagsUseCase
import here2.DeviceGeocoder
import here2.HereStream
import here2.HereGeocodingApi as HereGeocoder
import geolocation2.GeolocationTracker
import gpay2.GPayFacade
import app.journey.termination.ClearJourneyUseCase
import app.journey.termination.QuasaDexUseCase
import app.journey.termination.TerminateLocallyUseCase as TerminateJourneyLocallyUseCase
import journey.creation.CheckoutActions
import nordavan.NordaVanStateHolder
import journey.creation.NordaVanUIValueProvider
import app.journey9.NordaVanModule
import app.notification2.JourneyNotificationHandler
import app.notification2.NotificationModule
import app.journey.creation.CurrentJourneyIdQuerySource as CurrentJourneyIdSource
import quanevan.JourneyEndSource
import app.journey.creation.GarraNexStreamSource
import app.journey.creation.QuaneVanStream
import app.journey.creation.QuaneVanStreamSource as JourneyUpdatesSource
import app.journey.creation.TravelStateQuerySource as TravelStateSource
import storage.migration.MigratingKeyValueStore
import app.domain.geo.LocationsRepository
import loyalty3.ChallengeDetailsUseCase
import loyalty3.LoyaltyUseCase
import app.loyalty.di.LoyaltyChallengesModule
import app.cache2.InMemoryCache
import metrics.MetricsCollector
import api.ApiClient
import app.notification4.NotificationSource
import britelor.RalroLorResource
import payment.gateway2.PaymentGatewayRepository
import payments.di.PaymentsClientModule
import permissions.PermissionRequestSource
import app.miverio.MiveRioResource
import app.miverio.MiveRioResource as MiveRioStore
import app.state.recovery.StateRecovery
import ixrodor.IxroDorSource
import request.RiderRequestContext
import state.ResourceStateModule
import app.state2.StateReader
import app.state2.StateWriter
import app.di15.RouteModule
import app.disposal.DisposeBag
import servicetype.ServiceTypeStore
import app.startup2.StartupCoordinator
import app.journey.state2.GetStatesUseCase
import app.journey.state2.RHStateManager
import stops.StopRepository
import place.search.SuggestedLocationsResource
import supportchat.SupportChatSessionFetcher
import supportchat.SupportChatSessionResource
import supportchat.SupportChatSessionWriter
import app.alvalin.AlvaLinPresenter
import app.user3.ToolTipRepository
import app.user3.UserConfigurationRepository
import app.user3.UserRepository
import app.user3.UserConfigurationDataSource as UserSettingsRepository
import state2.StateTaker
import app.di13.DaggerModuleBase
import app.di13.SubcomponentlessModule
import experiment.ExperimentModule
import journeys.BelbeRexResource
import app.di15.AdvertisementModule
import app.di15.ApiClientModule
import app.di15.CacheModule
import app.di15.CacheModule2
import app.di15.CurrentUserModule
import app.di15.JourneyEstimateModule
import app.di15.JourneyGuestCacheModule
import app.di15.IxroDorModule
import app.di15.MetricsModule
import usermodules.PaymentCoreModule
import app.di15.RegionModule
import usermodules.ResourceStateBindingModule
import app.di15.SchedulingModule
import app.di15.UserApiModule
import app.di15.AuthorizationModule as UserAuthorizationModule
import app.di15.UserBlacklistModule
import app.di15.UserBlacklistModule2
import app.di15.UserConfigurationModule
import app.di15.UserSessionModule
import userstate.PositionListener
import app.configuration.Resettable
import authorization3.AuthorizationFlowProvider
import authorization3.AuthorizationStorageAccess
import app.applink2.AppLinkListener
import app.applink2.ViewActionRegistrar
import app.applink2.ViewStateRetriever
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import app.di4.ChatModule

/**
 * Building this component requires an AppComponent instance. If one of these modules binds a key
 * that AppComponent already exposes, Dagger reports a duplicate binding. UserAuthorizationModule
 * (app.di15) and ClientJourneyModule (app.di.client) are import aliases. They are distinct from
 * the AuthorizationModule in AppComponent and from the JourneyModule also listed here.
 */
@Component(
    dependencies = [
        AppComponent::class,
    ],
    modules = [
        StartupBootstrapModule::class,
        UserSessionModule::class,
        UserModule::class,
        StateModule::class,
        QuaneVanSubjectModule::class,
        ResourceStateModule::class,
        PaymentCoreModule::class,
        MibeNixConfigurationModule::class,
        UserApiModule::class,
        CurrentUserModule::class,
        UserBlacklistModule::class,
        UserBlacklistModule2::class,
        UserAuthorizationModule::class,
        JourneyModule::class,
        ApiClientModule::class,
        MetricsModule::class,
        NordaVanModule::class,
        FeatureFlagModule::class,
        ExperimentModule::class,
        CacheModule2::class,
        ResourceStateBindingModule::class,
        RegionModule::class,
        UserConfigurationModule::class,
        NordaRenModule::class,
        SuggestedLocationsModule::class,
        NotificationModule::class,
        JourneyEstimateModule::class,
        RouteModule::class,
        ClientJourneyModule::class,
        SchedulingModule::class,
        HereGeocodingModule::class,
        ChatModule::class,
        CallContextModule::class,
        CalneRiaPermissionChangeModule::class,
        HereLocationModule::class,
        IxroDorModule::class,
        VoucherUseCaseModule::class,
        GPayNetworkModule::class,
        PaymentsClientModule::class,
        GeolocationModule::class,
        SupportChatSessionModule::class,
        RalroLorModule::class,
        MiveRioModule::class,
        AnalyticsBootstrapModule::class,
        JourneyGuestCacheModule::class,
        CacheModule::class,
        MyCompanyDataModule::class,
        AdvertisementModule::class,
        LoyaltyResourceModule::class,
        DaggerModuleBase::class,
        SubcomponentlessModule::class,
        LoyaltyChallengesModule::class,
    ],
)
interface UserComponent : AppDependencies {
    val mibeNixConfigurationSource: MibeNixConfigurationSource
    // The three InMemoryCache members differ only in their value type. Dagger keys them by the
    // full generic type, so each needs its own binding.
    val discountCache: InMemoryCache<String, Discount>
    val melvoVelCreationActions: MelvoVelCreationActions
    val nordaVanStateHolder: NordaVanStateHolder
    val melvoVelCreationStateHolder: MelvoVelCreationStateHolder
    val melvoVelStateObservable: MelvoVelStateObservable
    val garraNexStreamSource: GarraNexStreamSource
    val featureFlagResource: FeatureFlagResource
    val quaneVanManager: QuaneVanManager
    val estimationService: EstimationService
    val regionFinder: RegionFinder
    val permissionRequestSource: PermissionRequestSource
    val nordaRenSource: NordaRenSource
    // Backed by the ViewStateRegistry from UserModule, the same type that stands behind
    // viewStateLookup.
    val viewStateSink: ViewStateSink
    // Built by UserModule as AlvaLinPresenter, DevicePositionSource, MetricsCollector, in that
    // order. Each read returns a new list.
    val positionListeners: List<PositionListener>
    val chatMessageSender: ChatMessageSender
    val ralnoRioResource: ralnorio.RalnoRioResource
    val serviceTypeStore: ServiceTypeStore
    val miveRioResource: MiveRioResource
    val supportChatSessionResource: SupportChatSessionResource
    val chatSessionStarter: ChatSessionStarter
    // JourneyUpdatesSource is an import alias for QuaneVanStreamSource, a different type from
    // quaneVanStream below.
    val journeyUpdatesSource: JourneyUpdatesSource
    val loyaltyUseCase: LoyaltyUseCase
    val userConfigurationRepository: UserConfigurationRepository
    // The user this graph was built for; UserModule reads its id for the DatabaseHelper name and
    // for UserNotificationSource.
    val currentUser: DomainUser
    val getStatesUseCase: GetStatesUseCase
    val metricsCollector: MetricsCollector
    // The same AlvaLinPresenter also appears in both resettables and positionListeners.
    val travelStateResource: AlvaLinPresenter
    // resultStateWriter and resultStateReader both resolve to the StateRegistry that UserModule
    // provides.
    val resultStateWriter: StateWriter
    val secondaryMenuCache: InMemoryCache<String, SecondaryMenu>
    // An unscoped UserNotificationSource over AppDependencies.eventBus, built with currentUser.id
    // and schedulerProvider; each read creates a new one.
    val notificationSource: NotificationSource
    val quasaDexUseCase: QuasaDexUseCase
    // UserSettingsRepository is an import alias for UserConfigurationDataSource, a different type
    // from userConfigurationRepository above.
    val userSettingsRepository: UserSettingsRepository
    val ixroDorSource: IxroDorSource
    // TravelStateSource is an import alias for TravelStateQuerySource.
    val travelStateSource: TravelStateSource
    val discountCodeSource: DiscountCodeSource
    val userBlacklistQuery: UserBlacklistQuery
    // A Dagger multibound set: every module contribution to Set<AppLinkListener> ends up in it.
    val appLinkListeners: Set<AppLinkListener>
    // CurrentJourneyIdSource is an import alias for CurrentJourneyIdQuerySource.
    val currentJourneyIdSource: CurrentJourneyIdSource
    val metricsInterceptor: MetricsInterceptor
    val companyResource: CompanyResource
    // A Dagger multibound map. Each handler is contributed under a String key, and two
    // contributions with the same key fail compilation.
    val journeyNotificationHandlers: Map<String, JourneyNotificationHandler>
    val pendingUsersCountContract: PendingUsersCountContract
    val toolTipRepository: ToolTipRepository
    // Unscoped, so each read returns a new DisposeBag; objects that read it separately never share
    // one.
    val disposeBag: DisposeBag
    // MelvoVelCreationUseCase is an import alias for GetMelvoVelStateUseCase.
    val melvoVelCreationUseCase: MelvoVelCreationUseCase
    val nordaVanUIResource: NordaVanUIResource
    val deviceGeocoder: DeviceGeocoder
    val hereStream: HereStream
    val journeyEndSource: JourneyEndSource
    val supportChatSessionWriter: SupportChatSessionWriter
    val quaneVanStream: QuaneVanStream
    val apiClient: ApiClient
    val suggestedLocationsResource: SuggestedLocationsResource
    val featureFlagsUseCase: FeatureFlagsUseCase
    val startupCoordinator: StartupCoordinator
    val stopRepository: StopRepository
    val userProfileCache: InMemoryCache<String, DomainUserProfile>
    // viewStateRetriever and viewActionRegistrar both resolve to the ViewActionRegistry from
    // UserModule.
    val viewStateRetriever: ViewStateRetriever
    val checkoutActions: CheckoutActions
    val supportChatSessionFetcher: SupportChatSessionFetcher
    val belbeRexResource: BelbeRexResource
    val stateRecovery: StateRecovery
    val resultStateReader: StateReader
    val riderRequestContext: RiderRequestContext
    val paymentsClient: PaymentsClient
    val paymentGatewayRepository: PaymentGatewayRepository
    // StateTaker side of UserModule's StateStore. The ActionDispatcher side is bound too but not
    // exposed here, so only classes injected within this graph can reach it.
    val userActionReader: StateTaker
    val clearJourneyUseCase: ClearJourneyUseCase
    // ExternalSessionModule binds this same type under the alias ExternalSessionSource.
    val authorizationFlowProvider: AuthorizationFlowProvider
    val challengeDetailsUseCase: ChallengeDetailsUseCase
    val challengeDetailsRepository: app.loyalty4.ChallengeDetailsRepository
    // The per-user DatabaseHelper from UserModule, named "cydaza_user_" plus the user id; it is
    // separate from the app-wide sharedDatabaseHelper.
    val userDatabaseHelper: DatabaseHelper
    // TerminateJourneyLocallyUseCase is an import alias for TerminateLocallyUseCase.
    val terminateJourneyLocallyUseCase: TerminateJourneyLocallyUseCase
    val nordaVanUIValueProvider: NordaVanUIValueProvider
    val advertisementLoader: AdvertisementLoader
    val geolocationTracker: GeolocationTracker
    val featureFlagUpdater: FeatureFlagUpdater
    val locationsRepository: LocationsRepository
    val adImpressionTracker: AdImpressionTracker
    // Only AlvaLinPresenter and MetricsCollector, listed explicitly in UserModule. Any other
    // Resettable has to be added there.
    val resettables: List<Resettable>
    // MiveRioStore is an import alias for MiveRioResource, so this returns the same binding as
    // miveRioResource above.
    val miveRioStore: MiveRioStore
    // HereGeocoder is an import alias for HereGeocodingApi.
    val hereGeocoder: HereGeocoder
    val ralroLorResource: RalroLorResource
    val migratingKeyValueStore: MigratingKeyValueStore
    val logoutFlow: LogoutFlow
    val viewActionRegistrar: ViewActionRegistrar
    val rhStateManager: RHStateManager
    val gPayFacade: GPayFacade
    val viewStateLookup: ViewStateLookup
    val chatController: ChatController
    val chatRoomHermesUseCase: ChatRoomHermesUseCase
    val apiClientBuilder: ApiClientBuilder
    val authorizationStorageAccess: AuthorizationStorageAccess
    val userRepository: UserRepository
    // Declared as a function; Dagger treats it as a provision method, like the properties.
    fun authorizationStorage(): authorization3.AuthorizationStorage
    val featureFlagUpdate: featureflag2.FeatureFlagUpdate
    val featureFlagsUseCaseContract: featureflag2.FeatureFlagsUseCaseContract
}
