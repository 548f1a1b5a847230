/*
 * Assembles the objects GetSuggestionActivity needs and puts them into it. A builder takes the
 * app-wide di.AppComponent and the activity, then build() creates four module instances and hands
 * everything to GetSuggestionComponentImpl, whose constructor wires a chain of providers in
 * initialize. The nested provider classes each forward one lookup to the app component on every
 * get() call, so app-wide services are fetched only when a provider is asked for them. inject()
 * then fills the activity with a map from view class to presenter provider and with a freshly
 * built suggestions map use case. Both builder setters must be called before build().
 */
package com.cydaza.rider.presentation.states.setup_journey.getsuggestion.injector;

import androidx.fragment.app.FragmentManager;

import com.cydaza.rider.presentation.states.setup_journey.getsuggestion.GetSuggestionActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.AppInfo;
import app.Router;

import app.presentation.base.BasePresenter2;

import java.util.Map;

import javax.inject.Provider;

import store.RouterFactory;
import store.StoreModule;

import account.AccountManager;

import config.ConfigService;

public final class DaggerGetSuggestionComponent {
  private DaggerGetSuggestionComponent() {
  }

  /**
   * Returns a new builder on each call, so every component built from it gets its own module
   * instances and provider graph.
   */
  public static GetSuggestionComponent.Builder builder() {
    return new GetSuggestionComponentBuilder();
  }

  /**
   * Holds the two inputs until build(); both fields start null and are set only through the
   * setters below.
   */
  public static final class GetSuggestionComponentBuilder implements GetSuggestionComponent.Builder {
    public di.AppComponent appComponent;

    public GetSuggestionActivity activity;

    private GetSuggestionComponentBuilder() {
    }

