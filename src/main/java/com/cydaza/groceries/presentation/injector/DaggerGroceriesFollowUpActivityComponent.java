/*
 * Wires the object graph for GroceriesFollowUpActivity from an AppComponent, twelve modules and
 * the activity instance, then gives the activity a presenter and a map of injector providers. The
 * Builder fills in any module left null with a default instance and refuses to build without an
 * AppComponent or an activity. The constructor runs initialize once, and initialize creates every
 * provider and factory in dependency order, so each create call receives fields that are already
 * assigned. The nested providers adapt single AppComponent accessors to javax.inject.Provider and
 * reject null results. injectors() keys five factories by key class, and inject pushes the
 * presenter and that map into the activity through ActivityMembersInjector.
 */
package com.cydaza.groceries.presentation.injector;

import androidx.appcompat.app.AppCompatActivity;
import com.cydaza.groceries.presentation.GroceriesFollowUpActivity;
import com.cydaza.rider.domain.user.DomainUser;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import account.AccountManager;

import analytics.Analytics;

import app.AppComponent;

import authdi.ApiFactory;
import authdi.AuthModule;
import authdi.NetworkModule;
import authdi.RetrofitFactory;
import authdi.ServiceFactory;
import authdi.TokenInterceptorFactory;
import authdi.TokenStore;
import authdi.TokenStoreFactory;

import cache.Cache;

import checkoutdi.BillingFactory;
import checkoutdi.BookingFactory;
import checkoutdi.CheckoutFactory;
import checkoutdi.DeliveryFactory;
import checkoutdi.OrderFactory;
import checkoutdi.SessionModule;

import config.ConfigSource;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import dispatch.Dispatcher;

import executor.Executor;

import tripconfig.RouteModule;
import tripconfig.TripModule;
import tripconfig.ConfigModule;
import tripconfig.FareModule;
import tripconfig.VehicleModule;
import tripconfig.DriverModule;
import tripconfig.BookingModule;
import tripconfig.PaymentModule;
import tripconfig.ModuleBundle;
import tripconfig.ProfileModule;

import injection.ComponentKey;
import injection.Injector;

import java.util.Map;

import javax.inject.Provider;

import locale.Locale;

import location.LocationCache;
import location.LocationService;

import navigationkeys.ProviderKey;

import network.Client;

import preferences.Preferences;

import repository.Repository;

import session.Session;
import session.SessionStore;
import session.Storage;

import time.Clock;

import tracking.Tracker;

import groceriesdomain.Environment;
import groceriesdomain.Events;
import groceriesdomain.Navigation;
import groceriesdomain.Router;
import groceriesdomain.StoreRepository;

import groceriesui.ActivityMembersInjector;
import groceriesui.Checkout;
import groceriesui.ModuleKey;
import groceriesui.PresenterKey;
import groceriesui.ScreenKey;
import groceriesui.ViewKey;

import groceriesdi.ActivityContextFactory;
import groceriesdi.ActivityModule;
import groceriesdi.CartFactory;
import groceriesdi.ErrorFactory;
import groceriesdi.EventBusFactory;
import groceriesdi.EventsFactory;
import groceriesdi.FollowUpPresenterFactory;
import groceriesdi.ListenerFactory;
import groceriesdi.MetricsModule;
import groceriesdi.NavigationModule;
import groceriesdi.NavigatorFactory;
import groceriesdi.PresenterModule;
import groceriesdi.ProgressFactory;
import groceriesdi.RouterFactory;
import groceriesdi.ScreenFactory;
import groceriesdi.LauncherFactory;
import groceriesdi.PlacesModule;
import groceriesdi.ScreenModule;
import groceriesdi.ToolsModule;
import groceriesdi.TrackerFactory;
import groceriesdi.ViewModelFactory;
import groceriesdi.MenuFactory;
import groceriesdi.ViewModule;
import groceriesdi.ViewStateFactory;

/**
 * The public fields hold the graph that initialize builds. They are assigned once, in the
 * constructor, and are read afterwards only by injectors() and injectGroceriesFollowUpActivity.
 */
