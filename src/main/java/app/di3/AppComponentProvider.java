/*
 * Builds a HirePresenter on demand. The constructor, or the static create that forwards to it
 * unchanged, stores a HireModule and one provider per dependency. Each get() then asks every
 * provider for a value and hands the results to the static provideComponent, which forwards them
 * to the module. Code that already holds the resolved values can call provideComponent directly
 * and skip the providers. The constructor, create, provideComponent, get() and the module call all
 * take the dependencies in one shared order, so adding or removing one means changing the same
 * position in all five lists.
 */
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
 * holds; the type argument of each dagger.internal.Provider does, so wire by type.
 */
public final class AppComponentProvider implements di.c_2<HirePresenter> {
  /**
   * Does the actual construction. Within this class only get() reads it, passing it unchanged to
   * provideComponent, so a null module is stored without complaint and fails only when
   * provideComponent calls provideHirePresenter on it.
   */
  public final HireModule module;

  /**
   * Every provider field from here down is final and is assigned exactly once by the constructor.
   * get() dereferences each of them on every call, so all of them must be non-null before the
   * first get() or that call throws a NullPointerException.
   */
  public final dagger.internal.Provider<StateRecovery> sessionStore;

  public final dagger.internal.Provider<JourneyBaseNavigator> configProvider;

  public final dagger.internal.Provider<UrlNavigator> locationService;

  public final dagger.internal.Provider<CheckoutActions> tripService;

  /**
   * Holds the AnalyticsTracker from the imported analytics2 package. tokenStore further down holds
   * a different type that shares the same simple name.
   */
  public final dagger.internal.Provider<AnalyticsTracker> userCache;

  public final dagger.internal.Provider<ReachabilityStatusSource> paymentGateway;

  public final dagger.internal.Provider<NordaVanUIQuery> ridesRepository;

  public final dagger.internal.Provider<TaxiNearbyRepository> pricingService;

  public final dagger.internal.Provider<TimerFactory> featureFlags;

  public final dagger.internal.Provider<JourneyCreator> notificationService;

  /**
   * GarraNexFStreamSource here and GarraNexBStreamSource in upgradeService are distinct types from
   * the same package, and each is resolved through its own provider.
   */
  public final dagger.internal.Provider<GarraNexFStreamSource> mapService;

  public final dagger.internal.Provider<Psd2Manager> analyticsService;

  public final dagger.internal.Provider<StringProvider> localeProvider;

  public final dagger.internal.Provider<TerminateLocallyUseCase> deviceInfo;

  /**
   * StateReader here and StateWriter in vehicleRepository come from separate providers. Whether
   * the two objects share any state is decided by those providers, not by this class.
   */
  public final dagger.internal.Provider<StateReader> vehicleCatalog;

  public final dagger.internal.Provider<StateWriter> vehicleRepository;

  public final dagger.internal.Provider<AppLinkRouter> cardStore;

  public final dagger.internal.Provider<MibeNixStateSource> walletService;

  public final dagger.internal.Provider<NotificationSettingsGateway> voucherService;

  public final dagger.internal.Provider<AuctionBidSource> mobileClient;

  public final dagger.internal.Provider<BannerController> geoRepository;

  /**
   * PermissionRequester here and PermissionRequester2 in cameraPermission are separate types with
   * separate providers, and the module receives them as two distinct arguments.
   */
  public final dagger.internal.Provider<PermissionRequester> locationPermission;

  public final dagger.internal.Provider<PermissionRequester2> cameraPermission;

  /**
   * SendCounterOfferUseCase is also what DriverProvider in this package builds, from a
   * SchedulerProvider2 and a CounterOfferApi, through HireModule.provideCounterOfferAction.
   */
  public final dagger.internal.Provider<SendCounterOfferUseCase> driverStore;

  public final dagger.internal.Provider<ViewStateSink> inboxService;

  public final dagger.internal.Provider<RemoteSettingsReader> surgeService;

