package com.cydaza.rider.presentation.states.injector;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import com.cydaza.mibenix.data.documents.DocumentStateApiDefinition;
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import com.cydaza.movo.data.asset.GetAssetsApiDefinition;
import com.cydaza.movo.data.ixdenia.IxdeNiaApiDefinition;
import com.cydaza.movo.data.regions.MibeNixRegionsApiDefinition;
import com.cydaza.movo.domain.regions.AssetGeofence;
import com.cydaza.rider.data.auction.AuctionApiDefinition;
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition;
import com.cydaza.rider.data.checkout.CheckoutApiDefinition;
import com.cydaza.rider.data.configuration.banners.BannerApiDefinition;
import com.cydaza.rider.data.driverprofile.PublicDriverProfileApiDefinition;
import com.cydaza.rider.data.homeservices.HomeServicesApiDefinition;
import com.cydaza.rider.data.location.ShareLocationApiDefinition;
import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition;
import com.cydaza.rider.data.profile.ProfileApiDefinition;
import com.cydaza.rider.data.rating.RatingApiDefinition;
import com.cydaza.rider.data.route.RouteApiDefinition;
import com.cydaza.rider.data.support.ticket.HelpTicketCounterApiClientDefinition;
import com.cydaza.rider.data.taxi.TaxiRequestDefinition;
import com.cydaza.rider.data.tips.TipsApiClientDefinition;
import com.cydaza.rider.data.alsalor.AlsalorApiDefinition;
import com.cydaza.rider.data.userdemand.UserDemandApiDefinition;
import com.cydaza.rider.domain.checkout.CheckoutConfigurationCacheModel;
import com.cydaza.rider.domain.homeservices.PersistedHomeServiceID;
import com.cydaza.rider.domain.locationpopup.LocationPopupDisplayDate;
import com.cydaza.rider.domain.mobiledata.MobileData;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import com.cydaza.rider.domain.profile.DomainUserProfile;
import com.cydaza.rider.domain.support.HelpTicketCounter;
import com.cydaza.rider.domain.user.DomainUser;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.google.android.gms.wallet.PaymentsClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for the journey base activity's object graph. It cannot be instantiated; components
 * are obtained only through builder().
 */
public final class DaggerJourneyBaseActivityComponent {
  private DaggerJourneyBaseActivityComponent() {}

  /**
   * Each call returns a fresh builder with all inputs unset, and nothing is shared between
   * builders.
   */
  public static JourneyBaseActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects two required inputs, userComponent and activity, and an optional
   * nordaVanModule. Setters return this, so calls chain in any order. Calling a setter
   * again replaces the earlier value.
   */
  public static final class Builder implements JourneyBaseActivityComponent.Builder {
    /**
     * These fields are public, so they can be assigned without the setters and their null checks.
     * In that case only build() rejects a null userComponent or activity, and a null
     * nordaVanModule is replaced there.
     */
    public app.injector2.UserComponent userComponent;
    public JourneyBaseActivity activity;
    /**
     * This is the only module a caller can supply. When it is left null, build() falls back to a
     * default instance.
     */
    public NordaVanModule nordaVanModule;

