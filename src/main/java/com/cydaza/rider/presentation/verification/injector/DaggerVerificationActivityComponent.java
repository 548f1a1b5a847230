/*
 * Builds the object graph for one VerificationActivity from an AppComponent and a set of modules,
 * then injects it. The Builder collects the activity and AppComponent and fills in default
 * modules. The constructor then runs initialize, which creates providers and factories in
 * dependency order. Each small nested Provider class pulls one service from the AppComponent on
 * every get(). inject gives the activity a map of injector providers keyed by presenter class,
 * plus a VerificationMembers object from the create methods, which build fresh objects on each
 * call except for the one memoized Navigator.
 */
package com.cydaza.rider.presentation.verification.injector;

import dagger.internal.DoubleCheck;
import mapping.DocumentTypeMap;

import com.cydaza.rider.domain.verification.countrydocument.CountryDocumentType;
import com.cydaza.rider.presentation.verification.VerificationActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import account.AccountManager;

import analytics.Analytics;

import app.injector2.AppComponent;

import bundlepresenter.VerificationBundlePresenter;

import components.ComponentKey;
import components.Injector;

import config.ConfigSource;

import configpresenter.ConfigPresenter;

import countrypresenter.CountryPresenter;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import documentflow.CountryDocumentFetcher;
import documentflow.CountryDocumentLoader;
import documentflow.CountryDocumentMapper;
import documentflow.CountryDocumentModule;
import documentflow.CountryDocumentPresenter;
import documentflow.CountryDocumentPresenterFactory;
import documentflow.CountryDocumentRepository;
import documentflow.CountryDocumentTracker;
import documentflow.CountryDocumentTypesFactory;

import documentinjection.RouteModule;
import documentinjection.TripModule;
import documentinjection.ConfigModule;
import documentinjection.FareModule;
import documentinjection.VehicleModule;
import documentinjection.DriverModule;
import documentinjection.BookingModule;
import documentinjection.PaymentModule;
import documentinjection.ModuleBundle;
import documentinjection.ProfileModule;

import documentpresenter.DocumentPresenter;

import java.util.Map;

import javax.inject.Provider;

import location.LocationSource;

import locationpresenter.LocationPresenter;

import locationservice.LocationService;

import navigation.CountryDocumentStore;
import navigation.Navigator;
import navigation.Router;

import preferences.Preferences;

import presentation.Presenter;

import profilepresenter.ProfilePresenter;

import session.Session;
import session.SessionStore;
import session.Storage;

import time.Clock;

import trackerpresenter.TrackerPresenter;

import tracking.EventTracker;

import translation.Translator;

import verificationflow.VerificationMembers;
import verificationflow.VerificationMembersInjector;
import verificationflow.VerificationRepository;
import verificationflow.VerificationRouter;
import verificationflow.VerificationStoreModule;

import verificationinjection.ConfigFactory;
import verificationinjection.CountryPresenterFactory;
import verificationinjection.DocumentPresenterFactory;
import verificationinjection.DocumentUseCaseFactory;
import verificationinjection.LocationFactory;
import verificationinjection.NavigationModule;
import verificationinjection.PresenterFactory;
import verificationinjection.RepositoryFactory;
import verificationinjection.RouterFactory;
import verificationinjection.CountryDocumentStoreFactory;
import verificationinjection.NavigatorModule;
import verificationinjection.TrackerFactory;
import verificationinjection.TrackerPresenterFactory;
import verificationinjection.UseCaseFactory;
import verificationinjection.VerificationBundleFactory;
import verificationinjection.VerificationMembersFactory;
import verificationinjection.VerificationModule;
import verificationinjection.VerificationPresenterFactory;
import verificationinjection.VerificationPresenterModule;

import verificationpresenter.VerificationPresenter;

public final class DaggerVerificationActivityComponent implements VerificationActivityComponent {
  /**
   * Set only at the end of initialize, like appComponent, activity and navigationModule; the
   * create methods read these fields, so they work only after construction has finished.
   */
  public VerificationModule verificationModule;

  public NavigationModule navigationModule;

  /**
   * Source of every app-wide service here; each nested provider keeps this same reference and
   * queries it on each get().
   */
  public AppComponent appComponent;

  public VerificationActivity activity;

  public EventTrackerProvider sessionDataProvider;

