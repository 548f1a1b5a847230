/*
 * Builds the object graph of JourneyBaseActivity, the activity that hosts the journey states, and
 * writes seven of its fields in injectJourneyBaseActivity. builder() hands out a Builder that
 * takes the user's UserComponent and the activity. build() makes the fifteen listed modules and
 * wraps them in JourneyBaseActivityComponentImpl, which also makes one instance of every other
 * module it calls. Each get function builds its object from module providers fed by UserComponent
 * values and by other get functions, so objects are rebuilt on every call, except the one Google
 * Pay launcher held lazily. Presenters and view models are not built at injection: the activity
 * gets maps of Provider lambdas, keyed by class, that build them when a screen asks.
 */
package com.cydaza.rider.presentation.states.injector

import accessibility2.AccessibilityAnnouncer
import account.CurrentUserRepository
import account.UserBlacklistQuery
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.accessibility.GetAccessibilityOptions
import app.accessibility.di.AccessibilityViewModelModule
import app.ads2.AdsModule2
import app.advertising.AdImpressionTracker
import app.advertising.di.AdvertisingModule
import app.alvalin.MibeNixStateSource
import app.analytics.journey5.IntentResultLauncher
import app.analytics3.MainMenuFragment
import app.analytics3.MainMenuPresenter
import app.applink.AppLinkLoader
import app.applink2.AppLinkParsersProvider
import app.applink2.AppLinkRouter
import app.asset.factory.AssetRepositoryModule
import app.authenticator2.DataClearer
import app.chatroom.PendingActionRouter
import app.component.ActivityInjectorBuilder
import app.credit.usecase.CreditModule
import app.credit.usecase2.ShouldDisplayCheck
import app.di.core.JourneyDependenciesModule
import app.di.modules2.BannerModule as FeaturesBannerModule
import app.di.modules2.JourneyModule as JourneyFeaturesModule
import app.di.modules2.TaxiModule
import app.di16.AssetsModule
import app.di.data.DocumentModule
import app.di.modules4.PaymentModule
import app.di15.PaymentMethodModule
import app.driverprofile2.DriverProfileViewModel
import app.driverprofile3.DriverProfileModule
import app.pricewatcher.PriceWatcherPresenter
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule
import mibenix.checkout.MibeNixCheckoutFragment
import mibenix.checkout.MibeNixCheckoutPresenter
import mibenix.injector.MibeNixModule as AssetCheckoutModule
import payment.method.PaymentMethodRepository
import pricealert.JourneyPriceAlertModule
import pritemex.module.PriteMexModule
import app.journey3.NordaVanException
import io.reactivex.Observable
import app.checkout.NordaVanViewModel as CheckoutV4ViewModel
import app.factory.main.NordaVanModule as CheckoutV4Module
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule
import app.dravatec.NordaVanViewModel as DravaTecViewModel
import app.pricedrop.di.PriceDropModule
import app.credit.usecase2.CreditResource
import checkout2.NordaVanViewModel as CheckoutViewModel
import app.di.factories.NordaVanModule as CheckoutV5Module
import app.di.modules3.CheckoutModule2
import app.di.modules3.WorkProfileModule
import app.nordavan.NordaVanViewModel as CheckoutV5ViewModel
import checkout4.CheckoutResource
import app.route.WalkingRouteStream
import confirmpickup.ConfirmPickupPresenter
import nordavan.NordaVanModule as ConfirmPickupModule
import app.messaging.JourneyViewModel
import injector.ViewModelModule as PickupViewModelModule
import tips2.TipsResource
import app.talravio.TalraVioViewModel
import app.travel.di.TravelViewModelModule as TripViewModelModule
import app.feedback.acknowledgments.ValdeTroViewModel
import app.renveno.di.ProfilePhotoViewModelModule
import app.di2.TravelModule
import app.mibenix.MibeNixBookedFragment
import app.mibenix.MibeNixPresenter as AssetSharingStatusPresenter
import app.route.RouteRepository
import com.cydaza.rider.presentation.payment.injector.PaymentResourceModule
import app.di6.RatingUseCaseModule
import app.di6.StorageModule
import app.mibenix.journey.MibeNixRatingFragment
import app.mibenix.journey.MibeNixRatingPresenter
import app.di.modules.EvsaViaActionModule
import app.di.modules.RatingModule
import app.journey.ratings.DropOffFragment
import app.journey.ratings.RatingPresenter
import journey.di.JourneyModule as RatingJourneyModule
import app.di8.TravelStateModule as RunningAssetModule
import app.journey.analytics.MibeNixPresenter as MibeNixRunningPresenter
import app.journey.analytics.MibeNixRunningFragment
import journey3.JourneyActionGateway
import app.analytics.journey2.MibeNixPausedFragment
import app.analytics.journey2.MibeNixPresenter as MibeNixPausedPresenter
import app.injection4.TravelStateModule as PausedAssetModule
import journey.control.JourneyStopActions
import app.analytics.journey4.AssetStopConfirmationPresenter
import app.analytics.journey4.MibeNixStopConfirmationFragment
import app.factories.service.TravelViewModelModule
import app.mibenix.di.MibeNixActionModule
import com.cydaza.rider.presentation.belberex.injector.MiveRioModule
import app.mibenix.di.MibeNixModule as AssetJourneyModule
import app.webview2.WebViewModule
import ratings.mibenix.ReportProblemMibeNixFragment
import app.userhelp.UserHelpSectionFragment
import app.userhelp.UserHelpSectionPresenter
import blacklistinfo.BlacklistPresenter
import blacklistinfo.UserBlacklistedInfoFragment
import com.cydaza.rider.web.injector.GrantCodeModule
import navigation2.NavigationModule as BlacklistNavigationModule
import webmodule.WebModule
import app.chat.ChatPresenter
import app.di.tips.TipsModule
import app.journey.di2.ViewModelModule as PausedJourneyModule
import app.sharing.PausedJourneyViewModel
import presentation.states.tips.TipsViewModel
import sos.SosActionProvider
import app.di.session.NordaVanModule as LorreRexModule
import app.galmetra.GalmeTraViewModel
import app.journey.di.NordaVanModule as GalmeTraModule
import app.location2.GPSDisabledViewModel
import gpsdisabled.NordaVanModule as GPSDisabledModule
import lorrerex.LorreRexViewModel
import app.chat.support.SupportModule
import app.di.viewmodel.NavigationModule as ArrivedNavigationModule
import app.di15.RouteModule
import app.journey.route.DriverRouteCalculator
import app.journey.route.JourneyRouteTracker
import app.panicbutton.PanicButtonModule
import arrived.ArrivedViewModel
import ads.banner.BannerAdController
import alvelin.TaxiNearbyRepository
import app.alsalor.di.AlsalorModule
import app.auction.di.EventResourceModule
import app.di3.DataSourceModule
import app.di3.HireModule
import app.di.main.HireModule as HireDomainModule
import app.hire.HireFragment
import app.hire.HirePresenter
import app.hire2.HireViewModel
import app.hire2.SearchingFragment
import app.journey.creation.JourneyCanceler
import app.journey10.JourneyRepository as AlsalorJourneyRepository
import app.presentation.navigation.UrlNavigator
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule
import journey.tracking.JourneyTracker
import presentation.cancel.CancelJourneyModule
import sylafen.CancelJourneyActions
import account.ToolTipDismisser
import account.ToolTipSchedulerContract
import app.accessibility.AccessibilityDataSource
import app.asset.factory.AssetApiModule
import app.assets.AvailableAssetsUseCase
import app.di.modules3.NordaVanModule as NordaVanViewModelModule
import app.home.journey.PredictionsFragment
import app.home.journey.PredictionsPresenter
import com.cydaza.rider.domain.homeservices.HomeServiceRepository
import app.injection.SystemClock2
import app.melvovel.GetMelvoVelStateUseCase
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule
import locationpopup.CoolDownChecker
import app.di.modules3.JourneyResourcesModule
import app.di9.Psd2ApiModule
import app.di9.Psd2ConfirmModule
import analytics.AnalyticsRepository
import analytics3.AnalyticsApiModule
import analytics3.AnalyticsModule as AnalyticsModule3
import app.auction.di.AuctionModule
import app.auction.port.AuctionResource
import app.hire.VerificationNavigator
import app.journey.creation.GarraNexBStreamSource
import app.journey.creation.GarraNexFStreamSource
import app.journey.creation.JourneyCreator
import app.state2.StateReader
import checkout.events.CheckoutEventSource
import checkout.events.NordaVanModule as JourneyCreationModule
import confirmprice.ConfirmPriceViewModel
import payments.di.ResourceMappingModule
import payments.psd2.Psd2Manager
import resultstate.ResultStateLoader
import seldaza.AppNavigator
import app.di.factories2.CancelReasonDialog
import app.di.factories2.CancelReasonModule
import app.di.factories2.CancelReasonPresenter
import app.di.support.HelpCategoryBarModule
import app.di.support.ResourceDataModule
import app.di12.AppLinkModule
import app.di15.HelpTicketModule
import app.di15.LoyaltyModule
import app.di15.MenuModule
import app.di15.UserUseCaseModule
import app.drivercancel.DriverCancelViewModel
import app.estimation2.EstimationErrorFragment
import app.estimation2.EstimationErrorPresenter
import app.factories.JourneyModule as RiderCancelModule
import app.features.DevFeatureEnabledCheck
import app.geofence.GeofenceRegionsLookup
import app.geofence.GeofenceRegionsRepository
import app.geofence.GeofenceRegionsStreamSource
import app.help2.AssetHelpStateProvider
import app.help2.DestinationUrlBuilder
import app.help2.HelpStateSource
import app.help2.HelpUrlProvider
import app.help2.TicketCounterResource
import app.injector2.AppDependencies
import app.injector2.UserComponent
import app.journey.creation.CurrentJourneyIdQuerySource
import app.journey.creation.GarraNexStreamSource
import app.journey.creation.JourneyResetter
import app.journey.creation.JourneyWaitScheduleContract
import app.journey.creation.QuaneVanFetch
import app.journey.creation.TravelStateQuerySource
import app.journey.routing.HeadersSource
import app.journey.routing.JourneyHomePresenter
import app.journey.routing.JourneyNavigator
import app.journey.routing.TravelStateNavigator
import app.journey.state2.Action2
import app.journey.state2.Command
import app.journey.termination.JourneyTerminator
import app.selector.delivery.DestinationPredictionsDeliveryFragment
import app.selector.delivery.NordaVanPresenter
import banner3.BannerModule as BannerModule3
import alvelin.TaxiNearbyStream
import app.banner.domain.BannerRepository
import com.cydaza.rider.permission.PermissionRequester2
import nearby.servicelevel.ServiceLevelSource
import place.search.SuggestedLocationsUseCase
import app.journey9.NordaVanModule as UserNordaVanModule
import app.loyalty4.IsLoyaltyAvailable
import app.map.MapMarkerController
import app.melvovel.MelvoVelCreationActions
import app.minigame.GameAssetsLoader
import app.minigame.HireMinigameThemeProvider
import app.observer.FragmentObserver
import app.presentation.base.BasePresenter2
import app.presentation.navigation.Navigator2
import app.profile.phoneprefix.PhonePrefixSelectorFragment
import app.regions.factory.MibeNixRegionsModule
import app.remotesettings2.RemoteSettingsReader
import app.ridercancel.RiderCancelPresenter
import app.state.recovery.StateRecovery
import app.strings.StringProvider
import app.toolbar.di.ToolbarModule
import app.ui.base.StatefulView
import app.viewmodel.RiderViewModelFactory
import app.viewmodel.factory.JourneyViewModelModule
import app.whisper.AccountWhisperSource
import appdistribution.BetaStatusSource
import britelor.FetchOnboardingsUseCase
import britelor.OnboardingStatusChecker
import britelor.RalroLorResource
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule
import com.cydaza.rider.presentation.category_bar.CategoryBar
import com.cydaza.rider.presentation.category_bar.CategoryBarPresenter
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.cydaza.rider.presentation.states.ridercancel.RiderCancelFragment
import com.cydaza.rider.presentation.states.hired.HiredFragment
import com.cydaza.rider.presentation.states.hired.HiredPresenter
import com.cydaza.rider.presentation.toolbar.Toolbar
import com.cydaza.rider.presentation.toolbar.ToolbarPresenter
import devicePosition.DevicePositionRepository
import devicePosition.DevicePositionSource
import evvilix.MenuItemsModule
import evvilix.MenuModule as EvvilixMenuModule
import fleeting.dialog.FleetingMessageDialog
import fleeting.dialog.FleetingMessagePresenter
import journey.creation.NordaVanUIQuery
import journey.creation.NordaVanUIValueProvider
import journey.creation.NordaVanView
import journey.creation.QuaneVanLoader
import journeys.DistinctJourneysStream
import mainmenu.MenuItemSource
import menu.SecondaryMenuSource
import menu3.MainMenuItemsSupplier
import noshow.NoShowViewModel
import notfound.NotFoundViewModel
import payments.di.PaymentActivityModule
import promotion.badge.VelroZaUseCase
import quasadex.di.QuasaDexViewModelModule
import reachability.ReachabilityStatusSource
import rider.ads.tracking.AdvertisementDataSource
import rider.cancelreason.RiderCancelReasonResource
import scheduling.SchedulerProvider2
import viewstate.ViewStateLookup
import viewstate.ViewStateSink
import javax.inject.Provider

/**
 * Dagger component for JourneyBaseActivity, as Dagger makes it from JourneyBaseActivityComponent:
 * the seven listed modules (and the modules they include) on top of what UserComponent exposes.
 * Nothing here is scoped, so each getter builds a new object, as the unscoped providers of the
 * modules say. A binding that UserComponent does not expose is built from the module that binds
 * it, with that module's own provider.
 */
class DaggerJourneyBaseActivityComponent private constructor() {

    companion object {
        /**
         * JvmStatic lets Java callers write DaggerJourneyBaseActivityComponent.builder(). Each
         * call returns a new, empty Builder.
         */
        @JvmStatic
        fun builder(): JourneyBaseActivityComponent.Builder = Builder()
    }

    /**
     * Both setDependencyComponent and setActivity must be called before build(). The dependency
     * component has to be the user's UserComponent.
     */
    class Builder internal constructor() : JourneyBaseActivityComponent.Builder {
        /**
         * Declared as AppDependencies to fit ActivityInjectorBuilder, but build() casts it to
         * UserComponent. Any other AppDependencies is accepted here and fails only in build() with
         * a ClassCastException.
         */
        private var dependencyComponent: AppDependencies? = null

