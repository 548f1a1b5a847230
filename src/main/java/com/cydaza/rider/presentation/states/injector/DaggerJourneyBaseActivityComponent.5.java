package com.cydaza.rider.presentation.states.injector;

import androidx.lifecycle.ViewModel;
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;
import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.rider.data.driverprofile.PublicDriverProfileApiDefinition;
import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition;
import com.cydaza.rider.data.taxi.TaxiRequestDefinition;
import com.cydaza.rider.data.userdemand.UserDemandApiDefinition;
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;

/**
 * Top-level holder for the component implementation. This file defines no members on it other than
 * the nested class.
 */
public final class DaggerJourneyBaseActivityComponent {

  /**
   * Every provider field here is public and non-final. Each one is set by assignment in
   * initializeCoreProviders or initializeFeatureProviders. A factory created from a field receives
   * the field's value at the moment of the create call. If a field is assigned later, that factory
   * is not updated, so the order of assignments is part of the contract.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    /**
     * Each field holds a gg0.f whose get() yields the named type. Fields are read as constructor
     * arguments by later assignments, so renaming or retyping one affects every factory line that
     * reads it.
     */
    public gg0.f<tracking.AnalyticsService> analyticsServiceProvider;
    public gg0.f<configuration.FeatureFlagService> featureFlagServiceProvider;
    public gg0.f<app.applink2.AppLinkParsersProvider> appLinkParsersProvider;
    public gg0.f<deeplink.DeeplinkHandler> deeplinkHandlerProvider;
    public gg0.f<app.cache.ReactiveCache<String, AssetGeofence>> assetGeofenceCacheProvider;
    public gg0.f<network.ApiClientFactory> apiClientFactoryProvider;
    public gg0.f<environment.ApiEnvironment> apiEnvironmentProvider;
    public gg0.f<MibeNixRegionsApiDefinition> mibeNixRegionsApiDefinitionProvider;
    public gg0.f<regions.MibeNixRegionsDefinition> mibeNixRegionsDefinitionProvider;
    public gg0.f<app.geofence.GeofenceRegionsRepository> geofenceRegionsRepositoryProvider;
    public gg0.f<britelor.RalroLorResource> ralroLorResourceProvider;
    public gg0.f<storage.migration.MigratingKeyValueStore> migratingKeyValueStoreProvider;
    public gg0.f<onboardingstore.RalroLorStorage> ralroLorStorageProvider;
    public gg0.f<scheduling.SchedulerProvider> schedulerProvider;
    public gg0.f<ralrolor.RalroLorRepository> ralroLorRepositoryProvider;
    public gg0.f<location.DevicePositionSource> devicePositionSourceProvider;
    public gg0.f<position.DevicePositionUseCase> devicePositionUseCaseProvider;
    public gg0.f<UserDemandApiDefinition> userDemandApiDefinitionProvider;
    public gg0.f<TaxiRequestDefinition> taxiRequestDefinitionProvider;
    public gg0.f<demand.estimate.EstimatedUserDemandApi> estimatedUserDemandApiProvider;
    public gg0.f<taxi.TaxiApi> taxiApiProvider;
    public gg0.f<demand.estimate.EstimatedUserDemandResource> estimatedUserDemandResourceProvider;
    public gg0.f<taxi.TaxiRequestRepository> taxiRequestRepositoryProvider;
    public gg0.f<demand.estimate.EstimatedUserDemandDataSource> estimatedUserDemandDataSourceProvider;
    public gg0.f<servicelist.ServiceListResource> serviceListResourceProvider;
    public gg0.f<contacts.ContactsResource> contactsResourceProvider;
    /**
     * userDemandViewModelProvider, driverProfileViewModelProvider, dralaFenViewModelProvider,
     * ralnoRioViewModelProvider and priceAlertViewModelProvider all share the type
     * gg0.f<ViewModel>. Only the field name tells them apart, so assigning one to the wrong field
     * still compiles.
     */
    public gg0.f<ViewModel> userDemandViewModelProvider;
    public gg0.f<callbacks.CallbackRegistry> callbackRegistryProvider;
    public gg0.f<PublicDriverProfileApiDefinition> publicDriverProfileApiDefinitionProvider;
    public gg0.f<callbacks.CallbackProvider> callbackProviderProvider;
    public gg0.f<app.driverprofile.PublicDriverProfileApi> publicDriverProfileApiProvider;
    public gg0.f<assetstore.AssetStore> assetStoreProvider;
    /**
     * This is the in-memory cache that backs driverProfileCacheProvider. It is built from
     * clockProvider in initializeFeatureProviders.
     */
    public gg0.f<app.cache2.InMemoryCache<String, PublicDriverProfile>> driverProfileInMemoryCacheProvider;
    public gg0.f<servicetypes.ServiceTypesRepository> serviceTypesRepositoryProvider;
    /**
     * This field and assetGeofenceCacheProvider are both ReactiveCache keyed by String but hold
     * different value types. Only the generic argument keeps them from being swapped.
     */
    public gg0.f<app.cache.ReactiveCache<String, PublicDriverProfile>> driverProfileCacheProvider;
    public gg0.f<nearby.servicelevel.ServiceLevelSource> serviceLevelSourceProvider;
    public gg0.f<com.cydaza.rider.permission.PermissionChecker> permissionCheckerProvider;
    public gg0.f<experiments.ExperimentVariantProvider> experimentVariantProvider;
    public gg0.f<app.driverprofile.DriverProfileRepository> driverProfileRepositoryProvider;
    public gg0.f<journeydata.CurrentJourneyProvider> currentJourneyProvider;
    public gg0.f<app.driverprofile.DriverProfileFetch> driverProfileFetchProvider;
    public gg0.f<journeydata.QuaneVanSource> quaneVanSourceProvider;
    public gg0.f<ViewModel> driverProfileViewModelProvider;
    public gg0.f<resources.ResourcesProvider> resourcesProvider;
    public gg0.f<renveno.contactauthorities.PhoneNavigator> phoneNavigatorProvider;
    public gg0.f<screens.ActivityNavigator> activityNavigatorProvider;
    public gg0.f<ViewModel> dralaFenViewModelProvider;
    public gg0.f<launcher.ExternalLauncher> externalLauncherProvider;
    public gg0.f<locationsettings.LocationSettingsChecker> locationSettingsCheckerProvider;
    public gg0.f<ralnorio.RalnoRioResource> ralnoRioResourceProvider;
    public gg0.f<quanevan.QuaneVanNavigator> quaneVanNavigatorProvider;
    public gg0.f<ralnorio.GuestRidersSupplier> guestRidersSupplierProvider;
    public gg0.f<routing.JourneyRouter> journeyRouterProvider;
    public gg0.f<ViewModel> ralnoRioViewModelProvider;
    public gg0.f<PriceDropApiClientDefinition> priceDropApiClientDefinitionProvider;
    public gg0.f<pricedrop.PriceDropApi> priceDropApiProvider;
    public gg0.f<pricedrop.PriceDropRepository> priceDropRepositoryProvider;
    public gg0.f<account.AccountResource> accountResourceProvider;
    public gg0.f<pricechange.PriceChangeUseCase> priceChangeUseCaseProvider;
    public gg0.f<time.Clock> clockProvider;
    public gg0.f<waypoints.WaypointsResource> waypointsResourceProvider;
    public gg0.f<ViewModel> priceAlertViewModelProvider;
    public gg0.f<journeydata.JourneyStopsProvider> journeyStopsProvider;
    public gg0.f<app.analytics.journey5.IntentResultLauncher> intentResultLauncherProvider;
    public gg0.f<app.analytics.journey5.LocationNavigator> locationNavigatorProvider;
    public gg0.f<settings.SettingsProvider> settingsProvider;
    /**
     * Several factories read this field: the journey state navigator, the journey router and the
     * intent result launcher. Each takes whatever value it holds when that factory line runs.
     */
    public gg0.f<JourneyBaseActivity> journeyBaseActivityProvider;
    public gg0.f<activityholder.ActivityHolder> activityHolderProvider;