    @Override
    public Builder activity(JourneyBaseActivity activity) {
      // A null activity is rejected here with a NullPointerException, at the call that passed it,
      // rather than later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public JourneyBaseActivityComponent build() {
      // Both required inputs are checked before any module is created. A missing one fails fast
      // with an IllegalStateException naming its class, and nothing else is built. userComponent
      // is checked first, so when both are missing the error names the user component.
      Preconditions.checkBuilderRequirement(userComponent, app.injector2.UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, JourneyBaseActivity.class);
      // Optional module: created with its defaults when it was not supplied.
      if (nordaVanModule == null) {
        nordaVanModule = new NordaVanModule();
      }
      // Every module except nordaVanModule is constructed here with its no-argument
      // constructor on each call, so components never share state held by those modules. The
      // arguments are positional and must keep the order the implementation's constructor
      // declares. userComponent and activity are passed last, as the same references the setters
      // stored.
      return new JourneyBaseActivityComponentImpl(new com.cydaza.rider.presentation.states.injector.JourneyStatesModule(),
          new com.cydaza.rider.presentation.states.injector.StateNavigationModule(), new AccessibilityModule(),
          new com.cydaza.rider.presentation.states.injector.StateResourcesModule(), nordaVanModule,
          new pickup.PickupModule(), new StateTrackingModule(), new StateToolbarModule(),
          new StateBottomSheetModule(), new tracking.TrackingModule(), new tracking.TrackingEventsModule(),
          new DisclaimerTypeContentSeenStatusModule(),
          new com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule(), new vehicle.VehicleModule(),
          new driver.DriverModule(), new com.cydaza.rider.presentation.states.injector.StateAnalyticsModule(),
          new cancellation.CancellationModule(), new cancellation.CancellationReasonsModule(),
          new cancellation.CancellationFeeModule(), new app.di.tips.TipsModule(), new StateDialogsModule(),
          new journeydata.JourneyDataModule(), new rental.RentalModule(), new rental.RentalVehicleModule(),
          new HomeServicesModule(), new LocationPopupModule(), new wallet.WalletModule(),
          new com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule(), new promotions.PromotionsModule(),
          new ProfileModule(), new payments.PaymentsModule(), new MobileDataModule(),
          new payments.PaymentMethodsModule(), new payments.PaymentDefaultsModule(),
          new com.cydaza.rider.presentation.payment.injector.PaymentPresentationModule(), new scooter.ScooterModule(),
          new bike.BikeModule(), new bike.BikeUnlockModule(), new moped.MopedModule(), new parking.ParkingModule(),
          new geofence.GeofenceModule(), new payments.PaymentOptionsModule(), new assetmap.AssetMapModule(),
          new moped.MopedRentalModule(), new com.cydaza.rider.presentation.payment.injector.PaymentFlowModule(),
          new reservation.ReservationModule(), new unlock.UnlockModule(), new battery.BatteryModule(),
          new melvovel.MelvoVelModule(), new hire.HireModule(), new melvovel.MelvoVelStateModule(),
          new assetmap.AssetMarkersModule(), new damage.DamageReportModule(), new events.EventsModule(),
          new CydazaEventsModule(), new events.EventsTrackingModule(), new dropoff.DropOffModule(),
          new StateLocationModule(), new com.cydaza.rider.presentation.states.injector.StateViewModelsModule(),
          new arrival.ArrivalModule(), new app.di.modules.RatingModule(), new receipt.ReceiptModule(),
          new summary.SummaryModule(), new hire.HireStateModule(), new feedback.FeedbackModule(),
          new waiting.WaitingModule(), new lostitems.LostItemsModule(), new routing.RoutingModule(),
          new pickup.PickupPointModule(), new contact.ContactModule(), new voip.VoipModule(), new chat.ChatModule(),
          new chat.ChatMessagesModule(), new sharing.TripSharingModule(), new safety.SafetyModule(),
          new emergency.EmergencyModule(), new emergency.EmergencyContactsModule(), new menu.MenuModule(),
          new evvilix.MenuItemsModule(), new payments.PaymentStateModule(), new hire.HireNavigationModule(),
          new app.chat.support.SupportModule(), new panic.PanicModule(),
          new com.cydaza.rider.presentation.states.injector.StateFactoryModule(), new help.HelpModule(),
          new StateCameraModule(), new banners.BannersModule(), new app.alsalor.di.AlsalorModule(),
          new webmodule.WebModule(), new journeydata.JourneyStatusModule(),
          new journeydata.JourneyHistoryModule(), new documents.DocumentsModule(), new estimation.EstimationModule(),
          new demand.DemandModule(), new app.auction.di.AuctionModule(),
          new com.cydaza.rider.presentation.states.injector.StateTransitionsModule(),
          new pricealert.JourneyPriceAlertModule(), new StatePermissionsModule(), new app.di.modules2.TaxiModule(),
          new com.cydaza.rider.presentation.states.injector.StateMapModule(), new onboarding3.OnboardingModule(),
          new tutorial.TutorialModule(), new checkout.CheckoutModule(), new app.credit.usecase.CreditModule(),
          new checkout.CheckoutSummaryModule(), new checkout.CheckoutPaymentModule(),
          new checkout.CheckoutConfigurationModule(), new scheduling.SchedulingModule(),
          new addresses.AddressesModule(), new favorites.FavoritesModule(), new dralafen.di.DralaFenModule(),
          new app.ralnorio.di.RalnoRioModule(), new stops.StopsModule(), new guest.RalnoRioContactModule(),
          new notifications.NotificationsModule(), new app.di15.LoyaltyModule(), new corporate.CorporateModule(),
          new app.di.modules3.WorkProfileModule(), new payments.PaymentApiModule(), new app.pricedrop.di.PriceDropModule(),
          new drivercard.DriverCardModule(), new waypoint.WaypointModule(), new surcharge.SurchargeModule(),
          new fare.FareModule(), new creation.NordaVanStepsModule(), new app.advertising.di.AdvertisingModule(),
          new StateLifecycleModule(), new payments.PaymentSelectionModule(), new app.viewmodel4.AppUpdateModule(),
          new consent.ConsentModule(), userComponent, activity);
    }

