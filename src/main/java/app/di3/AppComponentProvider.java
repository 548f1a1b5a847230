package app.di3;

import analytics.AnalyticsRepository;
import analytics2.AnalyticsTracker;
import account.CurrentUserRepository;
import ads.banner.BannerAdController;
import app.applink2.AppLinkRouter;
import app.auction.port.AuctionBidSource;
import app.hire.HirePresenter;
import app.hire.JourneyBaseNavigator;
import app.hire.VerificationNavigator;
import app.journey.creation.JourneyCreator;
import app.journey.creation.GarraNexBStreamSource;
import app.journey.creation.GarraNexFStreamSource;
import app.journey.termination.TerminateLocallyUseCase;
import app.journey10.JourneyCache;
import app.journey10.AlsalorJourneySource;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.notification2.NotificationSettingsGateway;
import app.presentation.navigation.UrlNavigator;
import app.remotesettings2.RemoteSettingsReader;
import app.alvalin.MibeNixStateSource;
import app.state.recovery.StateRecovery;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.tracking.StringListProvider;
import app.transition2.TransitionInfoChecker;
import app.transition2.TransitionInfoDeleter;
import app.util.TimerFactory;
import banner2.BannerController;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import counteroffer2.SendCounterOfferUseCase;
import experiments.ExperimentVariantProvider;
import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIQuery;
import journey.tracking.JourneyTracker;
import sylafen.CancelJourneyActions;
import alvelin.TaxiNearbyRepository;
import payments.psd2.Psd2Manager;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateSink;

/**
 * Supplies a HirePresenter by resolving 42 dependency sources and handing their values, with the
 * HireModule, to module.provideHirePresenter. The field names do not describe what each source
 * holds; the type argument of each gg0.f does, so wire by type.
 */
public final class AppComponentProvider implements gg0.c_2<HirePresenter> {
  /**
   * Builds the presenter; this class only gathers and forwards its inputs.
   */
  public final HireModule module;

  /**
   * Every source below is read once per get() call, in the order the fields are declared.
   */
  public final gg0.f<StateRecovery> sessionStore;

  public final gg0.f<JourneyBaseNavigator> configProvider;

  public final gg0.f<UrlNavigator> locationService;

  public final gg0.f<CheckoutActions> tripService;

  /**
   * Holds analytics2.AnalyticsTracker. tokenStore holds analytics.AnalyticsTracker, a different
   * type with the same simple name.
   */
  public final gg0.f<AnalyticsTracker> userCache;

  public final gg0.f<ReachabilityStatusSource> paymentGateway;

  public final gg0.f<NordaVanUIQuery> ridesRepository;

  public final gg0.f<TaxiNearbyRepository> pricingService;

  public final gg0.f<TimerFactory> featureFlags;

  public final gg0.f<JourneyCreator> notificationService;

  public final gg0.f<GarraNexFStreamSource> mapService;

  public final gg0.f<Psd2Manager> analyticsService;

  public final gg0.f<StringProvider> localeProvider;

  public final gg0.f<TerminateLocallyUseCase> deviceInfo;

  public final gg0.f<StateReader> vehicleCatalog;

  public final gg0.f<StateWriter> vehicleRepository;

  public final gg0.f<AppLinkRouter> cardStore;

  public final gg0.f<MibeNixStateSource> walletService;

  public final gg0.f<NotificationSettingsGateway> voucherService;

  public final gg0.f<AuctionBidSource> mobileClient;

  public final gg0.f<BannerController> geoRepository;

  public final gg0.f<PermissionRequester> locationPermission;

  public final gg0.f<PermissionRequester2> cameraPermission;

  public final gg0.f<SendCounterOfferUseCase> driverStore;

  public final gg0.f<ViewStateSink> inboxService;

  public final gg0.f<RemoteSettingsReader> surgeService;

  /**
   * Written with its package because the imported simple name AnalyticsTracker already refers to
   * the analytics2 type held by userCache.
   */
  public final gg0.f<analytics.AnalyticsTracker> tokenStore;

  public final gg0.f<CurrentUserRepository> sessionTimer;

  public final gg0.f<JourneyTracker> contactsStore;