  /**
   * Written with its package because the simple name AnalyticsTracker is already taken by the
   * analytics2 import used for userCache. Both trackers reach the module as separate arguments.
   */
  public final dagger.internal.Provider<analytics.AnalyticsTracker> tokenStore;

  public final dagger.internal.Provider<CurrentUserRepository> sessionTimer;

  public final dagger.internal.Provider<JourneyTracker> contactsStore;

  public final dagger.internal.Provider<IsLoyaltyBenefitEnabled> ratingService;

  public final dagger.internal.Provider<CancelJourneyActions> promoService;

  public final dagger.internal.Provider<BannerAdController> fareCalculator;

  /**
   * SchedulerProvider2 is the same scheduler type that DriverProvider resolves when it builds the
   * counter-offer use case.
   */
  public final dagger.internal.Provider<SchedulerProvider2> profileStore;

  public final dagger.internal.Provider<AnalyticsRepository> tokenRefresher;

  public final dagger.internal.Provider<StringListProvider> riderStore;

  public final dagger.internal.Provider<ExperimentVariantProvider> messageBus;

  /**
   * JourneyCache here and AlsalorJourneySource in paymentChooser both come from the app.journey10
   * package, but each is resolved independently through its own provider.
   */
  public final dagger.internal.Provider<JourneyCache> paymentMethods;

  public final dagger.internal.Provider<AlsalorJourneySource> paymentChooser;

  /**
   * TransitionInfoChecker here and TransitionInfoDeleter in routePlanner are separate types. The
   * deleter is what RoutePlannerProvider in this package builds from a MigratingKeyValueStore.
   */
  public final dagger.internal.Provider<TransitionInfoChecker> routeStore;

  public final dagger.internal.Provider<TransitionInfoDeleter> routePlanner;

  public final dagger.internal.Provider<VerificationNavigator> airportService;

  /**
   * Last in every parameter list, so on each get() its provider is the final one resolved.
   */
  public final dagger.internal.Provider<GarraNexBStreamSource> upgradeService;

