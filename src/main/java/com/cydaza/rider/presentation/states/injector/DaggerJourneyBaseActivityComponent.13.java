package com.cydaza.rider.presentation.states.injector;

import addressinjection.AddressModule;
import android.content.Context;
import appcomponent.RiderComponent;
import appdata.AppDataModule;
import appdata.ConfigurationDataModule;
import appdata.JourneyDataModule;
import appdata.LocationDataModule;
import appdata.PreferencesDataModule;
import appdata.SettingsDataModule;
import appdata.UserDataModule;
import appinfo.AppVersionSource;
import arrivedinjection.ArrivedStateModule;
import authorization.PaymentAuthorizationModule;
import balance.BalanceModule;
import bannersinjection.BannersModule;
import billing.BillingModule;
import cabifyevents.CydazaEventsApi;
import cabifyevents.CydazaEventsSource;
import cabifyevents.CydazaEventsTracker;
import cachedata.CacheExpiration;
import cachedata.CachedRepository;
import cachedata.DatabaseDataSource;
import callinjection.CallModule;
import cancel.CancelJourneyUseCase;
import cancel.CancellationFeeUseCase;
import cancel.CancellationStateSource;
import weldano.WeldaNoApi;
import cancelbadpractices.WeldaNoRepository;
import weldano.WeldaNoResource;
import cancellation.CancellationActions;
import cancellationinjection.CancellationActionsModule;
import cancellationinjection.CancellationActionsModule_ProvideCancellationActionsFactory;
import cancellationreasons.CancellationReasonsModule;
import cancelledinjection.CancelledStateModule;
import cards.CardsApiModule;
import cards.CardsModule;
import changedriver.ChangeDriverApi;
import changedriver.ChangeDriverResource;
import chat.ChatStatusSource;
import chatinjection.ChatModule;
import checkout.CheckoutModule;
import clock.Clock;
import com.cydaza.movo.presentation.ixdenia.injector.IxdeNiaModule;
import com.cydaza.rider.data.cancel.badpractices.WeldaNoApiDefinition;
import com.cydaza.rider.data.changedriver.ChangeDriverApiDefinition;
import com.cydaza.rider.data.counteroffer.CounterOfferApiDefinition;
import com.cydaza.rider.data.alsalor.AlsalorApiDefinition;
import com.cydaza.rider.database.repository.DatabaseRepository;
import com.cydaza.rider.domain.cabifyanalytics.CydazaAnalyticsEventKey;
import com.cydaza.rider.injector.application.MobileDataModule;
import com.cydaza.rider.permission.PermissionChecker;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.presentation.accessibility.injector.AccessibilityModule;
import com.cydaza.rider.presentation.authenticator.injector.AuthenticatorModule;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodsModule;
import com.cydaza.rider.presentation.payment.injector.PaymentResourcesModule;
import com.cydaza.rider.presentation.profile.injector.ProfileModule;
import com.cydaza.rider.presentation.states.hire.injector.CydazaEventsModule;
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity;
import com.cydaza.rider.presentation.states.torsaria.injector.HomeServicesModule;
import com.cydaza.rider.presentation.states.torsaria.injector.LocationPopupModule;
import com.cydaza.rider.presentation.toolbar.ToolbarPresenter;
import webmodule.WebModule;
import contactinjection.ContactDriverModule;
import counteroffer.CounterOfferStateUseCase;
import counteroffer.CounterOfferVisibilityUseCase;
import counteroffer2.CounterOfferApi;
import counterofferdata.CounterOfferResource;
import credentials.CredentialsModule;
import delivery.DeliveryModule;
import deliverystatus.DeliveryStatusModule;
import device.DeviceInfo;
import digitalwallets.DigitalWalletModule;
import discounts.DiscountsModule;
import driverinfo.DriverInfoSource;
import driverinjection.DriverStateModule;
import driverlocation.DriverLocationSource;
import app.driverprofile3.DriverProfileModule;
import dropoffinjection.DropOffStateModule;
import emissions.EmissionsModule;
import environment.EnvironmentConfig;
import etainjection.EtaModule;
import experiments.ExperimentsModule;
import featureflags.ExperimentSource;
import featureflags.FeatureFlagSource;
import feedback.FeedbackModule;
import finishedinjection.FinishedStateModule;
import formatting.DateFormatter;
import gateway.GatewayApiModule;
import gateway.GatewayModule;
import geolocation.CurrentLocationSource;
import geolocation.LocationResolver;
import helpcenter.HelpCenterSource;
import helpinjection.HelpCenterModule;
import helpinjection.HelpCenterModule_ProvideHelpCenterUseCaseFactory;
import helpinjection.HelpModule;
import helpusecase.HelpCenterUseCase;
import hiringinjection.HiringStateModule;
import hiringinjection.HiringStateModule_ProvideHiringStatePresenterFactory;
import hiringstate.HiringStatePresenter;
import invoices.InvoiceApiModule;
import invoices.InvoiceModule;
import journeyactions.JourneyActionsRepository;
import journeycore.JourneyCoreModule;
import journeycore.JourneyLocationModule;
import journeycore.JourneyTrackingModule;
import journeydata.ActiveJourneyRepository;
import app.journey10.JourneyRepository;
import journeyinfo.JourneyInfoModule;
import journeyresource.JourneyResource;
import journeyresource.QuaneVanResource;
import quanevan.QuaneVanSource;
import mivarix.ChangeDriverUseCase;
import journeyusecase.JourneyDetailsUseCase;
import journeyusecase.JourneyStatusUseCase;
import journeyusecase.JourneyUpdatesUseCase;
import journeyusecase.ResolveLocationUseCase;
import logging.ErrorReporter;
import lostitems.LostItemsModule;
import app.di15.LoyaltyModule;
import maps.MapMarkersModule;
import maps.MapModule;
import mapstate.MapStateModule;
import mapview.MapRouteDrawer;
import memorycache.MemoryCache;
import menu.MenuBadgeSource;
import messages.MessagesModule;
import navigation.JourneyNavigator;
import app.presentation.navigation.UrlNavigator;
import network.ApiClientFactory;
import notifications.InAppNotifier;
import packages.PackagesModule;
import paymentissues.PaymentIssuesModule;
import payments.PaymentMethodResource;
import payments.PaymentMethodSource;
import paymentstate.PaymentStateModule;
import pickupinjection.PickupStateModule;
import places.PlaceSearchModule;
import places.PlacesModule;
import places.SavedPlacesModule;
import preferences.PreferencesRepository;
import preferences.PreferencesStorage;
import pricebreakdown.PriceBreakdownModule;
import pricing.PriceFormatter;
import profile.ProfileDataModule;
import promotions.PromotionCodesModule;
import promotions.PromotionsApiModule;
import promotions.PromotionsModule;
import ratinginjection.RatingStateModule;
import ratings.RatingSource;
import receipts.ReceiptsModule;
import receiptstate.ReceiptStateModule;
import reportinjection.ReportApiModule;
import reportinjection.ReportModule;
import resources.StringResources;
import app.di.modules.RatingModule;
import reviews.RatingResourceModule;
import rewards.RewardsSource;
import rewardsinjection.RewardsModule;
import routes.RouteEtaModule;
import routes.RoutePolylineModule;
import routes.RouteStopsModule;
import routes.RoutesModule;
import safety.EmergencyModule;
import safety.SafetyModule;
import safetytoolkit.SafetyToolkitSource;
import scheduledinjection.ScheduledStateModule;
import searchinginjection.SearchingStateModule;
import session.SessionModule;
import shareinjection.ShareLinkModule;
import shareinjection.ShareModule;
import sharing.ShareJourneySource;
import shortcuts.ShortcutsModule;
import statefactory.StateViewFactory;
import stateinjection.CydazaEventsModule_ProvideCydazaEventsTrackerFactory;
import stateinjection.CydazaEventsModule_ProvideCachedRepositoryFactory;
import stateinjection.CydazaEventsModule_ProvideDatabaseDataSourceFactory;
import stateinjection.CydazaEventsModule_ProvideDatabaseRepositoryFactory;
import stateinjection.CydazaEventsModule_ProvideMemoryCacheFactory;
import stateinjection.CounterOfferModule;
import stateinjection.CounterOfferModule_ProvideCounterOfferApiDefinitionFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferApiFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferResourceFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferStatePresenterFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferStateUseCaseFactory;
import stateinjection.CounterOfferModule_ProvideCounterOfferVisibilityUseCaseFactory;
import stateinjection.DeviceInfoModule;
import stateinjection.DeviceInfoModule_ProvideAppVersionSourceFactory;
import stateinjection.DeviceInfoModule_ProvideDeviceInfoFactory;
import statemachine.CurrentStateSource;
import statepresenters.CounterOfferStatePresenter;
import statepresenters.StateNavigator;
import statepresenters.StateTransitionHandler;
import stopsinjection.StopsModule;
import storage.PreferencesModule;
import storage.PreferencesModule_ProvidePreferencesRepositoryFactory;
import app.di6.StorageModule;
import surveys.SurveyModule;
import tipping.TippingStateModule;
import app.di.tips.TipsModule;
import tokenization.TokenizationApiModule;
import tokenization.TokenizationModule;
import app.toolbar.di.ToolbarModule;
import toolbarinjection.ToolbarModule_ProvideToolbarPresenterFactory;
import toolbarinjection.ToolbarModule_ProvideToolbarStyleResolverFactory;
import toolbarsource.ToolbarContentSource;
import tooltips.TooltipStateStore;
import tracking.AnalyticsTracker;
import ui.MapController;
import ui.ToolbarStyleResolver;
import alsalor.AlsalorApi;
import alsalor.AlsalorOffersUseCase;
import alsalor.AlsalorPreferences;
import alsalor.AlsalorResource;
import alsalor.AlsalorSelectionUseCase;
import app.alsalor.di.AlsalorModule;
import upsellinginjection.AlsalorModule_ProvideAlsalorApiDefinitionFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorApiFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorOffersUseCaseFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorPreferencesFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorResourceFactory;
import upsellinginjection.AlsalorModule_ProvideAlsalorSelectionUseCaseFactory;
import user.CurrentUserSource;
import vehicleinjection.VehicleModule;
import vouchers.VoucherModule;
import waitinginjection.WaitingStateModule;
import waitinginjection.WaitingStateModule_ProvideWaitingStatePresenterFactory;
import waitingstate.WaitingStatePresenter;
import waitingtime.WaitingTimeModule;
import wallet.WalletModule;

