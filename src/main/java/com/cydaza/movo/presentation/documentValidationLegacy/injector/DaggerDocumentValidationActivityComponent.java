/*
 * Assembles the dependencies of a document validation activity and injects them into it. A Builder
 * collects the app component, the activity and optional modules. build() fills in default modules
 * and rejects a missing app component or activity, then the constructor runs initialize(), which
 * wires module factories to provider adapters over the app component's getters. inject() casts the
 * activity and passes it view dependencies plus a map of seven injector providers through
 * ViewInjector. Methods such as presenter() and dataSource() call their module method again on
 * every call, and apiProvider is the only provider here wrapped in DoubleCheck.
 */
package com.cydaza.movo.presentation.documentValidationLegacy.injector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import androidx.appcompat.app.AppCompatActivity;

import com.cydaza.movo.data.documentValidation.DocumentValidationApiDefinition;
import com.cydaza.movo.presentation.documentValidationLegacy.DocumentValidationActivity;
import com.cydaza.rider.permission.PermissionManager;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import account.AccountManager;

import api.Api;
import api.ApiService;
import api.Network;
import api.Resources;
import api.SettingsStore;

import app.AppComponent;

import client.ApiClient;

import component.ComponentKey;
import component.Injector;

import componentbuilder.ComponentBuilder;

import config.AppConfig;

import controller.ControllerComponentKey;

import dependencies.DataSource;
import dependencies.ViewDependencies;
import dependencies.ViewInjector;

import detail.DetailComponentKey;

import domain.GatewayModule;
import domain.InteractorFactory;
import domain.RequestModule;
import domain.ValidatorModule;

import http.HttpClient;

import list.ListComponentKey;

import location.LocationService;

import metrics.MetricsService;

import modules.AnalyticsModule;
import modules.ApiDefinitionModule;
import modules.ApiModule;
import modules.ComponentBuilderModule;
import modules.ControllerModule;
import modules.DataModule;
import modules.DataSourceModule;
import modules.DetailModule;
import modules.DocumentValidationModule;
import modules.ListModule;
import modules.MapperModule;
import modules.NavigatorModule;
import modules.NetworkModule;
import modules.PermissionModule;
import modules.PresenterModule;
import modules.RepositoryModule;
import modules.ResourcesModule;
import modules.RetrofitModule;
import modules.RouterModule;
import modules.ServiceModule;
import modules.SettingsModule;
import modules.TrackingModule;
import modules.ViewDependenciesModule;
import modules.ViewModule;

import navigator.NavigatorComponentKey;

import preferences.Preferences;

import presenter.Presenter;

import router.RouterComponentKey;

import session.Session;
import session.SessionStore;
import session.Storage;

import tracking.TrackingComponentKey;