  /**
   * Only stores its arguments and calls no provider, so creating this object resolves nothing and
   * every lookup is deferred to get().
   */
  public AppComponentProvider(HireModule module,
      dagger.internal.Provider<StateRecovery> sessionStore,
      dagger.internal.Provider<JourneyBaseNavigator> configProvider,
      dagger.internal.Provider<UrlNavigator> locationService,
      dagger.internal.Provider<CheckoutActions> tripService,
      dagger.internal.Provider<AnalyticsTracker> userCache,
      dagger.internal.Provider<ReachabilityStatusSource> paymentGateway,
      dagger.internal.Provider<NordaVanUIQuery> ridesRepository,
      dagger.internal.Provider<TaxiNearbyRepository> pricingService,
      dagger.internal.Provider<TimerFactory> featureFlags,
      dagger.internal.Provider<JourneyCreator> notificationService,
      dagger.internal.Provider<GarraNexFStreamSource> mapService,
      dagger.internal.Provider<Psd2Manager> analyticsService,
      dagger.internal.Provider<StringProvider> localeProvider,
      dagger.internal.Provider<TerminateLocallyUseCase> deviceInfo,
      dagger.internal.Provider<StateReader> vehicleCatalog,
      dagger.internal.Provider<StateWriter> vehicleRepository,
      dagger.internal.Provider<AppLinkRouter> cardStore,
      dagger.internal.Provider<MibeNixStateSource> walletService,
      dagger.internal.Provider<NotificationSettingsGateway> voucherService,
      dagger.internal.Provider<AuctionBidSource> mobileClient,
      dagger.internal.Provider<BannerController> geoRepository,
      dagger.internal.Provider<PermissionRequester> locationPermission,
      dagger.internal.Provider<PermissionRequester2> cameraPermission,
      dagger.internal.Provider<SendCounterOfferUseCase> driverStore,
      dagger.internal.Provider<ViewStateSink> inboxService,
      dagger.internal.Provider<RemoteSettingsReader> surgeService,
      dagger.internal.Provider<analytics.AnalyticsTracker> tokenStore,
      dagger.internal.Provider<CurrentUserRepository> sessionTimer,
      dagger.internal.Provider<JourneyTracker> contactsStore,
      dagger.internal.Provider<IsLoyaltyBenefitEnabled> ratingService,
      dagger.internal.Provider<CancelJourneyActions> promoService,
      dagger.internal.Provider<BannerAdController> fareCalculator,
      dagger.internal.Provider<SchedulerProvider2> profileStore,
      dagger.internal.Provider<AnalyticsRepository> tokenRefresher,
      dagger.internal.Provider<StringListProvider> riderStore,
      dagger.internal.Provider<ExperimentVariantProvider> messageBus,
      dagger.internal.Provider<JourneyCache> paymentMethods,
      dagger.internal.Provider<AlsalorJourneySource> paymentChooser,
      dagger.internal.Provider<TransitionInfoChecker> routeStore,
      dagger.internal.Provider<TransitionInfoDeleter> routePlanner,
      dagger.internal.Provider<VerificationNavigator> airportService,
      dagger.internal.Provider<GarraNexBStreamSource> upgradeService) {
    // No argument is checked here. A null provider is kept as is and only surfaces as a
    // NullPointerException when get() dereferences it.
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
   * Static factory that passes its forty-three arguments to the constructor in the same order. It
   * adds no checks and no caching, so each call returns a new, independent instance.
   */
  public static AppComponentProvider create(HireModule module,
      dagger.internal.Provider<StateRecovery> sessionStore,
      dagger.internal.Provider<JourneyBaseNavigator> configProvider,
      dagger.internal.Provider<UrlNavigator> locationService,
      dagger.internal.Provider<CheckoutActions> tripService,
      dagger.internal.Provider<AnalyticsTracker> userCache,
      dagger.internal.Provider<ReachabilityStatusSource> paymentGateway,
      dagger.internal.Provider<NordaVanUIQuery> ridesRepository,
      dagger.internal.Provider<TaxiNearbyRepository> pricingService,
      dagger.internal.Provider<TimerFactory> featureFlags,
      dagger.internal.Provider<JourneyCreator> notificationService,
      dagger.internal.Provider<GarraNexFStreamSource> mapService,
      dagger.internal.Provider<Psd2Manager> analyticsService,
      dagger.internal.Provider<StringProvider> localeProvider,
      dagger.internal.Provider<TerminateLocallyUseCase> deviceInfo,
      dagger.internal.Provider<StateReader> vehicleCatalog,
      dagger.internal.Provider<StateWriter> vehicleRepository,
      dagger.internal.Provider<AppLinkRouter> cardStore,
      dagger.internal.Provider<MibeNixStateSource> walletService,
      dagger.internal.Provider<NotificationSettingsGateway> voucherService,
      dagger.internal.Provider<AuctionBidSource> mobileClient,
      dagger.internal.Provider<BannerController> geoRepository,
      dagger.internal.Provider<PermissionRequester> locationPermission,
      dagger.internal.Provider<PermissionRequester2> cameraPermission,
      dagger.internal.Provider<SendCounterOfferUseCase> driverStore,
      dagger.internal.Provider<ViewStateSink> inboxService,
      dagger.internal.Provider<RemoteSettingsReader> surgeService,
      dagger.internal.Provider<analytics.AnalyticsTracker> tokenStore,
      dagger.internal.Provider<CurrentUserRepository> sessionTimer,
      dagger.internal.Provider<JourneyTracker> contactsStore,
      dagger.internal.Provider<IsLoyaltyBenefitEnabled> ratingService,
      dagger.internal.Provider<CancelJourneyActions> promoService,
      dagger.internal.Provider<BannerAdController> fareCalculator,
      dagger.internal.Provider<SchedulerProvider2> profileStore,
      dagger.internal.Provider<AnalyticsRepository> tokenRefresher,
      dagger.internal.Provider<StringListProvider> riderStore,
      dagger.internal.Provider<ExperimentVariantProvider> messageBus,
      dagger.internal.Provider<JourneyCache> paymentMethods,
      dagger.internal.Provider<AlsalorJourneySource> paymentChooser,
      dagger.internal.Provider<TransitionInfoChecker> routeStore,
      dagger.internal.Provider<TransitionInfoDeleter> routePlanner,
      dagger.internal.Provider<VerificationNavigator> airportService,
      dagger.internal.Provider<GarraNexBStreamSource> upgradeService) {
    // Arguments are positional, and each must sit at the position the constructor declares for its
    // type.
    return new AppComponentProvider(module, sessionStore, configProvider, locationService, tripService, userCache, paymentGateway, ridesRepository, pricingService, featureFlags, notificationService, mapService, analyticsService, localeProvider, deviceInfo, vehicleCatalog, vehicleRepository, cardStore, walletService, voucherService, mobileClient, geoRepository, locationPermission, cameraPermission, driverStore, inboxService, surgeService, tokenStore, sessionTimer, contactsStore, ratingService, promoService, fareCalculator, profileStore, tokenRefresher, riderStore, messageBus, paymentMethods, paymentChooser, routeStore, routePlanner, airportService, upgradeService);
  }

  /**
   * Stateless helper that takes already-resolved values instead of providers. Callers holding the
   * values can build a presenter without constructing this class, and get() goes through it too,
   * so both paths end in the same module call. The module itself is passed separately and is not
   * among the values handed to provideHirePresenter.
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
    // The module's result is passed through di.Preconditions2.checkProvidesReturn before it is returned.
    return di.Preconditions2.checkProvidesReturn(module.provideHirePresenter(sessionStore, configProvider, locationService, tripService, userCache, paymentGateway, ridesRepository, pricingService, featureFlags, notificationService, mapService, analyticsService, localeProvider, deviceInfo, vehicleCatalog, vehicleRepository, cardStore, walletService, voucherService, mobileClient, geoRepository, locationPermission, cameraPermission, driverStore, inboxService, surgeService, tokenStore, sessionTimer, contactsStore, ratingService, promoService, fareCalculator, profileStore, tokenRefresher, riderStore, messageBus, paymentMethods, paymentChooser, routeStore, routePlanner, airportService, upgradeService));
  }

  /**
   * Each call resolves every provider again and builds a presenter from the results. Whether those
   * values, or the presenter the module returns, are fresh objects or shared ones is decided by
   * the providers and the module, not here.
   */
  @Override
  public HirePresenter get() {
    // Java evaluates arguments left to right, so sessionStore.get() runs first and
    // upgradeService.get() last. If one provider throws, the rest are never asked and no presenter
    // is built. For example, if messageBus.get(), the 36th, throws, the 35 before it have already
    // been called and the six after it never are.
    return provideComponent(module, sessionStore.get(), configProvider.get(), locationService.get(), tripService.get(), userCache.get(), paymentGateway.get(), ridesRepository.get(), pricingService.get(), featureFlags.get(), notificationService.get(), mapService.get(), analyticsService.get(), localeProvider.get(), deviceInfo.get(), vehicleCatalog.get(), vehicleRepository.get(), cardStore.get(), walletService.get(), voucherService.get(), mobileClient.get(), geoRepository.get(), locationPermission.get(), cameraPermission.get(), driverStore.get(), inboxService.get(), surgeService.get(), tokenStore.get(), sessionTimer.get(), contactsStore.get(), ratingService.get(), promoService.get(), fareCalculator.get(), profileStore.get(), tokenRefresher.get(), riderStore.get(), messageBus.get(), paymentMethods.get(), paymentChooser.get(), routeStore.get(), routePlanner.get(), airportService.get(), upgradeService.get());
  }
}