  public final gg0.f<IsLoyaltyBenefitEnabled> ratingService;

  public final gg0.f<CancelJourneyActions> promoService;

  public final gg0.f<BannerAdController> fareCalculator;

  public final gg0.f<SchedulerProvider2> profileStore;

  public final gg0.f<AnalyticsRepository> tokenRefresher;

  public final gg0.f<StringListProvider> riderStore;

  public final gg0.f<ExperimentVariantProvider> messageBus;

  public final gg0.f<JourneyCache> paymentMethods;

  public final gg0.f<AlsalorJourneySource> paymentChooser;

  public final gg0.f<TransitionInfoChecker> routeStore;

  public final gg0.f<TransitionInfoDeleter> routePlanner;

  public final gg0.f<VerificationNavigator> airportService;

  public final gg0.f<GarraNexBStreamSource> upgradeService;

  /**
   * Only stores the sources and resolves none of them; nothing is fetched until get(). Parameter
   * order must match create, which forwards its arguments by position.
   */
  public AppComponentProvider(HireModule module,
      gg0.f<StateRecovery> sessionStore,
      gg0.f<JourneyBaseNavigator> configProvider,
      gg0.f<UrlNavigator> locationService,
      gg0.f<CheckoutActions> tripService,
      gg0.f<AnalyticsTracker> userCache,
      gg0.f<ReachabilityStatusSource> paymentGateway,
      gg0.f<NordaVanUIQuery> ridesRepository,
      gg0.f<TaxiNearbyRepository> pricingService,
      gg0.f<TimerFactory> featureFlags,
      gg0.f<JourneyCreator> notificationService,
      gg0.f<GarraNexFStreamSource> mapService,
      gg0.f<Psd2Manager> analyticsService,
      gg0.f<StringProvider> localeProvider,
      gg0.f<TerminateLocallyUseCase> deviceInfo,
      gg0.f<StateReader> vehicleCatalog,
      gg0.f<StateWriter> vehicleRepository,
      gg0.f<AppLinkRouter> cardStore,
      gg0.f<MibeNixStateSource> walletService,
      gg0.f<NotificationSettingsGateway> voucherService,
      gg0.f<AuctionBidSource> mobileClient,
      gg0.f<BannerController> geoRepository,
      gg0.f<PermissionRequester> locationPermission,
      gg0.f<PermissionRequester2> cameraPermission,
      gg0.f<SendCounterOfferUseCase> driverStore,
      gg0.f<ViewStateSink> inboxService,
      gg0.f<RemoteSettingsReader> surgeService,
      gg0.f<analytics.AnalyticsTracker> tokenStore,
      gg0.f<CurrentUserRepository> sessionTimer,
      gg0.f<JourneyTracker> contactsStore,
      gg0.f<IsLoyaltyBenefitEnabled> ratingService,
      gg0.f<CancelJourneyActions> promoService,
      gg0.f<BannerAdController> fareCalculator,
      gg0.f<SchedulerProvider2> profileStore,
      gg0.f<AnalyticsRepository> tokenRefresher,
      gg0.f<StringListProvider> riderStore,
      gg0.f<ExperimentVariantProvider> messageBus,
      gg0.f<JourneyCache> paymentMethods,
      gg0.f<AlsalorJourneySource> paymentChooser,
      gg0.f<TransitionInfoChecker> routeStore,
      gg0.f<TransitionInfoDeleter> routePlanner,
      gg0.f<VerificationNavigator> airportService,
      gg0.f<GarraNexBStreamSource> upgradeService) {
    // No null check happens here. A null source or module only fails later, when get()
    // dereferences it.
    this.module = module;
    this.sessionStore = sessionStore;
    this.configProvider = configProvider;
    this.locationService = locationService;
    this.tripService = tripService;
    this.userCache = userCache;
    this.paymentGateway = paymentGateway;
    this.ridesRepository = ridesRepository;
    this.pricingService = pricingService;
    this.featureFlags = featureFlags;
    this.notificationService = notificationService;
    this.mapService = mapService;
    this.analyticsService = analyticsService;
    this.localeProvider = localeProvider;
    this.deviceInfo = deviceInfo;
    this.vehicleCatalog = vehicleCatalog;
    this.vehicleRepository = vehicleRepository;
    this.cardStore = cardStore;
    this.walletService = walletService;
    this.voucherService = voucherService;
    this.mobileClient = mobileClient;
    this.geoRepository = geoRepository;
    this.locationPermission = locationPermission;
    this.cameraPermission = cameraPermission;
    this.driverStore = driverStore;
    this.inboxService = inboxService;
    this.surgeService = surgeService;
    this.tokenStore = tokenStore;
    this.sessionTimer = sessionTimer;
    this.contactsStore = contactsStore;
    this.ratingService = ratingService;
    this.promoService = promoService;
    this.fareCalculator = fareCalculator;
    this.profileStore = profileStore;
    this.tokenRefresher = tokenRefresher;
    this.riderStore = riderStore;
    this.messageBus = messageBus;
    this.paymentMethods = paymentMethods;
    this.paymentChooser = paymentChooser;
    this.routeStore = routeStore;
    this.routePlanner = routePlanner;
    this.airportService = airportService;
    this.upgradeService = upgradeService;
  }