  public ProfileModule profileModule;

  public RouteModule routeModule;

  public ConfigModule configModule;

  public FareModule fareModule;

  /**
   * Wrapped in DoubleCheck in initialize, so the ConfigSource built from the four trip inputs is
   * created once per component and shared by verificationRepository.
   */
  public Provider<ConfigSource> configSourceProvider;

  public VerificationRepository verificationRepository;

  /**
   * Always returns the activity given to the Builder, the same object later stored in the activity
   * field.
   */
  public Provider<VerificationActivity> activityInstanceProvider;

  public PresenterFactory presenterFactory;

  public TranslationProvider dependencyProviderC;

  public UseCaseFactory useCaseFactory;

  /**
   * Wrapped in DoubleCheck: the first get() creates the Navigator and every later get() returns
   * that same object. repositoryFactory, countryDocumentStoreFactory, routerFactory and the create
   * methods all share it.
   */
  public Provider<Navigator> routerProvider;

  public ClockProvider storeProvider;

  public RepositoryFactory repositoryFactory;

  public StringsProvider stringsProvider;

  public SessionProvider sessionProvider;

  /**
   * Memoized like routerProvider, so the document-type map is built once and then reused by
   * countryDocumentPresenterFactory.
   */
  public Provider<DocumentTypeMap<String, CountryDocumentType>> documentTypesProvider;

  public PreferencesProvider dependencyProviderE;

  public CountryDocumentLoader countryDocumentLoader;

  public CountryDocumentFetcher countryDocumentFetcher;

  public CountryDocumentRepository countryDocumentRepository;

  public CountryDocumentPresenterFactory countryDocumentPresenterFactory;

  public CountryDocumentTracker countryDocumentTracker;

  public CountryDocumentMapper countryDocumentMapper;

  public CountryDocumentStoreFactory countryDocumentStoreFactory;

  public SchedulerProvider appComponentProvider;

  public ErrorReporterProvider activityProvider;

  public ImageLoaderProvider navigatorProvider;

  public VerificationPresenterFactory verificationPresenterFactory;

  public LocationProvider trackerProvider;

  public DocumentPresenterFactory documentPresenterFactory;

  public CountryPresenterFactory countryPresenterFactory;

  public TrackerPresenterFactory trackerPresenterFactory;

  public ConfigProvider configProvider;

  public VehicleModule vehicleModule;

  public DriverModule driverModule;

  public BookingModule bookingModule;

  public PaymentModule paymentModule;

  public DocumentUseCaseFactory documentUseCaseFactory;

  public RouterFactory routerFactory;

  public VerificationBundleFactory verificationBundleFactory;

  public TrackerFactory trackerFactory;

  public ConfigFactory configFactory;

  public LocationFactory locationFactory;

  /**
   * Does no validation of its own and relies on Builder.build having checked that appComponent and
   * activity are set.
   */
  public DaggerVerificationActivityComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Each call returns a new, empty Builder; activity and appComponent must be set on it before
   * build.
   */
  public static VerificationActivityComponent.VerificationActivityBuilder builder() {
    return new Builder();
  }

