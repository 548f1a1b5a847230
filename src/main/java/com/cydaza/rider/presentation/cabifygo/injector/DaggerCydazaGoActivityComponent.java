package com.cydaza.rider.presentation.cabifygo.injector;

import activitypresenter.Presenter;

import appcomponent.AppComponent;

import authorization.ApiClient;
import authorization.ApiSession;
import authorization.RequestInterceptor;
import authorization.TokenInterceptor;

import basescreen.ActivityInjector;
import basescreen.ReportModel;

import bundle.BookingModule;
import bundle.ConfigModule;
import bundle.DriverModule;
import bundle.FareModule;
import bundle.ModuleBundle;
import bundle.PaymentModule;
import bundle.ProfileModule;
import bundle.RouteModule;
import bundle.TripModule;
import bundle.VehicleModule;

import cabifygomodule.ActivityModule;
import cabifygomodule.ActivityProviderFactory;
import cabifygomodule.AnalyticsFactory;
import cabifygomodule.ApiSessionFactory;
import cabifygomodule.AppModule;
import cabifygomodule.CacheModule;
import cabifygomodule.ConfigFactory;
import cabifygomodule.ContextFactory;
import cabifygomodule.DriverFactory;
import cabifygomodule.FareRepositoryFactory;
import cabifygomodule.HistoryFactory;
import cabifygomodule.LocationFactory;
import cabifygomodule.MapFactory;
import cabifygomodule.MapPresenterFactory;
import cabifygomodule.MapServiceFactory;
import cabifygomodule.NavigationFactory;
import cabifygomodule.NetworkModule;
import cabifygomodule.NotificationPresenterFactory;
import cabifygomodule.PolicyFactory;
import cabifygomodule.PricingFactory;
import cabifygomodule.RepositoryModule;
import cabifygomodule.ReportFactory;
import cabifygomodule.ReportPresenterFactory;
import cabifygomodule.RideFactory;
import cabifygomodule.RideRepositoryFactory;
import cabifygomodule.RouteFactory;
import cabifygomodule.RouteRepositoryFactory;
import cabifygomodule.SearchFactory;
import cabifygomodule.SearchPresenterFactory;
import cabifygomodule.SearchRepositoryFactory;
import cabifygomodule.ServiceFactory;
import cabifygomodule.ServiceModule;
import cabifygomodule.SessionFactory;
import cabifygomodule.TripFactory;
import cabifygomodule.VehicleFactory;
import cabifygomodule.VehicleRepositoryFactory;

import com.cydaza.bive.authorization.BiveAuthorizationApiDefinition;
import com.cydaza.rider.presentation.cabifygo.CydazaGoActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import configsource.ConfigSource;

import crypto.CryptoService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import dependency.DependencyLoader;

import dispatch.Dispatcher;
import dispatch.Notifier;
import dispatch.SessionHandle;

import history.HistoryRepository;
import history.HistoryView;
import history.ReportInjector;
import history.ReportInput;
import history.ReportOutput;

import http.AuthDefinitionFactory;
import http.ClientFactory;
import http.HeaderFactory;
import http.HttpModule;
import http.InterceptorFactory;
import http.LoggerFactory;
import http.TokenInterceptorFactory;

import javax.inject.Provider;

import location.LocationSource;

import logging.LoggerSink;

import map.MapInjector;
import map.MapInput;
import map.MapOutput;
import map.MapRepository;
import map.MapView;

import navigator.NavigatorProvider;

import notification.NotificationInjector;
import notification.NotificationInput;
import notification.NotificationOutput;
import notification.NotificationRepository;
import notification.NotificationView;

import presenter.PresenterProvider;

import reportdata.ReportData;

import reporting.ReportDataProvider;

import reportservice.ReportService;

import ride.RideInjector;
import ride.RideInput;
import ride.RideOutput;
import ride.RideRepository;
import ride.RideView;

import screenconfig.ScreenConfig;

import search.SearchFragment;
import search.SearchInjector;
import search.SearchInput;
import search.SearchOutput;
import search.SearchRepository;

