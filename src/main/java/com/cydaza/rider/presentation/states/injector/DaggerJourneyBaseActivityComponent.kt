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
        @JvmStatic
        fun builder(): JourneyBaseActivityComponent.Builder = Builder()
    }

    /**
     * Both setDependencyComponent and setActivity must be called before build(). The dependency
     * component has to be the user's UserComponent.
     */
    class Builder internal constructor() : JourneyBaseActivityComponent.Builder {
        private var dependencyComponent: AppDependencies? = null

        private var activity: JourneyBaseActivity? = null

        override fun setDependencyComponent(
            dependencyComponent: AppDependencies
        ): ActivityInjectorBuilder<AppCompatActivity, JourneyBaseActivityComponent, AppDependencies> {
            this.dependencyComponent = dependencyComponent
            return this
        }

        override fun setActivity(
            activity: AppCompatActivity
        ): ActivityInjectorBuilder<AppCompatActivity, JourneyBaseActivityComponent, AppDependencies> {
            this.activity = activity as JourneyBaseActivity
            return this
        }

        /**
         * Each build gets its own new modules.
         */
        override fun build(): JourneyBaseActivityComponent {
            val userComponent = checkNotNull(dependencyComponent) {
                UserComponent::class.java.canonicalName + " must be set"
            } as UserComponent
            val journeyBaseActivity = checkNotNull(activity) {
                JourneyBaseActivity::class.java.canonicalName + " must be set"
            }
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
        private val appLinkModule = AppLinkModule()

        private val ralroLorModule = RalroLorModule()

        private val mibeNixRegionsModule = MibeNixRegionsModule()

        private val userNordaVanModule = UserNordaVanModule()

        private val cancelReasonModule = CancelReasonModule()

        private val quasaDexModule = QuasaDexModule()

        private val riderCancelModule = RiderCancelModule()

        private val toolbarModule = ToolbarModule()

        private val userUseCaseModule = UserUseCaseModule()

        private val menuItemsModule = MenuItemsModule()

        private val evvilixMenuModule = EvvilixMenuModule()

        private val loyaltyModule = LoyaltyModule()

        private val creditModule = CreditModule()

        private val helpTicketModule = HelpTicketModule()

        private val helpCategoryBarModule = HelpCategoryBarModule()

        private val resourceDataModule = ResourceDataModule()

        private val hereGeocodingModule = HereGeocodingModule()

        private val userStateModule = StateModule()

        private val quasaDexViewModelModule = QuasaDexViewModelModule()

        private val journeyViewModelModule = JourneyViewModelModule()

        private val accessibilityViewModelModule = AccessibilityViewModelModule()

        override fun inject(activity: AppCompatActivity) {
            injectJourneyBaseActivity(activity as JourneyBaseActivity)
        }

        val schedulerProvider: SchedulerProvider2
            get() = userComponent.schedulerProvider

        fun getNavigator(): Navigator2 =
            journeyBaseModule.provideNavigator(userComponent.appLinkStore, userComponent.viewStateWriter, activity)

        fun getFragmentManager(): FragmentManager = journeyBaseModule.provideFragmentManager(activity)

        fun getQuaneVanFetch(): QuaneVanFetch =
            journeyBaseModule2.provideResourceRefresher(userComponent.rhStateManager, schedulerProvider)

        fun getJourneyResetter(): JourneyResetter =
            journeyBaseModule2.provideQuaneVanTracker(userComponent.travelStateResource, userComponent.nordaVanUIResource)

        fun getNordaVanUIQuery(): NordaVanUIQuery =
            journeyBaseModule2.provideNordaVanSource(userComponent.nordaVanUIResource)

        fun getNordaVanView(): NordaVanView =
            userNordaVanModule.provideNordaVanMapper(userComponent.nordaVanUIResource)

        fun getCommand(): Command = journeyBaseModule2.provideStateFetcher(userComponent.travelStateResource)

        fun getGetAccessibilityOptions(): GetAccessibilityOptions {
            val clock = userComponent.clock
            val memoryCache = accessibilityModule.provideMemoryCacheDataSource(clock)
            val databaseCache = accessibilityModule.provideDatabaseCacheDataSource(
                userComponent.userDatabaseHelper, accessibilityModule.providesAccessibilityOptionSerializer(), clock
            )
            val api = accessibilityModule.provideAccessibilityRemoteDataSource(
                accessibilityModule.provideAccessibilityApi(userComponent.environment, userComponent.apiClient)
            )
            val resource = accessibilityModule.provideAccessibilityResource(
                accessibilityModule.provideAccessibilityOptionsRepository(databaseCache, memoryCache), api
            )
            return accessibilityModule.provideGetAccessibilityOptionsUseCase(schedulerProvider, resource)
        }

        fun getJourneyNavigator(): JourneyNavigator =
            journeyBaseModule2.provideFragmentNavigator(
                getNavigator(), getFragmentManager(), userComponent.viewStateSink, userComponent.devFeatureEnabledCheck
            )

        fun getAction2(): Action2 = journeyBaseModule.provideRefreshStateAction(userComponent.travelStateResource)

        fun getVelroZaUseCase(): VelroZaUseCase =
            settingsModule.provideSettingsRepository(
                settingsModule.provideSettingsResource(
                    settingsModule.provideRemoteSettingsApi(userComponent.remoteSettingsRepository)
                )
            )

        fun getHireMinigameThemeProvider(): HireMinigameThemeProvider =
            journeyBaseModule2.provideAssetSettings(userComponent.remoteSettingsReader)

        fun getAppLinkParsers(): AppLinkParsersProvider =
            appLinkModule.provideAppLinkParsers(
                userComponent.analyticsTracker, userComponent.userProfileGateway, userComponent.promoCodeWriter,
                userComponent.devFeatureEnabledCheck
            )

        fun getAppLinkRouter(): AppLinkRouter =
            appLinkModule.provideAppLinkNavigator(
                getNavigator(), userComponent.context, userComponent.userProfileGateway,
                userComponent.configureUserSessionUseCase, userComponent.viewStateWriter, userComponent.appLinkStore,
                userComponent.destinationUrlBuilder, getAppLinkParsers(),
                appLinkModule.provideReattributionsTracker(userComponent.context)
            )

        fun getTravelStateNavigator(): TravelStateNavigator =
            journeyBaseModule.provideTravelStateNavigator(
                activity, userComponent.stateRecovery, userComponent.viewStateSink, userComponent.experimentVariantProvider
            )

        fun getMibeNixStateSource(): MibeNixStateSource =
            journeyBaseModule2.provideTravelStateCoordinator(
                userComponent.travelStateResource, journeyBaseModule2.provideTravelStateUiMapper(), schedulerProvider,
                userComponent.mibeNixConfigurationSource
            )

        fun getPendingActionRouter(): PendingActionRouter =
            nordaVanModule.provideNordaVanStore(
                userComponent.resultStateReader, getNordaVanView(), userComponent.pendingViewActionStore
            )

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

        fun getRalroLorResource(): RalroLorResource =
            ralroLorModule.provideOnboardingService(
                ralroLorModule.provideOnboardingApi(
                    ralroLorModule.provideRalroLorApiDefinition(userComponent.environment, userComponent.apiClient)
                ),
                ralroLorModule.provideOnboardingRepository(ralroLorModule.provideOnboardingCache(userComponent.clock))
            )

        fun getFetchOnboardingsUseCase(): FetchOnboardingsUseCase =
            ralroLorModule.provideRalroLorRepository(getRalroLorResource(), schedulerProvider)

        fun getOnboardingStatusChecker(): OnboardingStatusChecker =
            ralroLorModule.provideRalroLorState(
                getRalroLorResource(), ralroLorModule.provideRalroLorFlag(userComponent.migratingKeyValueStore),
                schedulerProvider
            )

        fun getQuaneVanLoader(): QuaneVanLoader =
            journeyBaseModule2.provideNordaVanObserver(userComponent.travelStateResource, schedulerProvider)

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

        fun getDataClearer(): DataClearer =
            authenticatorCoreModule.provideDataClearer(
                authenticatorCoreModule.provideVerificationSession(userComponent.context)
            )

        fun getGameAssetsLoader(): GameAssetsLoader =
            journeyBaseModule2.provideAssetManager(journeyBaseModule2.provideAssetDownloadUi(activity, schedulerProvider))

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

        fun getMapMarkerController(): MapMarkerController = journeyBaseModule2.provideActivityHelper(activity)

        /**
         * The presenters of the views the activity hosts, keyed by the class of the view that asks
         * for its presenter (getPresenterFor with its own class).
         */
        fun getPresenters(): Map<Class<out StatefulView>, Provider<BasePresenter2<*>>> {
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
            presenters[Toolbar::class.java] = Provider { presenterModule.provideToolbarPresenter(getToolbarPresenter()) }
            presenters[CategoryBar::class.java] =
                Provider { presenterModule.provideCategoryBarPresenter(getCategoryBarPresenter()) }
            presenters[MainMenuFragment::class.java] =
                Provider { presenterModule.provideMainMenuPresenter(getMainMenuPresenter()) }
            return presenters
        }

        fun getIsLoyaltyAvailable(): IsLoyaltyAvailable =
            loyaltyModule.provideLoyaltyAvailable(userComponent.loyaltyUseCase, userComponent.remoteSettingsReader)

        fun getDistinctJourneysStream(): DistinctJourneysStream = menuModule.provideBelbeRex(userComponent.belbeRexResource)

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

        fun getShouldDisplayCheck(): ShouldDisplayCheck =
            creditModule.provideShouldDisplayCreditUseCase(
                creditModule.provideCreditResource(
                    creditModule.provideCreditApi(
                        creditModule.provideCreditApiDefinition(userComponent.environment, userComponent.apiClient)
                    ),
                    creditModule.provideCachedRepository(creditModule.provideInMemoryCache(userComponent.clock))
                )
            )

        fun getTicketCounterResource(): TicketCounterResource =
            helpTicketModule.provideHelpTicketCounter(
                helpTicketModule.provideHelpTicketApiClient(
                    helpTicketModule.provideHelpTicketCounterDefinition(userComponent.apiClient, userComponent.environment)
                ),
                helpTicketModule.provideHelpTicketRepository(helpTicketModule.provideHelpTicketCache(userComponent.clock))
            )

        fun getHelpStateSource(): HelpStateSource =
            menuItemsModule.provideHelpTicketCounter(
                getTicketCounterResource(), userComponent.supportChatSessionFetcher, userComponent.destinationUrlBuilder,
                menuModule.provideSupportChatSession(userComponent.supportChatSessionResource)
            )

        /**
         * The menu items, in the order MenuItemsModule contributes them.
         */
        fun getMenuItemSources(): Set<MenuItemSource> {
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

        fun getMainMenuItemsSupplier(): MainMenuItemsSupplier =
            menuItemsModule.provideMenuItemsProvider(getMenuItemSources(), getSecondaryMenuSource(), schedulerProvider)

        fun getCurrentUserRepository(): CurrentUserRepository =
            userUseCaseModule.provideUserLifecycleUseCase(
                schedulerProvider, userComponent.appUserManager, userComponent.userRepository
            )

        fun getToolbarPresenter(): ToolbarPresenter =
            toolbarModule.provideToolbarPresenter(
                getCurrentUserRepository(), getMainMenuItemsSupplier(), userComponent.accountListProvider,
                schedulerProvider, toolbarModule.provideDevelopmentModeUseCase(userComponent.appBuildResource)
            )

        fun getCategoryBarPresenter(): CategoryBarPresenter {
            val sections = helpCategoryBarModule.provideHelpAvailability(
                hereGeocodingModule.provideHereStream(), userComponent.experimentVariantProvider, getIsLoyaltyAvailable()
            )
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

        fun getRiderCancelPresenter(): RiderCancelPresenter =
            riderCancelModule.provideJourneyCreator(
                userComponent.stateRecovery, getJourneyTerminator(), getTravelStateNavigator(),
                journeyBaseModule2.provideNordaVanRepository(userComponent.nordaVanUIResource),
                journeyBaseModule2.provideNordaVanUi(userComponent.nordaVanUIResource), getNordaVanView(),
                userComponent.reachabilityStatusSource
            )

        fun getFleetingMessagePresenter(): FleetingMessagePresenter = FleetingMessagePresenter(userComponent.timerFactory)

        /**
         * The journey graph binds no DevicePositionSource, so it is built as the location modules
         * build it.
         */
        fun getDevicePositionSource(): DevicePositionSource =
            DevicePositionRepository(schedulerProvider, userComponent.devicePositionResource)

        fun getEstimationErrorPresenter(): EstimationErrorPresenter =
            EstimationErrorPresenter(
                userComponent.analyticsTracker, userComponent.positionPermissionUseCase,
                getDevicePositionSource(), getTravelStateNavigator(), getAppLinkRouter(),
                userComponent.timerFactory, schedulerProvider, userComponent.reachabilityStatusSource
            )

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
            creators[NotFoundViewModel::class.java] = Provider {
                accessibilityViewModelModule.provideAccessibilityViewModel(
                    userComponent.stateRecovery, getJourneyWaitScheduleContract(), getJourneyTerminator(),
                    userComponent.analyticsTracker, userComponent.viewStateRetriever, getGetAccessibilityOptions(),
                    userComponent.accessibilityAnnouncer, schedulerProvider, userComponent.stringProvider
                )
            }
            return creators
        }

        fun getJourneyTerminator(): JourneyTerminator =
            quasaDexModule.provideQuasaDexHandler(
                userComponent.quasaDexUseCase, userComponent.terminateJourneyLocallyUseCase, schedulerProvider
            )

        fun getJourneyWaitScheduleContract(): JourneyWaitScheduleContract =
            userStateModule.provideStateLocalSource(userComponent.travelStateResource)

        fun getRiderViewModelFactory(): RiderViewModelFactory =
            viewModelFactoryModule.provideViewModelFactory(getViewModelCreators())

        fun getHeadersSource(): HeadersSource = journeyBaseModule2.provideHeadersHandler(userComponent.riderRequestContext)

        fun getIntentResultLauncher(): IntentResultLauncher =
            journeyDependenciesModule.provideActivityResultLauncher(activity)

        fun getFragmentObserver(): FragmentObserver =
            journeyBaseModule2.provideGPayLaunchDelegate(
                paymentActivityModule.provideGooglePayLauncher(
                    journeyBaseModule.provideAppCompatActivity(activity), userComponent.paymentsClient
                )
            )

        /**
         * Returns the instance it was given.
         */
        fun injectJourneyBaseActivity(instance: JourneyBaseActivity): JourneyBaseActivity {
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