    @Override
    public Builder userComponent(app.injector2.UserComponent userComponent) {
      // A null user component fails here with a NullPointerException. It must be set before
      // build(), together with activity, in either order.
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }

    /**
     * Private, so builders come only from builder().
     */
    private Builder() {}
  }

  /**
   * Holds one Provider per binding of the activity's graph. A Provider defers creating its object
   * until get() is called. Whether get() hands back a new or a shared instance depends on how the
   * binding is set up, not on the field. The fields are public and non-final, so any code holding
   * the component can read or replace a provider.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    public Provider<mapview.MapViewState> mapViewStateProvider;
    public Provider<com.cydaza.rider.presentation.states.injector.LocationProvider> locationProviderProvider;
    /**
     * Several fields share one type. ViewModel, mvp.Presenter<?>, app.melvovel.UseCase and
     * formatting.Formatter each appear more than once under numbered names, and only the field
     * name tells them apart. Swapping two of them still compiles but wires the wrong object.
     */
    public Provider<ViewModel> viewModelProvider;
    public Provider<analytics2.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<experiments.ExperimentsRepository> experimentsRepositoryProvider;
    public Provider<ViewModel> viewModelProvider2;
    public Provider<geocoding.GeocodingService> geocodingServiceProvider;
    public Provider<ViewModel> viewModelProvider3;
    public Provider<ViewModel> viewModelProvider4;
    public Provider<places.PlacesRepository> placesRepositoryProvider;
    /**
     * Presenters are held with a wildcard type, so the view type is not checked here. A caller has
     * to cast to the concrete presenter it expects.
     */
    public Provider<mvp.Presenter<?>> presenterProvider;
    public Provider<polling.JourneyPoller> journeyPollerProvider;
    public Provider<invoices.InvoiceRepository> invoiceRepositoryProvider;
    public Provider<ViewModel> viewModelProvider5;
    public Provider<mvp.Presenter<?>> presenterProvider2;
    public Provider<waiting.WaitingTimer> waitingTimerProvider;
    public Provider<eta.EtaCalculator> etaCalculatorProvider;
    public Provider<resources.ResourceProvider> resourceProviderProvider;
    public Provider<BannerApiDefinition> bannerApiDefinitionProvider;
    public Provider<featureflags.FeatureFlagsProvider> featureFlagsProviderProvider;
    public Provider<mvp.Presenter<?>> presenterProvider3;
    public Provider<network.HttpClient> httpClientProvider;
    public Provider<upsell.UpsellRepository> upsellRepositoryProvider;
    public Provider<MibeNixTermsOfServiceApiDefinition> mibeNixTermsOfServiceApiDefinitionProvider;
    public Provider<assetsession.AssetSessionRepository> assetSessionRepositoryProvider;
    public Provider<checkoutflow.CheckoutFlow> checkoutFlowProvider;
    public Provider<app.user3.UserRepository> userRepositoryProvider;
    public Provider<ShareLocationApiDefinition> shareLocationApiDefinitionProvider;
    public Provider<clock.TimeProvider> timeProviderProvider;
    public Provider<app.banner.domain.BannerRepository> bannerRepositoryProvider;
    public Provider<remoteconfig.RemoteConfigRepository> remoteConfigRepositoryProvider;
    public Provider<scheduler.SchedulerProvider> schedulerProviderProvider;
    public Provider<network.ApiClientFactory> apiClientFactoryProvider;
    public Provider<app.journey10.JourneyRepository> journeyRepositoryProvider;
    public Provider<documentsdata.DocumentStateRepository> documentStateRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider4;
    public Provider<ViewModel> viewModelProvider6;
    public Provider<userdata.UserDataSource> userDataSourceProvider;
    public Provider<vehicles.VehicleRepository> vehicleRepositoryProvider;
    public Provider<settings.SettingsRepository> settingsRepositoryProvider;
    public Provider<bannersdata.BannerDataSource> bannerDataSourceProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider;
    public Provider<ratingdata.RatingRepository> ratingRepositoryProvider;
    public Provider<waiting.WaitingState> waitingStateProvider;
    public Provider<deeplinks.DeepLinkHandler> deepLinkHandlerProvider;
    public Provider<documentsdata.DocumentStateDataSource> documentStateDataSourceProvider;
    public Provider<tipsdata.TipsRepository> tipsRepositoryProvider;
    public Provider<checkoutdata.CheckoutRepository> checkoutRepositoryProvider;
    public Provider<driverdata.DriverProfileRepository> driverProfileRepositoryProvider;
    public Provider<clipboard.ClipboardHelper> clipboardHelperProvider;
    public Provider<session.SessionManager> sessionManagerProvider;
    public Provider<bannersdata.BannerUseCase> bannerUseCaseProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider2;
    public Provider<RatingApiDefinition> ratingApiDefinitionProvider;
    public Provider<mvp.Presenter<?>> presenterProvider5;
    public Provider<ratingapi.RatingApiClient> ratingApiClientProvider;
    public Provider<journeyresources.JourneyResources> journeyResourcesProvider;
    public Provider<assetgeofence.GeofenceRepository> geofenceRepositoryProvider;
    public Provider<ProfileApiDefinition> profileApiDefinitionProvider;
    public Provider<driverdata.DriverProfileDataSource> driverProfileDataSourceProvider;
    public Provider<vehicles.VehicleDataSource> vehicleDataSourceProvider;
    public Provider<reachability.NetworkMonitor> networkMonitorProvider;
    public Provider<assets.AssetsRepository> assetsRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider3;
    public Provider<tipsdata.TipsDataSource> tipsDataSourceProvider;
    public Provider<timeline.TimelineBuilder> timelineBuilderProvider;
    public Provider<upsellingdata.AlsalorRepository> alsalorRepositoryProvider;
    public Provider<assetsapi.AssetsApiClient> assetsApiClientProvider;
    public Provider<assetpayments.AssetPaymentRepository> assetPaymentRepositoryProvider;
    public Provider<profiledata.ProfileDataRepository> profileDataRepositoryProvider;
    public Provider<execution.ExecutionContext> executionContextProvider;
    public Provider<vehicles.VehicleUseCase> vehicleUseCaseProvider;
    public Provider<permissions.PermissionChecker> permissionCheckerProvider;
    public Provider<assetsapi.AssetsApiMapper> assetsApiMapperProvider;
    public Provider<journeycache.JourneyCacheRepository> journeyCacheRepositoryProvider;
    public Provider<tipsdata.TipsUseCase> tipsUseCaseProvider;
    public Provider<profiles.UserProfileUseCase> userProfileUseCaseProvider;
    public Provider<AlsalorApiDefinition> alsalorApiDefinitionProvider;
    public Provider<DocumentStateApiDefinition> documentStateApiDefinitionProvider;
    public Provider<assetpayments.AssetPaymentUseCase> assetPaymentUseCaseProvider;
    /**
     * The same String-keyed pattern of cache, data source and repository bindings repeats for
     * MobileData, AssetGeofence, CreditStatus, DomainUserProfile, PersistedHomeServiceID,
     * HelpTicketCounter, LocationPopupDisplayDate and CheckoutConfigurationCacheModel.
     */
    public Provider<cache.Cache<String, MobileData>> mobileDataCacheProvider;
    public Provider<userdata.UserUseCase> userUseCaseProvider;
    public Provider<vehicles.VehicleMapper> vehicleMapperProvider;
    public Provider<reachability.ConnectivityChecker> connectivityCheckerProvider;
    public Provider<GetAssetsApiDefinition> getAssetsApiDefinitionProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider4;
    public Provider<tipsdata.TipsFormatter> tipsFormatterProvider;
    public Provider<auctiondata.AuctionRepository> auctionRepositoryProvider;
    public Provider<upsellingdata.AlsalorDataSource> alsalorDataSourceProvider;
    public Provider<termsdata.TermsRepository> termsRepositoryProvider;
    public Provider<assetpayments.AssetPaymentMapper> assetPaymentMapperProvider;
    public Provider<com.cydaza.rider.database.repository.DatabaseRepository<String, MobileData>> mobileDataDatabaseRepositoryProvider;
    public Provider<authentication.AuthenticationRepository> authenticationRepositoryProvider;
    public Provider<vehicles.VehicleTracker> vehicleTrackerProvider;
    public Provider<cache.Cache<String, AssetGeofence>> assetGeofenceCacheProvider;
    public Provider<assetregions.RegionsRepository> regionsRepositoryProvider;
    public Provider<CreditApiDefinition> creditApiDefinitionProvider;
    public Provider<TipsApiClientDefinition> tipsApiClientDefinitionProvider;
    public Provider<com.cydaza.rider.domain.journey.JourneyManager> journeyManagerProvider;
    public Provider<upsellingdata.AlsalorUseCase> alsalorUseCaseProvider;
    public Provider<termsdata.TermsDataSource> termsDataSourceProvider;
    public Provider<assetunlock.UnlockRepository> unlockRepositoryProvider;
    public Provider<datasource.DataSource<String, MobileData>> mobileDataDataSourceProvider;
    public Provider<DomainUser> domainUserProvider;
    public Provider<vehicles.VehicleLocationUseCase> vehicleLocationUseCaseProvider;
    public Provider<datasource.Repository<String, AssetGeofence>> assetGeofenceRepositoryProvider;
    public Provider<assetregions.RegionsDataSource> regionsDataSourceProvider;
    public Provider<userprefs.UserPreferences> userPreferencesProvider;
    public Provider<checkoutflow.CheckoutStateStore> checkoutStateStoreProvider;
    public Provider<bidding.BiddingRepository> biddingRepositoryProvider;
    public Provider<upsellingdata.AlsalorMapper> alsalorMapperProvider;
    public Provider<termsdata.TermsUseCase> termsUseCaseProvider;
    public Provider<assetunlock.UnlockUseCase> unlockUseCaseProvider;
    public Provider<datasource.Repository<String, MobileData>> mobileDataRepositoryProvider;
    public Provider<payment8.PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    public Provider<preferences.PreferencesStore> preferencesStoreProvider;
    public Provider<environment.EnvironmentConfig> environmentConfigProvider;
    public Provider<assetstate.AssetStateRepository> assetStateRepositoryProvider;
    public Provider<cache.Cache<String, CreditStatus>> creditStatusCacheProvider;
    public Provider<checkoutflow.CheckoutStepsProvider> checkoutStepsProviderProvider;
    public Provider<eventsdata.EventsRepository> eventsRepositoryProvider;
    public Provider<upsellingdata.AlsalorTracker> alsalorTrackerProvider;
    public Provider<imaging.ImageProvider> imageProviderProvider;
    public Provider<mvp.Presenter<?>> presenterProvider6;
    public Provider<cache.Cache<String, DomainUserProfile>> userProfileCacheProvider;
    public Provider<paymentmethods.PaymentMethodsDataSource> paymentMethodsDataSourceProvider;
    public Provider<shortcuts.ShortcutsHelper> shortcutsHelperProvider;
    public Provider<logging.Logger> loggerProvider;
    public Provider<assetregions.RegionsUseCase> regionsUseCaseProvider;
    public Provider<datasource.Repository<String, CreditStatus>> creditStatusRepositoryProvider;
    public Provider<checkoutflow.CheckoutNavigator> checkoutNavigatorProvider;
    public Provider<journeys.CurrentJourneyUseCase> currentJourneyUseCaseProvider;
    public Provider<fees.FeeCalculator> feeCalculatorProvider;
    public Provider<RouteApiDefinition> routeApiDefinitionProvider;
    public Provider<assetreservation.ReservationRepository> reservationRepositoryProvider;
    public Provider<datasource.Repository<String, DomainUserProfile>> userProfileRepositoryProvider;
    public Provider<paymentmethods.PaymentMethodsUseCase> paymentMethodsUseCaseProvider;
    public Provider<app.journey.creation.JourneyCreator> journeyCreatorProvider;
    public Provider<MibeNixRegionsApiDefinition> mibeNixRegionsApiDefinitionProvider;
    public Provider<HomeServicesApiDefinition> homeServicesApiDefinitionProvider;
    public Provider<userprefs.UserPreferencesRepository> userPreferencesRepositoryProvider;
    public Provider<app.route.RouteRepository> routeRepositoryProvider;
    public Provider<mobiledatausecases.MobileDataUseCase> mobileDataUseCaseProvider;
    public Provider<fees.FeeRepository> feeRepositoryProvider;
    public Provider<routedata.RouteApiClient> routeApiClientProvider;
    public Provider<mvp.Presenter<?>> presenterProvider7;
    public Provider<com.cydaza.rider.domain.profile.ProfileRepository> profileRepositoryProvider;
    public Provider<journeys.JourneyUpdatesUseCase> journeyUpdatesUseCaseProvider;
    public Provider<journeydialogs.DialogNavigator> dialogNavigatorProvider;
    public Provider<settingsapi.SettingsApiClient> settingsApiClientProvider;
    public Provider<homeservice.HomeServiceStore> homeServiceStoreProvider;
    public Provider<userprefs.UserSettingsUseCase> userSettingsUseCaseProvider;
    public Provider<tipsdata.TipsValidator> tipsValidatorProvider;
    public Provider<locationpopup.LocationPopupUseCase> locationPopupUseCaseProvider;
    public Provider<timeline.TimelineItemsProvider> timelineItemsProviderProvider;
    public Provider<routedata.RouteMapper> routeMapperProvider;
    public Provider<assetbattery.BatteryStatusProvider> batteryStatusProviderProvider;
    public Provider<ratingflow.RatingFlow> ratingFlowProvider;
    public Provider<credit.CreditBalance> creditBalanceProvider;
    public Provider<ViewModel> viewModelProvider7;
    public Provider<settingsapi.SettingsApiMapper> settingsApiMapperProvider;
    public Provider<com.cydaza.rider.database.repository.DatabaseRepository<String, PersistedHomeServiceID>> homeServiceIdDatabaseRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider5;
    public Provider<accessibility.AccessibilityPreferences> accessibilityPreferencesProvider;
    public Provider<taxidata.TaxiRequestRepository> taxiRequestRepositoryProvider;
    public Provider<journeys.QuaneVanUseCase> quaneVanUseCaseProvider;
    public Provider<assetregions.RegionsMapper> regionsMapperProvider;
    public Provider<mvp.Presenter<?>> presenterProvider8;
    public Provider<userprefs.UserPreferencesDataSource> userPreferencesDataSourceProvider;
    public Provider<pricing.PriceFormatter> priceFormatterProvider;
    public Provider<checkoutflow.CheckoutTracker> checkoutTrackerProvider;
    public Provider<configuration.ConfigurationRepository> configurationRepositoryProvider;
    public Provider<datasource.CacheExpirationPolicy> cacheExpirationPolicyProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider6;
    public Provider<accessibility.AccessibilityRepository> accessibilityRepositoryProvider;
    public Provider<taxirequests.TaxiRequestUseCase> taxiRequestUseCaseProvider;
    public Provider<timeline.TimelineFormatter> timelineFormatterProvider;
    public Provider<settingsapi.SettingsApiRepository> settingsApiRepositoryProvider;
    public Provider<assetdamage.DamageRepository> damageRepositoryProvider;
    public Provider<userprefs.UserPreferencesUpdater> userPreferencesUpdaterProvider;
    public Provider<estimates.EstimatesRepository> estimatesRepositoryProvider;
    public Provider<checkoutflow.CheckoutCoordinator> checkoutCoordinatorProvider;
    public Provider<localization.LocaleProvider> localeProviderProvider;
    public Provider<datasource.DataSource<String, PersistedHomeServiceID>> homeServiceIdDataSourceProvider;
    public Provider<HelpTicketCounterApiClientDefinition> helpTicketCounterApiClientDefinitionProvider;
    public Provider<accessibility.AccessibilityChecker> accessibilityCheckerProvider;
    public Provider<AuctionApiDefinition> auctionApiDefinitionProvider;
    public Provider<mvp.Presenter<?>> presenterProvider9;
    public Provider<assetfleet.FleetRepository> fleetRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider10;
    public Provider<routing.RouteDrawer> routeDrawerProvider;
    public Provider<invoices.InvoiceFormatter> invoiceFormatterProvider;
    public Provider<ridestatus.RideStatusFormatter> rideStatusFormatterProvider;
    public Provider<device.DeviceInfo> deviceInfoProvider;
    public Provider<cache.Cache<String, PersistedHomeServiceID>> homeServiceIdCacheProvider;
    public Provider<devicedata.DeviceDataRepository> deviceDataRepositoryProvider;
    public Provider<tipsdata.TipsTracker> tipsTrackerProvider;
    public Provider<taxiflow.TaxiFlowRepository> taxiFlowRepositoryProvider;
    public Provider<ridestate.RideStateMachine> rideStateMachineProvider;
    public Provider<renvilin.IxdeNiaRepository> ixdeNiaRepositoryProvider;
    public Provider<assetparking.ParkingRepository> parkingRepositoryProvider;
    public Provider<ViewModel> viewModelProvider8;
    public Provider<journeycache.JourneyCacheCleaner> journeyCacheCleanerProvider;
    public Provider<ViewModel> viewModelProvider9;
    public Provider<authapi.AuthApiClient> authApiClientProvider;
    public Provider<datasource.Repository<String, PersistedHomeServiceID>> homeServiceIdRepositoryProvider;
    public Provider<cache.Cache<String, HelpTicketCounter>> helpTicketCounterCacheProvider;
    public Provider<devicestate.DeviceStateRepository> deviceStateRepositoryProvider;
    public Provider<taxiflow.TaxiFlowUseCase> taxiFlowUseCaseProvider;
    public Provider<mvp.Presenter<?>> presenterProvider11;
    public Provider<assetrental.RentalStateRepository> rentalStateRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider12;
    public Provider<stopsdata.StopsRepository> stopsRepositoryProvider;
    public Provider<ViewModel> viewModelProvider10;
    public Provider<etaformat.EtaFormatter> etaFormatterProvider;
    public Provider<configuration.ConfigurationUseCase> configurationUseCaseProvider;
    public Provider<com.cydaza.rider.domain.homeservices.HomeServicesRepository> homeServicesRepositoryProvider;
    public Provider<datasource.Repository<String, HelpTicketCounter>> helpTicketCounterRepositoryProvider;
    public Provider<appstate.AppStateObserver> appStateObserverProvider;
    public Provider<journeys.SylaFenUseCase> sylaFenUseCaseProvider;
    public Provider<demandmap.DemandMapRenderer> demandMapRendererProvider;
    public Provider<PaymentsClient> paymentsClientProvider;
    public Provider<supportflow.SupportRepository> supportRepositoryProvider;
    public Provider<ViewModel> viewModelProvider11;
    public Provider<app.domain.geo.ShareLocationRepository> shareLocationRepositoryProvider;
    public Provider<ViewModel> viewModelProvider12;
    public Provider<push.PushTokenRepository> pushTokenRepositoryProvider;
    public Provider<homeservice.HomeServiceSelector> homeServiceSelectorProvider;
    public Provider<resources.StringResolver> stringResolverProvider;
    /**
     * Typed as AppCompatActivity rather than JourneyBaseActivity, so consumers of this provider
     * see only the AppCompatActivity API.
     */
    public Provider<AppCompatActivity> appCompatActivityProvider;
    public Provider<journeys.JourneyHistoryUseCase> journeyHistoryUseCaseProvider;
    public Provider<mvp.Presenter<?>> presenterProvider13;
    public Provider<walletpay.WalletPaymentHandler> walletPaymentHandlerProvider;
    public Provider<sca.ScaChallengeHandler> scaChallengeHandlerProvider;
    public Provider<ViewModel> viewModelProvider13;
    public Provider<ViewModel> viewModelProvider14;
    public Provider<supportcontact.SupportContactUseCase> supportContactUseCaseProvider;
    public Provider<crashreporting.CrashReporter> crashReporterProvider;
    public Provider<homeservice.HomeServiceUseCase> homeServiceUseCaseProvider;
    public Provider<helpcenter.HelpTicketsRepository> helpTicketsRepositoryProvider;
    public Provider<navigation.Navigator> navigatorProvider;
    public Provider<Psd2ApiDefinition> psd2ApiDefinitionProvider;
    public Provider<sca.ScaRepository> scaRepositoryProvider;
    public Provider<locationpopup.LocationPopupRepository> locationPopupRepositoryProvider;
    public Provider<supportflow.SupportUseCase> supportUseCaseProvider;
    public Provider<UserDemandApiDefinition> userDemandApiDefinitionProvider;
    public Provider<CheckoutApiDefinition> checkoutApiDefinitionProvider;
    public Provider<ViewModel> viewModelProvider15;
    public Provider<TaxiRequestDefinition> taxiRequestDefinitionProvider;
    public Provider<com.cydaza.rider.database.repository.DatabaseRepository<String, LocationPopupDisplayDate>> locationPopupDateDatabaseRepositoryProvider;
    public Provider<helpcenter.HelpTicketsCounterUseCase> helpTicketsCounterUseCaseProvider;
    public Provider<CydazaAnalyticsApiDefinition> cydazaAnalyticsApiDefinitionProvider;
    public Provider<locationsharing.LocationSharingRepository> locationSharingRepositoryProvider;
    public Provider<execution.BackgroundContext> backgroundContextProvider;
    public Provider<creditdata.CreditRepository> creditRepositoryProvider;
    public Provider<mvp.Presenter<?>> presenterProvider14;
    public Provider<userdemand.UserDemandRepository> userDemandRepositoryProvider;
    public Provider<checkoutconfig.CheckoutConfigurationLoader> checkoutConfigurationLoaderProvider;
    public Provider<ViewModel> viewModelProvider16;
    public Provider<metrics.MetricsRepository> metricsRepositoryProvider;
    public Provider<datasource.DataSource<String, LocationPopupDisplayDate>> locationPopupDateDataSourceProvider;
    public Provider<helpcenter.HelpTicketsDataSource> helpTicketsDataSourceProvider;
    public Provider<analyticsapi.AnalyticsApiClient> analyticsApiClientProvider;
    public Provider<locationsharing.LocationSharingUseCase> locationSharingUseCaseProvider;
    public Provider<com.cydaza.rider.presentation.toolbar.ToolbarController> toolbarControllerProvider;
    public Provider<homeservicedata.HomeServiceDataSource> homeServiceDataSourceProvider;
    public Provider<demanddata.DemandRepository> demandRepositoryProvider;
    public Provider<userdemand.UserDemandDataSource> userDemandDataSourceProvider;
    public Provider<cache.Cache<String, CheckoutConfigurationCacheModel>> checkoutConfigurationCacheProvider;
    public Provider<psd2.Psd2Repository> psd2RepositoryProvider;
    public Provider<metrics.MetricsReporter> metricsReporterProvider;
    public Provider<cache.Cache<String, LocationPopupDisplayDate>> locationPopupDateCacheProvider;
    public Provider<resources.ImageLoader> imageLoaderProvider;
    public Provider<analyticsapi.AnalyticsEventMapper> analyticsEventMapperProvider;
    public Provider<locationsharing.LocationSharingDataSource> locationSharingDataSourceProvider;
    public Provider<mvp.Presenter<?>> presenterProvider15;
    public Provider<helpticketdata.HelpTicketCounterLoader> helpTicketCounterLoaderProvider;
    public Provider<formatting.Formatter> formatterProvider;
    public Provider<userdemand.UserDemandUseCase> userDemandUseCaseProvider;
    public Provider<datasource.Repository<String, CheckoutConfigurationCacheModel>> checkoutConfigurationRepositoryProvider;
    public Provider<ViewModel> viewModelProvider17;
    public Provider<auctiondata.AuctionUseCase> auctionUseCaseProvider;
    public Provider<datasource.Repository<String, LocationPopupDisplayDate>> locationPopupDateRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider7;
    public Provider<analyticsapi.AnalyticsEventSender> analyticsEventSenderProvider;
    public Provider<locationsharing.LocationSharingMapper> locationSharingMapperProvider;
    public Provider<maps.MapController> mapControllerProvider;
    public Provider<mapview.MapViewRenderer> mapViewRendererProvider;
    public Provider<formatting.Formatter> formatterProvider2;
    public Provider<ViewModel> viewModelProvider18;
    public Provider<checkoutconfig.CheckoutConfigurationUseCase> checkoutConfigurationUseCaseProvider;
    public Provider<ViewModel> viewModelProvider19;
    public Provider<journeyapi.JourneyApiClient> journeyApiClientProvider;
    public Provider<notices.NoticeRepository> noticeRepositoryProvider;
    public Provider<app.melvovel.UseCase> useCaseProvider8;
    /**
     * The Application outlives the activity, so objects holding it do not keep the activity alive.
     */
    public Provider<Application> applicationProvider;
    public Provider<location.LocationUpdatesUseCase> locationUpdatesUseCaseProvider;
    public Provider<markers.MarkerFactory> markerFactoryProvider;
    public Provider<IxdeNiaApiDefinition> ixdeNiaApiDefinitionProvider;
    public Provider<formatting.Formatter> formatterProvider3;
    public Provider<PublicDriverProfileApiDefinition> publicDriverProfileApiDefinitionProvider;
  }
}