public final class DaggerGroceriesFollowUpActivityComponent implements GroceriesFollowUpActivityComponent {
  /**
   * The activity module is the only module kept past initialize, because
   * injectGroceriesFollowUpActivity calls NavigatorFactory.create with it on every injection. The
   * other modules are read from the builder only while wiring.
   */
  public ActivityModule activityModule;

  public LocaleProvider localeProvider;

  public SessionProvider sessionProvider;

  public SessionStoreProvider sessionStoreProvider;

  public AnalyticsProvider analyticsProvider;

  public StorageProvider storageProvider;

  /**
   * InstanceFactory wraps the exact activity passed to the builder, so every get() returns that
   * same object. It feeds both followUpPresenterFactory and trackerFactory.
   */
  public Provider<GroceriesFollowUpActivity> activityProvider;

  public FollowUpPresenterFactory followUpPresenterFactory;

  public LocationServiceProvider locationServiceProvider;

  public LocationCacheProvider locationCacheProvider;

  public ActivityContextFactory activityContextFactory;

  public ScreenFactory screenFactory;

  public RouterProvider routerProvider;

  public StoreRepositoryProvider storeRepositoryProvider;

  public NavigationProvider navigationProvider;

  public TrackerProvider trackerProvider;

  public CacheProvider cacheProvider;

  public ExecutorProvider executorProvider;

  public VehicleModule vehicleModule;

  public DriverModule driverModule;

  public BookingModule bookingModule;

  public PaymentModule paymentModule;

  public ClockProvider clockProvider;

  public ProfileModule profileModule;

  public RouteModule routeModule;

  public ConfigModule configModule;

  public FareModule fareModule;

  /**
   * Set by DoubleCheck.provider, so the ConfigSource from TripModule is created on the first get()
   * and the same instance is returned afterwards for this component.
   */
  public Provider<ConfigSource> configSourceProvider;

  public RepositoryProvider repositoryProvider;

  public CheckoutFactory checkoutFactory;

  public DispatcherProvider dispatcherProvider;

  public PreferencesProvider preferencesProvider;

  public BookingFactory bookingFactory;

  public EventsProvider eventsProvider;

  public DomainUserProvider domainUserProvider;

  public CheckoutListenerProvider checkoutListenerProvider;

  public ViewModelFactory viewModelFactory;

  public ViewStateFactory viewStateFactory;

  public EventBusFactory eventBusFactory;

  public AccountManagerProvider accountManagerProvider;

  public RouterFactory routerFactory;

  public EventsFactory eventsFactory;

  public DeliveryFactory deliveryFactory;

  public TokenStoreFactory tokenStoreFactory;

  public TokenStore tokenStore;

  /**
   * Memoized with DoubleCheck, so apiFactory and retrofitFactory, which both take this provider,
   * share one Client per component instance.
   */
  public Provider<Client> clientProvider;

  public ApiFactory apiFactory;

  public RetrofitFactory retrofitFactory;

  public TrackerFactory trackerFactory;

  public ServiceFactory serviceFactory;

  public MenuFactory menuFactory;

  public CartFactory cartFactory;

  public EnvironmentProvider environmentProvider;

  public ProgressFactory progressFactory;

  public ListenerFactory listenerFactory;

  public BillingFactory billingFactory;

  public OrderFactory orderFactory;

  public LauncherFactory launcherFactory;

  public ErrorFactory errorFactory;