    // Exposes the service onboarding resource of the user component.
    public static final class GetRalroLorResource implements gg0.f<britelor.RalroLorResource> {
      /**
       * Only the user component reference is stored. The class keeps no result of its own, so each
       * get() goes back to the user component.
       */
      public final app.injector2.UserComponent userComponent;

      public GetRalroLorResource(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public britelor.RalroLorResource get() {
        // Called on every get(). Whether the same RalroLorResource is returned each time
        // depends on userComponent, not on this class.
        return gg0.e_2.d(userComponent.ralroLorResource());
      }
    }

    // Exposes the key-value store of the user component.
    public static final class GetMigratingKeyValueStore implements gg0.f<storage.migration.MigratingKeyValueStore> {
      public final app.injector2.UserComponent userComponent;

      public GetMigratingKeyValueStore(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public storage.migration.MigratingKeyValueStore get() {
        // Re-queried on every get(), like the other getter classes here.
        return gg0.e_2.d(userComponent.migratingKeyValueStore());
      }
    }

    // Exposes the scheduler provider of the user component.
    public static final class GetSchedulerProvider implements gg0.f<scheduling.SchedulerProvider> {
      public final app.injector2.UserComponent userComponent;

      public GetSchedulerProvider(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public scheduling.SchedulerProvider get() {
        // Many factories in both init methods receive this getter. Each of their get() calls
        // reaches userComponent.schedulerProvider() through it.
        return gg0.e_2.d(userComponent.schedulerProvider());
      }
    }