/**
 * Holds only the nested component implementation. Everything the activity gets is reached through
 * the provider fields of that nested class.
 */
public final class DaggerJourneyBaseActivityComponent {

  /**
   * Keeps one public, non-final provider field per binding. The initialize methods fill these
   * fields in, and a field read before its method has run is still null, as Java leaves every
   * unassigned reference field. initializeCounterOfferAndCancellation must run before
   * initializeStatePresenters, because the second method reads providers that the first one
   * assigns.
   */
  public static final class JourneyBaseActivityComponentImpl implements JourneyBaseActivityComponent {
    public gg0.f<ToolbarContentSource> toolbarContentSourceProvider;

    public gg0.f<ChangeDriverResource> changeDriverResourceProvider;

    public gg0.f<QuaneVanSource> quaneVanSourceProvider;

    public gg0.f<CurrentLocationSource> currentLocationSourceProvider;

    public gg0.f<ChangeDriverUseCase> changeDriverUseCaseProvider;

    public gg0.f<CancellationActions> cancellationActionsProvider;

    public gg0.f<DriverInfoSource> driverInfoSourceProvider;

    public gg0.f<StateNavigator> stateNavigatorProvider;

    public gg0.f<AlsalorPreferences> alsalorPreferencesProvider;

    public gg0.f<JourneyRepository> journeyRepositoryProvider;