  /**
   * Static factory that does the same as the constructor and takes the same 43 arguments in the
   * same order.
   */
  public static AppComponentProvider create(HireModule module,
      gg0.f<StateRecovery> sessionStore,
      gg0.f<JourneyBaseNavigator> configProvider,
      gg0.f<UrlNavigator> locationService,
      gg0.f<CheckoutActions> tripService,
      gg0.f<AnalyticsTracker> userCache,
      gg0.f<ReachabilityStatusSource> paymentGateway,
      gg0.f<NordaVanUIQuery> ridesRepository,
      gg0.f<TaxiNearbyRepository> pricingService,
      gg0.f<TimerFactory> featureFlags,
      gg0.f<JourneyCreator> notificationService,
      gg0.f<GarraNexFStreamSource> mapService,
      gg0.f<Psd2Manager> analyticsService,
      gg0.f<StringProvider> localeProvider,
      gg0.f<TerminateLocallyUseCase> deviceInfo,
      gg0.f<StateReader> vehicleCatalog,
      gg0.f<StateWriter> vehicleRepository,
      gg0.f<AppLinkRouter> cardStore,
      gg0.f<MibeNixStateSource> walletService,
      gg0.f<NotificationSettingsGateway> voucherService,
      gg0.f<AuctionBidSource> mobileClient,
      gg0.f<BannerController> geoRepository,
      gg0.f<PermissionRequester> locationPermission,
      gg0.f<PermissionRequester2> cameraPermission,
      gg0.f<SendCounterOfferUseCase> driverStore,
      gg0.f<ViewStateSink> inboxService,
      gg0.f<RemoteSettingsReader> surgeService,
      gg0.f<analytics.AnalyticsTracker> tokenStore,
      gg0.f<CurrentUserRepository> sessionTimer,
      gg0.f<JourneyTracker> contactsStore,
      gg0.f<IsLoyaltyBenefitEnabled> ratingService,
      gg0.f<CancelJourneyActions> promoService,
      gg0.f<BannerAdController> fareCalculator,
      gg0.f<SchedulerProvider2> profileStore,
      gg0.f<AnalyticsRepository> tokenRefresher,
      gg0.f<StringListProvider> riderStore,
      gg0.f<ExperimentVariantProvider> messageBus,
      gg0.f<JourneyCache> paymentMethods,
      gg0.f<AlsalorJourneySource> paymentChooser,
      gg0.f<TransitionInfoChecker> routeStore,
      gg0.f<TransitionInfoDeleter> routePlanner,
      gg0.f<VerificationNavigator> airportService,
      gg0.f<GarraNexBStreamSource> upgradeService) {
    return new AppComponentProvider(module, sessionStore, configProvider, locationService, tripService, userCache, paymentGateway, ridesRepository, pricingService, featureFlags, notificationService, mapService, analyticsService, localeProvider, deviceInfo, vehicleCatalog, vehicleRepository, cardStore, walletService, voucherService, mobileClient, geoRepository, locationPermission, cameraPermission, driverStore, inboxService, surgeService, tokenStore, sessionTimer, contactsStore, ratingService, promoService, fareCalculator, profileStore, tokenRefresher, riderStore, messageBus, paymentMethods, paymentChooser, routeStore, routePlanner, airportService, upgradeService);
  }

