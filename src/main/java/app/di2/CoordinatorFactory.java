/*
 * Builds a CheckoutState by pulling one value from each of sixteen providers and handing them,
 * with a TravelModule, to the module's providePresenter method. The constructor and create only
 * store the module and the providers, so no dependency is touched until get() runs. get() then
 * reads every provider in field order and delegates to the static provideInstance, which also
 * serves callers that already hold the sixteen values. Nothing is cached here, so every get() call
 * queries all sixteen providers again and calls providePresenter again.
 */
package app.di2;

import analytics2.AnalyticsTracker;

import app.mibenix.CheckoutState;
import app.mibenix.VehicleDetailNavigator;

import app.assets.AssetWalkingRouteUseCase;

import app.injection.Clock2;

import app.journey.state.AsStateSource;

import app.alvalin.MibeNixStateSource;

import ads.banner.BannerAdController;

import devicePosition.DevicePositionSource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import journey.control.JourneyActionDispatcher;
import journey.control.JourneyCanceller;

import journey3.JourneyActionGateway;

import app.strings.StringProvider;

import paymentmethod2.PaymentMethodInformationGateway;

import reachability.ReachabilityStatusSource;

import scheduling.SchedulerProvider2;

import app.util.TimerFactory;

/**
 * Assembles the CheckoutState from sixteen inputs. Two of those input types come from
 * other classes here: VehicleDetailNavigator is what ModelFactory returns and JourneyCanceller is
 * what ParserFactory returns.
 */
public final class CoordinatorFactory implements c_2<CheckoutState> {
  /**
   * The module that performs the construction; provideInstance calls providePresenter on it for
   * every build, so it must be non-null by the time get() runs or that call throws a
   * NullPointerException.
   */
  public final TravelModule module;

  /**
   * Field names do not match their types. navigatorProvider gives the VehicleDetailNavigator,
   * analyticsProvider the ReachabilityStatusSource, loggerProvider the AssetWalkingRouteUseCase,
   * sessionProvider the MibeNixStateSource, and clientProvider the AnalyticsTracker.
   * tokenProvider gives the TimerFactory, cacheProvider the JourneyActionDispatcher, modelProvider
   * the JourneyCanceller, trackerProvider the JourneyActionGateway, and preferencesProvider the
   * DevicePositionSource. themeProvider gives the AsStateSource, storageProvider the
   * PaymentMethodInformationGateway, networkProvider the Clock2, eventProvider the StringProvider,
   * resourceProvider the BannerAdController, and settingsProvider the SchedulerProvider2.
   */
  public final Provider<VehicleDetailNavigator> navigatorProvider;

  public final Provider<ReachabilityStatusSource> analyticsProvider;

  public final Provider<AssetWalkingRouteUseCase> loggerProvider;

  public final Provider<MibeNixStateSource> sessionProvider;

  public final Provider<AnalyticsTracker> clientProvider;

  public final Provider<TimerFactory> tokenProvider;

  public final Provider<JourneyActionDispatcher> cacheProvider;

  public final Provider<JourneyCanceller> modelProvider;

  public final Provider<JourneyActionGateway> trackerProvider;

  public final Provider<DevicePositionSource> preferencesProvider;

  public final Provider<AsStateSource> themeProvider;

  public final Provider<PaymentMethodInformationGateway> storageProvider;

  public final Provider<Clock2> networkProvider;

  public final Provider<StringProvider> eventProvider;

  public final Provider<BannerAdController> resourceProvider;

  public final Provider<SchedulerProvider2> settingsProvider;