  /**
   * Creates a new Presenter on every call, reading analytics and storage directly from the
   * AppComponent; checkNotNull throws NullPointerException with the given message if either
   * returns null.
   */
  public final Presenter createPresenter() {
    return PresenterFactory.providePresenter(verificationModule, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  // Injector providers keyed by the class they serve.
  public final Map<Class<? extends ComponentKey>, Provider<Injector<?>>> createProviderMap() {
    // The map is rebuilt on each call. Its nine put calls match the expected size of 9, and
    // Guava's builder throws IllegalArgumentException at build if a key class is added twice.
    // Every value is a factory set in initialize, so this is valid only after construction.
    return ImmutableMap.<Class<? extends ComponentKey>, Provider<Injector<?>>>builderWithExpectedSize(9).put(VerificationPresenter.class, verificationPresenterFactory).put(CountryDocumentPresenter.class, documentPresenterFactory).put(CountryPresenter.class, countryPresenterFactory).put(ProfilePresenter.class, trackerPresenterFactory).put(DocumentPresenter.class, documentUseCaseFactory).put(VerificationBundlePresenter.class, verificationBundleFactory).put(TrackerPresenter.class, trackerFactory).put(ConfigPresenter.class, configFactory).put(LocationPresenter.class, locationFactory).build();
  }

  public final Router createDocumentRepository() {
    // Returns a new Router on each call, built around the single Navigator from routerProvider and
    // the AppComponent's clock.
    return RouterFactory.provideRouter(navigationModule, routerProvider.get(), Preconditions.checkNotNull(appComponent.clock(), "Cannot return null from a non-@Nullable component method"));
  }

  public final CountryDocumentStore createCountryDocumentStore() {
    // Gets the same Navigator as createDocumentRepository, so the store and the router drive one
    // shared navigator.
    return CountryDocumentStoreFactory.provideCountryDocumentStore(navigationModule, routerProvider.get(), Preconditions.checkNotNull(appComponent.clock(), "Cannot return null from a non-@Nullable component method"));
  }

  public final VerificationRouter createVerificationRouter() {
    // Calls createPresenter itself, so the router gets a Presenter separate from any other
    // obtained through this component.
    return UseCaseFactory.provideVerificationRouter(verificationModule, Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method"), createPresenter(), activity);
  }

  public final VerificationMembers createVerificationMembers() {
    // Starts the members graph by calling createVerificationRouter (and through it
    // createPresenter), createCountryDocumentStore and createDocumentRepository. Each call
    // therefore yields a wholly new set apart from the shared Navigator. A null from session() or
    // verificationDependency() throws NullPointerException.
    return VerificationMembersFactory.provideVerificationMembers(verificationModule, createVerificationRouter(), Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.verificationDependency(), "Cannot return null from a non-@Nullable component method"), createCountryDocumentStore(), createDocumentRepository());
  }

  /**
   * Order matters because each create call receives fields set on earlier lines; moving a line
   * above its inputs passes null into that factory. For example, presenterFactory needs
   * appComponentProvider, activityProvider and activityInstanceProvider from the lines just before
   * it.
   */
  public final void initialize(final Builder builder) {
    // These wrappers only store the AppComponent and look up their service lazily on get(), so
    // nothing is read from it yet.
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.stringsProvider = new StringsProvider(builder.appComponent);
    this.appComponentProvider = new SchedulerProvider(builder.appComponent);
    this.activityProvider = new ErrorReporterProvider(builder.appComponent);
    this.activityInstanceProvider = InstanceFactory.create(builder.activity);
    this.presenterFactory = PresenterFactory.create(builder.verificationModule, appComponentProvider, activityProvider, activityInstanceProvider);
    this.useCaseFactory = UseCaseFactory.create(builder.verificationModule, sessionProvider, stringsProvider, presenterFactory, activityInstanceProvider);
    // Wrapped in DoubleCheck so the Navigator is created at most once for this component, however
    // many routers ask for it.
    this.routerProvider = DoubleCheck.provider(NavigatorModule.create(builder.navigationModule));
    this.storeProvider = new ClockProvider(builder.appComponent);
    this.repositoryFactory = RepositoryFactory.create(builder.navigationModule, routerProvider, storeProvider);
    this.navigatorProvider = new ImageLoaderProvider(builder.appComponent);
    this.verificationPresenterFactory = VerificationPresenterFactory.create(builder.verificationPresenterModule, useCaseFactory, repositoryFactory, navigatorProvider);
    this.trackerProvider = new LocationProvider(builder.appComponent);
    // The location source from trackerProvider is the input here; the resulting map is cached
    // after the first get().
    this.documentTypesProvider = DoubleCheck.provider(CountryDocumentTypesFactory.create(builder.countryDocumentModule, trackerProvider));
    this.dependencyProviderE = new PreferencesProvider(builder.appComponent);
    this.dependencyProviderC = new TranslationProvider(builder.appComponent);
    // Start of a chain: loader, fetcher, repository, presenter factory, tracker and mapper each
    // take the one before, ending in documentPresenterFactory.
    this.countryDocumentLoader = CountryDocumentLoader.create(builder.countryDocumentModule, dependencyProviderE, dependencyProviderC);
    this.countryDocumentFetcher = CountryDocumentFetcher.create(builder.countryDocumentModule, countryDocumentLoader);
    this.countryDocumentRepository = CountryDocumentRepository.create(builder.countryDocumentModule, countryDocumentFetcher);
    this.countryDocumentPresenterFactory = CountryDocumentPresenterFactory.create(builder.countryDocumentModule, documentTypesProvider, countryDocumentRepository);
    this.countryDocumentTracker = CountryDocumentTracker.create(builder.countryDocumentModule, countryDocumentPresenterFactory);
    this.countryDocumentMapper = CountryDocumentMapper.create(builder.countryDocumentModule, countryDocumentTracker, storeProvider);
    // Shares routerProvider and storeProvider with repositoryFactory and routerFactory, so all
    // three work over the same Navigator.
    this.countryDocumentStoreFactory = CountryDocumentStoreFactory.create(builder.navigationModule, routerProvider, storeProvider);
    this.documentPresenterFactory = DocumentPresenterFactory.create(builder.verificationPresenterModule, countryDocumentMapper, useCaseFactory, countryDocumentStoreFactory, navigatorProvider);
    this.countryPresenterFactory = CountryPresenterFactory.create(builder.verificationPresenterModule, repositoryFactory, useCaseFactory, countryDocumentStoreFactory, navigatorProvider);
    this.trackerPresenterFactory = TrackerPresenterFactory.create(builder.verificationPresenterModule, repositoryFactory, useCaseFactory, countryDocumentStoreFactory, navigatorProvider);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Four pairs come from moduleBundle: vehicle to driver, booking to payment, profile to route
    // and config to fare. The four outer modules then feed TripModule below.
    this.vehicleModule = VehicleModule.create(builder.moduleBundle, dependencyProviderE, dependencyProviderC);
    this.driverModule = DriverModule.create(builder.moduleBundle, vehicleModule);
    this.bookingModule = BookingModule.create(builder.moduleBundle, dependencyProviderE, dependencyProviderC);
    this.paymentModule = PaymentModule.create(builder.moduleBundle, bookingModule);
    this.sessionDataProvider = new EventTrackerProvider(builder.appComponent);
    this.profileModule = ProfileModule.create(builder.moduleBundle, dependencyProviderE, sessionDataProvider);
    this.routeModule = RouteModule.create(builder.moduleBundle, profileModule);
    this.configModule = ConfigModule.create(builder.moduleBundle, dependencyProviderE, dependencyProviderC);
    this.fareModule = FareModule.create(builder.moduleBundle, configModule);
    this.configSourceProvider = DoubleCheck.provider(TripModule.create(builder.moduleBundle, driverModule, paymentModule, routeModule, fareModule));
    // Reads the memoized ConfigSource plus the clock from storeProvider; documentUseCaseFactory is
    // the only consumer shown.
    this.verificationRepository = VerificationRepository.create(builder.verificationStoreModule, configSourceProvider, storeProvider);
    this.documentUseCaseFactory = DocumentUseCaseFactory.create(builder.verificationPresenterModule, configProvider, useCaseFactory, verificationRepository, repositoryFactory, navigatorProvider);
    this.routerFactory = RouterFactory.create(builder.navigationModule, routerProvider, storeProvider);
    this.verificationBundleFactory = VerificationBundleFactory.create(builder.verificationPresenterModule, useCaseFactory, repositoryFactory, routerFactory, configProvider, stringsProvider);
    this.trackerFactory = TrackerFactory.create(builder.verificationPresenterModule, useCaseFactory, configProvider, repositoryFactory);
    this.configFactory = ConfigFactory.create(builder.verificationPresenterModule, useCaseFactory, routerFactory);
    this.locationFactory = LocationFactory.create(builder.verificationPresenterModule, configProvider);
    // Plain references are copied last. Only the direct create methods use them, and those run
    // from inject after the constructor has returned.
    this.verificationModule = builder.verificationModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
    this.navigationModule = builder.navigationModule;
  }

  @CanIgnoreReturnValue
  public final VerificationActivity injectActivity(VerificationActivity instance) {
    VerificationMembersInjector.injectProviderMap(instance, createProviderMap());
    VerificationMembersInjector.injectVerificationMembers(instance, createVerificationMembers());
    return instance;
  }

  @Override
  public void inject(VerificationActivity activity) {
    // Drops the returned instance, since the activity passed in is the one that was filled.
    injectActivity(activity);
  }

  /**
   * Collects inputs for one component. The six module fields are optional and get defaults in
   * build, while activity and appComponent are required.
   */
  public static final class Builder implements VerificationActivityComponent.VerificationActivityBuilder {
    public VerificationModule verificationModule;

    public NavigationModule navigationModule;

    public VerificationPresenterModule verificationPresenterModule;

    public CountryDocumentModule countryDocumentModule;

    public VerificationStoreModule verificationStoreModule;

    public ModuleBundle moduleBundle;

    public AppComponent appComponent;

    public VerificationActivity activity;

    private Builder() {
    }

    @Override
    public Builder activity(VerificationActivity activity) {
      // Passing null fails here with NullPointerException, before build is reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null check as activity; the value is shared by every nested provider built
      // in initialize.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VerificationActivityComponent build() {
      // Each missing module gets a new default instance; a module already assigned to the public
      // field is kept as is.
      if (verificationPresenterModule == null) {
        this.verificationPresenterModule = new VerificationPresenterModule();
      }
      if (verificationModule == null) {
        this.verificationModule = new VerificationModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (countryDocumentModule == null) {
        this.countryDocumentModule = new CountryDocumentModule();
      }
      if (verificationStoreModule == null) {
        this.verificationStoreModule = new VerificationStoreModule();
      }
      if (moduleBundle == null) {
        this.moduleBundle = new ModuleBundle();
      }
      // Checked after the defaults are filled, so a Builder that never had appComponent or
      // activity set fails with IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(VerificationActivity.class.getCanonicalName() + " must be set");
      }
      // Every build produces a separate component with its own memoized Navigator, document types
      // and ConfigSource.
      return new DaggerVerificationActivityComponent(this);
    }
  }

  /**
   * Calls appComponent.clock() on every get() without caching; a null result throws
   * NullPointerException with the component-method message.
   */
  public static class ClockProvider implements Provider<Clock> {
    public final AppComponent appComponent;

    public ClockProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Clock get() {
      return Preconditions.checkNotNull(appComponent.clock(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.storage() on each get(); stored as activityProvider and given to
   * presenterFactory.
   */
  public static class ErrorReporterProvider implements Provider<Storage> {
    public final AppComponent appComponent;

    public ErrorReporterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Storage get() {
      return Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.accountManager(); stored as navigatorProvider and passed to every
   * presenter factory that takes it.
   */
  public static class ImageLoaderProvider implements Provider<AccountManager> {
    public final AppComponent appComponent;

    public ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.locationSource(); stored as trackerProvider and used only to build the
   * document-type map.
   */
  public static class LocationProvider implements Provider<LocationSource> {
    public final AppComponent appComponent;

    public LocationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationSource get() {
      return Preconditions.checkNotNull(appComponent.locationSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.preferences(); stored as dependencyProviderE for the loader and the
   * vehicle, booking, profile and config modules.
   */
  public static class PreferencesProvider implements Provider<Preferences> {
    public final AppComponent appComponent;

    public PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.analytics(); stored as appComponentProvider and given to
   * presenterFactory.
   */
  public static class SchedulerProvider implements Provider<Analytics> {
    public final AppComponent appComponent;

    public SchedulerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.eventTracker(); stored as sessionDataProvider and used only by
   * profileModule.
   */
  public static class EventTrackerProvider implements Provider<EventTracker> {
    public final AppComponent appComponent;

    public EventTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(appComponent.eventTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.sessionStore(); stored as sessionProvider and given to useCaseFactory.
   */
  public static class SessionProvider implements Provider<SessionStore> {
    public final AppComponent appComponent;

    public SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      return Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.locationService(); stored as stringsProvider for useCaseFactory and
   * verificationBundleFactory.
   */
  public static class StringsProvider implements Provider<LocationService> {
    public final AppComponent appComponent;

    public StringsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationService get() {
      return Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.session(); stored as configProvider for documentUseCaseFactory,
   * verificationBundleFactory, trackerFactory and locationFactory.
   */
  public static class ConfigProvider implements Provider<Session> {
    public final AppComponent appComponent;

    public ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies appComponent.translator(); stored as dependencyProviderC for the loader and the
   * vehicle, booking and config modules.
   */
  public static class TranslationProvider implements Provider<Translator> {
    public final AppComponent appComponent;

    public TranslationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Translator get() {
      return Preconditions.checkNotNull(appComponent.translator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