import session.SessionConfig;
import session.SessionRepository;
import session.SessionState;

import storage.CacheStore;
import storage.DispatcherFactory;
import storage.SessionRepositoryFactory;
import storage.SessionStateFactory;
import storage.StorageModule;
import storage.TokenFactory;
import storage.TokenProvider;
import storage.TokenStore;

import token.TokenManager;

import tracking.TrackerClient;

import usecase.Analytics;
import usecase.ConfigService;
import usecase.DriverService;
import usecase.FareRepository;
import usecase.FareService;
import usecase.LocationService;
import usecase.MapService;
import usecase.RouteRepository;
import usecase.RouteService;
import usecase.SearchService;
import usecase.TripRepository;
import usecase.VehicleRepository;
import usecase.VehicleService;

import wallet.WalletFactory;
import wallet.WalletModule;

/**
 * Object graph for one CydazaGoActivity, built only through builder(). Bindings held in
 * DoubleCheck or SingleCheck providers are created once per component instance. Every other
 * accessor below builds a new object on each call, so injecting two MapViews gives two map
 * presenters that share one ScreenConfig.
 */
public final class DaggerCydazaGoActivityComponent implements CydazaGoActivityComponent {
  /**
   * Cached by SingleCheck in initialize(); reportService() reads it, so every ReportService from
   * this component gets the same ConfigSource.
   */
  public Provider<ConfigSource> configSourceProvider;

  public TokenProvider tokenProvider;

  public TokenStore tokenStore;

  /**
   * Cached by SingleCheck, so sessionRepository() and sessionState() always receive the same
   * SessionConfig even though they are rebuilt on every call.
   */
  public Provider<SessionConfig> sessionConfigProvider;

  public Provider<CydazaGoActivity> activityProvider;

  /**
   * Cached by DoubleCheck over the activity instance, so every Notifier from this component shares
   * one Dispatcher bound to this activity.
   */
  public Provider<Dispatcher> dispatcherProvider;

  public AppModule appModule;

  public AppComponent appComponent;

  public ActivityModule activityModule;

  public CydazaGoActivity activity;

  public ServiceModule serviceModule;

  public WalletModule walletModule;

  public HttpModule httpModule;

  public StorageModule storageModule;

  public DependencyLoaderProvider dependencyLoaderProvider;

  public TrackerClientProvider trackerClientProvider;

  public CacheModule cacheModule;

  public NetworkModule networkModule;

  public LocationSourceProvider locationSourceProvider;

  public TokenManagerProvider tokenManagerProvider;

  public RepositoryModule repositoryModule;

  /**
   * Cached by DoubleCheck; nearly every activity-level service reads it, so all of them share one
   * ScreenConfig per component.
   */
  public Provider<ScreenConfig> screenConfigProvider;

  /**
   * Cached by DoubleCheck; the activity and every navigator receive the same ReportDataProvider
   * instance.
   */
  public Provider<ReportDataProvider<ReportData>> reportDataProvider;

  public TripModule tripModule;

  public BookingModule bookingModule;

  public VehicleModule vehicleModule;

  public DriverModule driverModule;

  public LoggerSinkProvider loggerSinkProvider;

  public ProfileModule profileModule;

  public PaymentModule paymentModule;

  public FareModule fareModule;

  public RouteModule routeModule;

  /**
   * The Builder constructor is private, so this is the only way to obtain one.
   */
  public static CydazaGoActivityComponent.Builder builder() {
    return new Builder();
  }