    public gg0.f<PaymentMethodSource> paymentMethodSourceProvider;

    public gg0.f<AlsalorApiDefinition> alsalorApiDefinitionProvider;

    public gg0.f<CurrentUserSource> currentUserSourceProvider;

    public gg0.f<PriceFormatter> priceFormatterProvider;

    public gg0.f<AlsalorApi> alsalorApiProvider;

    public gg0.f<AlsalorResource> alsalorResourceProvider;

    public gg0.f<AlsalorOffersUseCase> alsalorOffersUseCaseProvider;

    public gg0.f<ApiClientFactory> apiClientFactoryProvider;

    public gg0.f<AlsalorSelectionUseCase> alsalorSelectionUseCaseProvider;

    public gg0.f<EnvironmentConfig> environmentConfigProvider;

    public gg0.f<CounterOfferVisibilityUseCase> counterOfferVisibilityUseCaseProvider;

    public gg0.f<CounterOfferStateUseCase> counterOfferStateUseCaseProvider;

    public gg0.f<StateTransitionHandler> stateTransitionHandlerProvider;

    public gg0.f<JourneyDetailsUseCase> journeyDetailsUseCaseProvider;

    public gg0.f<ChatStatusSource> chatStatusSourceProvider;

    public gg0.f<CounterOfferStatePresenter> counterOfferStatePresenterProvider;

    public gg0.f<CurrentStateSource> currentStateSourceProvider;

    /**
     * This field shares the type StateViewFactory<?> with hiringStateFactoryProvider,
     * waitingStateFactoryProvider and toolbarStateFactoryProvider. Passing one in place of another
     * still compiles, so check the field name whenever one of these four is used.
     */
    public gg0.f<StateViewFactory<?>> counterOfferStateFactoryProvider;

    public gg0.f<HiringStatePresenter> hiringStatePresenterProvider;

    public gg0.f<ErrorReporter> errorReporterProvider;

    public gg0.f<PreferencesStorage> preferencesStorageProvider;

    public gg0.f<StateViewFactory<?>> hiringStateFactoryProvider;

    public gg0.f<JourneyStatusUseCase> journeyStatusUseCaseProvider;

    public gg0.f<WaitingStatePresenter> waitingStatePresenterProvider;

    public gg0.f<JourneyUpdatesUseCase> journeyUpdatesUseCaseProvider;

    public gg0.f<StateViewFactory<?>> waitingStateFactoryProvider;

    public gg0.f<DriverLocationSource> driverLocationSourceProvider;

    public gg0.f<UrlNavigator> urlNavigatorProvider;

    public gg0.f<ToolbarStyleResolver> toolbarStyleResolverProvider;

    public gg0.f<ToolbarPresenter> toolbarPresenterProvider;

    public gg0.f<CydazaEventsApi> cydazaEventsApiProvider;

    public gg0.f<StateViewFactory<?>> toolbarStateFactoryProvider;

    public gg0.f<CydazaEventsSource> cydazaEventsSourceProvider;

    public gg0.f<HelpCenterSource> helpCenterSourceProvider;

    public gg0.f<HelpCenterUseCase> helpCenterUseCaseProvider;

    public gg0.f<RewardsSource> rewardsSourceProvider;

    public gg0.f<AnalyticsTracker> analyticsTrackerProvider;

    public gg0.f<RatingSource> ratingSourceProvider;

    public gg0.f<PermissionChecker> permissionCheckerProvider;

    public gg0.f<FeatureFlagSource> featureFlagSourceProvider;

    public gg0.f<PermissionRequester> permissionRequesterProvider;

    public gg0.f<JourneyResource> journeyResourceProvider;

    public gg0.f<InAppNotifier> inAppNotifierProvider;

    public gg0.f<TooltipStateStore> tooltipStateStoreProvider;

    public gg0.f<SafetyToolkitSource> safetyToolkitSourceProvider;

    public gg0.f<PreferencesRepository> preferencesRepositoryProvider;

    public gg0.f<ShareJourneySource> shareJourneySourceProvider;

    public gg0.f<StringResources> stringResourcesProvider;

    public gg0.f<CounterOfferApiDefinition> counterOfferApiDefinitionProvider;

    public gg0.f<DateFormatter> dateFormatterProvider;

    public gg0.f<CounterOfferApi> counterOfferApiProvider;

    public gg0.f<JourneyActionsRepository> journeyActionsRepositoryProvider;

    public gg0.f<ExperimentSource> experimentSourceProvider;

    public gg0.f<CounterOfferResource> counterOfferResourceProvider;

    public gg0.f<MapRouteDrawer> mapRouteDrawerProvider;

    /**
     * The four analytics cache fields from here down to cachedRepositoryProvider are all keyed
     * String to CydazaAnalyticsEventKey. They are assigned together in
     * initializeCounterOfferAndCancellation, and the cached repository is built from the memory
     * cache and the database data source.
     */
    public gg0.f<MemoryCache<String, CydazaAnalyticsEventKey>> memoryCacheProvider;

    public gg0.f<DatabaseRepository<String, CydazaAnalyticsEventKey>> databaseRepositoryProvider;

    public gg0.f<MapController> mapControllerProvider;

    public gg0.f<DatabaseDataSource<String, CydazaAnalyticsEventKey>> databaseDataSourceProvider;

    public gg0.f<CachedRepository<String, CydazaAnalyticsEventKey>> cachedRepositoryProvider;