import view.ViewComponentKey;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerDocumentValidationActivityComponent implements DocumentValidationActivityComponent {
  public MetricsServiceProvider metricsServiceProvider;

  public ApiClientProvider apiClientProvider;

  public AnalyticsModule analyticsModule;

  public TrackingModule trackingModule;

  public RouterModule routerModule;

  public DocumentValidationModule documentValidationModule;

  public AppComponent appComponent;

  public DocumentValidationActivity activity;

  public RetrofitModule retrofitModule;

  /**
   * Wrapped in DoubleCheck, so the first get() creates the Api and later calls return that same
   * instance for this component; gatewayModule and settingsStore() both draw from it.
   */
  public Provider<Api> apiProvider;

  public HttpClientProvider httpClientProvider;

  public AccountManagerProvider accountManagerProvider;

  public AppConfigProvider appConfigProvider;

  public GatewayModule gatewayModule;

  public PreferencesProvider preferencesProvider;

  public StorageProvider storageProvider;

  /**
   * Passed to presenterModule, repositoryModule, mapperModule and dataSourceModule, so those
   * factories all receive the activity given to the Builder.
   */
  public Provider<DocumentValidationActivity> activityProvider;

  public PresenterModule presenterModule;

  public SessionStoreProvider sessionStoreProvider;

  public LocationServiceProvider locationServiceProvider;

  public RepositoryModule repositoryModule;

  public ControllerModule controllerModule;

  public MapperModule mapperModule;

  public ValidatorModule validatorModule;

  public ViewModule viewModule;

  public DataSourceModule dataSourceModule;

  public SessionProvider sessionProvider;

  public InteractorFactory interactorFactory;

  public NavigatorModule navigatorModule;

  public ListModule listModule;

  public DetailModule detailModule;

  /**
   * Returns an empty Builder, which must be given appComponent() and activity() before build().
   */
  public static DocumentValidationActivityComponent.DocumentValidationActivityComponentBuilder builder(
      ) {
    return new Builder();
  }

  /**
   * Nothing is cached here: each call runs providePresenter again, and dataSource() calls this
   * too. A null from appComponent.storage() makes checkNotNull throw a NullPointerException with
   * the message shown.
   */
  public final Presenter presenter() {
    return PresenterModule.providePresenter(documentValidationModule, Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  /**
   * Part of the chain resources() to network() to provideService() to apiDefinition(), so each
   * resources() call builds the API definition and service afresh from the app component's client
   * and serializer.
   */
  public final ApiService provideService() {
    return ServiceModule.provideService(retrofitModule, apiDefinition());
  }

  public final DocumentValidationApiDefinition apiDefinition() {
    return ApiDefinitionModule.provideApiDefinition(retrofitModule, Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.apiSerializer(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Evaluates presenter() before the session store and location service checks, so a fresh
   * presenter is built on every call.
   */
  public final DataSource dataSource() {
    return RepositoryModule.provideDataSource(documentValidationModule, presenter(), Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  /**
   * Java evaluates these arguments left to right: the permission checker is null-checked, then
   * permissionManager(), componentBuilder(), dataSource(), settingsStore() and resources() run
   * before the session check. A failure anywhere stops the call before provideViewDependencies
   * runs. permissionChecker() is read twice per call, here and inside permissionManager().
   */
  public final ViewDependencies viewDependencies() {
    return ViewDependenciesModule.provideViewDependencies(documentValidationModule, Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"), permissionManager(), componentBuilder(), dataSource(),
        settingsStore(), resources(), Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * resources() is the only caller of this method in this class.
   */
  public final Network network() {
    return NetworkModule.provideNetwork(retrofitModule, provideService());
  }

  // Maps each component key to the provider of its injector.
  public final Map<Class<? extends ComponentKey>, Provider<Injector<?>>> componentKeyProviderMapOfClassOfAndProviderOf() {
    // builderWithExpectedSize(7) matches the seven puts, and each key class is distinct, which
    // build() requires because ImmutableMap rejects duplicate keys with an
    // IllegalArgumentException. The map is new on every call, but its values are the module
    // objects stored by initialize(), so repeated calls share the same providers.
    return ImmutableMap.<Class<? extends ComponentKey>, Provider<Injector<?>>>builderWithExpectedSize(7).put(ControllerComponentKey.class, controllerModule).put(ViewComponentKey.class, viewModule).put(NavigatorComponentKey.class, navigatorModule).put(ListComponentKey.class, listModule).put(DetailComponentKey.class, detailModule).put(TrackingComponentKey.class, trackingModule).put(RouterComponentKey.class, routerModule).build();
  }

  /**
   * Reads appComponent.apiClient() and imageLoader() on each call; either returning null throws
   * NullPointerException before the module method runs.
   */
  public final ComponentBuilder componentBuilder() {
    return ComponentBuilderModule.provideComponentBuilder(documentValidationModule, Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  public final PermissionManager permissionManager() {
    return PermissionModule.providePermissionManager(documentValidationModule, Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"), activity);
  }

  /**
   * Each call reaches through network() to a fresh service, and appConfig() is read here as well
   * as in settingsStore().
   */
  public final Resources resources() {
    return ResourcesModule.provideResources(retrofitModule, Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method"), network());
  }

  /**
   * Unlike the methods above, this uses apiProvider, so the Api passed in is the single cached
   * instance rather than a new one.
   */
  public final SettingsStore settingsStore() {
    return SettingsModule.provideSettingsStore(retrofitModule, apiProvider.get(), Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order matters: each factory call takes fields assigned on earlier lines. gatewayModule needs
   * apiProvider and appConfigProvider, repositoryModule needs presenterModule, and the controller,
   * view, navigator, list, detail and tracking modules all need repositoryModule, so moving a line
   * above its inputs would pass null. The adapter providers only store appComponent, so app-level
   * objects are fetched on each get(), not here.
   */
  public final void initialize(final Builder builder) {
    this.documentValidationModule = builder.documentValidationModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
    this.retrofitModule = builder.retrofitModule;
    this.apiProvider = DoubleCheck.provider(ApiModule.create(builder.retrofitModule));
    this.httpClientProvider = new HttpClientProvider(builder.appComponent);
    this.accountManagerProvider = new AccountManagerProvider(builder.appComponent);
    this.appConfigProvider = new AppConfigProvider(builder.appComponent);
    // requestModule and dataModule are read straight from the builder and not kept as fields;
    // build() has already replaced them with defaults if they were unset.
    this.gatewayModule = GatewayModule.create(builder.requestModule, apiProvider, appConfigProvider);
    this.preferencesProvider = new PreferencesProvider(builder.appComponent);
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.activityProvider = n30.d_2.a(builder.activity);
    this.presenterModule = PresenterModule.create(builder.documentValidationModule, storageProvider, activityProvider);
    this.sessionStoreProvider = new SessionStoreProvider(builder.appComponent);
    this.locationServiceProvider = new LocationServiceProvider(builder.appComponent);
    this.repositoryModule = RepositoryModule.create(builder.documentValidationModule, presenterModule, sessionStoreProvider, locationServiceProvider, activityProvider);
    this.controllerModule = ControllerModule.create(builder.dataModule, httpClientProvider, accountManagerProvider, gatewayModule, preferencesProvider, repositoryModule);
    this.mapperModule = MapperModule.create(builder.documentValidationModule, activityProvider);
    this.validatorModule = ValidatorModule.create(builder.requestModule, preferencesProvider);
    this.viewModule = ViewModule.create(builder.dataModule, accountManagerProvider, mapperModule, gatewayModule, validatorModule, repositoryModule);
    this.dataSourceModule = DataSourceModule.create(builder.documentValidationModule, activityProvider);
    this.sessionProvider = new SessionProvider(builder.appComponent);
    this.interactorFactory = InteractorFactory.create(builder.requestModule, preferencesProvider);
    this.navigatorModule = NavigatorModule.create(builder.dataModule, accountManagerProvider, gatewayModule, dataSourceModule, sessionProvider, interactorFactory, repositoryModule);
    this.listModule = ListModule.create(builder.dataModule, accountManagerProvider, repositoryModule);
    this.detailModule = DetailModule.create(builder.dataModule, accountManagerProvider, repositoryModule);
    // These two adapters are needed only by analyticsModule and trackingModule, so they are
    // created just before them.
    this.metricsServiceProvider = new MetricsServiceProvider(builder.appComponent);
    this.apiClientProvider = new ApiClientProvider(builder.appComponent);
    this.analyticsModule = AnalyticsModule.create(builder.documentValidationModule, apiClientProvider);
    this.trackingModule = TrackingModule.create(builder.dataModule, accountManagerProvider, repositoryModule, metricsServiceProvider, analyticsModule);
    this.routerModule = RouterModule.create(builder.dataModule, accountManagerProvider);
  }

  /**
   * Hands the activity its view dependencies first, then the injector map, both through
   * ViewInjector; it returns the same instance, so the result may be used or ignored.
   */
  @CanIgnoreReturnValue
  public final DocumentValidationActivity injectDocumentValidationActivity(
      DocumentValidationActivity instance) {
    ViewInjector.injectViewDependencies(instance, viewDependencies());
    ViewInjector.injectComponentInjectors(instance, componentKeyProviderMapOfClassOfAndProviderOf());
    return instance;
  }

  /**
   * All wiring happens in initialize(); build() is the path that fills default modules and checks
   * required values first.
   */
  public DaggerDocumentValidationActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The cast throws ClassCastException if any other activity type is passed.
   */
  @Override
  public void inject(AppCompatActivity injectee) {
    injectDocumentValidationActivity((DocumentValidationActivity) injectee);
  }

  /**
   * Each adapter below keeps the app component and calls its getter on every get(), with no
   * caching, turning a null result into a NullPointerException. This one feeds analyticsModule.
   */
  public static class ApiClientProvider implements Provider<ApiClient> {
    public final AppComponent appComponent;

    public ApiClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiClient get() {
      return Preconditions.checkNotNull(appComponent.apiClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by trackingModule.
   */
  public static class MetricsServiceProvider implements Provider<MetricsService> {
    public final AppComponent appComponent;

    public MetricsServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MetricsService get() {
      return Preconditions.checkNotNull(appComponent.metricsService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by navigatorModule.
   */
  public static class SessionProvider implements Provider<Session> {
    public final AppComponent appComponent;

    public SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by repositoryModule.
   */
  public static class LocationServiceProvider implements Provider<LocationService> {
    public final AppComponent appComponent;

    public LocationServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationService get() {
      return Preconditions.checkNotNull(appComponent.locationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also used only by repositoryModule, alongside the location adapter.
   */
  public static class SessionStoreProvider implements Provider<SessionStore> {
    public final AppComponent appComponent;

    public SessionStoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionStore get() {
      return Preconditions.checkNotNull(appComponent.sessionStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by presenterModule.
   */
  public static class StorageProvider implements Provider<Storage> {
    public final AppComponent appComponent;

    public StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Storage get() {
      return Preconditions.checkNotNull(appComponent.storage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by controllerModule, validatorModule and interactorFactory.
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
   * Used only by gatewayModule.
   */
  public static class AppConfigProvider implements Provider<AppConfig> {
    public final AppComponent appComponent;

    public AppConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNull(appComponent.appConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared by every module built from dataModule.
   */
  public static class AccountManagerProvider implements Provider<AccountManager> {
    public final AppComponent appComponent;

    public AccountManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by controllerModule.
   */
  public static class HttpClientProvider implements Provider<HttpClient> {
    public final AppComponent appComponent;

    public HttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HttpClient get() {
      return Preconditions.checkNotNull(appComponent.httpClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the inputs for one component: the four modules are optional, while appComponent and
   * activity must be set through their methods or build() throws.
   */
  public static final class Builder implements DocumentValidationActivityComponent.DocumentValidationActivityComponentBuilder {
    public DocumentValidationModule documentValidationModule;

    public RetrofitModule retrofitModule;

    public DataModule dataModule;

    public RequestModule requestModule;

    public AppComponent appComponent;

    public DocumentValidationActivity activity;

    /**
     * Private, so builder() is the way to get one from outside.
     */
    private Builder() {}

    @Override
    public Builder activity(AppCompatActivity activity) {
      // Rejects null with NullPointerException, and the cast throws ClassCastException unless the
      // activity is a DocumentValidationActivity, so this setter stores only that type.
      this.activity = (DocumentValidationActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DocumentValidationActivityComponent build() {
      // Unset modules are replaced with default instances, so initialize() receives a non-null
      // module for each of the four.
      if (documentValidationModule == null) {
        this.documentValidationModule = new DocumentValidationModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (requestModule == null) {
        this.requestModule = new RequestModule();
      }
      // Missing required values fail here with an IllegalStateException naming the type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(DocumentValidationActivity.class.getCanonicalName() + " must be set");
      }
      // Each build() call makes a new component, but the defaults created above stay on the
      // Builder, so two builds from one Builder share those module instances.
      return new DaggerDocumentValidationActivityComponent(this);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