  /**
   * Builds a presenter from values the caller already holds, without going through the sources.
   * The 42 values reach module.provideHirePresenter unchanged and in the same order.
   */
  public static HirePresenter provideComponent(HireModule module, StateRecovery sessionStore,
      JourneyBaseNavigator configProvider, UrlNavigator locationService,
      CheckoutActions tripService, AnalyticsTracker userCache,
      ReachabilityStatusSource paymentGateway, NordaVanUIQuery ridesRepository,
      TaxiNearbyRepository pricingService, TimerFactory featureFlags,
      JourneyCreator notificationService, GarraNexFStreamSource mapService,
      Psd2Manager analyticsService, StringProvider localeProvider,
      TerminateLocallyUseCase deviceInfo, StateReader vehicleCatalog, StateWriter vehicleRepository,
      AppLinkRouter cardStore, MibeNixStateSource walletService,
      NotificationSettingsGateway voucherService, AuctionBidSource mobileClient,
      BannerController geoRepository, PermissionRequester locationPermission,
      PermissionRequester2 cameraPermission, SendCounterOfferUseCase driverStore,
      ViewStateSink inboxService, RemoteSettingsReader surgeService,
      analytics.AnalyticsTracker tokenStore, CurrentUserRepository sessionTimer,
      JourneyTracker contactsStore, IsLoyaltyBenefitEnabled ratingService,
      CancelJourneyActions promoService, BannerAdController fareCalculator,
      SchedulerProvider2 profileStore, AnalyticsRepository tokenRefresher,
      StringListProvider riderStore, ExperimentVariantProvider messageBus, JourneyCache paymentMethods,
      AlsalorJourneySource paymentChooser, TransitionInfoChecker routeStore,
      TransitionInfoDeleter routePlanner, VerificationNavigator airportService,
      GarraNexBStreamSource upgradeService) {
    // The module's result is passed through gg0.e_2.e before it is returned.
    return gg0.e_2.e(module.provideHirePresenter(sessionStore, configProvider, locationService, tripService, userCache, paymentGateway, ridesRepository, pricingService, featureFlags, notificationService, mapService, analyticsService, localeProvider, deviceInfo, vehicleCatalog, vehicleRepository, cardStore, walletService, voucherService, mobileClient, geoRepository, locationPermission, cameraPermission, driverStore, inboxService, surgeService, tokenStore, sessionTimer, contactsStore, ratingService, promoService, fareCalculator, profileStore, tokenRefresher, riderStore, messageBus, paymentMethods, paymentChooser, routeStore, routePlanner, airportService, upgradeService));
  }

  /**
   * Resolves all 42 sources on every call. Java evaluates arguments left to right, so they are
   * fetched in field order. If one throws, the later sources are never asked and no presenter is
   * built. This class caches nothing, so whether calls share a presenter depends on the sources
   * and the module.
   */
  @Override
  public HirePresenter get() {
    return provideComponent(module, sessionStore.get(), configProvider.get(), locationService.get(), tripService.get(), userCache.get(), paymentGateway.get(), ridesRepository.get(), pricingService.get(), featureFlags.get(), notificationService.get(), mapService.get(), analyticsService.get(), localeProvider.get(), deviceInfo.get(), vehicleCatalog.get(), vehicleRepository.get(), cardStore.get(), walletService.get(), voucherService.get(), mobileClient.get(), geoRepository.get(), locationPermission.get(), cameraPermission.get(), driverStore.get(), inboxService.get(), surgeService.get(), tokenStore.get(), sessionTimer.get(), contactsStore.get(), ratingService.get(), promoService.get(), fareCalculator.get(), profileStore.get(), tokenRefresher.get(), riderStore.get(), messageBus.get(), paymentMethods.get(), paymentChooser.get(), routeStore.get(), routePlanner.get(), airportService.get(), upgradeService.get());
  }
}