    public gg0.f<CacheExpiration> cacheExpirationProvider;

    public gg0.f<MenuBadgeSource> menuBadgeSourceProvider;

    public gg0.f<CydazaEventsTracker> cydazaEventsTrackerProvider;

    public gg0.f<JourneyNavigator> journeyNavigatorProvider;

    public gg0.f<DeviceInfo> deviceInfoProvider;

    public gg0.f<Clock> clockProvider;

    public gg0.f<LocationResolver> locationResolverProvider;

    public gg0.f<AppVersionSource> appVersionSourceProvider;

    public gg0.f<ResolveLocationUseCase> resolveLocationUseCaseProvider;

    public gg0.f<PaymentMethodResource> paymentMethodResourceProvider;

    public gg0.f<WeldaNoApiDefinition> weldaNoApiDefinitionProvider;

    public gg0.f<WeldaNoApi> weldaNoApiProvider;

    public gg0.f<WeldaNoResource> weldaNoResourceProvider;

    public gg0.f<WeldaNoRepository> weldaNoRepositoryProvider;

    public gg0.f<CancellationStateSource> cancellationStateSourceProvider;

    public gg0.f<QuaneVanResource> quaneVanResourceProvider;

    public gg0.f<CancelJourneyUseCase> cancelJourneyUseCaseProvider;

    public gg0.f<Context> contextProvider;

    public gg0.f<ActiveJourneyRepository> activeJourneyRepositoryProvider;

    public gg0.f<CancellationFeeUseCase> cancellationFeeUseCaseProvider;

    public gg0.f<ChangeDriverApiDefinition> changeDriverApiDefinitionProvider;

    public gg0.f<ChangeDriverApi> changeDriverApiProvider;

    // Hands out the in-app notifier exposed by the parent component.
    public static final class InAppNotifierProvider implements gg0.f<InAppNotifier> {
      /**
       * This is the only state this provider keeps. It stores no notifier of its own, so every
       * get() call asks the parent component again.
       */
      public final RiderComponent riderComponent;

      /**
       * The argument is stored without a null check. A null component is only noticed when get()
       * is first called, not when the provider is built.
       */
      public InAppNotifierProvider(RiderComponent riderComponent) {
        this.riderComponent = riderComponent;
      }

      @Override
      public InAppNotifier get() {
        // The parent component is asked on each call. Whether the caller gets the same notifier
        // each time therefore depends entirely on the parent's inAppNotifier().
        return gg0.e_2.d(riderComponent.inAppNotifier());
      }
    }