    // Exposes the device position source of the user component.
    public static final class GetDevicePositionSource implements gg0.f<location.DevicePositionSource> {
      public final app.injector2.UserComponent userComponent;

      public GetDevicePositionSource(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public location.DevicePositionSource get() {
        // Read by the device position use case factory in initializeCoreProviders.
        return gg0.e_2.d(userComponent.devicePositionSource());
      }
    }

    // Exposes the guest rider resource of the user component.
    public static final class GetRalnoRioResource implements gg0.f<ralnorio.RalnoRioResource> {
      public final app.injector2.UserComponent userComponent;

      public GetRalnoRioResource(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ralnorio.RalnoRioResource get() {
        // Read only by the guest riders supplier factory in initializeFeatureProviders.
        return gg0.e_2.d(userComponent.ralnoRioResource());
      }
    }

    // Exposes the settings provider of the user component.
    public static final class GetSettingsProvider implements gg0.f<settings.SettingsProvider> {
      public final app.injector2.UserComponent userComponent;

      public GetSettingsProvider(app.injector2.UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public settings.SettingsProvider get() {
        // Nothing in either init method passes settingsProvider into a factory.
        return gg0.e_2.d(userComponent.settingsProvider());
      }
    }

    /**
     * Takes the same parameter list as initializeCoreProviders, so a caller can forward one
     * argument set to both. This method reads providers that initializeCoreProviders assigns:
     * schedulerProvider, resourcesProvider, currentJourneyProvider and activityNavigatorProvider.
     * initializeCoreProviders therefore has to run first, or these factories are handed the field
     * values from before that assignment.
     */
    public final void initializeFeatureProviders(JourneyBaseModule journeyBaseModule,
        ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
        JourneyBaseExtrasModule journeyBaseExtrasModule, NordaVanModule nordaVanModule,
        app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
        RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
        payments.di.ResourceMappingModule resourceMappingModule,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
        appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
        PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
        journey.JourneyCallbacksModule journeyCallbacksModule, banner.BannerModule bannerModule,
        RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
        analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
        app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule, app.di15.UserUseCaseModule userUseCaseModule,
        MobileDataModule mobileDataModule, app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
        app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
        app.asset.factory.AssetRepositoryModule assetRepositoryModule, assetsharingdata.MibeNixDataModule mibeNixDataModule,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
        app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
        app.mibenix.di.MibeNixActionModule mibeNixActionModule,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
        travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
        travelstatecache.TravelStateCacheModule travelStateCacheModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
        app.di.modules.RatingModule ratingModule, ratings.RatingStorageModule ratingStorageModule,
        app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule, hire.HireModule hireModule,
        CydazaEventsModule cydazaEventsModule, hire.HireDataSourceModule hireDataSourceModule,
        presentation.cancel.CancelJourneyModule cancelJourneyModule, WeldaNoModule weldaNoModule,
        ChangeDriverModule changeDriverModule, app.alsalor.di.AlsalorModule alsalorModule,
        hireflow.HireFlowModule hireFlowModule, journeyflow.JourneyFlowModule journeyFlowModule, app.di.tips.TipsModule tipsModule,
        app.di.modules.EvsaViaActionModule evsaViaActionModule,
        nordavan.NordaVanStepsModule nordaVanStepsModule, panic.RenveNoModule renveNoModule,
        app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
        app.auction.di.EventResourceModule eventResourceModule, journeysetup.JourneySetupModule journeySetupModule,
        app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
        app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
        app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
        app.di15.HelpTicketModule helpTicketModule, feedback.FeedbackNavigationModule feedbackNavigationModule,
        navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
        GroundTransportModule groundTransportModule, app.di.demand.UserDemandModule userDemandModule,
        SupportEventModule supportEventModule, pritemex.module.PriteMexModule priteMexModule,
        webmodule.WebModule webModule, com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
        app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
        app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
        app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
        QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
        ViewModelFactoryModule viewModelFactoryModule,
        app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
        app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
        checkout.JourneyCheckoutModule journeyCheckoutModule,
        journeycreationview.NordaVanViewModule nordaVanViewModule,
        app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
        checkout.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule, pickup.PickupModule pickupModule,
        dropoff.DropoffModule dropoffModule, mapnavigation.MapNavigationModule mapNavigationModule,
        adapters.AdapterModule adapterModule, homeviewmodel.HomeViewModelModule homeViewModelModule,
        adapters.ValueProviderModule valueProviderModule, app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
        summary.SummaryViewModelModule summaryViewModelModule,
        statenavigation.StateNavigationModule stateNavigationModule, stops.StopsCreationModule stopsCreationModule,
        core.NordaVanCoreModule nordaVanCoreModule, home.HomeModule homeModule,
        updates.UpdatesViewModelModule updatesViewModelModule, rideviewmodel.RideViewModelModule rideViewModelModule,
        estimation.EstimationModule estimationModule, factories.ViewModelProvidersModule viewModelProvidersModule,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
        com.cydaza.rider.presentation.states.injector.ShareLocationModule shareLocationModule, PostmortemModule postmortemModule,
        app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, session.SessionModule sessionModule,
        app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
      // User demand chain: the API, then the resource, then the data source, then the view model.
      // Each line reads the field the previous line just set, so these four lines must keep this
      // order.
      this.estimatedUserDemandApiProvider = userdemand.UserDemandModule_ProvideEstimatedUserDemandApiFactory.create(userDemandModule, this.userDemandApiDefinitionProvider);
      this.estimatedUserDemandResourceProvider = userdemand.UserDemandModule_ProvideEstimatedUserDemandResourceFactory.create(userDemandModule, this.estimatedUserDemandApiProvider);
      // schedulerProvider is set in initializeCoreProviders, not in this method.
      this.estimatedUserDemandDataSourceProvider = userdemand.UserDemandModule_ProvideEstimatedUserDemandDataSourceFactory.create(userDemandModule, this.estimatedUserDemandResourceProvider, this.schedulerProvider);
      // The view model factory gets the data source provider, not the resource or API. It also
      // reads analyticsServiceProvider as it stands at this point.
      this.userDemandViewModelProvider = userdemand.UserDemandModule_ProvideViewModelFactory.create(userDemandModule, this.estimatedUserDemandDataSourceProvider, this.analyticsServiceProvider);
      // Driver profile chain: definition, then API, then in-memory cache, then reactive cache,
      // then repository, then fetch, then view model. That is seven assignments, each reading at
      // least one field set earlier in the chain. The repository needs both the API and the
      // reactive cache, so both must be assigned before it.
      this.publicDriverProfileApiDefinitionProvider = driverprofile.DriverProfileModule_ProvidePublicDriverProfileApiDefinitionFactory.create(driverProfileModule, this.apiClientFactoryProvider, this.apiEnvironmentProvider);
      this.publicDriverProfileApiProvider = driverprofile.DriverProfileModule_ProvidePublicDriverProfileApiFactory.create(driverProfileModule, this.publicDriverProfileApiDefinitionProvider);
      // The cache is built from clockProvider, read at this point.
      this.driverProfileInMemoryCacheProvider = driverprofile.DriverProfileModule_ProvideInMemoryCacheFactory.create(driverProfileModule, this.clockProvider);
      this.driverProfileCacheProvider = driverprofile.DriverProfileModule_ProvideReactiveCacheFactory.create(driverProfileModule, this.driverProfileInMemoryCacheProvider);
      this.driverProfileRepositoryProvider = driverprofile.DriverProfileModule_ProvideDriverProfileRepositoryFactory.create(driverProfileModule, this.publicDriverProfileApiProvider, this.driverProfileCacheProvider);
      this.driverProfileFetchProvider = driverprofile.DriverProfileModule_ProvideDriverProfileFetchFactory.create(driverProfileModule, this.driverProfileRepositoryProvider);
      this.driverProfileViewModelProvider = driverprofile.DriverProfileModule_ProvideViewModelFactory.create(driverProfileModule, this.driverProfileFetchProvider, this.analyticsServiceProvider, this.schedulerProvider);
      // The phone navigator is built from activityHolderProvider as it is when this line runs. The
      // next line depends on it, so it must stay above the high demand view model.
      this.phoneNavigatorProvider = dralafen.DralaFenModule_ProvidePhoneNavigatorFactory.create(dralaFenModule, this.activityHolderProvider);
      // Reads five providers. resourcesProvider comes from initializeCoreProviders and
      // phoneNavigatorProvider from the line above.
      this.dralaFenViewModelProvider = dralafen.DralaFenModule_ProvideViewModelFactory.create(dralaFenModule, this.contactsResourceProvider, this.accountResourceProvider, this.resourcesProvider, this.analyticsServiceProvider, this.phoneNavigatorProvider);
      // Unlike the other getters, this one is created in this method rather than in
      // initializeCoreProviders. It must stay above the guest riders supplier that reads it.
      this.ralnoRioResourceProvider = new GetRalnoRioResource(userComponent);
      this.guestRidersSupplierProvider = ralnorio.RalnoRioModule_ProvideGuestRidersSupplierFactory.create(ralnoRioModule, this.ralnoRioResourceProvider);
      // Reads guestRidersSupplierProvider from the line above and schedulerProvider from
      // initializeCoreProviders.
      this.ralnoRioViewModelProvider = ralnorio.RalnoRioModule_ProvideViewModelFactory.create(ralnoRioModule, this.accountResourceProvider, this.guestRidersSupplierProvider, this.schedulerProvider);
      // Price drop chain: client definition, then API, then repository, then price change use
      // case. Each reads the field set on the line before, and the price alert view model below
      // reads the last of them.
      this.priceDropApiClientDefinitionProvider = pricedrop.PriceDropModule_ProvidePriceDropApiClientDefinitionFactory.create(priceDropModule, this.apiClientFactoryProvider, this.apiEnvironmentProvider);
      this.priceDropApiProvider = pricedrop.PriceDropModule_ProvidePriceDropApiFactory.create(priceDropModule, this.priceDropApiClientDefinitionProvider);
      this.priceDropRepositoryProvider = pricedrop.PriceDropModule_ProvidePriceDropRepositoryFactory.create(priceDropModule, this.priceDropApiProvider);
      this.priceChangeUseCaseProvider = pricedrop.PriceDropModule_ProvidePriceChangeUseCaseFactory.create(priceDropModule, this.priceDropRepositoryProvider);
      // Needs currentJourneyProvider, which is assigned in initializeCoreProviders, and
      // priceChangeUseCaseProvider from the line above. Both must already hold their values when
      // this factory is created.
      this.priceAlertViewModelProvider = pricealert.JourneyPriceAlertModule_ProvideViewModelFactory.create(journeyPriceAlertModule, this.currentJourneyProvider, this.analyticsServiceProvider, this.schedulerProvider, this.permissionCheckerProvider, this.priceChangeUseCaseProvider, this.experimentVariantProvider);
      // Built from accountResourceProvider and waypointsResourceProvider as they are here. No
      // other line in this method reads journeyStopsProvider.
      this.journeyStopsProvider = journeydependencies.JourneyDependenciesModule_ProvideJourneyStopsFactory.create(journeyDependenciesModule, this.accountResourceProvider, this.waypointsResourceProvider);
      // The field stores the result of gg0.i.a, not the raw factory. Any later line that reads
      // intentResultLauncherProvider receives that wrapped instance.
      this.intentResultLauncherProvider = gg0.i.a(journeydependencies.JourneyDependenciesModule_ProvideIntentResultLauncherFactory.create(journeyDependenciesModule, this.journeyBaseActivityProvider));
      // Reads intentResultLauncherProvider from the line above, so it must stay below it.
      // activityNavigatorProvider is the getter assigned in initializeCoreProviders.
      this.locationNavigatorProvider = journeydependencies.JourneyDependenciesModule_ProvideLocationNavigatorFactory.create(journeyDependenciesModule, this.activityHolderProvider, this.activityNavigatorProvider, this.intentResultLauncherProvider, this.locationSettingsCheckerProvider);
      // No line in this method reads settingsProvider, so its position at the end adds no ordering
      // constraint here.
      this.settingsProvider = new GetSettingsProvider(userComponent);
    }