  /**
   * build() calls this after filling default modules and checking appComponent and activity.
   * initialize depends on that, because it passes every builder value straight into factories.
   */
  public DaggerGroceriesFollowUpActivityComponent(
      Builder builder) {

    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder. Its constructor is private, so this is the way callers
   * obtain one.
   */
  public static GroceriesFollowUpActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each create call takes fields assigned on earlier lines; for
   * example, screenFactory needs followUpPresenterFactory and activityContextFactory from above
   * it. Moving a block ahead of its dependencies would pass null into a factory. Every
   * AppComponent-backed provider is a new wrapper around the same builder.appComponent.
   */
  public final void initialize(final Builder builder) {


    this.activityModule = Builder.getActivityModule(builder);
    this.localeProvider = new LocaleProvider(Builder.getAppComponent(builder));
    this.sessionProvider = new SessionProvider(Builder.getAppComponent(builder));
    this.sessionStoreProvider = new SessionStoreProvider(Builder.getAppComponent(builder));
    this.analyticsProvider = new AnalyticsProvider(Builder.getAppComponent(builder));
    this.storageProvider = new StorageProvider(Builder.getAppComponent(builder));
    // The activity reaches the graph only through this provider, never as a raw field.
    this.activityProvider = InstanceFactory.create(Builder.getActivity(builder));
    // Combines the activity module with analytics, storage and the activity itself. Its only
    // consumer is screenFactory.
    this.followUpPresenterFactory =
        FollowUpPresenterFactory.create(
            Builder.getActivityModule(builder),
            analyticsProvider,
            storageProvider,
            activityProvider);
    this.locationServiceProvider = new LocationServiceProvider(Builder.getAppComponent(builder));
    this.locationCacheProvider = new LocationCacheProvider(Builder.getAppComponent(builder));
    this.activityContextFactory = ActivityContextFactory.create(Builder.getActivityModule(builder));
    // screenFactory is shared downstream. viewStateFactory, routerFactory, menuFactory,
    // progressFactory and launcherFactory all receive this same object, so a change to its inputs
    // affects all five.
    this.screenFactory =
        ScreenFactory.create(
            Builder.getMetricsModule(builder),
            followUpPresenterFactory,
            sessionStoreProvider,
            sessionProvider,
            locationServiceProvider,
            locationCacheProvider,
            activityContextFactory);
    this.routerProvider = new RouterProvider(Builder.getAppComponent(builder));
    this.storeRepositoryProvider = new StoreRepositoryProvider(Builder.getAppComponent(builder));
    this.navigationProvider = new NavigationProvider(Builder.getAppComponent(builder));
    this.trackerProvider = new TrackerProvider(Builder.getAppComponent(builder));
    this.cacheProvider = new CacheProvider(Builder.getAppComponent(builder));
    this.executorProvider = new ExecutorProvider(Builder.getAppComponent(builder));
    // The trip-configuration graph forms four pairs: vehicle to driver, booking to payment,
    // profile to route, and config to fare. The second module of each pair feeds TripModule below.
    // The shared cacheProvider and executorProvider feed vehicleModule, bookingModule and
    // configModule, and later also tokenStoreFactory.
    this.vehicleModule =
        VehicleModule.create(Builder.getModuleBundle(builder), cacheProvider, executorProvider);
    this.driverModule =
        DriverModule.create(Builder.getModuleBundle(builder), vehicleModule);
    this.bookingModule =
        BookingModule.create(Builder.getModuleBundle(builder), cacheProvider, executorProvider);
    this.paymentModule =
        PaymentModule.create(Builder.getModuleBundle(builder), bookingModule);
    // Only profileModule needs the clock, so clockProvider is created just before it.
    this.clockProvider = new ClockProvider(Builder.getAppComponent(builder));
    this.profileModule =
        ProfileModule.create(Builder.getModuleBundle(builder), cacheProvider, clockProvider);
    this.routeModule =
        RouteModule.create(Builder.getModuleBundle(builder), profileModule);
    this.configModule =
        ConfigModule.create(Builder.getModuleBundle(builder), cacheProvider, executorProvider);
    this.fareModule =
        FareModule.create(Builder.getModuleBundle(builder), configModule);
    // TripModule takes the last module of each pair. Wrapping it in DoubleCheck means the
    // resulting ConfigSource is built once and reused by checkoutFactory.
    this.configSourceProvider =
        DoubleCheck.provider(
            TripModule.create(
                Builder.getModuleBundle(builder),
                driverModule,
                paymentModule,
                routeModule,
                fareModule));
    this.repositoryProvider = new RepositoryProvider(Builder.getAppComponent(builder));
    // checkoutFactory is reused by both bookingFactory and billingFactory, so both see the same
    // tracker, config source and repository wiring.
    this.checkoutFactory =
        CheckoutFactory.create(
            Builder.getSessionModule(builder), trackerProvider, configSourceProvider, repositoryProvider);
    this.dispatcherProvider = new DispatcherProvider(Builder.getAppComponent(builder));
    this.preferencesProvider = new PreferencesProvider(Builder.getAppComponent(builder));
    this.bookingFactory =
        BookingFactory.create(
            Builder.getSessionModule(builder), checkoutFactory, dispatcherProvider, preferencesProvider);
    this.eventsProvider = new EventsProvider(Builder.getAppComponent(builder));
    this.domainUserProvider = new DomainUserProvider(Builder.getAppComponent(builder));
    this.checkoutListenerProvider = new CheckoutListenerProvider(Builder.getAppComponent(builder));
    // viewModelFactory is consumed three times later: by viewStateFactory, menuFactory and
    // launcherFactory.
    this.viewModelFactory =
        ViewModelFactory.create(
            Builder.getPlacesModule(builder),
            routerProvider,
            bookingFactory,
            eventsProvider,
            storeRepositoryProvider,
            domainUserProvider,
            checkoutListenerProvider,
            repositoryProvider);
    // This takes the widest set of inputs in the graph, mixing AppComponent providers with
    // screenFactory and viewModelFactory. It is consumed only by eventBusFactory.
    this.viewStateFactory =
        ViewStateFactory.create(
            Builder.getScreenModule(builder),
            localeProvider,
            sessionProvider,
            sessionStoreProvider,
            screenFactory,
            routerProvider,
            storeRepositoryProvider,
            navigationProvider,
            viewModelFactory,
            eventsProvider,
            repositoryProvider,
            domainUserProvider);
    // Registered under PresenterKey in injectors().
    this.eventBusFactory =
        EventBusFactory.create(
            Builder.getPresenterModule(builder), viewStateFactory);
    this.accountManagerProvider = new AccountManagerProvider(Builder.getAppComponent(builder));
    // Built from the view module, with store repository, account manager and screen inputs. Its
    // only consumer is eventsFactory, which is registered under ViewKey.
    this.routerFactory =
        RouterFactory.create(
            Builder.getViewModule(builder), storeRepositoryProvider, accountManagerProvider, screenFactory);
    this.eventsFactory =
        EventsFactory.create(
            Builder.getPresenterModule(builder), routerFactory);
    // deliveryFactory is consumed only by menuFactory.
    this.deliveryFactory =
        DeliveryFactory.create(
            Builder.getSessionModule(builder), dispatcherProvider, repositoryProvider);
    // The network chain runs from tokenStoreFactory to tokenStore to the memoized client. From
    // there it goes to apiFactory and retrofitFactory, then to serviceFactory, and finally into
    // menuFactory.
    this.tokenStoreFactory =
        TokenStoreFactory.create(
            Builder.getNetworkModule(builder), cacheProvider, executorProvider);
    this.tokenStore =
        TokenStore.create(
            Builder.getNetworkModule(builder), tokenStoreFactory);
    this.clientProvider =
        DoubleCheck.provider(
            TokenInterceptorFactory.create(Builder.getNetworkModule(builder), tokenStore));
    this.apiFactory =
        ApiFactory.create(Builder.getAuthModule(builder), clientProvider, repositoryProvider);
    this.retrofitFactory =
        RetrofitFactory.create(
            Builder.getAuthModule(builder), clientProvider, repositoryProvider);
    // Uses the same activity provider as the presenter factory. It feeds serviceFactory alongside
    // the two client-based factories.
    this.trackerFactory = TrackerFactory.create(Builder.getActivityModule(builder), activityProvider);
    this.serviceFactory =
        ServiceFactory.create(
            Builder.getAuthModule(builder),
            apiFactory,
            retrofitFactory,
            trackerFactory,
            repositoryProvider);
    // menuFactory gathers the account, store, navigation, view-model, screen, delivery and service
    // branches. It is consumed only by cartFactory, which is registered under ModuleKey.
    this.menuFactory =
        MenuFactory.create(
            Builder.getPlacesModule(builder),
            accountManagerProvider,
            storeRepositoryProvider,
            navigationProvider,
            viewModelFactory,
            screenFactory,
            deliveryFactory,
            serviceFactory);
    this.cartFactory =
        CartFactory.create(
            Builder.getPresenterModule(builder), menuFactory);
    this.environmentProvider = new EnvironmentProvider(Builder.getAppComponent(builder));
    // Combines account manager, screen, environment and store repository inputs. listenerFactory,
    // registered under ScreenKey, wraps it.
    this.progressFactory =
        ProgressFactory.create(
            Builder.getNavigationModule(builder),
            accountManagerProvider,
            screenFactory,
            environmentProvider,
            storeRepositoryProvider);
    this.listenerFactory =
        ListenerFactory.create(
            Builder.getPresenterModule(builder), progressFactory);
    // billingFactory and orderFactory are created only to feed launcherFactory.
    this.billingFactory =
        BillingFactory.create(
            Builder.getSessionModule(builder),
            checkoutFactory,
            dispatcherProvider,
            repositoryProvider,
            preferencesProvider);
    this.orderFactory =
        OrderFactory.create(
            Builder.getSessionModule(builder), dispatcherProvider, repositoryProvider);
    this.launcherFactory =
        LauncherFactory.create(
            Builder.getToolsModule(builder),
            screenFactory,
            billingFactory,
            orderFactory,
            viewModelFactory);
    // errorFactory is assigned last because it depends on launcherFactory, which in turn needs
    // billingFactory and orderFactory. It is registered under ProviderKey.
    this.errorFactory =
        ErrorFactory.create(
            Builder.getPresenterModule(builder), launcherFactory);
  }

  // Maps each key class to the provider of its injector.
  public final Map<Class<? extends ComponentKey>, Provider<Injector<?>>> injectors() {
    // Each call builds a new ImmutableMap, but the values are the component's own factory fields,
    // so repeated calls hand out the same factories. For example, a lookup of ScreenKey.class
    // returns listenerFactory. ImmutableMap.of rejects duplicate keys, so two entries with the
    // same key class would throw IllegalArgumentException here.
    return ImmutableMap.<Class<? extends ComponentKey>, Provider<Injector<?>>>of(PresenterKey.class, eventBusFactory, ViewKey.class, eventsFactory, ModuleKey.class, cartFactory, ScreenKey.class, listenerFactory, ProviderKey.class, errorFactory);
  }

  /**
   * A new presenter is created from activityModule on every call, while the injector map reuses
   * the component's factories. The same instance is returned for chaining, and callers may ignore
   * it.
   */
  @CanIgnoreReturnValue
  public final GroceriesFollowUpActivity injectGroceriesFollowUpActivity(GroceriesFollowUpActivity instance) {
    ActivityMembersInjector.injectPresenter(instance, NavigatorFactory.create(activityModule));
    ActivityMembersInjector.injectInjectors(instance, injectors());
    return instance;
  }

  /**
   * Delegates to injectGroceriesFollowUpActivity and discards the returned instance.
   */
  @Override
  public void inject(GroceriesFollowUpActivity activity) {
    injectGroceriesFollowUpActivity(activity);
  }

  /**
   * Only appComponent and activity have setters. The twelve module fields are public, and build()
   * replaces any that are still null with a default instance.
   */
  public static final class Builder implements GroceriesFollowUpActivityComponent.Builder {
    public ActivityModule activityModule;

    public PresenterModule presenterModule;

    public ScreenModule screenModule;

    public MetricsModule metricsModule;

    public PlacesModule placesModule;

    public SessionModule sessionModule;

    public ModuleBundle moduleBundle;

    public ViewModule viewModule;

    public AuthModule authModule;

    public NetworkModule networkModule;

    public NavigationModule navigationModule;

    public ToolsModule toolsModule;

    public AppComponent appComponent;

    public GroceriesFollowUpActivity activity;

    @Override
    public Builder appComponent(AppComponent component) {
      // checkNotNull throws NullPointerException at once, so a null component fails here rather
      // than at build().
      this.appComponent = Preconditions.checkNotNull(component);

      return this;
    }

    public Builder activity(GroceriesFollowUpActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);

      return this;
    }

    /**
     * Narrows the platform type. An AppCompatActivity that is not a GroceriesFollowUpActivity
     * throws ClassCastException here.
     */
    @Override
    public Builder activity(AppCompatActivity activity) {
      return activity((GroceriesFollowUpActivity) activity);
    }

    /**
     * The module defaults are filled before the required checks. A builder missing only its
     * AppComponent therefore still receives default modules before failing.
     */
    @Override
    public GroceriesFollowUpActivityComponent build() {
      if (this.activityModule == null) {
        this.activityModule = new ActivityModule();
      }

      if (this.presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }

      if (this.screenModule == null) {
        this.screenModule = new ScreenModule();
      }

      if (this.metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }

      if (this.placesModule == null) {
        this.placesModule = new PlacesModule();
      }

      if (this.sessionModule == null) {
        this.sessionModule = new SessionModule();
      }

      if (this.moduleBundle == null) {
        this.moduleBundle = new ModuleBundle();
      }

      if (this.viewModule == null) {
        this.viewModule = new ViewModule();
      }

      if (this.authModule == null) {
        this.authModule = new AuthModule();
      }

      if (this.networkModule == null) {
        this.networkModule = new NetworkModule();
      }

      if (this.navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }

      if (this.toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      // The message uses the canonical class name. For AppComponent in package app, it reads
      // "app.AppComponent must be set".
      if (this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(GroceriesFollowUpActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroceriesFollowUpActivityComponent(this);
    }

    private Builder() {
    }

    /**
     * These static getters are how initialize reads builder state. They return the fields as they
     * stand, so a module is non-null only after build() has filled defaults.
     */
    public static ActivityModule getActivityModule(Builder builder) {
      return builder.activityModule;
    }

    public static ViewModule getViewModule(Builder builder) {
      return builder.viewModule;
    }

    public static NetworkModule getNetworkModule(Builder builder) {
      return builder.networkModule;
    }

    public static AuthModule getAuthModule(Builder builder) {
      return builder.authModule;
    }

    public static NavigationModule getNavigationModule(Builder builder) {
      return builder.navigationModule;
    }

    public static ToolsModule getToolsModule(Builder builder) {
      return builder.toolsModule;
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static GroceriesFollowUpActivity getActivity(Builder builder) {
      return builder.activity;
    }

    public static MetricsModule getMetricsModule(Builder builder) {
      return builder.metricsModule;
    }

    public static ModuleBundle getModuleBundle(Builder builder) {
      return builder.moduleBundle;
    }

    public static SessionModule getSessionModule(Builder builder) {
      return builder.sessionModule;
    }

    public static PlacesModule getPlacesModule(Builder builder) {
      return builder.placesModule;
    }

    public static ScreenModule getScreenModule(Builder builder) {
      return builder.screenModule;
    }

    public static PresenterModule getPresenterModule(Builder builder) {
      return builder.presenterModule;
    }
  }

  /**
   * Each nested provider class below works the same way. It holds the AppComponent and, on every
   * get(), calls one accessor. Nothing is cached, so each get() asks the AppComponent again.
   */
  public static class AccountManagerProvider implements Provider<AccountManager> {
    public final AppComponent appComponent;

    public AccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      // A null from provideAccountManager makes checkNotNull throw NullPointerException with this
      // message, rather than handing null to a factory.
      return Preconditions.checkNotNull(appComponent.provideAccountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AnalyticsProvider implements Provider<Analytics> {
    public final AppComponent appComponent;

    public AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(appComponent.provideAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DomainUserProvider implements Provider<DomainUser> {
    public final AppComponent appComponent;

    public DomainUserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DomainUser get() {
      return Preconditions.checkNotNull(appComponent.provideDomainUser(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class EventsProvider implements Provider<Events> {
    public final AppComponent appComponent;

    public EventsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Events get() {
      return Preconditions.checkNotNull(appComponent.provideEvents(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class EnvironmentProvider implements Provider<Environment> {
    public final AppComponent appComponent;

    public EnvironmentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Environment get() {
      return Preconditions.checkNotNull(appComponent.provideEnvironment(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class PreferencesProvider implements Provider<Preferences> {
    public final AppComponent appComponent;

    public PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(appComponent.providePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TrackerProvider implements Provider<Tracker> {
    public final AppComponent appComponent;

    public TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(appComponent.provideTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LocaleProvider implements Provider<Locale> {
    public final AppComponent appComponent;

    public LocaleProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Locale get() {
      return Preconditions.checkNotNull(appComponent.provideLocale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LocationCacheProvider implements Provider<LocationCache> {
    public final AppComponent appComponent;

    public LocationCacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationCache get() {
      return Preconditions.checkNotNull(appComponent.provideLocationCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LocationServiceProvider implements Provider<LocationService> {
    public final AppComponent appComponent;

    public LocationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationService get() {
      return Preconditions.checkNotNull(appComponent.provideLocationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CacheProvider implements Provider<Cache> {
    public final AppComponent appComponent;

    public CacheProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Cache get() {
      return Preconditions.checkNotNull(appComponent.provideCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Provides the nested Checkout.Listener type, which only viewModelFactory consumes in this
   * component.
   */
  public static class CheckoutListenerProvider implements Provider<Checkout.Listener> {
    public final AppComponent appComponent;

    public CheckoutListenerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Checkout.Listener get() {
      return Preconditions.checkNotNull(appComponent.provideCheckoutListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class StoreRepositoryProvider implements Provider<StoreRepository> {
    public final AppComponent appComponent;

    public StoreRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StoreRepository get() {
      return Preconditions.checkNotNull(appComponent.provideStoreRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only profileModule uses this clock.
   */
  public static class ClockProvider implements Provider<Clock> {
    public final AppComponent appComponent;

    public ClockProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Clock get() {
      return Preconditions.checkNotNull(appComponent.provideClock(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class SessionProvider implements Provider<Session> {
    public final AppComponent appComponent;

    public SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.provideSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class SessionStoreProvider implements Provider<SessionStore> {
    public final AppComponent appComponent;

    public SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      return Preconditions.checkNotNull(appComponent.provideSessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class StorageProvider implements Provider<Storage> {
    public final AppComponent appComponent;

    public StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Storage get() {
      return Preconditions.checkNotNull(appComponent.provideStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ExecutorProvider implements Provider<Executor> {
    public final AppComponent appComponent;

    public ExecutorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Executor get() {
      return Preconditions.checkNotNull(appComponent.provideExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DispatcherProvider implements Provider<Dispatcher> {
    public final AppComponent appComponent;

    public DispatcherProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Dispatcher get() {
      return Preconditions.checkNotNull(appComponent.provideDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NavigationProvider implements Provider<Navigation> {
    public final AppComponent appComponent;

    public NavigationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Navigation get() {
      return Preconditions.checkNotNull(appComponent.provideNavigation(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RouterProvider implements Provider<Router> {
    public final AppComponent appComponent;

    public RouterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(appComponent.provideRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by more factories than any other provider here, including checkout, view-model,
   * view-state, delivery, the API and service factories, billing and order.
   */
  public static class RepositoryProvider implements Provider<Repository> {
    public final AppComponent appComponent;

    public RepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository get() {
      return Preconditions.checkNotNull(appComponent.provideRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