    // Wires the counter offer, cydaza events, cancellation and change driver providers.
    public final void initializeCounterOfferAndCancellation(JourneyBaseModule journeyBaseModule,
        ActivityModule activityModule, AccessibilityModule accessibilityModule,
        JourneyUseCasesModule journeyUseCasesModule,
        JourneyViewModule journeyViewModule, StorageModule storageModule, StateResourcesModule stateResourcesModule,
        StateNavigationModule stateNavigationModule, StateAnalyticsModule stateAnalyticsModule,
        RatingModule ratingModule, RatingResourceModule ratingResourceModule,
        DisclaimerTypeContentSeenStatusModule disclaimerModule,
        AuthenticatorModule authenticatorModule, SessionModule sessionModule, CredentialsModule credentialsModule,
        StateFactoriesModule stateFactoriesModule, PlacesModule placesModule, PlaceSearchModule placeSearchModule,
        SavedPlacesModule savedPlacesModule,
        ShortcutsModule shortcutsModule, StateTrackingModule stateTrackingModule, JourneyCoreModule journeyCoreModule,
        MapModule mapModule, MapMarkersModule mapMarkersModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, WalletModule walletModule, IxdeNiaModule ixdeNiaModule,
        ProfileDataModule profileDataModule, ProfileModule profileModule, UserDataModule userDataModule,
        MobileDataModule mobileDataModule, JourneyDataModule journeyDataModule, LocationDataModule locationDataModule,
        PaymentMethodsModule paymentMethodsModule, CheckoutModule checkoutModule, GatewayModule gatewayModule,
        GatewayApiModule gatewayApiModule, CardsModule cardsModule,
        PaymentAuthorizationModule paymentAuthorizationModule, BillingModule billingModule,
        SettingsDataModule settingsDataModule, TokenizationModule tokenizationModule, CardsApiModule cardsApiModule,
        PaymentResourcesModule paymentResourcesModule, DigitalWalletModule digitalWalletModule,
        VoucherModule voucherModule, BalanceModule balanceModule, InvoiceModule invoiceModule,
        PromotionsModule promotionsModule, InvoiceApiModule invoiceApiModule,
        TokenizationApiModule tokenizationApiModule, ReceiptsModule receiptsModule,
        CounterOfferModule counterOfferModule, CydazaEventsModule cydazaEventsModule,
        DeviceInfoModule deviceInfoModule,
        CancellationActionsModule cancellationActionsModule, CancellationModule cancellationModule,
        ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HiringStateModule hiringStateModule,
        ArrivedStateModule arrivedStateModule, PickupStateModule pickupStateModule,
        PromotionCodesModule promotionCodesModule, DriverStateModule driverStateModule, TipsModule tipsModule,
        DropOffStateModule dropOffStateModule, RatingStateModule ratingStateModule,
        PreferencesModule preferencesModule, CancelledStateModule cancelledStateModule, ToolbarModule toolbarModule,
        HelpModule helpModule, HelpCenterModule helpCenterModule, FinishedStateModule finishedStateModule,
        ChatModule chatModule, ShareModule shareModule,
        ShareLinkModule shareLinkModule, SafetyModule safetyModule, EmergencyModule emergencyModule,
        PreferencesDataModule preferencesDataModule, PromotionsApiModule promotionsApiModule,
        ContactDriverModule contactDriverModule, LoyaltyModule loyaltyModule,
        ShareJourneyModule shareJourneyModule, StopsModule stopsModule,
        StatePresentationModule statePresentationModule, MessagesModule messagesModule, BannersModule bannersModule,
        WebModule webModule, JourneyTrackingModule journeyTrackingModule,
        JourneyLocationModule journeyLocationModule, SurveyModule surveyModule, RewardsModule rewardsModule,
        WaitingStateModule waitingStateModule, SearchingStateModule searchingStateModule,
        StateRoutingModule stateRoutingModule, AddressModule addressModule,
        StateDialogsModule stateDialogsModule, ScheduledStateModule scheduledStateModule,
        StateMapModule stateMapModule, DeliveryModule deliveryModule, DeliveryStatusModule deliveryStatusModule,
        RoutesModule routesModule, PackagesModule packagesModule, RouteStopsModule routeStopsModule,
        RouteEtaModule routeEtaModule, RoutePolylineModule routePolylineModule, EtaModule etaModule,
        VehicleModule vehicleModule, DriverProfileModule driverProfileModule,
        PaymentStateModule paymentStateModule, ReportModule reportModule, LostItemsModule lostItemsModule,
        ReportApiModule reportApiModule, FeedbackModule feedbackModule, CallModule callModule,
        MapStateModule mapStateModule,
        EmissionsModule emissionsModule, AppDataModule appDataModule, PriceBreakdownModule priceBreakdownModule,
        WaitingTimeModule waitingTimeModule, DiscountsModule discountsModule,
        PaymentIssuesModule paymentIssuesModule, TippingStateModule tippingStateModule,
        JourneyInfoModule journeyInfoModule, ReceiptStateModule receiptStateModule,
        StateToolbarModule stateToolbarModule, ConfigurationDataModule configurationDataModule,
        CancellationReasonsModule cancellationReasonsModule, ExperimentsModule experimentsModule,
        RiderComponent riderComponent,
        JourneyBaseActivity activity) {
      // This is assigned first because both the counter offer presenter and the hiring presenter
      // read this field in initializeStatePresenters. If this line moved after those calls, they
      // would capture null.
      inAppNotifierProvider = new InAppNotifierProvider(riderComponent);
      // This reads preferencesStorageProvider as it stands right now. The field has to be assigned
      // before this method runs, because the factory keeps whatever value it is handed here,
      // including null.
      preferencesRepositoryProvider = PreferencesModule_ProvidePreferencesRepositoryFactory.create(preferencesModule, preferencesStorageProvider);
      // Unlike the factories around it, this one takes only the module. No other provider has to
      // be set up before it.
      this.shareJourneySourceProvider = com.cydaza.rider.presentation.states.injector.ShareJourneyModule_ProvideShareJourneySourceFactory.create(shareJourneyModule);
      // The order runs from the innermost call outwards. counterOfferApiDefinitionProvider is
      // assigned from apiClientFactoryProvider and environmentConfigProvider, and the API provider
      // is then built on top of it. The cast only retypes the object stored in
      // counterOfferApiProvider; the local and the field refer to the same instance.
      CounterOfferModule_ProvideCounterOfferApiFactory counterOfferApiFactory = (CounterOfferModule_ProvideCounterOfferApiFactory) (counterOfferApiProvider = CounterOfferModule_ProvideCounterOfferApiFactory.create(counterOfferModule, counterOfferApiDefinitionProvider = CounterOfferModule_ProvideCounterOfferApiDefinitionFactory.create(counterOfferModule, apiClientFactoryProvider, environmentConfigProvider)));
      // This is handed the local from the line above, which is the same object as
      // counterOfferApiProvider. It must stay after that line, or the resource would capture an
      // unassigned API provider.
      this.counterOfferResourceProvider = CounterOfferModule_ProvideCounterOfferResourceFactory.create(counterOfferModule, errorReporterProvider, counterOfferApiFactory);
      // This reads clockProvider as it stands now, so the clock provider has to be assigned before
      // this method runs.
      memoryCacheProvider = gg0.i.a(CydazaEventsModule_ProvideMemoryCacheFactory.create(cydazaEventsModule, clockProvider));
      // The chained assignment stores the wrapped factory in the field and in the local at the
      // same time. The next line reads the local, which is the same object as the field.
      gg0.f databaseRepository = this.databaseRepositoryProvider = gg0.i.a(CydazaEventsModule_ProvideDatabaseRepositoryFactory.create(cydazaEventsModule));
      // This depends on databaseRepository from the line above and on cacheExpirationProvider,
      // which has to be set before this method. Of the analytics cache chain, this and the three
      // lines around it pass through gg0.i.a, but the tracker provider below does not.
      gg0.f databaseDataSource = this.databaseDataSourceProvider = gg0.i.a(CydazaEventsModule_ProvideDatabaseDataSourceFactory.create(cydazaEventsModule, clockProvider, cacheExpirationProvider, databaseRepository));
      cydazaEventsTrackerProvider = CydazaEventsModule_ProvideCydazaEventsTrackerFactory.create(cydazaEventsModule, cachedRepositoryProvider = gg0.i.a(CydazaEventsModule_ProvideCachedRepositoryFactory.create(cydazaEventsModule, memoryCacheProvider, databaseDataSource)), cydazaEventsApiProvider, errorReporterProvider);
      // deviceInfoProvider is assigned as a side effect, from contextProvider, and the app version
      // source is then built on top of it. Both presenters read appVersionSourceProvider later.
      appVersionSourceProvider = DeviceInfoModule_ProvideAppVersionSourceFactory.create(deviceInfoModule, deviceInfoProvider = DeviceInfoModule_ProvideDeviceInfoFactory.create(deviceInfoModule, contextProvider));
      // This takes only locationResolverProvider. cancellationActionsProvider reads it at the
      // start of initializeStatePresenters.
      resolveLocationUseCaseProvider = com.cydaza.rider.presentation.states.injector.JourneyUseCasesModule_ProvideResolveLocationUseCaseFactory.create(journeyUseCasesModule, locationResolverProvider);
      // Four fields are assigned in one expression, innermost first: the API definition, then the
      // API, then the resource, and last the repository. Splitting this into separate statements
      // has to keep that order, or an outer factory would receive a null inner provider.
      weldaNoRepositoryProvider = CancellationModule_ProvideWeldaNoRepositoryFactory.create(cancellationModule, weldaNoResourceProvider = CancellationModule_ProvideWeldaNoResourceFactory.create(cancellationModule, weldaNoApiProvider = CancellationModule_ProvideWeldaNoApiFactory.create(cancellationModule, weldaNoApiDefinitionProvider = CancellationModule_ProvideWeldaNoApiDefinitionFactory.create(cancellationModule, apiClientFactoryProvider, environmentConfigProvider))));
      // The cast only retypes the factory stored in cancellationStateSourceProvider. The local is
      // passed to the next line, and it is the same object as the field.
      CancellationModule_ProvideCancellationStateSourceFactory cancellationStateSourceFactory = (CancellationModule_ProvideCancellationStateSourceFactory) (cancellationStateSourceProvider = CancellationModule_ProvideCancellationStateSourceFactory.create(cancellationModule, currentStateSourceProvider));
      // This takes the cancellation state source built on the line above.
      // journeyActionsRepositoryProvider, journeyRepositoryProvider,
      // activeJourneyRepositoryProvider and clockProvider all have to be assigned before this
      // method runs.
      cancelJourneyUseCaseProvider = CancellationModule_ProvideCancelJourneyUseCaseFactory.create(cancellationModule, journeyActionsRepositoryProvider, journeyRepositoryProvider, activeJourneyRepositoryProvider, cancellationStateSourceFactory, clockProvider);
      cancellationFeeUseCaseProvider = CancellationModule_ProvideCancellationFeeUseCaseFactory.create(cancellationModule, currentStateSourceProvider);
      // The order runs from the inside out: the API definition, then the API, then the resource,
      // then the use case. errorReporterProvider is the use case's last argument, not the
      // resource's. cancellationActionsProvider reads the resulting changeDriverUseCaseProvider in
      // initializeStatePresenters.
      changeDriverUseCaseProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverModule_ProvideChangeDriverUseCaseFactory.create(changeDriverModule,
          changeDriverResourceProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverModule_ProvideChangeDriverResourceFactory.create(changeDriverModule,
          changeDriverApiProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverModule_ProvideChangeDriverApiFactory.create(changeDriverModule,
          changeDriverApiDefinitionProvider = com.cydaza.rider.presentation.states.injector.ChangeDriverModule_ProvideChangeDriverApiDefinitionFactory.create(changeDriverModule, apiClientFactoryProvider, environmentConfigProvider))), errorReporterProvider);
    }