    /**
     * Assigns the providers that initializeFeatureProviders reads, so it has to be called first.
     * Within this method each assignment reads only fields set above it or fields that hold a
     * value before this method starts.
     */
    public final void initializeCoreProviders(JourneyBaseModule journeyBaseModule,
        ActivityServicesModule activityServicesModule, AccessibilityModule accessibilityModule,
        JourneyBaseExtrasModule journeyBaseExtrasModule, NordaVanModule nordaVanModule,
        app.auction.di.AuctionModule auctionModule, SosModule sosModule, SettingsModule settingsModule,
        RiderStatesModule riderStatesModule, payments.di.PaymentActivityModule paymentActivityModule,
        payments.di.ResourceMappingModule resourceMappingModule,
        DisclaimerTypeContentSeenStatusModule disclaimerTypeContentSeenStatusModule,
        com.cydaza.rider.presentation.authenticator.injector.AuthenticatorCoreModule authenticatorCoreModule,
        appdistribution.AppDistributionModule appDistributionModule, app.viewmodel4.AppUpdateModule appUpdateModule,
        PresenterModule presenterModule, journey.JourneyModule journeyModule, app.di.modules2.TaxiModule taxiModule,
        journey.JourneyCallbacksModule journeyCallbacksModule, banner.BannerModule bannerModule,
        RideSummaryModule rideSummaryModule, app.di12.AppLinkModule appLinkModule, analytics3.AnalyticsModule analyticsModule,
        analytics3.AnalyticsApiModule analyticsApiModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, mibenix.MibeNixModule mibeNixModule,
        com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaDataModule ixdeNiaDataModule,
        app.di.modules4.PaymentModule paymentModule, ProfileModule profileModule, app.di15.UserUseCaseModule userUseCaseModule,
        MobileDataModule mobileDataModule, app.di15.PaymentMethodModule paymentMethodModule, app.di15.LoyaltyModule loyaltyModule,
        com.cydaza.rider.presentation.payment.injector.PaymentDataModule paymentDataModule,
        app.di16.AssetsModule assetsModule, app.asset.factory.AssetApiModule assetApiModule,
        app.asset.factory.AssetRepositoryModule assetRepositoryModule, assetsharingdata.MibeNixDataModule mibeNixDataModule,
        app.regions.factory.MibeNixRegionsModule mibeNixRegionsModule, app.di.data.DocumentModule documentModule,
        app.di15.RouteModule routeModule, app.di2.TravelModule travelModule,
        app.mibenix.di.MibeNixActionModule mibeNixActionModule,
        com.cydaza.rider.presentation.payment.injector.PaymentResourceModule paymentResourceModule,
        travelviewmodel.TravelViewModelModule travelViewModelModule, travelstate.TravelStateModule travelStateModule,
        travelstatecache.TravelStateCacheModule travelStateCacheModule, app.di6.RatingUseCaseModule ratingUseCaseModule,
        app.di.modules.RatingModule ratingModule, ratings.RatingStorageModule ratingStorageModule,
        app.di2.CachedAsStateModule cachedAsStateModule, app.webview2.WebViewModule webViewModule, hire.HireModule hireModule,
        CydazaEventsModule cydazaEventsModule, hire.HireDataSourceModule hireDataSourceModule,
        presentation.cancel.CancelJourneyModule cancelJourneyModule, WeldaNoModule weldaNoModule,
        ChangeDriverModule changeDriverModule, app.alsalor.di.AlsalorModule alsalorModule,
        hireflow.HireFlowModule hireFlowModule, journeyflow.JourneyFlowModule journeyFlowModule, app.di.tips.TipsModule tipsModule,
        app.di.modules.EvsaViaActionModule evsaViaActionModule,
        nordavan.NordaVanStepsModule nordaVanStepsModule, panic.RenveNoModule renveNoModule,
        app.payment.credit2.CreditPaymentModule creditPaymentModule, app.credit.usecase.CreditModule creditModule,
        app.auction.di.EventResourceModule eventResourceModule, journeysetup.JourneySetupModule journeySetupModule,
        app.toolbar.di.ToolbarModule toolbarModule, app.di.support.HelpCategoryBarModule helpCategoryBarModule,
        app.di.support.ResourceDataModule resourceDataModule, app.di.factories2.CancelReasonModule cancelReasonModule,
        app.renveno.di.ProfilePhotoViewModelModule profilePhotoViewModelModule, app.di9.Psd2ConfirmModule psd2ConfirmModule,
        app.di9.Psd2ApiModule psd2ApiModule, menu.MenuModule menuModule, evvilix.MenuItemsModule menuItemsModule,
        app.di15.HelpTicketModule helpTicketModule, feedback.FeedbackNavigationModule feedbackNavigationModule,
        navigation.NavigationModule navigationModule, onboarding3.OnboardingModule onboardingModule,
        GroundTransportModule groundTransportModule, app.di.demand.UserDemandModule userDemandModule,
        SupportEventModule supportEventModule, pritemex.module.PriteMexModule priteMexModule,
        webmodule.WebModule webModule, com.cydaza.rider.web.injector.GrantCodeModule grantCodeModule,
        app.di12.ApiInterceptorModule apiInterceptorModule, app.di12.HeadersModule headersModule,
        app.driverprofile3.DriverProfileModule driverProfileModule, dralafen.di.DralaFenModule dralaFenModule,
        app.injection7.ServiceModule serviceModule, app.ralnorio.di.RalnoRioModule ralnoRioModule,
        QuasaDexModule quasaDexModule, pricealert.JourneyPriceAlertModule journeyPriceAlertModule,
        ViewModelFactoryModule viewModelFactoryModule,
        app.di.core.JourneyDependenciesModule journeyDependenciesModule, StopModule stopModule,
        app.chat.support.SupportModule supportModule, app.panicbutton.PanicButtonModule panicButtonModule,
        checkout.JourneyCheckoutModule journeyCheckoutModule,
        journeycreationview.NordaVanViewModule nordaVanViewModule,
        app.di.modules3.JourneyResourcesModule journeyResourcesModule, app.di.modules3.WorkProfileModule workProfileModule,
        checkout.CheckoutModule checkoutModule, app.pricedrop.di.PriceDropModule priceDropModule, pickup.PickupModule pickupModule,
        dropoff.DropoffModule dropoffModule, mapnavigation.MapNavigationModule mapNavigationModule,
        adapters.AdapterModule adapterModule, homeviewmodel.HomeViewModelModule homeViewModelModule,
        adapters.ValueProviderModule valueProviderModule, app.viewmodel.factory.JourneyViewModelModule journeyViewModelModule,
        summary.SummaryViewModelModule summaryViewModelModule,
        statenavigation.StateNavigationModule stateNavigationModule, stops.StopsCreationModule stopsCreationModule,
        core.NordaVanCoreModule nordaVanCoreModule, home.HomeModule homeModule,
        updates.UpdatesViewModelModule updatesViewModelModule, rideviewmodel.RideViewModelModule rideViewModelModule,
        estimation.EstimationModule estimationModule, factories.ViewModelProvidersModule viewModelProvidersModule,
        app.accessibility.di.AccessibilityViewModelModule accessibilityViewModelModule,
        com.cydaza.rider.presentation.states.injector.ShareLocationModule shareLocationModule, PostmortemModule postmortemModule,
        app.advertising.di.AdvertisingModule advertisingModule, ads.AdsModule adsModule, session.SessionModule sessionModule,
        app.injector2.UserComponent userComponent, JourneyBaseActivity activity) {
      // The regions definition must be set before the geofence repository on the next line, which
      // reads it.
      this.mibeNixRegionsDefinitionProvider = assetsharingregions.MibeNixRegionsModule_ProvideMibeNixRegionsDefinitionFactory.create(mibeNixRegionsModule, this.mibeNixRegionsApiDefinitionProvider);
      // The geofence repository is stored through gg0.i.a. It reads assetGeofenceCacheProvider as
      // it stands when this line runs.
      this.geofenceRegionsRepositoryProvider = gg0.i.a(assetsharingregions.MibeNixRegionsModule_ProvideGeofenceRegionsRepositoryFactory.create(mibeNixRegionsModule, this.assetGeofenceCacheProvider, this.mibeNixRegionsDefinitionProvider));
      // These getters only capture userComponent. Their position matters only in relation to the
      // factories that read the fields.
      this.ralroLorResourceProvider = new GetRalroLorResource(userComponent);
      this.migratingKeyValueStoreProvider = new GetMigratingKeyValueStore(userComponent);
      // The storage reads migratingKeyValueStoreProvider from the line above, and the repository
      // two lines down reads this field.
      this.ralroLorStorageProvider = gg0.i.a(RiderStatesModule_ProvideRalroLorStorageFactory.create(riderStatesModule, this.migratingKeyValueStoreProvider));
      // Assigned here because the next line is the first one in this method to read it. Moving it
      // below the repository would hand that factory the field's earlier value.
      this.schedulerProvider = new GetSchedulerProvider(userComponent);
      // Reads three fields set just above: the resource, the storage and the scheduler. All three
      // assignments must stay above this line.
      this.ralroLorRepositoryProvider = gg0.i.a(RiderStatesModule_ProvideRalroLorRepositoryFactory.create(riderStatesModule, this.ralroLorResourceProvider, this.ralroLorStorageProvider, this.schedulerProvider));
      this.devicePositionSourceProvider = new GetDevicePositionSource(userComponent);
      // Reads schedulerProvider and devicePositionSourceProvider, both set above in this method.
      this.devicePositionUseCaseProvider = journey.JourneyModule_ProvideDevicePositionUseCaseFactory.create(journeyModule, this.schedulerProvider, this.devicePositionSourceProvider);
      // Taxi chain: request definition, then API, then repository (stored through gg0.i.a), then
      // service list resource. Each reads the line before it.
      this.taxiRequestDefinitionProvider = journey.TaxiModule_ProvideTaxiRequestDefinitionFactory.create(taxiModule, this.apiClientFactoryProvider, this.apiEnvironmentProvider);
      this.taxiApiProvider = journey.TaxiModule_ProvideTaxiApiFactory.create(taxiModule, this.taxiRequestDefinitionProvider);
      this.taxiRequestRepositoryProvider = gg0.i.a(journey.TaxiModule_ProvideTaxiRequestRepositoryFactory.create(taxiModule, this.taxiApiProvider));
      // Reads the wrapped repository field, not the raw repository factory.
      this.serviceListResourceProvider = journey.TaxiModule_ProvideServiceListResourceFactory.create(taxiModule, this.schedulerProvider, this.taxiRequestRepositoryProvider);
      // The callback registry getter must come before the callback provider on the next line,
      // which reads it.
      this.callbackRegistryProvider = new GetCallbackRegistry(userComponent);
      this.callbackProviderProvider = journey.JourneyCallbacksModule_ProvideCallbackProviderFactory.create(journeyCallbacksModule, this.schedulerProvider, this.callbackRegistryProvider);
      this.assetStoreProvider = assets.AssetsModule_ProvideAssetStoreFactory.create(assetsModule);
      this.serviceTypesRepositoryProvider = new GetServiceTypesRepository(userComponent);
      // Reads assetStoreProvider and serviceTypesRepositoryProvider, set on the two lines above,
      // plus schedulerProvider.
      this.serviceLevelSourceProvider = RideSummaryModule_ProvideServiceLevelSourceFactory.create(rideSummaryModule, this.assetStoreProvider, this.serviceTypesRepositoryProvider, this.schedulerProvider);
      // initializeFeatureProviders reads currentJourneyProvider for the price alert view model.
      this.currentJourneyProvider = new GetCurrentJourney(userComponent);
      this.quaneVanSourceProvider = new GetQuaneVanSource(userComponent);
      this.resourcesProvider = new GetResources(userComponent);
      this.activityNavigatorProvider = new GetActivityNavigator(userComponent);
      this.externalLauncherProvider = new GetExternalLauncher(userComponent);
      // Reads the resources, activity navigator and external launcher getters set on the three
      // lines above. It also reads journeyBaseActivityProvider as it stands at this point.
      this.quaneVanNavigatorProvider = JourneyBaseModule_ProvideQuaneVanNavigatorFactory.create(journeyBaseModule, this.journeyBaseActivityProvider, this.resourcesProvider, this.activityNavigatorProvider, this.externalLauncherProvider);
      // Reads journeyBaseActivityProvider, activityHolderProvider and featureFlagServiceProvider
      // as they are when this line runs. activityNavigatorProvider is set three lines above.
      this.journeyRouterProvider = journey.JourneyModule_ProvideJourneyRouterFactory.create(journeyModule, this.journeyBaseActivityProvider, this.activityHolderProvider, this.activityNavigatorProvider, this.featureFlagServiceProvider);
    }
  }
}