    @Override
    public GetSuggestionComponentBuilder appComponent(di.AppComponent appComponent) {
      // The argument passes through di.Preconditions2.checkInstance before it is stored, and the
      // builder returns itself so the two setters can be chained in either order.
      this.appComponent = di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public GetSuggestionComponentBuilder activity(GetSuggestionActivity activity) {
      this.activity = di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public GetSuggestionComponent build() {
      // Both inputs go to di.Preconditions2.checkSet together with their class before any module or provider is
      // created.
      di.Preconditions2.checkSet(appComponent, di.AppComponent.class);
      di.Preconditions2.checkSet(activity, GetSuggestionActivity.class);
      // Each build() creates fresh module instances, so two components built from the same builder
      // share only the app component and the activity.
      return new GetSuggestionComponentImpl(new GetSuggestionModule(), new GetSuggestionUseCaseModule(), new GetSuggestionInteractorModule(), new StoreModule(), appComponent, activity);
    }
  }

  /**
   * Holds the provider wiring for one activity. Only the suggestion module is kept as a field,
   * because the direct factory methods below still need it after construction; the use-case,
   * interactor and store modules are used only inside initialize.
   */
  public static final class GetSuggestionComponentImpl implements GetSuggestionComponent {
    public final GetSuggestionComponentImpl component = this;

    public final GetSuggestionModule module;

    public final di.AppComponent appComponent;

    public final GetSuggestionActivity activity;

    /**
     * The provider fields stay null until initialize assigns them, and later assignments in
     * initialize read the earlier ones.
     */
    public dagger.internal.Provider<data.DataStore> dataStore;

    public dagger.internal.Provider<AccountManager> accountManager;

    public dagger.internal.Provider<scope.LazyScopeHelper> lazyScopeHelper;

    public dagger.internal.Provider<usecase.SuggestionsUseCase> suggestionsUseCase;

    public dagger.internal.Provider<platform.LocationService> locationProvider;

    public dagger.internal.Provider<places.PlacesService> placesProvider;

    public dagger.internal.Provider<GetSuggestionActivity> activityProvider;

    public dagger.internal.Provider<suggestionflow.SuggestionPresenter> presenter;

    public dagger.internal.Provider<analytics.AnalyticsSession> analyticsSession;

    public dagger.internal.Provider<platform.ResourceService> resourceProvider;

    public dagger.internal.Provider<routing.RouteMapper> routeMapper;

    public dagger.internal.Provider<suggestionflow.SuggestionInteractor> interactor;

    public dagger.internal.Provider<ConfigService> configService;

    public dagger.internal.Provider<trip.TripStateMachine> tripStateMachine;

    public dagger.internal.Provider<AppInfo> appInfo;

    public dagger.internal.Provider<monitoring.Telemetry> telemetry;

    public dagger.internal.Provider<Router> router;

    public dagger.internal.Provider<events.EventBus> eventBus;

    public dagger.internal.Provider<flow.FareDataSource> fareDataSource;

    public dagger.internal.Provider<places.SessionRepository> sessionRepository;

    public dagger.internal.Provider<platform.GeoCoder> geoCoder;

    public dagger.internal.Provider<user.UserRepository> userProvider;

    public dagger.internal.Provider<poi.PoiRepository> poiProvider;

    /**
     * Top of the provider chain: it is the only provider placed in the presenter map, and most of
     * the fields above feed into it.
     */
    public dagger.internal.Provider<BasePresenter2<?>> injectorProviders;

    public GetSuggestionComponentImpl(GetSuggestionModule module,
        GetSuggestionUseCaseModule useCaseModuleParam,
        GetSuggestionInteractorModule interactorModuleParam, StoreModule storeModuleParam,
        di.AppComponent appComponent, GetSuggestionActivity activityParam) {
      this.module = module;
      this.appComponent = appComponent;
      this.activity = activityParam;
      // initialize receives the same values as parameters, so it does not read the fields just
      // set; the direct factory methods below are the ones that read them.
      initialize(module, useCaseModuleParam, interactorModuleParam, storeModuleParam, appComponent, activityParam);

    }

    /**
     * Builds a RouteMapper directly, outside the provider chain, from the app component's
     * analytics session and resource service plus the stored activity. Each suggestions presenter
     * created later calls this again, so each call goes back to the factory. The routeMapper field
     * is made from the same factory class through create().
     */
    private routing.RouteMapper provideMapFragmentManagerDeps() {
      return GetSuggestionMapModule_CreateMapAdapter_ProvideRouteMapperFactory.provideRouteMapper(module, di.Preconditions2.checkComponentReturn(appComponent.analyticsSession()), di.Preconditions2.checkComponentReturn(appComponent.resourceService()), activity);
    }

    public final void initialize(final GetSuggestionModule module,
        final GetSuggestionUseCaseModule useCaseModuleParam,
        final GetSuggestionInteractorModule interactorModuleParam, final StoreModule storeModuleParam,
        final di.AppComponent appComponent, final GetSuggestionActivity activityParam) {
      // Order matters here: each factory call receives the provider fields as they are at that
      // moment, so a provider must be assigned before any line that passes it on. For example,
      // suggestionsUseCase takes dataStore, accountManager and lazyScopeHelper, which are set just
      // above it; moving it higher would hand it null providers.
      this.dataStore = new ActivityModelProvider(appComponent);
      this.accountManager = new AccountManagerProvider(appComponent);
      this.lazyScopeHelper = LazyScopeHelperFactory.create(useCaseModuleParam);
      this.suggestionsUseCase = SuggestionsUseCaseFactory.create(useCaseModuleParam, dataStore, accountManager, lazyScopeHelper);
      this.locationProvider = new LocationProvider(appComponent);
      this.placesProvider = new PlacesProvider(appComponent);
      // Wraps the activity instance as a provider; presenter and routeMapper receive the activity
      // this way.
      this.activityProvider = di.d_2.a(activityParam);
      this.presenter = PresenterFactory.create(useCaseModuleParam, locationProvider, placesProvider, activityProvider);
      this.analyticsSession = new AnalyticsSessionProvider(appComponent);
      this.resourceProvider = new ResourceProvider(appComponent);
      // routeMapper is built from analyticsSession, resourceProvider and activityProvider, and is
      // then shared by interactor and fareDataSource, so those three must be assigned before it.
      this.routeMapper = GetSuggestionMapModule_CreateMapAdapter_ProvideRouteMapperFactory.create(module, analyticsSession, resourceProvider, activityProvider);
      this.interactor = GetSuggestionInteractorFactory.create(useCaseModuleParam, routeMapper, locationProvider);
      this.configService = new ConfigServiceProvider(appComponent);
      this.tripStateMachine = TripStateMachineFactory.create(useCaseModuleParam, dataStore, configService);
      this.appInfo = new AppInfoProvider(appComponent);
      this.telemetry = new TelemetryProvider(appComponent);
      // The only use of the store module.
      this.router = RouterFactory.create(storeModuleParam, dataStore, appInfo, telemetry);
      this.eventBus = new EventBusProvider(appComponent);
      // The only use of the interactor module; it reuses the routeMapper, locationProvider and
      // placesProvider set above.
      this.fareDataSource = FareDataSourceFactory.create(interactorModuleParam, routeMapper, locationProvider, placesProvider);
      this.sessionRepository = new SessionRepositoryProvider(appComponent);
      this.geoCoder = new GeoCoderProvider(appComponent);
      this.userProvider = new UserProvider(appComponent);
      this.poiProvider = new PoiProvider(appComponent);
      // Must stay last because it takes fourteen providers from above, passed as providers rather
      // than resolved values. placesProvider, locationProvider and dataStore reach it both
      // directly and through other providers.
      this.injectorProviders = InjectorProvidersFactory.create(useCaseModuleParam, suggestionsUseCase, presenter, interactor, tripStateMachine, router, eventBus, fareDataSource, sessionRepository, placesProvider, geoCoder, locationProvider, dataStore, userProvider, poiProvider);
    }

    /**
     * Derived from the suggestion module and the stored activity; it is called anew for each
     * createSuggestionsPresenter call.
     */
    private FragmentManager provideFragmentManager() {
      return GetSuggestionFragmentModule_CreateFragmentManagerFactory.createFragmentManager(module, activity);
    }

    // Presenter providers keyed by the view class they serve.
    private Map<Class<? extends view.BaseView>, Provider<BasePresenter2<?>>> injectorMap() {
      // The map has exactly one entry, so only GetSuggestionView gets a presenter through it. The
      // value is the provider itself, so the presenter is produced when the receiver calls get(),
      // not here.
      return ImmutableMap.<Class<? extends view.BaseView>, Provider<BasePresenter2<?>>>of(suggestion.GetSuggestionView.class, injectorProviders);
    }

    /**
     * Each call builds a new route mapper and fragment manager through the two private methods and
     * fetches the location service from the app component, then passes them to the factory
     * together with the module.
     */
    public final flow.SuggestionsPresenter createSuggestionsPresenter() {
      return CreateSuggestionsPresenterFactory.create(module, provideMapFragmentManagerDeps(), di.Preconditions2.checkComponentReturn(appComponent.locationService()), provideFragmentManager());
    }

    /**
     * Calls createSuggestionsPresenter internally, so every call starts a whole new presenter
     * chain. The geo coder and POI repository come straight from the app component, not from the
     * geoCoder and poiProvider fields.
     */
    public final flow.SuggestionsMapUseCase createSuggestionsUseCase() {
      return CreateSuggestionsUseCaseFactory.create(module, createSuggestionsPresenter(), di.Preconditions2.checkComponentReturn(appComponent.geoCoder()), di.Preconditions2.checkComponentReturn(appComponent.poiRepository()));
    }

    /**
     * Presenters are injected before the map use case, and the same instance passed in is
     * returned.
     */
    @CanIgnoreReturnValue
    public final GetSuggestionActivity injectMembers(GetSuggestionActivity instance) {
      flow.MapActivityInjector.injectPresenters(instance, injectorMap());
      flow.MapActivityInjector.injectMapUseCase(instance, createSuggestionsUseCase());
      return instance;
    }

    /**
     * Entry point for the activity; the instance returned by injectMembers is discarded.
     */
    @Override
    public void inject(GetSuggestionActivity activity) {
      injectMembers(activity);
    }

    /**
     * Each nested provider holds only the app component. On every get() it asks the component
     * again for one service and passes the result through di.Preconditions2.checkComponentReturn.
     * Nothing is cached here, so whether the same instance comes back depends on the app
     * component.
     */
    public static final class ActivityModelProvider implements dagger.internal.Provider<data.DataStore> {
      public final di.AppComponent appComponent;

      public ActivityModelProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public data.DataStore get() {
        return di.Preconditions2.checkComponentReturn(appComponent.dataStore());
      }
    }

    public static final class AccountManagerProvider implements dagger.internal.Provider<AccountManager> {
      public final di.AppComponent appComponent;

      public AccountManagerProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AccountManager get() {
        return di.Preconditions2.checkComponentReturn(appComponent.accountManager());
      }
    }

    /**
     * One instance is shared by presenter, interactor, fareDataSource and injectorProviders.
     */
    public static final class LocationProvider implements dagger.internal.Provider<platform.LocationService> {
      public final di.AppComponent appComponent;

      public LocationProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public platform.LocationService get() {
        return di.Preconditions2.checkComponentReturn(appComponent.locationService());
      }
    }

    public static final class PlacesProvider implements dagger.internal.Provider<places.PlacesService> {
      public final di.AppComponent appComponent;

      public PlacesProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public places.PlacesService get() {
        return di.Preconditions2.checkComponentReturn(appComponent.placesService());
      }
    }

    /**
     * Its only consumer in initialize is routeMapper.
     */
    public static final class AnalyticsSessionProvider implements dagger.internal.Provider<analytics.AnalyticsSession> {
      public final di.AppComponent appComponent;

      public AnalyticsSessionProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public analytics.AnalyticsSession get() {
        return di.Preconditions2.checkComponentReturn(appComponent.analyticsSession());
      }
    }

    public static final class ResourceProvider implements dagger.internal.Provider<platform.ResourceService> {
      public final di.AppComponent appComponent;

      public ResourceProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public platform.ResourceService get() {
        return di.Preconditions2.checkComponentReturn(appComponent.resourceService());
      }
    }

    public static final class ConfigServiceProvider implements dagger.internal.Provider<ConfigService> {
      public final di.AppComponent appComponent;

      public ConfigServiceProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConfigService get() {
        return di.Preconditions2.checkComponentReturn(appComponent.configService());
      }
    }

    public static final class AppInfoProvider implements dagger.internal.Provider<AppInfo> {
      public final di.AppComponent appComponent;

      public AppInfoProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppInfo get() {
        return di.Preconditions2.checkComponentReturn(appComponent.appInfo());
      }
    }

    public static final class TelemetryProvider implements dagger.internal.Provider<monitoring.Telemetry> {
      public final di.AppComponent appComponent;

      public TelemetryProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public monitoring.Telemetry get() {
        return di.Preconditions2.checkComponentReturn(appComponent.telemetry());
      }
    }

    public static final class EventBusProvider implements dagger.internal.Provider<events.EventBus> {
      public final di.AppComponent appComponent;

      public EventBusProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public events.EventBus get() {
        return di.Preconditions2.checkComponentReturn(appComponent.eventBus());
      }
    }

    public static final class SessionRepositoryProvider implements dagger.internal.Provider<places.SessionRepository> {
      public final di.AppComponent appComponent;

      public SessionRepositoryProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public places.SessionRepository get() {
        return di.Preconditions2.checkComponentReturn(appComponent.sessionRepository());
      }
    }

    public static final class GeoCoderProvider implements dagger.internal.Provider<platform.GeoCoder> {
      public final di.AppComponent appComponent;

      public GeoCoderProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public platform.GeoCoder get() {
        return di.Preconditions2.checkComponentReturn(appComponent.geoCoder());
      }
    }

    public static final class UserProvider implements dagger.internal.Provider<user.UserRepository> {
      public final di.AppComponent appComponent;

      public UserProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public user.UserRepository get() {
        return di.Preconditions2.checkComponentReturn(appComponent.userRepository());
      }
    }

    /**
     * Like userProvider and geoCoder, the poiProvider instance feeds only injectorProviders.
     */
    public static final class PoiProvider implements dagger.internal.Provider<poi.PoiRepository> {
      public final di.AppComponent appComponent;

      public PoiProvider(di.AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public poi.PoiRepository get() {
        return di.Preconditions2.checkComponentReturn(appComponent.poiRepository());
      }
    }
  }
}