        /**
         * Held as JourneyBaseActivity because setActivity casts on entry. Passing any other
         * AppCompatActivity fails at set time with a ClassCastException, before build() is
         * reached.
         */
        private var activity: JourneyBaseActivity? = null

        override fun setDependencyComponent(
            dependencyComponent: AppDependencies
        ): ActivityInjectorBuilder<AppCompatActivity, JourneyBaseActivityComponent, AppDependencies> {
            // A later call replaces the stored value. Returning this lets the calls chain, typed
            // as the ActivityInjectorBuilder interface.
            this.dependencyComponent = dependencyComponent
            return this
        }

        override fun setActivity(
            activity: AppCompatActivity
        ): ActivityInjectorBuilder<AppCompatActivity, JourneyBaseActivityComponent, AppDependencies> {
            // The cast runs before the assignment, so a failing cast leaves any earlier activity
            // in place.
            this.activity = activity as JourneyBaseActivity
            return this
        }

        /**
         * Each build gets its own new modules.
         */
        override fun build(): JourneyBaseActivityComponent {
            // checkNotNull throws IllegalStateException, with the message built lazily, when the
            // setter was never called. The cast to UserComponent runs only after that check, on
            // the non-null value.
            val userComponent = checkNotNull(dependencyComponent) {
                UserComponent::class.java.canonicalName + " must be set"
            } as UserComponent
            // Checked after the dependency component, so a builder missing both values reports
            // UserComponent first.
            val journeyBaseActivity = checkNotNull(activity) {
                JourneyBaseActivity::class.java.canonicalName + " must be set"
            }
            // The fifteen modules are passed in the constructor's positional order, followed by
            // the two checked values. Every getter below reads them from the Impl's fields.
            return JourneyBaseActivityComponentImpl(
                JourneyBaseModule(), JourneyBaseModule2(), ActivityServicesModule(), AccessibilityModule(),
                PaymentActivityModule(), AuthenticatorCoreModule(), NordaVanModule(), SettingsModule(),
                PresenterModule(), ViewModelFactoryModule(), JourneyDependenciesModule(), AssetRepositoryModule(),
                MenuModule(), AdvertisingModule(), AdsModule2(), userComponent, journeyBaseActivity
            )
        }
    }