    // Wires the cancellation actions, alsalor, toolbar, help center and the journey state presenters.
    public final void initializeStatePresenters(JourneyBaseModule journeyBaseModule,
        ActivityModule activityModule, AccessibilityModule accessibilityModule,
        JourneyUseCasesModule journeyUseCasesModule,
        JourneyViewModule journeyViewModule, StorageModule storageModule, StateResourcesModule stateResourcesModule,
        StateNavigationModule stateNavigationModule, StateAnalyticsModule stateAnalyticsModule,
        RatingModule ratingModule, RatingResourceModule ratingResourceModule,
        DisclaimerTypeContentSeenStatusModule disclaimerModule,
        AuthenticatorModule authenticatorModule, SessionModule sessionModule, CredentialsModule credentialsModule,
        StateFactoriesModule stateFactoriesModule, PlacesModule placesModule, PlaceSearchModule placeSearchModule,
        SavedPlacesModule savedPlacesModule,
        ShortcutsModule shortcutsModule, StateTrackingModule stateTrackingModule, JourneyCoreModule journeyCoreModule,
        MapModule mapModule, MapMarkersModule mapMarkersModule, HomeServicesModule homeServicesModule,
        LocationPopupModule locationPopupModule, WalletModule walletModule, IxdeNiaModule ixdeNiaModule,
        ProfileDataModule profileDataModule, ProfileModule profileModule, UserDataModule userDataModule,
        MobileDataModule mobileDataModule, JourneyDataModule journeyDataModule, LocationDataModule locationDataModule,
        PaymentMethodsModule paymentMethodsModule, CheckoutModule checkoutModule, GatewayModule gatewayModule,
        GatewayApiModule gatewayApiModule, CardsModule cardsModule,
        PaymentAuthorizationModule paymentAuthorizationModule, BillingModule billingModule,
        SettingsDataModule settingsDataModule, TokenizationModule tokenizationModule, CardsApiModule cardsApiModule,
        PaymentResourcesModule paymentResourcesModule, DigitalWalletModule digitalWalletModule,
        VoucherModule voucherModule, BalanceModule balanceModule, InvoiceModule invoiceModule,
        PromotionsModule promotionsModule, InvoiceApiModule invoiceApiModule,
        TokenizationApiModule tokenizationApiModule, ReceiptsModule receiptsModule,
        CounterOfferModule counterOfferModule, CydazaEventsModule cydazaEventsModule,
        DeviceInfoModule deviceInfoModule,
        CancellationActionsModule cancellationActionsModule, CancellationModule cancellationModule,
        ChangeDriverModule changeDriverModule, AlsalorModule alsalorModule, HiringStateModule hiringStateModule,
        ArrivedStateModule arrivedStateModule, PickupStateModule pickupStateModule,
        PromotionCodesModule promotionCodesModule, DriverStateModule driverStateModule, TipsModule tipsModule,
        DropOffStateModule dropOffStateModule, RatingStateModule ratingStateModule,
        PreferencesModule preferencesModule, CancelledStateModule cancelledStateModule, ToolbarModule toolbarModule,
        HelpModule helpModule, HelpCenterModule helpCenterModule, FinishedStateModule finishedStateModule,
        ChatModule chatModule, ShareModule shareModule,
        ShareLinkModule shareLinkModule, SafetyModule safetyModule, EmergencyModule emergencyModule,
        PreferencesDataModule preferencesDataModule, PromotionsApiModule promotionsApiModule,
        ContactDriverModule contactDriverModule, LoyaltyModule loyaltyModule,
        ShareJourneyModule shareJourneyModule, StopsModule stopsModule,
        StatePresentationModule statePresentationModule, MessagesModule messagesModule, BannersModule bannersModule,
        WebModule webModule, JourneyTrackingModule journeyTrackingModule,
        JourneyLocationModule journeyLocationModule, SurveyModule surveyModule, RewardsModule rewardsModule,
        WaitingStateModule waitingStateModule, SearchingStateModule searchingStateModule,
        StateRoutingModule stateRoutingModule, AddressModule addressModule,
        StateDialogsModule stateDialogsModule, ScheduledStateModule scheduledStateModule,
        StateMapModule stateMapModule, DeliveryModule deliveryModule, DeliveryStatusModule deliveryStatusModule,
        RoutesModule routesModule, PackagesModule packagesModule, RouteStopsModule routeStopsModule,
        RouteEtaModule routeEtaModule, RoutePolylineModule routePolylineModule, EtaModule etaModule,
        VehicleModule vehicleModule, DriverProfileModule driverProfileModule,
        PaymentStateModule paymentStateModule, ReportModule reportModule, LostItemsModule lostItemsModule,
        ReportApiModule reportApiModule, FeedbackModule feedbackModule, CallModule callModule,
        MapStateModule mapStateModule,
        EmissionsModule emissionsModule, AppDataModule appDataModule, PriceBreakdownModule priceBreakdownModule,
        WaitingTimeModule waitingTimeModule, DiscountsModule discountsModule,
        PaymentIssuesModule paymentIssuesModule, TippingStateModule tippingStateModule,
        JourneyInfoModule journeyInfoModule, ReceiptStateModule receiptStateModule,
        StateToolbarModule stateToolbarModule, ConfigurationDataModule configurationDataModule,
        CancellationReasonsModule cancellationReasonsModule, ExperimentsModule experimentsModule,
        RiderComponent riderComponent,
        JourneyBaseActivity activity) {
      cancellationActionsProvider = CancellationActionsModule_ProvideCancellationActionsFactory.create(cancellationActionsModule, resolveLocationUseCaseProvider, quaneVanSourceProvider, weldaNoRepositoryProvider, cancelJourneyUseCaseProvider, cancellationFeeUseCaseProvider, analyticsTrackerProvider, changeDriverUseCaseProvider, errorReporterProvider);
      driverInfoSourceProvider = new DriverInfoSourceProvider(riderComponent);
      // alsalorPreferencesProvider is read two lines down by the alsalor resource, so this
      // line has to come first.
      alsalorPreferencesProvider = AlsalorModule_ProvideAlsalorPreferencesFactory.create(alsalorModule, contextProvider);
      // The API definition is assigned first and the API provider second. The cast only retypes
      // the object stored in alsalorApiProvider, and the local handed to the resource on the
      // next line is the same instance.
      AlsalorModule_ProvideAlsalorApiFactory alsalorApiFactory = (AlsalorModule_ProvideAlsalorApiFactory) (alsalorApiProvider = AlsalorModule_ProvideAlsalorApiFactory.create(alsalorModule, alsalorApiDefinitionProvider = AlsalorModule_ProvideAlsalorApiDefinitionFactory.create(alsalorModule, apiClientFactoryProvider, environmentConfigProvider)));
      // alsalorResourceProvider is assigned inside this call. The selection use case on the next
      // line reads that field, so these two lines must keep their order.
      alsalorOffersUseCaseProvider = AlsalorModule_ProvideAlsalorOffersUseCaseFactory.create(alsalorModule, alsalorResourceProvider = AlsalorModule_ProvideAlsalorResourceFactory.create(alsalorModule, alsalorPreferencesProvider, alsalorApiFactory));
      alsalorSelectionUseCaseProvider = AlsalorModule_ProvideAlsalorSelectionUseCaseFactory.create(alsalorModule, alsalorResourceProvider);
      // Both counter offer use cases are built from currentStateSourceProvider alone. That field
      // has to be assigned before this method runs.
      counterOfferVisibilityUseCaseProvider = CounterOfferModule_ProvideCounterOfferVisibilityUseCaseFactory.create(counterOfferModule, currentStateSourceProvider);
      counterOfferStateUseCaseProvider = CounterOfferModule_ProvideCounterOfferStateUseCaseFactory.create(counterOfferModule, currentStateSourceProvider);
      // This takes quaneVanResourceProvider and dateFormatterProvider. Both have to be
      // assigned before this method runs, because the factory keeps the values it is handed here.
      stateTransitionHandlerProvider = com.cydaza.rider.presentation.states.injector.JourneyUseCasesModule_ProvideStateTransitionHandlerFactory.create(journeyUseCasesModule, quaneVanResourceProvider, dateFormatterProvider);
      // The cast only retypes the object stored in journeyDetailsUseCaseProvider. The counter
      // offer presenter receives this local while the hiring presenter receives the field, and
      // both refer to the same provider.
      JourneyDetailsUseCaseProvider journeyDetailsProvider = (JourneyDetailsUseCaseProvider) (journeyDetailsUseCaseProvider = new JourneyDetailsUseCaseProvider(riderComponent));
      // The counter offer presenter is assigned inside this call and then wrapped by the state
      // factory. Its arguments are positional and have to follow the order of the factory's create
      // parameters. Every provider named here must already be assigned by the time this line runs.
      // Unlike the hiring call below, this list includes priceFormatterProvider and
      // shareJourneySourceProvider.
      counterOfferStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideCounterOfferStateFactoryFactory.create(stateFactoriesModule,
          counterOfferStatePresenterProvider = CounterOfferModule_ProvideCounterOfferStatePresenterFactory.create(counterOfferModule, stringResourcesProvider, stateNavigatorProvider, journeyResourceProvider, paymentMethodResourceProvider, quaneVanSourceProvider, mapStyleProvider, paymentMethodSourceProvider, priceFormatterProvider, journeyEventsProvider, journeyStatusUseCaseProvider, journeyUpdatesUseCaseProvider, ratingSourceProvider, analyticsTrackerProvider, chatStatusSourceProvider, experimentSourceProvider, featureFlagSourceProvider, currentUserSourceProvider, currentLocationSourceProvider, inAppNotifierProvider, preferencesRepositoryProvider,
          this.shareJourneySourceProvider, permissionCheckerProvider, permissionRequesterProvider, this.counterOfferResourceProvider, dateFormatterProvider, tooltipStateStoreProvider, cydazaEventsTrackerProvider, journeyNavigatorProvider, appVersionSourceProvider, activeJourneyRepositoryProvider, cancellationActionsProvider, safetyToolkitSourceProvider, errorReporterProvider, cydazaEventsSourceProvider, driverInfoSourceProvider, journeyActionsRepositoryProvider, alsalorOffersUseCaseProvider, alsalorSelectionUseCaseProvider, counterOfferVisibilityUseCaseProvider, counterOfferStateUseCaseProvider, stateTransitionHandlerProvider, journeyDetailsProvider));
      // The hiring presenter's argument list matches the counter offer list without
      // priceFormatterProvider and shareJourneySourceProvider. When a parameter is added to one
      // presenter, check whether the other call needs it as well.
      hiringStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideHiringStateFactoryFactory.create(stateFactoriesModule,
          hiringStatePresenterProvider = HiringStateModule_ProvideHiringStatePresenterFactory.create(hiringStateModule, stringResourcesProvider, stateNavigatorProvider, journeyResourceProvider, paymentMethodResourceProvider, quaneVanSourceProvider, mapStyleProvider, paymentMethodSourceProvider, journeyEventsProvider, journeyStatusUseCaseProvider, journeyUpdatesUseCaseProvider, ratingSourceProvider, analyticsTrackerProvider, chatStatusSourceProvider, experimentSourceProvider, featureFlagSourceProvider, currentUserSourceProvider, currentLocationSourceProvider, inAppNotifierProvider, preferencesRepositoryProvider, permissionCheckerProvider,
          permissionRequesterProvider, this.counterOfferResourceProvider, dateFormatterProvider, tooltipStateStoreProvider, cydazaEventsTrackerProvider, journeyNavigatorProvider, appVersionSourceProvider, activeJourneyRepositoryProvider, cancellationActionsProvider, safetyToolkitSourceProvider, errorReporterProvider, cydazaEventsSourceProvider, driverInfoSourceProvider, journeyActionsRepositoryProvider, alsalorOffersUseCaseProvider, alsalorSelectionUseCaseProvider, counterOfferVisibilityUseCaseProvider, counterOfferStateUseCaseProvider, stateTransitionHandlerProvider, journeyDetailsUseCaseProvider));
      // The waiting presenter reads no provider assigned earlier in this method or in the first
      // method. All its inputs, including mapControllerProvider and mapRouteDrawerProvider, have
      // to be assigned before initializeStatePresenters runs.
      waitingStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideWaitingStateFactoryFactory.create(stateFactoriesModule,
          waitingStatePresenterProvider = WaitingStateModule_ProvideWaitingStatePresenterFactory.create(waitingStateModule, quaneVanSourceProvider, mapControllerProvider, driverLocationSourceProvider, mapRouteDrawerProvider, currentUserSourceProvider, journeyEventsProvider, errorReporterProvider, mapStyleProvider));
      urlNavigatorProvider = new UrlNavigatorProvider(riderComponent);
      ToolbarModule_ProvideToolbarStyleResolverFactory toolbarStyleResolverFactory = (ToolbarModule_ProvideToolbarStyleResolverFactory) (toolbarStyleResolverProvider = ToolbarModule_ProvideToolbarStyleResolverFactory.create(toolbarModule, toolbarContentSourceProvider));
      toolbarStateFactoryProvider = com.cydaza.rider.presentation.states.injector.StateFactoriesModule_ProvideToolbarStateFactoryFactory.create(stateFactoriesModule, toolbarPresenterProvider = ToolbarModule_ProvideToolbarPresenterFactory.create(toolbarModule, journeyNavigatorProvider, menuBadgeSourceProvider, urlNavigatorProvider, errorReporterProvider, toolbarStyleResolverFactory));
      // helpCenterSourceProvider is assigned from the parent component inside this call. It is
      // then passed straight to the help center use case.
      helpCenterUseCaseProvider = HelpCenterModule_ProvideHelpCenterUseCaseFactory.create(helpCenterModule, helpCenterSourceProvider = new HelpCenterSourceProvider(riderComponent));
      // Nothing else in this method reads rewardsSourceProvider, so this line can move within the
      // method without affecting the lines above.
      rewardsSourceProvider = new RewardsSourceProvider(riderComponent);
    }
  }
}