  public final SessionHandle sessionHandle() {
    // Each Preconditions.checkNotNull with a message throws NullPointerException with that text
    // when the AppComponent getter returns null. The failure surfaces at injection time, not when
    // the component is built.
    return SessionFactory.provideSessionHandle(serviceModule, Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
  }

  public final FareRepository fareRepository() {
    return FareRepositoryFactory.provideFareRepository(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final SearchService searchService() {
    return SearchFactory.provideSearchService(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final ConfigService configService() {
    return ConfigFactory.provideConfigService(activityModule, screenConfigProvider.get());
  }

  public final RouteRepository routeRepository() {
    return RouteRepositoryFactory.provideRouteRepository(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final NavigatorProvider<SearchRepository> searchNavigatorProvider() {
    // Calls searchPresenterProvider(), so each navigator gets its own freshly built presenter
    // chain.
    return SearchRepositoryFactory.provideSearchNavigator(serviceModule, Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"), reportDataProvider.get(), searchPresenterProvider());
  }

  public final NavigatorProvider<RideRepository> rideNavigatorProvider() {
    return RideRepositoryFactory.provideRideNavigator(serviceModule, reportDataProvider.get(), Preconditions.checkNotNull(appComponent.getLocationSource(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"), ridePresenterProvider());
  }

  public final NavigatorProvider<HistoryRepository> historyNavigatorProvider() {
    return HistoryFactory.provideHistoryNavigator(serviceModule, Preconditions.checkNotNull(appComponent.getLocationSource(), "Cannot return null from a non-@Nullable component method"), historyPresenterProvider(), reportDataProvider.get(),
        Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
  }

  public final NavigatorProvider<MapRepository> mapNavigatorProvider() {
    return MapFactory.provideMapNavigator(serviceModule, reportDataProvider.get(), mapPresenterProvider(), Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
  }

  public final NavigatorProvider<NotificationRepository> notificationNavigatorProvider() {
    // Builds a new TripRepository and VehicleRepository for this navigator alone; only their
    // ScreenConfig is shared.
    return PolicyFactory.provideNotificationNavigator(serviceModule, tripRepository(), reportDataProvider.get(), notificationPresenterProvider(), Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getLocationSource(), "Cannot return null from a non-@Nullable component method"), vehicleRepository());
  }

  public final NavigatorProvider<ReportModel> reportNavigatorProvider() {
    // Unlike the other navigators, this one is built from appModule, not serviceModule.
    return ReportFactory.provideReportNavigator(appModule, Preconditions.checkNotNull(appComponent.getActivityNavigator(), "Cannot return null from a non-@Nullable component method"), analytics(), reportDataProvider.get(),
        configService(), Preconditions.checkNotNull(appComponent.getRemoteSettings(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getTokenManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters throughout. Each create call takes providers or modules assigned earlier in this
   * method, so moving a line above the one that sets its input passes null. It also reads
   * builder.moduleBundle and builder.cacheStore directly, which build() has already defaulted.
   */
  public final void initialize(Builder builder) {
    this.appModule = builder.appModule;
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
    // These wrappers read from AppComponent on every get() and cache nothing. A shared instance
    // comes only from what AppComponent itself returns.
    this.dependencyLoaderProvider = new DependencyLoaderProvider(builder.appComponent);
    this.trackerClientProvider = new TrackerClientProvider(builder.appComponent);
    this.cacheModule = CacheModule.create(builder.activityModule, dependencyLoaderProvider, trackerClientProvider);
    this.networkModule = NetworkModule.create(builder.activityModule, cacheModule);
    this.locationSourceProvider = new LocationSourceProvider(builder.appComponent);
    this.tokenManagerProvider = new TokenManagerProvider(builder.appComponent);
    this.repositoryModule = RepositoryModule.create(builder.activityModule, networkModule, locationSourceProvider, tokenManagerProvider);
    // DoubleCheck locks on first get(), so concurrent callers still see a single ScreenConfig.
    this.screenConfigProvider = DoubleCheck.provider(ContextFactory.create(builder.activityModule, repositoryModule));
    this.reportDataProvider = DoubleCheck.provider(ServiceFactory.create(builder.appModule));
    this.activity = builder.activity;
    this.serviceModule = builder.serviceModule;
    this.walletModule = builder.walletModule;
    // The four module pairs each depend on the one just before them: trip before booking, vehicle
    // before driver, profile before payment, fare before route. All four must exist before
    // ConfigModule below.
    this.tripModule = TripModule.create(builder.moduleBundle, dependencyLoaderProvider, trackerClientProvider);
    this.bookingModule = BookingModule.create(builder.moduleBundle, tripModule);
    this.vehicleModule = VehicleModule.create(builder.moduleBundle, dependencyLoaderProvider, trackerClientProvider);
    this.driverModule = DriverModule.create(builder.moduleBundle, vehicleModule);
    this.loggerSinkProvider = new LoggerSinkProvider(builder.appComponent);
    this.profileModule = ProfileModule.create(builder.moduleBundle, dependencyLoaderProvider, loggerSinkProvider);
    this.paymentModule = PaymentModule.create(builder.moduleBundle, profileModule);
    this.fareModule = FareModule.create(builder.moduleBundle, dependencyLoaderProvider, trackerClientProvider);
    this.routeModule = RouteModule.create(builder.moduleBundle, fareModule);
    // SingleCheck caches without locking. It keeps one instance after first use, but a race on
    // first get() may run the factory more than once.
    this.configSourceProvider = SingleCheck.provider(ConfigModule.create(builder.moduleBundle, bookingModule, driverModule, paymentModule, routeModule));
    this.httpModule = builder.httpModule;
    this.storageModule = builder.storageModule;
    // The TokenStore depends on this TokenProvider, and the SessionConfig depends on the
    // TokenStore, so these three lines must stay in this order.
    this.tokenProvider = TokenProvider.create(builder.cacheStore, dependencyLoaderProvider, trackerClientProvider);
    this.tokenStore = TokenStore.create(builder.cacheStore, tokenProvider);
    this.sessionConfigProvider = SingleCheck.provider(TokenFactory.create(builder.cacheStore, tokenStore));
    // InstanceFactory always hands back the exact activity given to the Builder. It must be set
    // before the DoubleCheck dispatcher wraps it on the next line.
    this.activityProvider = InstanceFactory.create(builder.activity);
    this.dispatcherProvider = DoubleCheck.provider(ActivityProviderFactory.create(builder.appModule, activityProvider));
  }

  @CanIgnoreReturnValue
  public final SearchFragment injectSearchFragment(SearchFragment instance) {
    SearchInjector.injectNavigatorProvider(instance, searchNavigatorProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  public final CydazaGoActivity injectCydazaGoActivity(CydazaGoActivity instance) {
    ActivityInjector.injectNavigatorProvider(instance, reportNavigatorProvider());
    // A null environment or session data from AppComponent aborts injection with
    // NullPointerException, after the navigator provider has already been set.
    ActivityInjector.injectEnvironment(instance, Preconditions.checkNotNull(appComponent.getEnvironment(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectSessionData(instance, Preconditions.checkNotNull(appComponent.getSessionData(), "Cannot return null from a non-@Nullable component method"));
    ActivityInjector.injectReportDataProvider(instance, reportDataProvider.get());
    ActivityInjector.injectPresenter(instance, presenter());
    return instance;
  }

  @CanIgnoreReturnValue
  public final RideView injectRideView(RideView instance) {
    RideInjector.injectNavigatorProvider(instance, rideNavigatorProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  public final HistoryView injectHistoryView(HistoryView instance) {
    ReportInjector.injectNavigatorProvider(instance, historyNavigatorProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  public final NotificationView injectNotificationView(NotificationView instance) {
    NotificationInjector.injectNavigatorProvider(instance, notificationNavigatorProvider());
    return instance;
  }

  @CanIgnoreReturnValue
  public final MapView injectMapView(MapView instance) {
    MapInjector.injectNavigatorProvider(instance, mapNavigatorProvider());
    return instance;
  }

  public final PresenterProvider<SearchInput, SearchOutput> searchPresenterProvider() {
    return SearchPresenterFactory.provideSearchPresenter(serviceModule, analytics(), locationService(), searchService(), Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
  }

  public final PresenterProvider<RideInput, RideOutput> ridePresenterProvider() {
    return RideFactory.provideRidePresenter(serviceModule, driverService(), Preconditions.checkNotNull(appComponent.getAnalyticsService(), "Cannot return null from a non-@Nullable component method"));
  }

  public final PresenterProvider<ReportInput, ReportOutput> historyPresenterProvider() {
    // Builds a complete chain of route, fare, repository, notifier and session objects per call.
    // The Dispatcher and ScreenConfig are reused from their cached providers.
    return ReportPresenterFactory.provideHistoryPresenter(serviceModule, routeService(), fareService(), routeRepository(), notifier(),
        Preconditions.checkNotNull(appComponent.getFeatureFlags(), "Cannot return null from a non-@Nullable component method"), sessionHandle());
  }

  public final PresenterProvider<NotificationInput, NotificationOutput> notificationPresenterProvider() {
    // apiSession() rebuilds the HTTP client, interceptors and crypto service each time, so every
    // notification presenter gets its own ApiSession.
    return NotificationPresenterFactory.provideNotificationPresenter(serviceModule, fareRepository(), routeService(), fareService(), apiSession());
  }

  public final PresenterProvider<MapInput, MapOutput> mapPresenterProvider() {
    return MapPresenterFactory.provideMapPresenter(serviceModule, vehicleService(), mapService());
  }

  public final Presenter presenter() {
    // Uses the activity stored on this component, which build() guarantees is non-null.
    return NavigationFactory.providePresenter(appModule, Preconditions.checkNotNull(appComponent.getUserSession(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getApplication(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final RequestInterceptor requestInterceptor() {
    return InterceptorFactory.provideRequestInterceptor(httpModule, biveAuthorizationApiDefinition());
  }

  public final BiveAuthorizationApiDefinition biveAuthorizationApiDefinition() {
    return AuthDefinitionFactory.provideAuthDefinition(httpModule, Preconditions.checkNotNull(appComponent.getDependencies(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method"));
  }

  public final TokenInterceptor tokenInterceptor() {
    // Builds its own RequestInterceptor through requestInterceptor(), which in turn builds a fresh
    // BiveAuthorizationApiDefinition.
    return TokenInterceptorFactory.provideTokenInterceptor(httpModule, Preconditions.checkNotNull(appComponent.getSecureStorage(), "Cannot return null from a non-@Nullable component method"), requestInterceptor());
  }

  public final DriverService driverService() {
    return DriverFactory.provideDriverService(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final LocationService locationService() {
    return LocationFactory.provideLocationService(activityModule, screenConfigProvider.get());
  }

  public final MapService mapService() {
    return MapServiceFactory.provideMapService(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final SessionRepository sessionRepository() {
    return SessionRepositoryFactory.provideSessionRepository(storageModule, sessionConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final SessionState sessionState() {
    return SessionStateFactory.provideSessionState(storageModule, sessionConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final ApiClient apiClient() {
    return ClientFactory.provideApiClient(httpModule, tokenInterceptor(), Preconditions.checkNotNull(appComponent.getKeyValueStorage(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final ApiSession apiSession() {
    // The logger comes straight from LoggerFactory with httpModule and is not cached by this
    // component.
    return ApiSessionFactory.provideApiSession(activityModule, apiClient(), cryptoService(), LoggerFactory.provideLogger(httpModule));
  }

  public final FareService fareService() {
    return PricingFactory.provideFareService(activityModule, reportService(), Preconditions.checkNotNull(appComponent.getTokenManager(), "Cannot return null from a non-@Nullable component method"));
  }

  public final VehicleRepository vehicleRepository() {
    return VehicleRepositoryFactory.provideVehicleRepository(activityModule, screenConfigProvider.get());
  }

  public final VehicleService vehicleService() {
    return VehicleFactory.provideVehicleService(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final CryptoService cryptoService() {
    return HeaderFactory.provideCryptoService(httpModule, Preconditions.checkNotNull(appComponent.getKeyStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getDeviceInfo(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final RouteService routeService() {
    return RouteFactory.provideRouteService(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final ReportService reportService() {
    // Reads the cached ConfigSource; its first use builds the booking, driver, payment and route
    // modules set up in initialize().
    return WalletFactory.provideReportService(walletModule, Preconditions.checkNotNull(appComponent.getEndpointProvider(), "Cannot return null from a non-@Nullable component method"), configSourceProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final TripRepository tripRepository() {
    return TripFactory.provideTripRepository(activityModule, screenConfigProvider.get(), Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Analytics analytics() {
    return AnalyticsFactory.provideAnalytics(activityModule, screenConfigProvider.get());
  }

  public final Notifier notifier() {
    // SessionState and SessionRepository are rebuilt on every call but share the cached
    // SessionConfig. The Dispatcher is the component-wide one.
    return DispatcherFactory.provideNotifier(storageModule, sessionState(), sessionRepository(), dispatcherProvider.get(),
        Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * All state is set in initialize(); no provider is usable until the constructor returns.
   */
  public DaggerCydazaGoActivityComponent(Builder builder) {
    initialize(builder);
  }

  @Override
  public void inject(CydazaGoActivity cydazaGoActivity) {
    injectCydazaGoActivity(cydazaGoActivity);
  }

  @Override
  public void inject(NotificationView notificationView) {
    injectNotificationView(notificationView);
  }

  @Override
  public void inject(RideView rideView) {
    injectRideView(rideView);
  }

  @Override
  public void inject(SearchFragment searchFragment) {
    injectSearchFragment(searchFragment);
  }

  @Override
  public void inject(HistoryView historyView) {
    injectHistoryView(historyView);
  }

  @Override
  public void inject(MapView mapView) {
    injectMapView(mapView);
  }

  /**
   * Reads the logger from AppComponent on each get(). It throws NullPointerException if
   * AppComponent returns null.
   */
  public static class LoggerSinkProvider implements Provider<LoggerSink> {
    public final AppComponent appComponent;

    public LoggerSinkProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LoggerSink get() {
      return Preconditions.checkNotNull(appComponent.getLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TokenManagerProvider implements Provider<TokenManager> {
    public final AppComponent appComponent;

    public TokenManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TokenManager get() {
      return Preconditions.checkNotNull(appComponent.getTokenManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LocationSourceProvider implements Provider<LocationSource> {
    public final AppComponent appComponent;

    public LocationSourceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationSource get() {
      return Preconditions.checkNotNull(appComponent.getLocationSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TrackerClientProvider implements Provider<TrackerClient> {
    public final AppComponent appComponent;

    public TrackerClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TrackerClient get() {
      return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DependencyLoaderProvider implements Provider<DependencyLoader> {
    public final AppComponent appComponent;

    public DependencyLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DependencyLoader get() {
      return Preconditions.checkNotNull(appComponent.getDependencies(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only activity and appComponent have setters here. Every module left unset is replaced by a
   * default instance in build().
   */
  public static final class Builder implements CydazaGoActivityComponent.Builder {
    public AppModule appModule;

    public ActivityModule activityModule;

    public ServiceModule serviceModule;

    public WalletModule walletModule;

    public ModuleBundle moduleBundle;

    public HttpModule httpModule;

    public StorageModule storageModule;

    public CacheStore cacheStore;

    public AppComponent appComponent;

    public CydazaGoActivity activity;

    private Builder() {
    }

    @Override
    public Builder activity(CydazaGoActivity activity) {
      // Rejects null right away with NullPointerException, instead of waiting for build() to fail.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CydazaGoActivityComponent build() {
      if (this.appModule == null) {
        this.appModule = new AppModule();
      }
      if (this.activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      if (this.serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (this.walletModule == null) {
        this.walletModule = new WalletModule();
      }
      if (this.moduleBundle == null) {
        this.moduleBundle = new ModuleBundle();
      }
      if (this.httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (this.storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (this.cacheStore == null) {
        this.cacheStore = new CacheStore();
      }
      // Checked after the defaults are filled in, so a missing AppComponent fails even when every
      // module was supplied.
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(CydazaGoActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerCydazaGoActivityComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null right away with NullPointerException; build() reports a never-set
      // AppComponent with IllegalStateException instead.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