    /**
     * The other modules it calls are made here, one instance each, as Dagger makes included modules
     * that have a no-argument constructor: the included ones, and those of the user graph that bind
     * what UserComponent does not expose.
     */
    private class JourneyBaseActivityComponentImpl(
        private val journeyBaseModule: JourneyBaseModule,
        private val journeyBaseModule2: JourneyBaseModule2,
        private val activityServicesModule: ActivityServicesModule,
        private val accessibilityModule: AccessibilityModule,
        private val paymentActivityModule: PaymentActivityModule,
        private val authenticatorCoreModule: AuthenticatorCoreModule,
        private val nordaVanModule: NordaVanModule,
        private val settingsModule: SettingsModule,
        private val presenterModule: PresenterModule,
        private val viewModelFactoryModule: ViewModelFactoryModule,
        private val journeyDependenciesModule: JourneyDependenciesModule,
        private val assetRepositoryModule: AssetRepositoryModule,
        private val menuModule: MenuModule,
        private val advertisingModule: AdvertisingModule,
        private val adsModule2: AdsModule2,
        private val userComponent: UserComponent,
        private val activity: JourneyBaseActivity
    ) : JourneyBaseActivityComponent {
        /**
         * Module instances are made once per component and reused by every getter, but their
         * providers run on each getter call, so the objects they return are never shared between
         * two calls of the same getter.
         */
        private val appLinkModule = AppLinkModule()

        private val ralroLorModule = RalroLorModule()

        private val mibeNixRegionsModule = MibeNixRegionsModule()

        private val userNordaVanModule = UserNordaVanModule()

        private val cancelReasonModule = CancelReasonModule()

        private val quasaDexModule = QuasaDexModule()

        private val riderCancelModule = RiderCancelModule()

        /**
         * Only getHiredPresenter calls this module.
         */
        private val hiredModule = HiredModule()

        private val journeyFeaturesModule = JourneyFeaturesModule()

        private val taxiModule = TaxiModule()

        private val featuresBannerModule = FeaturesBannerModule()

        private val bannerModule3 = BannerModule3()

        private val distanceModule = DistanceModule()

        private val assetsModule = AssetsModule()

        private val stopModule = StopModule()

        private val auctionModule = AuctionModule()

        private val journeyCreationModule = JourneyCreationModule()

        private val journeyResourcesModule = JourneyResourcesModule()

        private val resourceMappingModule = ResourceMappingModule()

        private val analyticsModule3 = AnalyticsModule3()

        private val analyticsApiModule = AnalyticsApiModule()

        private val psd2ConfirmModule = Psd2ConfirmModule()

        private val psd2ApiModule = Psd2ApiModule()

        private val homeServicesModule = HomeServicesModule()

        private val locationPopupModule = LocationPopupModule()

        private val assetApiModule = AssetApiModule()

        private val nordaVanViewModelModule = NordaVanViewModelModule()

        private val hireModule = HireModule()

        private val hireDomainModule = HireDomainModule()

        private val cancelJourneyModule = CancelJourneyModule()

        /**
         * Used only by getCancelJourneyActions, for the cancel bad-practices resource, its policy
         * and the cancel dialog resource.
         */
        private val weldaNoModule = WeldaNoModule()

        private val changeDriverModule = ChangeDriverModule()

        private val cydazaEventsModule = CydazaEventsModule()

        private val dataSourceModule = DataSourceModule()

        private val alsalorModule = AlsalorModule()

        private val eventResourceModule = EventResourceModule()

        private val bannerModule = BannerModule()

        private val arrivedNavigationModule = ArrivedNavigationModule()

        private val supportModule = SupportModule()

        /**
         * Only getChatPresenter uses it, for the support event repository chain.
         */
        private val supportEventModule = SupportEventModule()

        private val panicButtonModule = PanicButtonModule()

        private val sosModule = SosModule()

        /**
         * Only getArrivedViewModel calls it. There one repository is built and handed to the
         * policy, the service and the status.
         */
        private val shareLocationModule = ShareLocationModule()

        private val routeModule = RouteModule()

        private val gpsDisabledModule = GPSDisabledModule()

        private val lorreRexModule = LorreRexModule()

        private val galmeTraModule = GalmeTraModule()

        private val tipsModule = TipsModule()

        private val pausedJourneyModule = PausedJourneyModule()

        private val blacklistNavigationModule = BlacklistNavigationModule()

        private val webModule = WebModule()

        private val grantCodeModule = GrantCodeModule()

        private val webViewModule = WebViewModule()

        private val assetJourneyModule = AssetJourneyModule()

        private val travelViewModelModule = TravelViewModelModule()

        private val mibeNixActionModule = MibeNixActionModule()

        private val miveRioModule = MiveRioModule()

        private val pausedAssetModule = PausedAssetModule()

        private val runningAssetModule = RunningAssetModule()

        private val ratingJourneyModule = RatingJourneyModule()

        private val ratingModule = RatingModule()

        private val evsaViaActionModule = EvsaViaActionModule()

        private val ratingUseCaseModule = RatingUseCaseModule()

        private val storageModule = StorageModule()

        private val travelModule = TravelModule()

        private val paymentResourceModule = PaymentResourceModule()

        private val profilePhotoViewModelModule = ProfilePhotoViewModelModule()

        private val tripViewModelModule = TripViewModelModule()

        private val pickupViewModelModule = PickupViewModelModule()

        private val confirmPickupModule = ConfirmPickupModule()

        private val checkoutV5Module = CheckoutV5Module()

        private val checkoutModule2 = CheckoutModule2()

        private val workProfileModule = WorkProfileModule()

        private val priceDropModule = PriceDropModule()

        private val checkoutV4Module = CheckoutV4Module()

        private val paymentDataModule = PaymentDataModule()

        private val assetCheckoutModule = AssetCheckoutModule()

        private val documentModule = DocumentModule()

        private val priteMexModule = PriteMexModule()

        private val paymentModule = PaymentModule()

        private val paymentMethodModule = PaymentMethodModule()

        private val ixdeNiaDataModule = IxdeNiaDataModule()

        /**
         * One Google Pay launcher for the activity: the one the activity observes (and so registers
         * for results) is the one the screens hand payments to.
         */
        private val gPayLauncherObserver by lazy {
            // By lazy (synchronized by default) builds the launcher on first read and returns the
            // same instance afterwards. In injectJourneyBaseActivity the first direct read is
            // getFragmentObserver, so the launcher exists before a checkout screen reaches
            // getMibeNixCheckoutPresenter or getCheckoutEventSource.
            paymentActivityModule.provideGooglePayLauncher(
                journeyBaseModule.provideAppCompatActivity(activity), userComponent.paymentsClient
            )
        }

        private val toolbarModule = ToolbarModule()

        private val userUseCaseModule = UserUseCaseModule()

        private val menuItemsModule = MenuItemsModule()

        private val evvilixMenuModule = EvvilixMenuModule()

        private val loyaltyModule = LoyaltyModule()

        private val creditModule = CreditModule()

        private val helpTicketModule = HelpTicketModule()

        private val helpCategoryBarModule = HelpCategoryBarModule()

        private val resourceDataModule = ResourceDataModule()

        /**
         * Only getJourneyWaitScheduleContract calls it.
         */
        private val userStateModule = StateModule()

        private val quasaDexViewModelModule = QuasaDexViewModelModule()

        private val journeyViewModelModule = JourneyViewModelModule()

        private val accessibilityViewModelModule = AccessibilityViewModelModule()

        override fun inject(activity: AppCompatActivity) {
            // The cast throws ClassCastException for any activity that is not a
            // JourneyBaseActivity. The instance filled is the one passed here, while every getter
            // that needs an activity uses the one given to the builder.
            injectJourneyBaseActivity(activity as JourneyBaseActivity)
        }

        /**
         * A getter, not a stored value: each read asks userComponent again, so every provider here
         * gets whatever SchedulerProvider2 the user graph returns at that moment.
         */
        val schedulerProvider: SchedulerProvider2
            get() = userComponent.schedulerProvider

        /**
         * Called from many getters (journey navigator, app link router, URL navigator, app
         * navigator and others). Each caller gets its own Navigator2 over the same app link store,
         * view state writer and activity.
         */
        fun getNavigator(): Navigator2 =
            journeyBaseModule.provideNavigator(userComponent.appLinkStore, userComponent.viewStateWriter, activity)

        /**
         * The fragment manager comes from the builder's activity. getJourneyNavigator is its only
         * caller.
         */
        fun getFragmentManager(): FragmentManager = journeyBaseModule.provideFragmentManager(activity)

        /**
         * Wraps the user graph's RHStateManager with the scheduler provider. HiredPresenter
         * follows a journey's realtime state through the object built here, and the home presenter
         * gets a separate one.
         */
        fun getQuaneVanFetch(): QuaneVanFetch =
            journeyBaseModule2.provideResourceRefresher(userComponent.rhStateManager, schedulerProvider)

        /**
         * Built over the travel state resource and the NordaVan UI resource. The home presenter
         * and getCheckoutEventSource each get their own resetter.
         */
        fun getJourneyResetter(): JourneyResetter =
            journeyBaseModule2.provideQuaneVanTracker(userComponent.travelStateResource, userComponent.nordaVanUIResource)

        fun getNordaVanUIQuery(): NordaVanUIQuery =
            journeyBaseModule2.provideNordaVanSource(userComponent.nordaVanUIResource)

        /**
         * A new NordaVan view over the user's NordaVan UI resource on every call. Nearly every
         * journey screen below receives one of its own.
         */
        fun getNordaVanView(): NordaVanView =
            userNordaVanModule.provideNordaVanMapper(userComponent.nordaVanUIResource)

        fun getCommand(): Command = journeyBaseModule2.provideStateFetcher(userComponent.travelStateResource)

        /**
         * Each call builds a whole new chain: a memory cache and a database cache over the user
         * database, both given the same clock, and a remote source over the accessibility API. The
         * home presenter and the arrived, pickup and not-found view models therefore keep separate
         * in-memory caches.
         */
        fun getGetAccessibilityOptions(): GetAccessibilityOptions {
            val clock = userComponent.clock
            val memoryCache = accessibilityModule.provideMemoryCacheDataSource(clock)
            val databaseCache = accessibilityModule.provideDatabaseCacheDataSource(
                userComponent.userDatabaseHelper, accessibilityModule.providesAccessibilityOptionSerializer(), clock
            )
            val api = accessibilityModule.provideAccessibilityRemoteDataSource(
                accessibilityModule.provideAccessibilityApi(userComponent.environment, userComponent.apiClient)
            )
            // The repository takes the database cache first and the memory cache second, in
            // positional order. The resource then pairs that repository with the remote source.
            val resource = accessibilityModule.provideAccessibilityResource(
                accessibilityModule.provideAccessibilityOptionsRepository(databaseCache, memoryCache), api
            )
            return accessibilityModule.provideGetAccessibilityOptionsUseCase(schedulerProvider, resource)
        }

        /**
         * Gets its own Navigator2, and the fragment manager of the builder's activity. The view
         * state sink and dev feature check are passed through from the user graph.
         */
        fun getJourneyNavigator(): JourneyNavigator =
            journeyBaseModule2.provideFragmentNavigator(
                getNavigator(), getFragmentManager(), userComponent.viewStateSink, userComponent.devFeatureEnabledCheck
            )

        /**
         * The refresh action is built over userComponent.travelStateResource, as are getCommand,
         * getJourneyResetter and getQuaneVanLoader, which all go to the same home presenter.
         */
        fun getAction2(): Action2 = journeyBaseModule.provideRefreshStateAction(userComponent.travelStateResource)

        /**
         * A three-step chain from the user's remote settings repository: the API, then the
         * resource, then the settings repository. The result is returned as the VelroZa use case.
         */
        fun getVelroZaUseCase(): VelroZaUseCase =
            settingsModule.provideSettingsRepository(
                settingsModule.provideSettingsResource(
                    settingsModule.provideRemoteSettingsApi(userComponent.remoteSettingsRepository)
                )
            )

        fun getHireMinigameThemeProvider(): HireMinigameThemeProvider =
            journeyBaseModule2.provideAssetSettings(userComponent.remoteSettingsReader)

        /**
         * Only getAppLinkRouter uses the parsers, so every router gets a fresh set.
         */
        fun getAppLinkParsers(): AppLinkParsersProvider =
            appLinkModule.provideAppLinkParsers(
                userComponent.analyticsTracker, userComponent.userProfileGateway, userComponent.promoCodeWriter,
                userComponent.devFeatureEnabledCheck
            )

        /**
         * Each call builds a new router with its own navigator, parsers and reattributions
         * tracker. The tracker is made inline from the app context rather than through a getter.
         */
        fun getAppLinkRouter(): AppLinkRouter =
            appLinkModule.provideAppLinkNavigator(
                getNavigator(), userComponent.context, userComponent.userProfileGateway,
                userComponent.configureUserSessionUseCase, userComponent.viewStateWriter, userComponent.appLinkStore,
                userComponent.destinationUrlBuilder, getAppLinkParsers(),
                appLinkModule.provideReattributionsTracker(userComponent.context)
            )

        /**
         * Bound to the builder's activity, the user's state recovery, the view state sink and the
         * experiment variants. Every call returns a new navigator, so each screen that moves
         * between travel states holds its own.
         */
        fun getTravelStateNavigator(): TravelStateNavigator =
            journeyBaseModule.provideTravelStateNavigator(
                activity, userComponent.stateRecovery, userComponent.viewStateSink, userComponent.experimentVariantProvider
            )

        /**
         * The UI mapper is made inline on each call. The arrived view model and the pickup view
         * model call this twice, once for their JourneyRouteTracker and once directly, so those
         * two uses hold separate state sources.
         */
        fun getMibeNixStateSource(): MibeNixStateSource =
            journeyBaseModule2.provideTravelStateCoordinator(
                userComponent.travelStateResource, journeyBaseModule2.provideTravelStateUiMapper(), schedulerProvider,
                userComponent.mibeNixConfigurationSource
            )

        /**
         * Reads the result state reader and the pending view action store of the user graph
         * through a NordaVan view made by getNordaVanView for this call.
         */
        fun getPendingActionRouter(): PendingActionRouter =
            nordaVanModule.provideNordaVanStore(
                userComponent.resultStateReader, getNordaVanView(), userComponent.pendingViewActionStore
            )

        /**
         * Each call builds a new repository with its own geofence cache.
         * getGeofenceRegionsStreamSource and getGeofenceRegionsLookup call it separately, so the
         * home presenter's geofence stream and lookup never share a cache.
         */
        fun getGeofenceRegionsRepository(): GeofenceRegionsRepository {
            val api = mibeNixRegionsModule.createMibeNixRegionsApi(
                mibeNixRegionsModule.createMibeNixRegionsApiDefinition(userComponent.environment, userComponent.apiClient)
            )
            val cache = mibeNixRegionsModule.createCacheRepository(
                mibeNixRegionsModule.createGeofenceCache(userComponent.clock)
            )
            return mibeNixRegionsModule.createGeofenceRepository(cache, api)
        }

        fun getGeofenceRegionsStreamSource(): GeofenceRegionsStreamSource =
            mibeNixRegionsModule.createScheduledGeofenceResource(getGeofenceRegionsRepository(), schedulerProvider)

        fun getGeofenceRegionsLookup(): GeofenceRegionsLookup =
            mibeNixRegionsModule.createGeofenceResource(getGeofenceRegionsRepository())

        /**
         * Every caller gets a fresh onboarding service with its own cache.
         * getFetchOnboardingsUseCase, getOnboardingStatusChecker and the main menu's data source
         * therefore each hold a different resource.
         */
        fun getRalroLorResource(): RalroLorResource =
            ralroLorModule.provideOnboardingService(
                ralroLorModule.provideOnboardingApi(
                    ralroLorModule.provideRalroLorApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                ralroLorModule.provideOnboardingRepository(ralroLorModule.provideOnboardingCache(userComponent.clock))
            )

        fun getFetchOnboardingsUseCase(): FetchOnboardingsUseCase =
            ralroLorModule.provideRalroLorRepository(getRalroLorResource(), schedulerProvider)

        /**
         * The flag lives on the user graph's migrating key-value store, while the onboarding
         * resource under it is new on each call.
         */
        fun getOnboardingStatusChecker(): OnboardingStatusChecker =
            ralroLorModule.provideRalroLorState(
                getRalroLorResource(), ralroLorModule.provideRalroLorFlag(userComponent.migratingKeyValueStore),
                schedulerProvider
            )

        fun getQuaneVanLoader(): QuaneVanLoader =
            journeyBaseModule2.provideNordaVanObserver(userComponent.travelStateResource, schedulerProvider)

        /**
         * Combines the app user manager and the user action reader of the user graph, on the
         * scheduler provider.
         */
        fun getAccountWhisperSource(): AccountWhisperSource =
            journeyBaseModule2.provideUserActionUseCase(
                userComponent.appUserManager, userComponent.userActionReader, schedulerProvider
            )

        fun getHelpUrlProvider(): HelpUrlProvider =
            activityServicesModule.provideHelpInAppUrlResource(
                userComponent.destinationUrlBuilder, userComponent.mibeNixConfigurationSource
            )

        fun getAssetHelpStateProvider(): AssetHelpStateProvider =
            activityServicesModule.provideTravelStateNavigation(
                userComponent.travelStateResource, userComponent.melvoVelCreationStateHolder
            )

        /**
         * The verification session is made from the app context anew for each data clearer.
         */
        fun getDataClearer(): DataClearer =
            authenticatorCoreModule.provideDataClearer(
                authenticatorCoreModule.provideVerificationSession(userComponent.context)
            )

        /**
         * Asset downloads run against the builder's activity on the scheduler provider. The loader
         * is handed only to the home presenter.
         */
        fun getGameAssetsLoader(): GameAssetsLoader =
            journeyBaseModule2.provideAssetManager(journeyBaseModule2.provideAssetDownloadUi(activity, schedulerProvider))

        /**
         * The one presenter set directly on the activity. Its arguments are positional and follow
         * provideJourneyHomePresenter's parameter order. Most getters above are called once here,
         * so this single call builds the largest part of the graph eagerly at injection, unlike
         * the presenters behind getPresenters.
         */
        fun getJourneyHomePresenter(): JourneyHomePresenter =
            journeyBaseModule.provideJourneyHomePresenter(
                userComponent.travelStateSource,
                getQuaneVanFetch(),
                getJourneyResetter(),
                userComponent.currentJourneyIdSource,
                getNordaVanUIQuery(),
                getNordaVanView(),
                getCommand(),
                getGetAccessibilityOptions(),
                userComponent.stateRecovery,
                getJourneyNavigator(),
                userComponent.appLinkLoader,
                userComponent.reachabilityStatusSource,
                userComponent.viewStateSink,
                userComponent.viewStateLookup,
                userComponent.garraNexStreamSource,
                getAction2(),
                getVelroZaUseCase(),
                userComponent.analyticsTracker,
                userComponent.nordaVanUIValueProvider,
                getHireMinigameThemeProvider(),
                getAppLinkRouter(),
                userComponent.accessibilityAnnouncer,
                getTravelStateNavigator(),
                getMibeNixStateSource(),
                userComponent.stringProvider,
                getPendingActionRouter(),
                getGeofenceRegionsStreamSource(),
                getFetchOnboardingsUseCase(),
                getOnboardingStatusChecker(),
                getQuaneVanLoader(),
                getAccountWhisperSource(),
                getGeofenceRegionsLookup(),
                getHelpUrlProvider(),
                userComponent.destinationUrlBuilder,
                getAssetHelpStateProvider(),
                userComponent.betaStatusSource,
                userComponent.userBlacklistQuery,
                userComponent.melvoVelCreationActions,
                getDataClearer(),
                userComponent.advertisementDataSource,
                getGameAssetsLoader(),
                userComponent.devFeatureEnabledCheck,
                schedulerProvider,
                userComponent.remoteSettingsReader,
                userComponent.adImpressionTracker
            )

        /**
         * The map marker controller is tied to the builder's activity.
         */
        fun getMapMarkerController(): MapMarkerController = journeyBaseModule2.provideActivityHelper(activity)

        /**
         * The presenters of the views the activity hosts, keyed by the class of the view that asks
         * for its presenter (getPresenterFor with its own class).
         */
        fun getPresenters(): Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> {
            // Insertion-ordered. Each Provider lambda captures this component and builds a new
            // presenter on every get(), so nothing runs until a view asks, and asking twice gives
            // two presenters. A class listed twice would keep only its last Provider.
            val presenters = LinkedHashMap<Class<out StatefulView>, Provider<BasePresenter2<*>>>()
            presenters[PhonePrefixSelectorFragment::class.java] =
                Provider { presenterModule.providePhonePrefixSelectorPresenter() }
            presenters[FleetingMessageDialog::class.java] =
                Provider { presenterModule.provideFleetingMessagePresenter(getFleetingMessagePresenter()) }
            presenters[EstimationErrorFragment::class.java] =
                Provider { presenterModule.provideEstimationErrorPresenter(getEstimationErrorPresenter()) }
            presenters[CancelReasonDialog::class.java] =
                Provider { presenterModule.provideCancelReasonPresenter(getCancelReasonPresenter()) }
            presenters[RiderCancelFragment::class.java] =
                Provider { presenterModule.provideRiderCancelPresenter(getRiderCancelPresenter()) }
            presenters[HiredFragment::class.java] =
                Provider { presenterModule.provideHiredPresenter(getHiredPresenter()) }
            presenters[UserBlacklistedInfoFragment::class.java] =
                Provider { presenterModule.provideBlacklistPresenter(getBlacklistPresenter()) }
            presenters[UserHelpSectionFragment::class.java] =
                Provider { presenterModule.provideUserHelpSectionPresenter(getUserHelpSectionPresenter()) }
            // Assembled inline: a web view presenter over the analytics tracker, view state
            // lookup, a new URL navigator and reachability, plus a travel state source built from
            // the travel state resource.
            presenters[ReportProblemMibeNixFragment::class.java] = Provider {
                presenterModule.provideMibeNixRatingFeedbackPresenter(
                    webViewModule.provideWebView(
                        userComponent.analyticsTracker, userComponent.viewStateLookup, getUrlNavigator(),
                        userComponent.reachabilityStatusSource,
                        assetJourneyModule.provideTravelStateSource(userComponent.travelStateResource, schedulerProvider)
                    )
                )
            }
            presenters[MibeNixStopConfirmationFragment::class.java] =
                Provider { presenterModule.provideAssetStopConfirmationPresenter(getAssetStopConfirmationPresenter()) }
            presenters[MibeNixPausedFragment::class.java] =
                Provider { presenterModule.provideMibeNixPresenter(getMibeNixPausedPresenter()) }
            presenters[MibeNixRunningFragment::class.java] =
                Provider { presenterModule.provideMibeNixJourneyPresenter(getMibeNixRunningPresenter()) }
            // The drop-off screen is served by RatingPresenter, built through getRatingPresenter.
            presenters[DropOffFragment::class.java] = Provider { presenterModule.provideRatingPresenter(getRatingPresenter()) }
            presenters[MibeNixRatingFragment::class.java] =
                Provider { presenterModule.provideMibeNixRatingPresenter(getMibeNixRatingPresenter()) }
            presenters[MibeNixBookedFragment::class.java] =
                Provider { presenterModule.provideMibeNixStatusPresenter(getAssetSharingStatusPresenter()) }
            presenters[MibeNixCheckoutFragment::class.java] =
                Provider { presenterModule.provideMibeNixCheckoutPresenter(getMibeNixCheckoutPresenter()) }
            presenters[HireFragment::class.java] = Provider { presenterModule.provideHirePresenter(getHirePresenter()) }
            // The searching screen is keyed to a view model, not a presenter. provideHireViewModel
            // hands it back in the BasePresenter2 form this map holds.
            presenters[SearchingFragment::class.java] = Provider { presenterModule.provideHireViewModel(getHireViewModel()) }
            presenters[PredictionsFragment::class.java] =
                Provider { presenterModule.providePredictionsPresenter(getPredictionsPresenter()) }
            presenters[DestinationPredictionsDeliveryFragment::class.java] =
                Provider { presenterModule.provideNordaVanPresenter(getNordaVanPresenter()) }
            presenters[Toolbar::class.java] = Provider { presenterModule.provideToolbarPresenter(getToolbarPresenter()) }
            presenters[CategoryBar::class.java] =
                Provider { presenterModule.provideCategoryBarPresenter(getCategoryBarPresenter()) }
            presenters[MainMenuFragment::class.java] =
                Provider { presenterModule.provideMainMenuPresenter(getMainMenuPresenter()) }
            return presenters
        }

        /**
         * Read by the menu items, category bar, main menu, predictions, cancel actions, checkout
         * and view models. Each call builds a new check over the loyalty use case and remote
         * settings.
         */
        fun getIsLoyaltyAvailable(): IsLoyaltyAvailable =
            loyaltyModule.provideLoyaltyAvailable(userComponent.loyaltyUseCase, userComponent.remoteSettingsReader)

        /**
         * Each call wraps the user's BelbeRex resource afresh. The menu items, main menu and
         * checkout credit checks each get their own stream.
         */
        fun getDistinctJourneysStream(): DistinctJourneysStream = menuModule.provideBelbeRex(userComponent.belbeRexResource)

        /**
         * The secondary menu API definition takes the API client before the environment, the
         * reverse of most definitions here, and the arguments are positional. The menu visits use
         * case gets its own menu data source, separate from the one the main menu presenter shares
         * among its stores.
         */
        fun getSecondaryMenuSource(): SecondaryMenuSource =
            menuModule.provideMenuSecondaryInteractor(
                menuModule.provideMenuSecondaryApi(
                    menuModule.provideMenuSecondaryApiClientDefinition(userComponent.apiClient, userComponent.environment),
                    userComponent.analyticsTracker
                ),
                menuModule.provideMenuSecondaryRepository(userComponent.secondaryMenuCache),
                menuModule.provideUnreadNewsCountUseCase(userComponent.context),
                menuModule.provideMenuItemVisitsUseCase(menuModule.provideMenuDataSource(userComponent.context)),
                userComponent.pendingUsersCountContract,
                getIsLoyaltyAvailable()
            )

        /**
         * A new credit API and cache on every call. getCheckoutViewModel and
         * getCheckoutV4ViewModel call it once each and share that result between their credit
         * status and display checks.
         */
        fun getCreditResource(): CreditResource =
            creditModule.provideCreditResource(
                creditModule.provideCreditApi(
                    creditModule.provideCreditApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                creditModule.provideCachedRepository(creditModule.provideInMemoryCache(userComponent.clock))
            )

        /**
         * Builds a second credit resource of its own through getCreditResource, used only by the
         * credit menu item.
         */
        fun getShouldDisplayCheck(): ShouldDisplayCheck = creditModule.provideShouldDisplayCreditUseCase(getCreditResource())

        /**
         * Each ticket counter resource has its own cache. The help state source and the category
         * bar each call this, so their counters are cached apart.
         */
        fun getTicketCounterResource(): TicketCounterResource =
            helpTicketModule.provideHelpTicketCounter(
                helpTicketModule.provideHelpTicketApiClient(
                    helpTicketModule.provideHelpTicketCounterDefinition(userComponent.apiClient, userComponent.environment)
                ),
                helpTicketModule.provideHelpTicketRepository(helpTicketModule.provideHelpTicketCache(userComponent.clock))
            )

        /**
         * The help state source combines the ticket counter with the support chat fetcher, the
         * destination URL builder and a support chat session built by the menu module.
         */
        fun getHelpStateSource(): HelpStateSource =
            menuItemsModule.provideHelpTicketCounter(
                getTicketCounterResource(), userComponent.supportChatSessionFetcher, userComponent.destinationUrlBuilder,
                menuModule.provideSupportChatSession(userComponent.supportChatSessionResource)
            )

        /**
         * The menu items, in the order MenuItemsModule contributes them.
         */
        fun getMenuItemSources(): Set<MenuItemSource> {
            // A LinkedHashSet keeps the thirteen items in the order added, and an item equal to
            // one already in the set would be dropped. The loyalty item gets two separate loyalty
            // checks: one for itself and one inside its level use case.
            val items = LinkedHashSet<MenuItemSource>()
            items.add(menuItemsModule.provideBelbeRexMenuItem(getDistinctJourneysStream()))
            items.add(
                menuItemsModule.provideNewBetaMenuItem(
                    menuItemsModule.provideBetaAvailability(
                        schedulerProvider, userComponent.betaDistributionApi, userComponent.appBuildResource,
                        userComponent.remoteSettingsRepository
                    )
                )
            )
            items.add(menuItemsModule.provideCreditMenuItem(getShouldDisplayCheck()))
            items.add(menuItemsModule.provideAppBuildMenuItem(userComponent.appBuildResource))
            // The app version item reads its device info through the evvilix menu module, not
            // through MenuItemsModule.
            items.add(menuItemsModule.provideAppVersionMenuItem(evvilixMenuModule.provideDeviceInfo(userComponent.deviceResource)))
            items.add(menuItemsModule.provideHelpMenuItem(userComponent.destinationUrlBuilder, getHelpStateSource()))
            items.add(
                menuItemsModule.provideLoyaltyMenuItem(
                    getIsLoyaltyAvailable(),
                    loyaltyModule.provideGetLoyaltyLevel(getIsLoyaltyAvailable(), userComponent.loyaltyUseCase)
                )
            )
            items.add(menuItemsModule.provideEmptyMenuItem())
            items.add(menuItemsModule.provideUserMenuItem(userComponent.userRepository, userComponent.appBuildResource))
            items.add(
                menuItemsModule.provideChipChangesMenuItem(
                    menuModule.provideSubscribeBelbeRexUseCase(getDistinctJourneysStream())
                )
            )
            items.add(menuItemsModule.provideUserInfoMenuItem(userComponent.userRepository))
            items.add(menuItemsModule.provideRalroLorMenuItem(getOnboardingStatusChecker()))
            items.add(
                menuItemsModule.provideRemoteSettingsMenuItem(userComponent.userRepository, userComponent.remoteSettingsReader)
            )
            return items
        }

        /**
         * Combines the thirteen menu item sources with a new secondary menu source. The toolbar
         * and the main menu each build their own supplier, so both lists are fetched separately.
         */
        fun getMainMenuItemsSupplier(): MainMenuItemsSupplier =
            menuItemsModule.provideMenuItemsProvider(getMenuItemSources(), getSecondaryMenuSource(), schedulerProvider)

        /**
         * A new use case over the app user manager and user repository on every call. The toolbar,
         * menu, checkout, ad and hire screens each hold their own.
         */
        fun getCurrentUserRepository(): CurrentUserRepository =
            userUseCaseModule.provideUserLifecycleUseCase(
                schedulerProvider, userComponent.appUserManager, userComponent.userRepository
            )

        /**
         * The development mode check given to the toolbar reads the app build resource.
         */
        fun getToolbarPresenter(): ToolbarPresenter =
            toolbarModule.provideToolbarPresenter(
                getCurrentUserRepository(), getMainMenuItemsSupplier(), userComponent.accountListProvider,
                schedulerProvider, toolbarModule.provideDevelopmentModeUseCase(userComponent.appBuildResource)
            )

        fun getCategoryBarPresenter(): CategoryBarPresenter {
            // The help availability is computed once and passed into the help sections provider,
            // together with the service type store and position permission of the user graph.
            val sections = helpCategoryBarModule.provideHelpAvailability(
                userComponent.hereStream, userComponent.experimentVariantProvider, getIsLoyaltyAvailable()
            )
            // The category bar builds one more ticket counter resource for its own counter,
            // besides the one inside getHelpStateSource, so the bar holds two.
            return helpCategoryBarModule.provideCategoryBarPresenter(
                resourceDataModule.provideItemSource(userComponent.serviceTypeStore),
                helpCategoryBarModule.provideHelpSections(
                    sections, userComponent.serviceTypeStore, userComponent.positionPermissionUseCase, schedulerProvider
                ),
                getTravelStateNavigator(),
                helpCategoryBarModule.provideActivityNavigator(getNavigator()),
                userComponent.analyticsTracker,
                userComponent.viewStateRetriever,
                getOnboardingStatusChecker(),
                userComponent.destinationUrlBuilder,
                getHelpStateSource(),
                helpCategoryBarModule.provideHelpTicketCounter(getTicketCounterResource(), schedulerProvider)
            )
        }

        fun getMainMenuPresenter(): MainMenuPresenter {
            // One menu data source over the app context backs the preferences, settings and item
            // visits stores, so those three share it. The items supplier built above reads visits
            // through a source of its own.
            val menuVisits = menuModule.provideMenuDataSource(userComponent.context)
            return evvilixMenuModule.provideMenuPresenter(
                getMainMenuItemsSupplier(),
                userComponent.userProfileGateway,
                getCurrentUserRepository(),
                evvilixMenuModule.provideMenuNavigator(
                    getNavigator(), getTravelStateNavigator(), getAppLinkRouter(), userComponent.viewStateSink,
                    userComponent.devFeatureEnabledCheck
                ),
                userComponent.configureUserSessionUseCase,
                journeyBaseModule2.provideStateRecorder(userComponent.travelStateResource, schedulerProvider),
                userComponent.checkoutActions,
                getDistinctJourneysStream(),
                userComponent.analyticsTracker,
                ralroLorModule.provideRalroLorDataSource(getRalroLorResource(), schedulerProvider),
                helpCategoryBarModule.provideHelpTicketCounter(getTicketCounterResource(), schedulerProvider),
                menuModule.provideMenuPreferencesStore(menuVisits),
                menuModule.provideMenuSettingsStore(menuVisits),
                menuModule.provideMenuItemVisitsStore(menuVisits),
                creditModule.provideCreditOnboarding(
                    getOnboardingStatusChecker(),
                    loyaltyModule.provideLoyaltyOffers(getIsLoyaltyAvailable(), userComponent.loyaltyUseCase)
                ),
                getOnboardingStatusChecker(),
                schedulerProvider
            )
        }

        /**
         * The rider cancel presenter gets a NordaVan repository and UI, both made from the same
         * NordaVan UI resource, plus a new journey terminator.
         */
        fun getRiderCancelPresenter(): RiderCancelPresenter =
            riderCancelModule.provideJourneyCreator(
                userComponent.stateRecovery, getJourneyTerminator(), getTravelStateNavigator(),
                journeyBaseModule2.provideNordaVanRepository(userComponent.nordaVanUIResource),
                journeyBaseModule2.provideNordaVanUi(userComponent.nordaVanUIResource), getNordaVanView(),
                userComponent.reachabilityStatusSource
            )

        /**
         * Arguments follow HiredPresenter's constructor through the module: state recovery, the
         * realtime fetch, then provideStateReader as the JourneyCanceler that cancelJourney calls
         * (the same provider getJourneyCanceler uses), the travel state navigator, the scheduler
         * for the cancel request, and reachability.
         */
        fun getHiredPresenter(): HiredPresenter =
            hiredModule.provideHiredPresenter(
                userComponent.stateRecovery, getQuaneVanFetch(),
                journeyBaseModule2.provideStateReader(userComponent.travelStateResource), getTravelStateNavigator(),
                schedulerProvider, userComponent.reachabilityStatusSource
            )

        /**
         * Taxis are subscribed over a taxi resource built here. getTaxiNearbyRepository builds a
         * second, separate resource over the same kind of API definition.
         */
        fun getTaxiNearbyStream(): TaxiNearbyStream =
            taxiModule.provideSubscribeToTaxis(
                schedulerProvider,
                taxiModule.provideTaxiResource(
                    taxiModule.provideTaxiApi(
                        taxiModule.provideTaxiRequestDefinition(userComponent.environment, userComponent.apiClient)
                    )
                )
            )

        fun getSuggestedLocationsUseCase(): SuggestedLocationsUseCase =
            featuresBannerModule.provideSuggestedLocationsUseCase(schedulerProvider, userComponent.suggestedLocationsResource)

        /**
         * The distance calculator is made by AssetsModule and handed to DistanceModule with the
         * device geocoder and scheduler.
         */
        fun getServiceLevelSource(): ServiceLevelSource =
            distanceModule.provideDistanceCalculator(
                assetsModule.provideDistanceCalculator(), userComponent.deviceGeocoder, schedulerProvider
            )

        /**
         * Returns app.home.journey.JourneyNavigator, written in full because JourneyNavigator in
         * this file already names the app.journey.routing type.
         */
        fun getPredictionsNavigator(): app.home.journey.JourneyNavigator =
            journeyFeaturesModule.provideJourneyPredictionsNavigator(
                activity, getNavigator(), userComponent.viewStateSink, userComponent.devFeatureEnabledCheck
            )

        /**
         * Uses apiClientBuilder rather than apiClient. The chain runs API, features-banner
         * repository, banner3 resource, banner3 repository.
         */
        fun getBannerRepository(): BannerRepository =
            bannerModule3.provideBannerRepository(
                bannerModule3.provideBannerResource(
                    featuresBannerModule.provideBannerRepository(
                        featuresBannerModule.provideBannerApi(userComponent.environment, userComponent.apiClientBuilder)
                    )
                )
            )

        /**
         * Wraps the user graph's permission requester with analytics and the builder's activity.
         * Several screens receive both the raw requester and this wrapper.
         */
        fun getPermissionRequester2(): PermissionRequester2 =
            journeyBaseModule.providePermissionRequester(
                userComponent.analyticsTracker, userComponent.permissionRequester, activity
            )

        /**
         * Built with the arguments JourneyModule (app.di.modules2) gives it in provideQuaneVanUseCase,
         * in the constructor's order. That provider asks the location status as the narrower
         * AuthenticatorProcessStarter, which nothing binds, so the presenter is built directly with
         * the PositionPermissionUseCase the user graph exposes.
         */
        fun getNordaVanPresenter(): NordaVanPresenter =
            NordaVanPresenter(
                userComponent.nordaVanUIValueProvider, getNordaVanView(), userComponent.viewStateSink,
                getDevicePositionSource(), getTaxiNearbyStream(), getSuggestedLocationsUseCase(), getServiceLevelSource(),
                getPredictionsNavigator(), getTravelStateNavigator(), userComponent.analyticsTracker,
                userComponent.positionPermissionUseCase, getCurrentUserRepository(), schedulerProvider,
                userComponent.timerFactory, userComponent.reachabilityStatusSource, getAppLinkRouter(),
                getIsLoyaltyAvailable(), getBannerRepository(), getPermissionRequester2()
            )

        /**
         * Builds the accessibility data source from the app context. getPredictionsPresenter
         * builds one and shares it between the options writer and the options reader.
         */
        fun getAccessibilityDataSource(): AccessibilityDataSource =
            accessibilityModule.provideAccessibilityDataSource(userComponent.context)

        /**
         * The home services caches take the time.Clock the user graph does not expose; SystemClock2
         * is the clock ClockModule binds.
         */
        fun getHomeServiceRepository(): HomeServiceRepository {
            // One SystemClock2 serves both the database and the memory cache of this repository.
            // Each call makes a new clock and new caches.
            val clock = SystemClock2()
            val cache = homeServicesModule.provideHomeServicesRepository(
                homeServicesModule.provideDatabaseCacheDataSource(
                    clock, homeServicesModule.providesDataSerializer(), userComponent.sharedDatabaseHelper
                ),
                homeServicesModule.provideInMemoryCacheDataSource(clock)
            )
            val api = homeServicesModule.provideHomeServicesApi(
                homeServicesModule.provideHomeServicesApiDefinition(userComponent.environment, userComponent.apiClient)
            )
            // The resource pairs the API with the combined cache. getPredictionsPresenter hands
            // this same repository to both the home services interactor and the home services use
            // case.
            return homeServicesModule.provideHomeServicesResource(api, cache)
        }

        /**
         * The asset repository takes an API resource, the MibeNix configuration source and the
         * scheduler. Both the predictions presenter and the MibeNix checkout build their own.
         */
        fun getAvailableAssetsUseCase(): AvailableAssetsUseCase =
            assetRepositoryModule.provideAssetRepository(
                assetApiModule.provideAssetsResource(
                    assetApiModule.provideAssetsApi(
                        assetApiModule.provideGetAssetsApiDefinition(userComponent.environment, userComponent.apiClient)
                    )
                ),
                userComponent.mibeNixConfigurationSource, schedulerProvider
            )

        /**
         * The location popup store's caches take a time.Clock, as for the home services above.
         */
        fun getCoolDownChecker(): CoolDownChecker {
            val clock = SystemClock2()
            val store = locationPopupModule.provideLocationPopupUseCase(
                locationPopupModule.provideLocationPopupRepository(
                    locationPopupModule.provideDatabaseCacheDataSource(
                        clock, locationPopupModule.providesLocationPopupDataSerializer(), userComponent.sharedDatabaseHelper
                    ),
                    locationPopupModule.provideInMemoryCacheDataSource(clock)
                )
            )
            // The cool-down check itself gets the user graph's clock, while the popup caches
            // beneath it use the SystemClock2 made above.
            return journeyFeaturesModule.provideLocationPopupUseCase(store, userComponent.clock, schedulerProvider)
        }

        /**
         * Uses userComponent.threadScheduler rather than the schedulerProvider property used
         * almost everywhere else here.
         */
        fun getToolTipSchedulerContract(): ToolTipSchedulerContract =
            journeyDependenciesModule.provideUserRepository(userComponent.toolTipRepository, userComponent.threadScheduler)

        /**
         * Built with the arguments JourneyModule (app.di.modules2) gives it in provideHomeStatePresenter,
         * in the constructor's order; built directly for the same reason as getNordaVanPresenter. No
         * module binds the tooltip dismisser or the MelvoVel state use case: they are built from the
         * user graph's tooltip repository and MelvoVel state holder.
         */
        fun getPredictionsPresenter(): PredictionsPresenter {
            // Built once and shared: the data source by the accessibility options writer and
            // reader, the home service repository by the interactor and the use case, and the
            // tooltip scheduler by the presenter and the loyalty tooltip visibility.
            val accessibilityDataSource = getAccessibilityDataSource()
            val homeServiceRepository = getHomeServiceRepository()
            val toolTipScheduler = getToolTipSchedulerContract()
            return PredictionsPresenter(
                userComponent.nordaVanUIValueProvider, getNordaVanView(), getDevicePositionSource(), getTaxiNearbyStream(),
                getSuggestedLocationsUseCase(), getServiceLevelSource(), getPredictionsNavigator(),
                getTravelStateNavigator(), userComponent.analyticsTracker, userComponent.positionPermissionUseCase,
                getCurrentUserRepository(), getVelroZaUseCase(), schedulerProvider, userComponent.stringProvider,
                userComponent.timerFactory, userComponent.reachabilityStatusSource,
                accessibilityModule.provideAccessibilityOptionsWriter(accessibilityDataSource),
                homeServicesModule.provideHomeServicesInteractor(schedulerProvider, homeServiceRepository),
                homeServicesModule.provideHomeServicesUseCase(homeServiceRepository, schedulerProvider),
                accessibilityModule.provideAccessibilityOptionsReader(accessibilityDataSource),
                GetMelvoVelStateUseCase(userComponent.melvoVelCreationStateHolder), userComponent.melvoVelCreationActions,
                getAppLinkRouter(), userComponent.accessibilityAnnouncer, getBannerRepository(),
                getAvailableAssetsUseCase(), getOnboardingStatusChecker(), getCoolDownChecker(), getPermissionRequester2(),
                userComponent.remoteSettingsReader, toolTipScheduler,
                ToolTipDismisser(userComponent.toolTipRepository, schedulerProvider), userComponent.experimentVariantProvider,
                userComponent.resultStateReader, getIsLoyaltyAvailable(),
                loyaltyModule.provideTooltipVisibility(
                    toolTipScheduler, userComponent.experimentVariantProvider, userComponent.userRepository
                ),
                userComponent.advertisementLoader, userComponent.viewStateSink,
                nordaVanViewModelModule.provideBannerTrackingManager(userComponent.analyticsTracker)
            )
        }

        /**
         * The same provider HiredPresenter gets its JourneyCanceler from. Here it feeds the cancel
         * journey actions.
         */
        fun getJourneyCanceler(): JourneyCanceler = journeyBaseModule2.provideStateReader(userComponent.travelStateResource)

        /**
         * A new URL navigator over the view state sink and a fresh Navigator2 on every call.
         */
        fun getUrlNavigator(): UrlNavigator = journeyBaseModule.provideUrlNavigator(userComponent.viewStateSink, getNavigator())

        fun getCancelJourneyActions(): CancelJourneyActions {
            // One loyalty check is shared by the loyalty level and the loyalty offers passed to
            // the cancel policy.
            val isLoyaltyAvailable = getIsLoyaltyAvailable()
            // The cancel actions bundle the journey canceler, a bad-practices resource, a cancel
            // policy fed by experiments, loyalty, a dialog state in the migrating key-value store
            // and the clock, a dialog resource over the same store, and a change-driver use case.
            return cancelJourneyModule.provideCancelJourneyUseCase(
                getJourneyCanceler(),
                userComponent.analyticsTracker,
                weldaNoModule.provideCancelBadPracticesResource(
                    weldaNoModule.provideCancelBadPracticesRepository(
                        weldaNoModule.provideCancelBadPracticesApi(
                            weldaNoModule.provideCancelBadPracticesApiDefinition(userComponent.environment, userComponent.apiClient)
                        )
                    )
                ),
                weldaNoModule.provideCancelBadPracticesPolicy(
                    userComponent.experimentVariantProvider,
                    loyaltyModule.provideGetLoyaltyLevel(isLoyaltyAvailable, userComponent.loyaltyUseCase),
                    loyaltyModule.provideLoyaltyOffers(isLoyaltyAvailable, userComponent.loyaltyUseCase),
                    weldaNoModule.provideCydazaClubCancelDialogState(userComponent.migratingKeyValueStore),
                    userComponent.clock
                ),
                weldaNoModule.provideCancelDialogResource(userComponent.migratingKeyValueStore),
                userComponent.stringProvider,
                changeDriverModule.provideChangeDriverUseCase(
                    changeDriverModule.provideChangeDriverResource(
                        changeDriverModule.provideChangeDriverApi(
                            changeDriverModule.provideChangeDriverApiDefinition(userComponent.environment, userComponent.apiClient)
                        )
                    ),
                    schedulerProvider
                ),
                schedulerProvider
            )
        }

        /**
         * The ad state reads the app's ad unit data, remote settings, the current user and a
         * travel state handler. Each caller (hire, arrived, rating and MibeNix screens, and
         * several view models) gets its own controller.
         */
        fun getBannerAdController(): BannerAdController =
            advertisingModule.provideAdvertisingPresenter(
                userComponent.advertisementDataSource, userComponent.adImpressionTracker, schedulerProvider,
                advertisingModule.provideAdvertisingNavigator(
                    journeyBaseModule.provideAppCompatActivity(activity), userComponent.viewStateSink
                ),
                getAnalyticsRepository(),
                adsModule2.provideAdsState(
                    adsModule2.provideAdUnitDataProvider(userComponent.application), userComponent.remoteSettingsReader,
                    getCurrentUserRepository(), nordaVanModule.provideStateHandler(schedulerProvider, userComponent.travelStateResource),
                    userComponent.advertisementDataSource
                ),
                getUrlNavigator(),
                userComponent.analyticsTracker
            )

        /**
         * The tracker that sends an event only once per key (its keys kept in the user's database).
         */
        fun getOnceAnalyticsTracker(): analytics.AnalyticsTracker {
            // One clock serves both caches. The analytics resource here is built independently of
            // the one inside getAnalyticsRepository.
            val clock = userComponent.clock
            val events = cydazaEventsModule.createCacheRepository(
                cydazaEventsModule.createInMemoryCacheDataSource(clock),
                cydazaEventsModule.createDatabaseCacheDataSource(
                    clock, userComponent.userDatabaseHelper, cydazaEventsModule.providesAnalyticsDataDataSerializer()
                )
            )
            return cydazaEventsModule.createAnalyticsEventsResource(
                events,
                analyticsModule3.provideAnalyticsResource(
                    analyticsApiModule.provideAnalyticsApi(
                        analyticsApiModule.provideAnalyticsApiDefinition(userComponent.environment, userComponent.apiClient)
                    )
                ),
                schedulerProvider
            )
        }

        /**
         * The journey tracker's data source is built from the app context on each call.
         */
        fun getJourneyTracker(): JourneyTracker =
            dataSourceModule.provideRepository(dataSourceModule.provideDataSource(userComponent.context))

        /**
         * A local data source over the app context plus the Alsalor API. The hire presenter and
         * the hire view model each build one and share it between their resources and their
         * resource mapper.
         */
        fun getAlsalorJourneyRepository(): AlsalorJourneyRepository =
            alsalorModule.provideAlsalorRepository(
                alsalorModule.provideAlsalorLocalDataSource(userComponent.context),
                alsalorModule.provideAlsalorApi(
                    alsalorModule.provideAlsalorDefinition(userComponent.environment, userComponent.apiClient)
                )
            )

        fun getTaxiNearbyRepository(): TaxiNearbyRepository =
            taxiModule.provideTaxiAvailability(
                taxiModule.provideTaxiResource(
                    taxiModule.provideTaxiApi(
                        taxiModule.provideTaxiRequestDefinition(userComponent.environment, userComponent.apiClient)
                    )
                )
            )

        fun getHirePresenter(): HirePresenter {
            // Built once so the Alsalor resources and the resource mapper passed below read the
            // same repository.
            val alsalorRepository = getAlsalorJourneyRepository()
            // Positional arguments in provideHirePresenter's order. getAuctionResource runs twice
            // under this call, once for the event resource and once inside getJourneyCreator, so
            // those two hold separate auction resources.
            return hireModule.provideHirePresenter(
                userComponent.stateRecovery, hireModule.provideHireNavigator(getNavigator()), getUrlNavigator(),
                userComponent.checkoutActions, userComponent.analyticsTracker, userComponent.reachabilityStatusSource,
                getNordaVanUIQuery(), getTaxiNearbyRepository(), userComponent.timerFactory, getJourneyCreator(),
                getGarraNexFStreamSource(), getPsd2Manager(), userComponent.stringProvider,
                userComponent.terminateJourneyLocallyUseCase, userComponent.resultStateReader,
                userComponent.resultStateWriter, getAppLinkRouter(), getMibeNixStateSource(),
                userComponent.notificationSettingsGateway, eventResourceModule.provideEventResource(getAuctionResource()),
                bannerModule.provideBannerController(), userComponent.permissionRequester, getPermissionRequester2(),
                getSendCounterOfferUseCase(), userComponent.viewStateSink, userComponent.remoteSettingsReader,
                getOnceAnalyticsTracker(), getCurrentUserRepository(), getJourneyTracker(),
                loyaltyModule.provideLoyaltyOffers(getIsLoyaltyAvailable(), userComponent.loyaltyUseCase),
                getCancelJourneyActions(), getBannerAdController(), schedulerProvider, getAnalyticsRepository(),
                userComponent.stringListProvider, userComponent.experimentVariantProvider,
                alsalorModule.provideAlsalorResources(alsalorRepository),
                alsalorModule.provideAlsalorResourceMapper(alsalorRepository),
                hireModule.provideTransitionInfoRepository(userComponent.migratingKeyValueStore),
                hireModule.provideTransitionInfoWriter(userComponent.migratingKeyValueStore),
                getVerificationNavigator(), getGarraNexBStreamSource()
            )
        }

        /**
         * The return type is inferred from provideCounterOfferAction. The counter offer repository
         * is built straight over its API definition.
         */
        fun getSendCounterOfferUseCase() =
            hireModule.provideCounterOfferAction(
                schedulerProvider,
                hireModule.provideCounterOfferRepository(
                    hireModule.provideCounterOfferApiDefinition(userComponent.environment, userComponent.apiClient)
                )
            )

        /**
         * The searching screen's view model, which that screen takes as its presenter.
         */
        fun getHireViewModel(): HireViewModel {
            val alsalorRepository = getAlsalorJourneyRepository()
            // Takes the hire presenter's arguments in the same order, less two: there is no taxi
            // nearby repository and no banner controller. The transition info repository and
            // writer both sit on the migrating key-value store.
            return hireDomainModule.provideNordaVanPresenter(
                userComponent.stateRecovery, hireModule.provideHireNavigator(getNavigator()), getUrlNavigator(),
                userComponent.checkoutActions, userComponent.analyticsTracker, userComponent.reachabilityStatusSource,
                getNordaVanUIQuery(), userComponent.timerFactory, getJourneyCreator(), getGarraNexFStreamSource(),
                getPsd2Manager(), userComponent.stringProvider, userComponent.terminateJourneyLocallyUseCase,
                userComponent.resultStateReader, userComponent.resultStateWriter, getAppLinkRouter(),
                getMibeNixStateSource(), userComponent.notificationSettingsGateway,
                eventResourceModule.provideEventResource(getAuctionResource()), userComponent.permissionRequester,
                getPermissionRequester2(), getSendCounterOfferUseCase(), userComponent.viewStateSink,
                userComponent.remoteSettingsReader, getOnceAnalyticsTracker(), getCurrentUserRepository(),
                getJourneyTracker(), loyaltyModule.provideLoyaltyOffers(getIsLoyaltyAvailable(), userComponent.loyaltyUseCase),
                getCancelJourneyActions(), getBannerAdController(), schedulerProvider, getAnalyticsRepository(),
                userComponent.stringListProvider, userComponent.experimentVariantProvider,
                alsalorModule.provideAlsalorResources(alsalorRepository),
                alsalorModule.provideAlsalorResourceMapper(alsalorRepository),
                hireModule.provideTransitionInfoRepository(userComponent.migratingKeyValueStore),
                hireModule.provideTransitionInfoWriter(userComponent.migratingKeyValueStore),
                getVerificationNavigator(), getGarraNexBStreamSource()
            )
        }

        /**
         * Support events come through a new API resource chain. The contact driver router gets its
         * own navigator, and the chat room use case and controller come from the user graph.
         */
        fun getChatPresenter(): ChatPresenter =
            supportModule.provideSupportHandler(
                supportEventModule.provideSupportEventRepository(
                    supportEventModule.provideSupportEventResource(
                        supportEventModule.provideSupportEventApi(
                            supportEventModule.provideSupportEventApiDefinition(userComponent.environment, userComponent.apiClient)
                        )
                    )
                ),
                userComponent.chatRoomHermesUseCase, userComponent.chatController,
                journeyBaseModule2.provideContactDriverRouter(getNavigator()), userComponent.evdaVelListenerRegistrar,
                userComponent.analyticsTracker, schedulerProvider
            )

        /**
         * The telephony state reads the user graph's selectable source and travel state resource.
         * The arrived, pickup and paused journey view models each get their own SOS provider.
         */
        fun getSosActionProvider(): SosActionProvider =
            panicButtonModule.providePanicButtonService(
                sosModule.provideTelephonyState(userComponent.selectable, userComponent.travelStateResource),
                getAnalyticsRepository(), getCurrentUserRepository(), userComponent.analyticsTracker, schedulerProvider
            )

        /**
         * As NavigationModule (app.di.viewmodel) builds it. Its driver route updates come from
         * JourneyRouteTracker, the one DriverRouteRepository, which no module binds; the three
         * share location use cases share one repository, as its Reusable binding intends.
         */
        fun getArrivedViewModel(): ArrivedViewModel {
            // The storage under the share location data source is made from the app context.
            val shareLocationRepository = shareLocationModule.provideShareLocationRepository(
                shareLocationModule.provideShareLocationApi(
                    shareLocationModule.provideShareLocationApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                shareLocationModule.provideShareLocationDataSource(
                    shareLocationModule.provideShareLocationStorage(userComponent.context)
                )
            )
            // Arguments are positional, in ArrivedViewModel's constructor order.
            // getMibeNixStateSource is called twice here, so the route tracker and the view model
            // read from different state sources.
            return ArrivedViewModel(
                userComponent.stateRecovery,
                arrivedNavigationModule.provideNavigator(getNavigator(), getUrlNavigator()),
                getAppLinkRouter(),
                userComponent.viewStateRetriever,
                userComponent.analyticsTracker,
                schedulerProvider,
                userComponent.stringProvider,
                getGetAccessibilityOptions(),
                userComponent.accessibilityAnnouncer,
                userComponent.clock,
                userComponent.timerFactory,
                getWalkingRouteStream(),
                bannerModule.provideBannerController(),
                userComponent.remoteSettingsReader,
                getCancelJourneyActions(),
                getBannerAdController(),
                getChatPresenter(),
                JourneyRouteTracker(getMibeNixStateSource(), DriverRouteCalculator()),
                getSosActionProvider(),
                getMibeNixStateSource(),
                shareLocationModule.provideShareLocationPolicy(shareLocationRepository),
                shareLocationModule.provideShareLocationService(
                    userComponent.timerFactory, shareLocationRepository, userComponent.devicePositionSource,
                    userComponent.travelStateResource
                ),
                shareLocationModule.provideShareLocationStatus(shareLocationRepository)
            )
        }

        /**
         * The blacklist presenter gets its own navigator over the view state sink, a device
         * position source and the user's blacklist query.
         */
        fun getBlacklistPresenter(): BlacklistPresenter =
            blacklistNavigationModule.providePresenter(
                userComponent.analyticsTracker,
                blacklistNavigationModule.provideActivityNavigator(getNavigator(), userComponent.viewStateSink),
                userComponent.positionPermissionUseCase, getDevicePositionSource(), userComponent.userBlacklistQuery,
                getTravelStateNavigator(), userComponent.viewStateLookup, userComponent.timerFactory, schedulerProvider,
                userComponent.reachabilityStatusSource
            )

        /**
         * The URL parsers in the order WebModule contributes them.
         */
        fun getUserHelpSectionPresenter(): UserHelpSectionPresenter =
            webModule.provideWebPresenter(
                userComponent.viewStateLookup,
                webModule.provideNavigator(getAppLinkRouter(), userComponent.viewStateSink, getNavigator()),
                userComponent.permissionRequester, getPermissionRequester2(),
                webModule.provideUrlActionProcessor(
                    linkedSetOf(
                        webModule.provideUrlParserOne(), webModule.provideUrlParserTwo(),
                        webModule.provideUrlParserThree(), webModule.provideUrlParserFour()
                    )
                ),
                webModule.provideUrlParameterProcessor(), userComponent.analyticsTracker,
                userComponent.reachabilityStatusSource, schedulerProvider,
                grantCodeModule.provideWebAuthorizationConfig(
                    userComponent.authorizationStorageAccess,
                    grantCodeModule.provideGetWebGrantCodeUseCase(
                        grantCodeModule.provideWebGrantCodeApi(
                            grantCodeModule.provideGrantCodeApi(userComponent.environment, userComponent.apiClient)
                        )
                    ),
                    grantCodeModule.provideShouldAllowWebAuthorization(userComponent.appBuildResource),
                    userComponent.riderRequestContext
                )
            )

        /**
         * Each call makes a new journey cache source. The MiveRio resource binding it takes is the
         * same kind the rating presenter's cache invalidator receives.
         */
        fun getJourneyStopActions(): JourneyStopActions =
            assetJourneyModule.provideJourneyCacheSource(
                userComponent.travelStateResource,
                miveRioModule.providesMiveRioResourceBinding(userComponent.miveRioResource),
                schedulerProvider
            )

        /**
         * The rating screen's sources share one rating resource, as RatingModule binds it.
         */
        fun getRatingPresenter(): RatingPresenter {
            // Built over apiClientBuilder, like the banner and tips APIs. One resource serves the
            // syncer, invalidator, repository, writer and interactor below.
            val ratingResource = ratingModule.provideRatingResource(
                ratingModule.provideRatingApi(
                    ratingModule.provideRatingApiDefinition(userComponent.environment, userComponent.apiClientBuilder)
                )
            )
            // The tips selection comes from a tips resource separate from the one the tips view
            // model uses, because getTipsResource builds anew on every call.
            return ratingJourneyModule.provideJourneyBaseState(
                userComponent.stateRecovery, userComponent.viewStateSink, getTravelStateNavigator(),
                userComponent.viewStateLookup, userComponent.resultStateReader, userComponent.analyticsTracker,
                userComponent.stringProvider,
                ratingJourneyModule.provideActivityNavigator(activity, getNavigator(), userComponent.viewStateSink),
                ratingModule.provideRatingSyncer(schedulerProvider, ratingResource),
                tipsModule.provideTipsSelection(getTipsResource()),
                ratingModule.provideRatingCacheInvalidator(
                    ratingResource, miveRioModule.providesMiveRioResourceBinding(userComponent.miveRioResource)
                ),
                getJourneyTerminator(),
                ratingModule.provideRatingRepository(schedulerProvider, ratingResource),
                journeyBaseModule2.provideStateRecorder(userComponent.travelStateResource, schedulerProvider),
                getBannerAdController(),
                schedulerProvider,
                userComponent.reachabilityStatusSource,
                evsaViaActionModule.provideEvsaViaActionRepository(
                    evsaViaActionModule.provideEvsaViaActionResource(
                        evsaViaActionModule.provideEvsaViaActionApi(
                            evsaViaActionModule.provideEvsaViaActionApiDefinition(
                                userComponent.environment, userComponent.apiClientBuilder
                            )
                        )
                    ),
                    userComponent.userRepository
                ),
                ratingModule.provideRatingWriter(ratingResource),
                ratingModule.provideRatingInteractor(ratingResource),
                userComponent.remoteSettingsReader
            )
        }

        /**
         * The rating options and the rating sent share one rating resource; the parking photo checks
         * share one storage, as their Reusable bindings intend.
         */
        fun getMibeNixRatingPresenter(): MibeNixRatingPresenter {
            val ratingResource = ratingModule.provideRatingResource(
                ratingModule.provideRatingApi(
                    ratingModule.provideRatingApiDefinition(userComponent.environment, userComponent.apiClientBuilder)
                )
            )
            // The parking photo storage is made from the app context and serves both the writer
            // and the reader passed below.
            val storage = storageModule.provideStorage(userComponent.context)
            return ratingUseCaseModule.provideRatingPresenter(
                userComponent.reachabilityStatusSource, userComponent.analyticsTracker,
                ratingModule.provideRatingReader(schedulerProvider, ratingResource),
                ratingUseCaseModule.provideSendRatingUseCase(ratingResource, schedulerProvider),
                assetJourneyModule.provideTravelStateSource(userComponent.travelStateResource, schedulerProvider),
                userComponent.stringProvider, storageModule.provideStorageWriter(storage), getMibeNixStateSource(),
                getTravelStateNavigator(), storageModule.provideStorageReader(storage),
                activityServicesModule.provideAsStateSource(userComponent.travelStateResource),
                ratingUseCaseModule.provideFinishNavigator(getNavigator()), getBannerAdController(), schedulerProvider
            )
        }

        /**
         * Combines the user graph's device position source with a new route repository and
         * distance calculator. The arrived and confirm pickup view models each get their own
         * stream.
         */
        fun getWalkingRouteStream(): WalkingRouteStream =
            hireModule.provideRouteCalculator(
                userComponent.devicePositionSource, getRouteRepository(), assetsModule.provideDistanceCalculator()
            )

        fun getCheckoutResource(): CheckoutResource {
            // One clock is shared by the remote data source and the configuration cache.
            val clock = userComponent.clock
            return checkoutModule2.provideCheckoutResource(
                checkoutModule2.provideCheckoutRemoteDataSource(
                    checkoutModule2.provideCheckoutApiDefinition(userComponent.environment, userComponent.apiClient), clock
                ),
                checkoutModule2.provideCheckoutConfigurationRepository(checkoutModule2.provideCheckoutConfigurationCache(clock)),
                userComponent.analyticsTracker
            )
        }

        /**
         * The checkout screen of the current generation (CheckoutV5Fragment), as NordaVanModule
         * (app.di.factories) provides it.
         */
        fun getCheckoutV5ViewModel(): ViewModel =
            checkoutV5Module.provideNordaVanViewModel(
                userComponent.nordaVanUIValueProvider, getNordaVanView(), userComponent.checkoutActions,
                getTravelStateNavigator(), getAppNavigator(), getAppLinkRouter(),
                journeyResourcesModule.provideCheckoutUseCase(getCheckoutResource(), userComponent.userRepository),
                stopModule.provideGetStop(userComponent.stopRepository, schedulerProvider), getDevicePositionSource(),
                schedulerProvider, userComponent.stringProvider, getCurrentUserRepository(), userComponent.viewStateLookup,
                userComponent.resultStateReader,
                journeyResourcesModule.provideRefinementsUseCase(userComponent.ixroDorSource, userComponent.userRepository),
                userComponent.discountCodeSource, userComponent.advertisementLoader, getPendingActionRouter(),
                getPsd2Manager(), userComponent.analyticsTracker,
                workProfileModule.provideUpdateWorkProfileStatusUseCase(
                    workProfileModule.provideWorkProfileApi(userComponent.context, userComponent.currentUser)
                ),
                userComponent.viewStateSink, getAnalyticsRepository(), getOnboardingStatusChecker(),
                journeyResourcesModule.provideSetupTosCountdownUseCase(schedulerProvider),
                userComponent.notificationSettingsGateway, getPermissionRequester2(),
                nordaVanViewModelModule.provideBackActionCoordinator(), getCheckoutEventSource(),
                getGarraNexFStreamSource(), getGarraNexBStreamSource(), getVerificationNavigator(),
                userComponent.terminateJourneyLocallyUseCase, userComponent.timerFactory
            )

        /**
         * The checkout screen shown when neither checkout experiment is on (checkout2's
         * CheckoutFragment), as NordaVanModule (app.di.modules3) provides it. Its credit sources
         * share one credit resource, and its work profile sources one work profile store.
         */
        fun getCheckoutViewModel(): ViewModel {
            // The credit status use case is passed twice, once on its own and once inside the
            // credit UI availability use case, so both refer to the same status object.
            val creditResource = getCreditResource()
            val creditStatus = creditModule.provideCreditStatusUseCase(creditResource)
            // One work profile API backs both the active check and the status update.
            val workProfileApi = workProfileModule.provideWorkProfileApi(userComponent.context, userComponent.currentUser)
            return nordaVanViewModelModule.provideNordaVanViewModel(
                userComponent.nordaVanUIValueProvider, getNordaVanView(), userComponent.analyticsTracker,
                getDevicePositionSource(),
                journeyResourcesModule.provideEstimateUseCase(userComponent.estimationService, userComponent.userRepository),
                journeyResourcesModule.provideRefinementsUseCase(userComponent.ixroDorSource, userComponent.userRepository),
                getPendingActionRouter(), getCurrentUserRepository(),
                paymentResourceModule.provideResourceInfo(userComponent.userRepository), bannerModule.provideBannerController(),
                userComponent.stringProvider, nordaVanViewModelModule.provideBannerTrackingManager(userComponent.analyticsTracker),
                getTravelStateNavigator(), getAppNavigator(), schedulerProvider, getAppLinkRouter(), getAnalyticsRepository(),
                journeyResourcesModule.provideSetupTosCountdownUseCase(schedulerProvider), userComponent.checkoutActions,
                userComponent.viewStateSink, userComponent.viewStateLookup, userComponent.discountCodeSource, creditStatus,
                journeyResourcesModule.provideCreditUIAvailabilityUseCase(
                    creditModule.provideShouldDisplayCreditUseCase(creditResource), creditStatus, getDistinctJourneysStream()
                ),
                userComponent.remoteSettingsReader, stopModule.provideGetStop(userComponent.stopRepository, schedulerProvider),
                workProfileModule.provideIsWorkProfileActiveUseCase(workProfileApi),
                workProfileModule.provideUpdateWorkProfileStatusUseCase(workProfileApi), getToolTipSchedulerContract(),
                getCheckoutEventSource(), nordaVanModule.provideStateHandler(schedulerProvider, userComponent.travelStateResource),
                getPsd2Manager(), getGarraNexFStreamSource(), userComponent.resultStateReader,
                userComponent.terminateJourneyLocallyUseCase,
                ralroLorModule.provideRalroLorDataSource(getRalroLorResource(), schedulerProvider),
                getOnboardingStatusChecker(), userComponent.advertisementLoader,
                nordaVanViewModelModule.provideBackActionCoordinator(),
                nordaVanViewModelModule.provideNoisyOptimusTimer(userComponent.clock, userComponent.stringProvider),
                userComponent.notificationSettingsGateway, getPermissionRequester2(),
                priceDropModule.providePriceDropCalculator(userComponent.clock, userComponent.stringProvider),
                priceDropModule.providePriceDropState(
                    priceDropModule.provideCachedRepository(
                        priceDropModule.provideApi(
                            priceDropModule.provideApiClientDefinition(userComponent.environment, userComponent.apiClient)
                        )
                    )
                ),
                getVerificationNavigator(), getGarraNexBStreamSource(), getBannerRepository(),
                loyaltyModule.provideLoyaltyAvailability(userComponent.loyaltyUseCase)
            )
        }

        /**
         * The checkout screen under the V4 experiment (CheckoutV4Fragment), as NordaVanModule
         * (app.factory.main) provides it.
         */
        fun getCheckoutV4ViewModel(): ViewModel {
            val creditResource = getCreditResource()
            val creditStatus = creditModule.provideCreditStatusUseCase(creditResource)
            val workProfileApi = workProfileModule.provideWorkProfileApi(userComponent.context, userComponent.currentUser)
            // Used only by the payment method options use case in this view model.
            val paymentMethods = getPaymentMethodRepository()
            return checkoutV4Module.provideNordaVanViewModel(
                userComponent.nordaVanUIValueProvider, getNordaVanView(), userComponent.analyticsTracker,
                getDevicePositionSource(),
                journeyResourcesModule.provideEstimateUseCase(userComponent.estimationService, userComponent.userRepository),
                journeyResourcesModule.provideRefinementsUseCase(userComponent.ixroDorSource, userComponent.userRepository),
                getPendingActionRouter(), getCurrentUserRepository(),
                paymentResourceModule.provideResourceInfo(userComponent.userRepository), userComponent.stringProvider,
                getTravelStateNavigator(), getAppNavigator(), schedulerProvider, getAppLinkRouter(), getAnalyticsRepository(),
                journeyResourcesModule.provideSetupTosCountdownUseCase(schedulerProvider), userComponent.checkoutActions,
                userComponent.viewStateSink, userComponent.viewStateLookup, userComponent.discountCodeSource, creditStatus,
                journeyResourcesModule.provideCreditUIAvailabilityUseCase(
                    creditModule.provideShouldDisplayCreditUseCase(creditResource), creditStatus, getDistinctJourneysStream()
                ),
                userComponent.remoteSettingsReader, stopModule.provideGetStop(userComponent.stopRepository, schedulerProvider),
                workProfileModule.provideIsWorkProfileActiveUseCase(workProfileApi),
                workProfileModule.provideUpdateWorkProfileStatusUseCase(workProfileApi), getCheckoutEventSource(),
                nordaVanModule.provideStateHandler(schedulerProvider, userComponent.travelStateResource), getPsd2Manager(),
                getGarraNexFStreamSource(), userComponent.resultStateReader, userComponent.terminateJourneyLocallyUseCase,
                getOnboardingStatusChecker(), userComponent.advertisementLoader,
                nordaVanViewModelModule.provideBannerTrackingManager(userComponent.analyticsTracker),
                checkoutV4Module.paymentMethodOptionsUseCase(paymentMethods),
                journeyDependenciesModule.provideShouldShowPrileVan(getCurrentUserRepository(), userComponent.remoteSettingsRepository),
                userComponent.notificationSettingsGateway, getPermissionRequester2(), getVerificationNavigator(),
                getGarraNexBStreamSource()
            )
        }

        /**
         * Combines two payment APIs, the user's payment gateway repository, the user repository
         * and a local store over the app context. Every call builds a new one.
         */
        fun getPaymentMethodRepository(): PaymentMethodRepository =
            paymentDataModule.providePaymentRepository(
                paymentDataModule.providePaymentMethodApi(
                    paymentDataModule.providePaymentMethodApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                paymentDataModule.providePaymentMethodOptionsApi(
                    paymentDataModule.providePaymentMethodOptionsApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                userComponent.paymentGatewayRepository, userComponent.userRepository,
                paymentDataModule.provideLocalPaymentMethodDataSource(userComponent.context)
            )

        /**
         * As MibeNixModule (mibenix.injector) provides it. The payment sources share one payment
         * method repository, and the wallet (Ktu) sources one wallet resource, as their Reusable
         * bindings intend. No module binds the MelvoVel state use case: it is built from the user
         * graph's state holder, as for the predictions presenter.
         */
        fun getMibeNixCheckoutPresenter(): MibeNixCheckoutPresenter {
            val paymentMethods = getPaymentMethodRepository()
            val walletResource = ixdeNiaDataModule.provideIxdeNiaResource(
                ixdeNiaDataModule.provideIxdeNiaApi(
                    ixdeNiaDataModule.provideIxdeNiaApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                ixdeNiaDataModule.provideBannerDataSource(userComponent.context),
                ixdeNiaDataModule.provideLocalTermsDataSource(userComponent.context)
            )
            // The GPay payment wraps the shared lazy launcher, while the Google Pay gateway and
            // the payment methods use case share the local paymentMethods repository.
            return assetCheckoutModule.provideNordaVanInteractor(
                userComponent.reachabilityStatusSource, userComponent.nordaVanUIValueProvider, getNordaVanView(),
                userComponent.resultStateReader,
                assetJourneyModule.provideTravelStateRepository(
                    userComponent.travelStateResource, userComponent.userRepository, paymentMethods, schedulerProvider
                ),
                activityServicesModule.provideAppNavigator(getNavigator(), userComponent.viewStateSink, getAppLinkRouter()),
                userComponent.pendingViewActionStore, userComponent.analyticsTracker, getTravelStateNavigator(),
                assetCheckoutModule.provideJourneyBaseNavigator(activity, getNavigator(), userComponent.viewStateSink),
                assetJourneyModule.provideTermsOfServiceRepository(
                    assetJourneyModule.provideTermsOfServiceApi(
                        assetJourneyModule.provideTermsOfServiceApiDefinition(userComponent.environment, userComponent.apiClient)
                    ),
                    schedulerProvider
                ),
                GetMelvoVelStateUseCase(userComponent.melvoVelCreationStateHolder), userComponent.melvoVelCreationActions,
                paymentResourceModule.provideResourceInfo(userComponent.userRepository), userComponent.stringProvider,
                documentModule.provideDocumentNordaVanTracker(
                    userComponent.melvoVelStateObservable,
                    documentModule.provideDocumentResource(
                        documentModule.provideDocumentStateRepository(
                            documentModule.provideDocumentStateApiDefinition(userComponent.environment, userComponent.apiClient)
                        )
                    ),
                    schedulerProvider
                ),
                userComponent.notificationSource,
                assetsModule.provideAssetWalkingRouteUseCase(
                    userComponent.mibeNixConfigurationSource, userComponent.devicePositionSource, getRouteRepository(),
                    assetsModule.provideDistanceCalculator(), schedulerProvider
                ),
                getDevicePositionSource(), getGeofenceRegionsLookup(), schedulerProvider, userComponent.timerFactory,
                getAvailableAssetsUseCase(), userComponent.viewStateLookup, userComponent.notificationSettingsGateway,
                priteMexModule.providePriteMexRepository(menuModule.provideLocalStorage(userComponent.context)),
                getOnboardingStatusChecker(), activityServicesModule.provideAsStateSource(userComponent.travelStateResource),
                journeyBaseModule2.provideGPayPayment(gPayLauncherObserver),
                paymentModule.provideGooglePayGateway(userComponent.gPayFacade, paymentMethods, schedulerProvider),
                resourceMappingModule.provideResourceMapper(userComponent.gPayFacade),
                paymentMethodModule.providePaymentMethodsUseCase(paymentMethods, userComponent.userRepository),
                getCurrentUserRepository(), paymentActivityModule.provideMetricsReporter(userComponent.metricsCollector),
                ixdeNiaDataModule.provideFeatureFlagUseCase(walletResource, userComponent.featureFlagResource),
                ixdeNiaDataModule.provideIxdeNiaStatusUseCase(walletResource),
                ixdeNiaDataModule.provideBannerUseCase(walletResource)
            )
        }

        /**
         * Every caller gets a new route repository over its own route API.
         */
        fun getRouteRepository(): RouteRepository =
            routeModule.provideRouteRepository(
                routeModule.provideRouteApi(
                    routeModule.provideRouteApiDefinition(userComponent.environment, userComponent.apiClient)
                )
            )

        /**
         * The asset sharing status presenter gets a walking route use case over its own route
         * repository, and a cancel use case on the travel state resource.
         */
        fun getAssetSharingStatusPresenter(): AssetSharingStatusPresenter =
            travelModule.providePresenter(
                travelModule.provideNavigator(getNavigator(), userComponent.viewStateSink),
                userComponent.reachabilityStatusSource,
                assetsModule.provideAssetWalkingRouteUseCase(
                    userComponent.mibeNixConfigurationSource, userComponent.devicePositionSource, getRouteRepository(),
                    assetsModule.provideDistanceCalculator(), schedulerProvider
                ),
                getMibeNixStateSource(), userComponent.analyticsTracker, userComponent.timerFactory,
                assetJourneyModule.provideTravelStateSource(userComponent.travelStateResource, schedulerProvider),
                travelModule.provideCancelMovoJourneyUseCase(userComponent.travelStateResource, schedulerProvider),
                getJourneyActionGateway(), getDevicePositionSource(),
                activityServicesModule.provideAsStateSource(userComponent.travelStateResource),
                paymentResourceModule.provideResourceInfo(userComponent.userRepository), userComponent.clock,
                userComponent.stringProvider, getBannerAdController(), schedulerProvider
            )

        /**
         * Uses apiClientBuilder. The rating presenter, the tips view model and the pickup view
         * model each build their own tips resource.
         */
        fun getTipsResource(): TipsResource =
            tipsModule.provideTipsResource(
                tipsModule.provideTipsApi(
                    tipsModule.provideTipsApiClientDefinition(userComponent.environment, userComponent.apiClientBuilder)
                )
            )

        /**
         * A new action gateway over its own action API on every call, shared by no two screens.
         */
        fun getJourneyActionGateway(): JourneyActionGateway =
            mibeNixActionModule.provideActionRepository(
                mibeNixActionModule.provideActionApi(
                    mibeNixActionModule.provideActionApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                schedulerProvider
            )

        /**
         * The running, paused and stop-confirmation presenters each get their own journey stop
         * actions, action gateway and ad controller.
         */
        fun getMibeNixRunningPresenter(): MibeNixRunningPresenter =
            runningAssetModule.provideQuaneVanController(
                userComponent.reachabilityStatusSource, getMibeNixStateSource(),
                assetJourneyModule.provideTravelStateSource(userComponent.travelStateResource, schedulerProvider),
                userComponent.timerFactory, userComponent.analyticsTracker, getTravelStateNavigator(),
                getJourneyStopActions(), getJourneyActionGateway(), userComponent.clock,
                activityServicesModule.provideAsStateSource(userComponent.travelStateResource), getBannerAdController(),
                schedulerProvider
            )

        fun getMibeNixPausedPresenter(): MibeNixPausedPresenter =
            pausedAssetModule.provideTravelStatePresenter(
                userComponent.reachabilityStatusSource, getTravelStateNavigator(), userComponent.analyticsTracker,
                assetJourneyModule.provideTravelStateSource(userComponent.travelStateResource, schedulerProvider),
                getMibeNixStateSource(), userComponent.timerFactory, getJourneyStopActions(), userComponent.clock,
                activityServicesModule.provideAsStateSource(userComponent.travelStateResource),
                userComponent.stringProvider, schedulerProvider, getBannerAdController()
            )

        fun getAssetStopConfirmationPresenter(): AssetStopConfirmationPresenter =
            travelViewModelModule.provideTravelViewModel(
                userComponent.reachabilityStatusSource, getTravelStateNavigator(), userComponent.analyticsTracker,
                getJourneyStopActions(),
                userComponent.viewStateLookup, getMibeNixStateSource(), getUrlNavigator(), getDevicePositionSource(),
                getJourneyActionGateway(),
                getHelpUrlProvider(), getAssetHelpStateProvider(), getBannerAdController(), schedulerProvider
            )

        /**
         * The auction resource is built over its API and the migrating key-value store.
         */
        fun getAuctionResource(): AuctionResource =
            auctionModule.provideEventCounter(
                auctionModule.provideAuctionApi(
                    auctionModule.provideAuctionApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                userComponent.migratingKeyValueStore
            )

        /**
         * The journey creator reads the user graph's QuaneVanManager and NordaVan UI resource. Its
         * ID generator and admin flag come from NordaVanModule.
         */
        fun getJourneyCreator(): JourneyCreator =
            nordaVanModule.provideNordaVan(
                userComponent.quaneVanManager, userComponent.nordaVanUIResource,
                stopModule.provideGetStop(userComponent.stopRepository, schedulerProvider),
                nordaVanModule.provideIdGenerator(), nordaVanModule.provideShouldAddNationalId(userComponent.userRepository),
                userComponent.userRepository, userComponent.clock, userComponent.remoteSettingsReader,
                userComponent.gPayFacade, nordaVanModule.provideEnableAdminFlag(userComponent.adminFlagsStore),
                getAuctionResource(), userComponent.analyticsTracker
            )

        /**
         * Every call builds a new app navigator tied to the builder's activity.
         */
        fun getAppNavigator(): AppNavigator =
            journeyBaseModule.provideFragmentAppNavigator(getNavigator(), userComponent.viewStateSink, activity)

        /**
         * The same analytics API chain as getOnceAnalyticsTracker, wrapped in an
         * AnalyticsRepository with the scheduler.
         */
        fun getAnalyticsRepository(): AnalyticsRepository =
            analyticsModule3.provideAnalytics(
                analyticsModule3.provideAnalyticsResource(
                    analyticsApiModule.provideAnalyticsApi(
                        analyticsApiModule.provideAnalyticsApiDefinition(userComponent.environment, userComponent.apiClient)
                    )
                ),
                schedulerProvider
            )

        /**
         * Shared by the checkout view models, confirm pickup and confirm price. Each call builds
         * its own journey creator, resetter and state handler, but the GPay payment wraps the
         * single lazy launcher.
         */
        fun getCheckoutEventSource(): CheckoutEventSource =
            journeyCreationModule.provideCheckoutEventSource(
                journeyResourcesModule.provideEstimateUseCase(userComponent.estimationService, userComponent.userRepository),
                userComponent.remoteSettingsReader, userComponent.experimentVariantProvider, getNordaVanView(),
                nordaVanModule.provideStateHandler(schedulerProvider, userComponent.travelStateResource),
                getJourneyResetter(), userComponent.nordaVanUIValueProvider,
                journeyBaseModule2.provideGPayPayment(gPayLauncherObserver),
                resourceMappingModule.provideResourceMapper(userComponent.gPayFacade), userComponent.analyticsTracker,
                getJourneyCreator(), userComponent.environment, getTravelStateNavigator(), getAppNavigator(),
                getPendingActionRouter(), schedulerProvider, getAnalyticsRepository(), userComponent.stringListProvider,
                paymentActivityModule.provideMetricsReporter(userComponent.metricsCollector)
            )

        fun getPsd2Manager(): Psd2Manager {
            // One PSD2 resource serves both fingerprint and challenge confirmation.
            val psd2Resource = psd2ApiModule.providePsd2Resource(
                psd2ApiModule.provideApi(
                    psd2ApiModule.provideApiDefinition(userComponent.environment, userComponent.apiClient)
                )
            )
            return psd2ConfirmModule.provideAuthenticator(
                psd2ConfirmModule.confirmFingerprint(psd2Resource, schedulerProvider),
                psd2ConfirmModule.confirmChallenge(psd2Resource, schedulerProvider),
                journeyBaseModule.provideActivityResourceHelper(activity, userComponent.appBuildResource),
                schedulerProvider,
                userComponent.metricsCollector
            )
        }

        /**
         * The user graph exposes the journey creation errors only as the whole stream
         * (garraNexStreamSource, over the subject its QuaneVanManager publishes to). A new subject
         * from JourneyModule would never carry an error, so the authentication errors are read
         * from that stream, as GarraNexFStream filters them.
         */
        fun getGarraNexFStreamSource(): GarraNexFStreamSource =
            object : GarraNexFStreamSource {
                // ofType passes on only the AuthenticationError values of the whole creation error
                // stream. getStream reads userComponent on each call, so each subscription takes
                // the stream returned at that moment.
                override fun getStream(): Observable<NordaVanException.AuthenticationError> =
                    userComponent.garraNexStreamSource.getStream().ofType(NordaVanException.AuthenticationError::class.java)
            }

        /**
         * The action errors of the same stream, as GarraNexBStream filters them.
         */
        fun getGarraNexBStreamSource(): GarraNexBStreamSource =
            object : GarraNexBStreamSource {
                // Filtered the same way, keeping only the ActionError values.
                override fun getStream(): Observable<NordaVanException.ActionError> =
                    userComponent.garraNexStreamSource.getStream().ofType(NordaVanException.ActionError::class.java)
            }

        /**
         * The user graph's StateRegistry is a ResultStateLoader but is exposed only as its
         * StateReader, so the loader reads through that same reader.
         */
        fun getResultStateLoader(): ResultStateLoader =
            object : ResultStateLoader, StateReader by userComponent.resultStateReader {}

        /**
         * The verification navigator is built over a fresh navigator and the view state sink.
         */
        fun getVerificationNavigator(): VerificationNavigator =
            journeyBaseModule2.provideActivityStateRouter(getNavigator(), userComponent.viewStateSink)

        /**
         * Constructed directly. Its fifteen arguments follow ConfirmPriceViewModel's constructor,
         * and its result state loader reads through the user's result state reader.
         */
        fun getConfirmPriceViewModel(): ConfirmPriceViewModel =
            ConfirmPriceViewModel(
                userComponent.nordaVanUIValueProvider, getNordaVanView(), getTravelStateNavigator(),
                getPendingActionRouter(), getCheckoutEventSource(), getAppNavigator(), userComponent.stringProvider,
                userComponent.terminateJourneyLocallyUseCase, getPsd2Manager(), getGarraNexFStreamSource(),
                getResultStateLoader(), userComponent.analyticsTracker, schedulerProvider, getVerificationNavigator(),
                getGarraNexBStreamSource()
            )

        /**
         * The fleeting message presenter takes only the timer factory.
         */
        fun getFleetingMessagePresenter(): FleetingMessagePresenter = FleetingMessagePresenter(userComponent.timerFactory)

        /**
         * The journey graph binds no DevicePositionSource, so it is built as the location modules
         * build it.
         */
        fun getDevicePositionSource(): DevicePositionSource =
            DevicePositionRepository(schedulerProvider, userComponent.devicePositionResource)

        /**
         * The estimation error presenter is constructed directly, with its own device position
         * source and travel state navigator.
         */
        fun getEstimationErrorPresenter(): EstimationErrorPresenter =
            EstimationErrorPresenter(
                userComponent.analyticsTracker, userComponent.positionPermissionUseCase,
                getDevicePositionSource(), getTravelStateNavigator(), getAppLinkRouter(),
                userComponent.timerFactory, schedulerProvider, userComponent.reachabilityStatusSource
            )

        /**
         * getCancelReasonPresenter calls this twice, so the get and the send use cases hold
         * separate resources.
         */
        fun getRiderCancelReasonResource(): RiderCancelReasonResource =
            cancelReasonModule.provideRiderCancelReasonResource(
                cancelReasonModule.provideCancelReasonApi(
                    cancelReasonModule.provideRiderCancelReasonApiDefinition(userComponent.environment, userComponent.apiClient)
                )
            )

        fun getCancelReasonPresenter(): CancelReasonPresenter =
            CancelReasonPresenter(
                cancelReasonModule.provideGetRiderCancelReasons(getRiderCancelReasonResource()),
                cancelReasonModule.provideSendRiderCancelReason(getRiderCancelReasonResource()),
                userComponent.analyticsTracker, schedulerProvider
            )

        /**
         * The creators of the view models the activity's screens use, keyed by view model class.
         */
        fun getViewModelCreators(): Map<Class<out ViewModel>, Provider<ViewModel>> {
            // Same scheme as getPresenters: keys are view model classes, and each Provider builds
            // a new view model on every get().
            val creators = LinkedHashMap<Class<out ViewModel>, Provider<ViewModel>>()
            creators[NoShowViewModel::class.java] = Provider {
                quasaDexViewModelModule.provideQuasaDexViewModel(
                    userComponent.stateRecovery, getJourneyTerminator(), userComponent.analyticsTracker
                )
            }
            creators[DriverCancelViewModel::class.java] = Provider {
                journeyViewModelModule.provideJourneyViewModel(
                    userComponent.stateRecovery, getTravelStateNavigator(), userComponent.analyticsTracker,
                    getJourneyTerminator(), journeyBaseModule2.provideNordaVanRepository(userComponent.nordaVanUIResource),
                    journeyBaseModule2.provideNordaVanUi(userComponent.nordaVanUIResource), getNordaVanView(),
                    getAppLinkRouter(), userComponent.stringProvider
                )
            }
            creators[ConfirmPriceViewModel::class.java] = Provider { getConfirmPriceViewModel() }
            creators[ArrivedViewModel::class.java] = Provider { getArrivedViewModel() }
            creators[ValdeTroViewModel::class.java] = Provider {
                // One loyalty check is shared by the loyalty offers and the loyalty level passed
                // to this view model.
                val isLoyaltyAvailable = getIsLoyaltyAvailable()
                profilePhotoViewModelModule.provideProfilePhotoViewModel(
                    userComponent.stateRecovery, getJourneyTerminator(),
                    journeyBaseModule2.provideStateRecorder(userComponent.travelStateResource, schedulerProvider),
                    userComponent.analyticsTracker,
                    loyaltyModule.provideLoyaltyOffers(isLoyaltyAvailable, userComponent.loyaltyUseCase),
                    loyaltyModule.provideGetLoyaltyLevel(isLoyaltyAvailable, userComponent.loyaltyUseCase),
                    userComponent.destinationUrlBuilder, getUrlNavigator(), schedulerProvider
                )
            }
            creators[TalraVioViewModel::class.java] = Provider {
                tripViewModelModule.provideNoServiceHereViewModel(
                    getTravelStateNavigator(), getNordaVanView(), getDevicePositionSource(),
                    resourceDataModule.provideItemStore(userComponent.serviceTypeStore, schedulerProvider),
                    userComponent.analyticsTracker, userComponent.viewStateSink, userComponent.stringProvider,
                    schedulerProvider, userComponent.experimentVariantProvider, getIsLoyaltyAvailable()
                )
            }
            creators[ConfirmPickupPresenter::class.java] = Provider {
                confirmPickupModule.provideViewModel(
                    getNordaVanView(), userComponent.nordaVanUIValueProvider, getAppNavigator(),
                    userComponent.resultStateReader, userComponent.analyticsTracker,
                    stopModule.provideGetStop(userComponent.stopRepository, schedulerProvider), getPendingActionRouter(),
                    getPsd2Manager(), getTravelStateNavigator(), userComponent.terminateJourneyLocallyUseCase,
                    getGarraNexFStreamSource(), nordaVanModule.provideEnableAdminFlag(userComponent.adminFlagsStore),
                    schedulerProvider, getWalkingRouteStream(), getCheckoutEventSource(), userComponent.stringProvider,
                    confirmPickupModule.provideSavedStateStore(activity), getVerificationNavigator(),
                    getGarraNexBStreamSource()
                )
            }
            creators[CheckoutV5ViewModel::class.java] = Provider { getCheckoutV5ViewModel() }
            creators[CheckoutViewModel::class.java] = Provider { getCheckoutViewModel() }
            creators[CheckoutV4ViewModel::class.java] = Provider { getCheckoutV4ViewModel() }
            // No module provides the stops screen's view model; it takes only the journey draft and
            // the state navigator.
            creators[DravaTecViewModel::class.java] = Provider {
                DravaTecViewModel(userComponent.nordaVanUIValueProvider, getNordaVanView(), getTravelStateNavigator())
            }
            creators[TipsViewModel::class.java] = Provider {
                tipsModule.provideTipsViewModel(
                    userComponent.stateRecovery, getJourneyTerminator(), userComponent.terminateJourneyLocallyUseCase,
                    userComponent.viewStateLookup, tipsModule.provideTipsSender(getTipsResource()),
                    userComponent.analyticsTracker, schedulerProvider
                )
            }
            // The price-drop sheet (PriceWatchBottomSheetFragment) that the checkout opens over this screen.
            creators[PriceWatcherPresenter::class.java] = Provider {
                // JourneyPriceAlertModule is made anew inside the lambda on each get(), unlike the
                // modules held as fields.
                JourneyPriceAlertModule().provideViewModel(
                    userComponent.nordaVanUIValueProvider, userComponent.analyticsTracker, schedulerProvider,
                    getPermissionRequester2(),
                    priceDropModule.providePriceDropState(priceDropModule.provideCachedRepository(priceDropModule.provideApi(
                        priceDropModule.provideApiClientDefinition(userComponent.environment, userComponent.apiClient)))),
                    userComponent.notificationSettingsGateway
                )
            }
            creators[JourneyViewModel::class.java] = Provider {
                // One tips resource is shared by the tips state and the tips selection provider.
                val tipsResource = getTipsResource()
                pickupViewModelModule.provideViewModel(
                    userComponent.stateRecovery, userComponent.viewStateRetriever, userComponent.analyticsTracker,
                    getGetAccessibilityOptions(), userComponent.accessibilityAnnouncer, getMibeNixStateSource(),
                    userComponent.stringProvider, userComponent.remoteSettingsReader,
                    tipsModule.provideTipsState(tipsResource), tipsModule.provideTipsSelectionProvider(tipsResource),
                    getBannerAdController(), getChatPresenter(),
                    JourneyRouteTracker(getMibeNixStateSource(), DriverRouteCalculator()), getSosActionProvider(),
                    pickupViewModelModule.provideNavigator(getNavigator()), userComponent.clock, schedulerProvider
                )
            }
            creators[PausedJourneyViewModel::class.java] = Provider {
                pausedJourneyModule.provideViewModel(
                    userComponent.stateRecovery, userComponent.viewStateRetriever, userComponent.analyticsTracker,
                    userComponent.stringProvider, userComponent.timerFactory, getChatPresenter(), getBannerAdController(),
                    getSosActionProvider(), pausedJourneyModule.provideNavigator(getNavigator())
                )
            }
            creators[GPSDisabledViewModel::class.java] = Provider {
                gpsDisabledModule.provideViewModel(
                    getTravelStateNavigator(), getNordaVanView(),
                    journeyFeaturesModule.provideDevicePositionStatusUseCase(userComponent.devicePositionResource, schedulerProvider),
                    resourceDataModule.provideItemStore(userComponent.serviceTypeStore, schedulerProvider),
                    getCurrentUserRepository(), userComponent.analyticsTracker, userComponent.stringProvider,
                    userComponent.viewStateSink
                )
            }
            creators[LorreRexViewModel::class.java] = Provider {
                lorreRexModule.provideNordaVanViewModel(
                    userComponent.nordaVanUIValueProvider, getNordaVanView(), getTravelStateNavigator(),
                    getPermissionRequester2(), getCurrentUserRepository(),
                    lorreRexModule.provideLorreRexNavigator(getNavigator()), userComponent.analyticsTracker,
                    userComponent.stringProvider, userComponent.viewStateSink
                )
            }
            creators[GalmeTraViewModel::class.java] = Provider {
                galmeTraModule.provideNordaVanViewModel(
                    userComponent.nordaVanUIValueProvider, getNordaVanView(), getTravelStateNavigator(),
                    galmeTraModule.providePickUpMeetingPointNavigator(getNavigator()), getDevicePositionSource(),
                    userComponent.analyticsTracker
                )
            }
            // The driver's public profile (PublicDriverProfileFragment) that the ride's driver panel opens.
            creators[DriverProfileViewModel::class.java] = Provider {
                // DriverProfileModule is made anew on each get(), and m serves the whole profile
                // chain from API definition to view model.
                DriverProfileModule().let { m ->
                    m.provideDriverProfileViewModel(
                        m.provideProfileSource(m.provideGetPublicDriverProfileUseCase(
                            m.provideProfileRemoteSource(m.provideProfileApiDefinition(userComponent.environment, userComponent.apiClient)),
                            m.provideProfileCacheRepository(m.provideProfileMemoryCache(userComponent.clock)))),
                        userComponent.analyticsTracker, schedulerProvider
                    )
                }
            }
            creators[NotFoundViewModel::class.java] = Provider {
                accessibilityViewModelModule.provideAccessibilityViewModel(
                    userComponent.stateRecovery, getJourneyWaitScheduleContract(), getJourneyTerminator(),
                    userComponent.analyticsTracker, userComponent.viewStateRetriever, getGetAccessibilityOptions(),
                    userComponent.accessibilityAnnouncer, schedulerProvider, userComponent.stringProvider
                )
            }
            return creators
        }

        /**
         * Each caller (rider cancel, rating, tips and several view models) gets its own
         * terminator.
         */
        fun getJourneyTerminator(): JourneyTerminator =
            quasaDexModule.provideQuasaDexHandler(
                userComponent.quasaDexUseCase, userComponent.terminateJourneyLocallyUseCase, schedulerProvider
            )

        fun getJourneyWaitScheduleContract(): JourneyWaitScheduleContract =
            userStateModule.provideStateLocalSource(userComponent.travelStateResource)

        /**
         * The factory receives the creators map. View models are built only when the factory asks
         * a Provider.
         */
        fun getRiderViewModelFactory(): RiderViewModelFactory =
            viewModelFactoryModule.provideViewModelFactory(getViewModelCreators())

        fun getHeadersSource(): HeadersSource = journeyBaseModule2.provideHeadersHandler(userComponent.riderRequestContext)

        fun getIntentResultLauncher(): IntentResultLauncher =
            journeyDependenciesModule.provideActivityResultLauncher(activity)

        fun getFragmentObserver(): FragmentObserver = journeyBaseModule2.provideGPayLaunchDelegate(gPayLauncherObserver)

        /**
         * Returns the instance it was given.
         */
        fun injectJourneyBaseActivity(instance: JourneyBaseActivity): JourneyBaseActivity {
            // Order affects only when objects get built: getJourneyHomePresenter builds the
            // largest part of the graph first, and getFragmentObserver at the end creates the lazy
            // Google Pay launcher if nothing has read it before.
            instance.journeyBasePresenter = getJourneyHomePresenter()
            instance.assetsMarkerOwner = getMapMarkerController()
            instance.presenters = getPresenters()
            instance.riderViewModelFactory = getRiderViewModelFactory()
            instance.imageAuthenticatorProvider = getHeadersSource()
            instance.activityResultLauncher = getIntentResultLauncher()
            instance.gPayLauncherLifecycleObserver = getFragmentObserver()
            return instance
        }
    }
}