  /**
   * Only assigns fields and calls no provider's get(), so building the factory resolves nothing;
   * each provider first has to produce a value when get() is invoked.
   */
  public CoordinatorFactory(TravelModule module,
      Provider<VehicleDetailNavigator> navigatorProvider,
      Provider<ReachabilityStatusSource> analyticsProvider,
      Provider<AssetWalkingRouteUseCase> loggerProvider,
      Provider<MibeNixStateSource> sessionProvider,
      Provider<AnalyticsTracker> clientProvider, Provider<TimerFactory> tokenProvider,
      Provider<JourneyActionDispatcher> cacheProvider,
      Provider<JourneyCanceller> modelProvider,
      Provider<JourneyActionGateway> trackerProvider,
      Provider<DevicePositionSource> preferencesProvider, Provider<AsStateSource> themeProvider,
      Provider<PaymentMethodInformationGateway> storageProvider,
      Provider<Clock2> networkProvider, Provider<StringProvider> eventProvider,
      Provider<BannerAdController> resourceProvider,
      Provider<SchedulerProvider2> settingsProvider) {
    // All sixteen provider types differ, and Provider<A> cannot be assigned to Provider<B>, so a
    // caller that swaps two arguments gets a compile error rather than a silently crossed wiring.
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.loggerProvider = loggerProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
    this.cacheProvider = cacheProvider;
    this.modelProvider = modelProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesProvider = preferencesProvider;
    this.themeProvider = themeProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.eventProvider = eventProvider;
    this.resourceProvider = resourceProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static alternative to the constructor that forwards its arguments unchanged and in the same
   * order; each call returns a new factory, so two calls with the same providers give two separate
   * factories that still share those providers.
   */
  public static CoordinatorFactory create(TravelModule module,
      Provider<VehicleDetailNavigator> navigatorProvider,
      Provider<ReachabilityStatusSource> analyticsProvider,
      Provider<AssetWalkingRouteUseCase> loggerProvider,
      Provider<MibeNixStateSource> sessionProvider,
      Provider<AnalyticsTracker> clientProvider, Provider<TimerFactory> tokenProvider,
      Provider<JourneyActionDispatcher> cacheProvider,
      Provider<JourneyCanceller> modelProvider,
      Provider<JourneyActionGateway> trackerProvider,
      Provider<DevicePositionSource> preferencesProvider, Provider<AsStateSource> themeProvider,
      Provider<PaymentMethodInformationGateway> storageProvider,
      Provider<Clock2> networkProvider, Provider<StringProvider> eventProvider,
      Provider<BannerAdController> resourceProvider,
      Provider<SchedulerProvider2> settingsProvider) {
    return new CoordinatorFactory(module, navigatorProvider, analyticsProvider, loggerProvider, sessionProvider, clientProvider, tokenProvider, cacheProvider, modelProvider, trackerProvider, preferencesProvider, themeProvider, storageProvider, networkProvider, eventProvider, resourceProvider, settingsProvider);
  }

  /**
   * Takes already resolved values instead of providers, in the same order as the fields, so a
   * caller can build the CheckoutState without a factory. Because every parameter type is
   * distinct, reordering the arguments is caught at compile time.
   */
  public static CheckoutState provideInstance(TravelModule module,
      VehicleDetailNavigator vehicleDetailNavigator, ReachabilityStatusSource reachabilityStatusSource,
      AssetWalkingRouteUseCase assetWalkingRouteUseCase,
      MibeNixStateSource mibeNixStateSource, AnalyticsTracker analyticsTracker,
      TimerFactory timerFactory, JourneyActionDispatcher journeyActionDispatcher,
      JourneyCanceller journeyCanceller, JourneyActionGateway journeyActionGateway,
      DevicePositionSource devicePositionSource, AsStateSource asStateSource,
      PaymentMethodInformationGateway paymentMethodInformationGateway, Clock2 clock2,
      StringProvider stringProvider, BannerAdController bannerAdController,
      SchedulerProvider2 schedulerProvider2) {
    // providePresenter receives the sixteen values in this exact order, from the
    // VehicleDetailNavigator first to the SchedulerProvider2 last.
    return Preconditions2.checkProvidesReturn(module.providePresenter(vehicleDetailNavigator, reachabilityStatusSource, assetWalkingRouteUseCase, mibeNixStateSource, analyticsTracker, timerFactory, journeyActionDispatcher, journeyCanceller, journeyActionGateway, devicePositionSource, asStateSource, paymentMethodInformationGateway, clock2, stringProvider, bannerAdController, schedulerProvider2));
  }

  @Override
  public CheckoutState get() {
    // Java evaluates these arguments left to right, so navigatorProvider is resolved first and
    // settingsProvider last; if one provider throws, the providers after it are never asked and
    // providePresenter is not called.
    return provideInstance(module, navigatorProvider.get(), analyticsProvider.get(), loggerProvider.get(), sessionProvider.get(), clientProvider.get(), tokenProvider.get(), cacheProvider.get(), modelProvider.get(), trackerProvider.get(), preferencesProvider.get(), themeProvider.get(), storageProvider.get(), networkProvider.get(), eventProvider.get(), resourceProvider.get(), settingsProvider.get());
  }
}
