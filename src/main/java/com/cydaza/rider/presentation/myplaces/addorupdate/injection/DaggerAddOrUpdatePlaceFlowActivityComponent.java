package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.applink.AppLinkStore;
import app.deviceposition.DevicePositionSource;
import app.di.factories3.LocationDeleterFactory;
import app.di.factories3.LocationUpdaterFactory;
import app.di.factories3.MyPlaceDetailFragment;
import app.di.factories3.MyPlaceDetailNavigator;
import app.di.factories3.MyPlacesModule;
import app.di.factories3.RepositoryFactory;
import app.di.factories3.RouteFactory;
import app.di.factories3.ServiceFactory;
import app.di.modules2.BannerModule;
import app.di.modules2.PaymentProviderFactory;
import app.domain.geo.LocationsRepository;
import app.domain.geo.PointLocationRepository;
import app.favoritelocations.LocationDeleter;
import app.favoritelocations.LocationPersister;
import app.favoritelocations.LocationRepository;
import app.favoritelocations.LocationUpdater;
import app.injector2.UserComponent;
import app.myplaces.flow.AddPlaceFlowRouter;
import app.myplaces.flow.PlaceFlowNavigation;
import app.myplaces.placename.PlaceNameFragment;
import app.myplaces.suggestions.SuggestionsFragment;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import app.savedplace.AddOrUpdatePlaceFlowActivityMembersInjector;
import app.savedplace.AddOrUpdatePlaceViewModel;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.ui.base.StatefulView;
import addressselector.AddressSelectorRouter;
import analytics2.AnalyticsTracker;
import action.ActionInteractorFactory;
import action.ActionModule;
import action.ActionRepositoryFactory;
import action.ActionStoreFactory;
import action.ActionViewFactory;
import actionstore.ActionRepository;
import flavor.AppBuildResource;
import here2.DeviceGeocoder;
import journey.creation.NordaVanUIValueProvider;
import place.search.PlaceSearchContract;
import place.search.SuggestedLocationsResource;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.rider.presentation.myplaces.addorupdate.AddOrUpdatePlaceFlowActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component for AddOrUpdatePlaceFlowActivity. The private constructor leaves builder() as
 * the only way in.
 */
public final class DaggerAddOrUpdatePlaceFlowActivityComponent {
  private DaggerAddOrUpdatePlaceFlowActivityComponent() {
  }

  /**
   * Each call returns a new Builder. Components from separate builders share only the
   * UserComponent passed to each.
   */
  public static AddOrUpdatePlaceFlowActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * parentComponent and activity must both be set before build(). Every module is created inside
   * build() itself.
   */
  public static final class Builder implements AddOrUpdatePlaceFlowActivityComponent.Builder {
    public UserComponent parentComponent;

    public AddOrUpdatePlaceFlowActivity activity;

    private Builder() {
    }

    @Override
    public Builder activity(AddOrUpdatePlaceFlowActivity activity) {
      this.activity = gg0.e_2.b(activity);
      return this;
    }

    @Override
    public AddOrUpdatePlaceFlowActivityComponent build() {
      // Both required inputs go to gg0.e_2.a, with their class, before any module or component is
      // constructed.
      gg0.e_2.a(parentComponent, UserComponent.class);
      gg0.e_2.a(activity, AddOrUpdatePlaceFlowActivity.class);
      // New module instances are made on every build(), so no module state carries over between
      // components.
      return new AddOrUpdatePlaceFlowActivityComponentImpl(new AddOrUpdatePlaceFlowNavigationModule(), new AddOrUpdatePlaceFlowPresenterModule(), new ActionModule(), new BannerModule(), new MyPlacesModule(), parentComponent, activity);
    }

    @Override
    public Builder parentComponent(UserComponent component) {
      this.parentComponent = gg0.e_2.b(component);
      return this;
    }
  }

  /**
   * Holds one provider per binding. A factory keeps the provider reference it receives at create
   * time, so a field must be assigned before any factory that takes it is created. Otherwise that
   * factory holds null.
   */
  public static final class AddOrUpdatePlaceFlowActivityComponentImpl implements AddOrUpdatePlaceFlowActivityComponent {
    public final UserComponent parentComponent;

    public final AddOrUpdatePlaceFlowActivity activity;

    public final AddOrUpdatePlaceFlowActivityComponentImpl self = this;

    public gg0.f<SchedulerProvider2> schedulerProvider;

    public gg0.f<LocationsRepository> locationsRepositoryProvider;

    public gg0.f<LocationRepository> locationRepositoryProvider;

    public gg0.f<ViewStateSink> viewStateSinkProvider;

    public gg0.f<StateWriter> stateWriterProvider;

    public gg0.f<AddOrUpdatePlaceFlowActivity> activityProvider;

    public gg0.f<PlaceFlowNavigation> placeFlowNavigationProvider;

    public gg0.f<AppLinkStore> appLinkStoreProvider;

    public gg0.f<ViewStateWriter> viewStateWriterProvider;

    public gg0.f<Navigator2> navigatorProvider;

    public gg0.f<AddPlaceFlowRouter> addPlaceFlowRouterProvider;

    public gg0.f<DevicePositionSource> devicePositionSourceProvider;

    public gg0.f<devicePosition.DevicePositionSource> positionSourceProvider;

    public gg0.f<SuggestedLocationsResource> suggestedLocationsResourceProvider;

    public gg0.f<AppBuildResource> appBuildResourceProvider;

    public gg0.f<PlaceSearchContract> placeSearchContractProvider;

    public gg0.f<NordaVanUIValueProvider> nordaVanValueProvider;

    public gg0.f<AddressSelectorRouter> addressSelectorRouterProvider;

    public gg0.f<StateReader> stateReaderProvider;

    public gg0.f<ViewStateLookup> viewStateLookupProvider;

    public gg0.f<StringProvider> stringProvider;

    public gg0.f<BasePresenter2<?>> suggestionsPresenterProvider;

    public gg0.f<BasePresenter2<?>> placeNamePresenterProvider;

    public gg0.f<DeviceGeocoder> deviceGeocoderProvider;

    public gg0.f<PointLocationRepository> pointLocationRepositoryProvider;

    public gg0.f<LocationPersister> locationPersisterProvider;

    public gg0.f<LocationDeleter> locationDeleterProvider;

    public gg0.f<AnalyticsTracker> analyticsTrackerProvider;

    public gg0.f<LocationUpdater> locationUpdaterProvider;

    public gg0.f<BasePresenter2<?>> placeDetailPresenterProvider;

    public gg0.f<ActionRepository> actionRepository;

    public gg0.f<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider;

    /**
     * Only the navigation module is kept. The presenter, action, banner and places modules are
     * reachable afterwards only through the factories that captured them.
     */
    public final AddOrUpdatePlaceFlowNavigationModule module;

    public AddOrUpdatePlaceFlowActivityComponentImpl(AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModuleParam,
        AddOrUpdatePlaceFlowPresenterModule addOrUpdatePlaceFlowPresenterModuleParam,
        ActionModule actionModuleParam, BannerModule bannerModuleParam, MyPlacesModule myPlacesModuleParam,
        UserComponent parentComponentParam, AddOrUpdatePlaceFlowActivity activityParam) {
      this.module = addOrUpdatePlaceFlowNavigationModuleParam;
      this.parentComponent = parentComponentParam;
      this.activity = activityParam;
      // initializeFirst must run before initializeSecond, because initializeSecond reads providers
      // assigned in initializeFirst. Examples are deviceGeocoderProvider,
      // myPlaceDetailNavigatorProvider, placeFlowNavigationProvider and stringProvider.
      initializeFirst(addOrUpdatePlaceFlowNavigationModuleParam, addOrUpdatePlaceFlowPresenterModuleParam, actionModuleParam, bannerModuleParam, myPlacesModuleParam, parentComponentParam, activityParam);
      initializeSecond(addOrUpdatePlaceFlowNavigationModuleParam, addOrUpdatePlaceFlowPresenterModuleParam, actionModuleParam, bannerModuleParam, myPlacesModuleParam, parentComponentParam, activityParam);
    }

    public final void initializeFirst(
        final AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModuleParam,
        final AddOrUpdatePlaceFlowPresenterModule addOrUpdatePlaceFlowPresenterModuleParam,
        final ActionModule actionModuleParam, final BannerModule bannerModuleParam,
        final MyPlacesModule myPlacesModuleParam, final UserComponent parentComponentParam,
        final AddOrUpdatePlaceFlowActivity activityParam) {
      // Parent-backed providers hold no value. Each get() asks the UserComponent again.
      this.schedulerProvider = new CacheProvider(parentComponentParam);
      this.locationsRepositoryProvider = new SessionProvider(parentComponentParam);
      // ActionStoreFactory on the next line captures actionRepository, so this assignment has to
      // come first.
      this.actionRepository = ActionRepositoryFactory.create(actionModuleParam);
      this.locationRepositoryProvider = ActionStoreFactory.create(actionModuleParam, schedulerProvider, locationsRepositoryProvider, actionRepository);
      this.viewStateSinkProvider = new LocationProvider(parentComponentParam);
      this.stateWriterProvider = new PlaceRepositoryProvider(parentComponentParam);
      this.activityProvider = gg0.d_2.a(activityParam);;
      // addressSelectorRouterProvider and all three presenter factories take
      // placeFlowNavigationProvider, so it must stay above them.
      this.placeFlowNavigationProvider = ActivityParamsFactory.create(addOrUpdatePlaceFlowNavigationModuleParam, viewStateSinkProvider, stateWriterProvider, activityProvider);
      this.appLinkStoreProvider = new UserProvider(parentComponentParam);
      this.viewStateWriterProvider = new ComponentProvider(parentComponentParam);
      // The router, address-selector and detail-navigator factories below take navigatorProvider,
      // so keep it ahead of them.
      this.navigatorProvider = SearchAdapterFactory.create(addOrUpdatePlaceFlowNavigationModuleParam, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
      this.addPlaceFlowRouterProvider = AddressFactory.create(addOrUpdatePlaceFlowNavigationModuleParam, navigatorProvider, viewStateSinkProvider);
      this.devicePositionSourceProvider = new RouteProvider(parentComponentParam);
      // This provides devicePosition.DevicePositionSource, a different type from the
      // app.deviceposition source read on the line above. The suggestions presenter takes this
      // one.
      this.positionSourceProvider = ActionInteractorFactory.create(actionModuleParam, schedulerProvider, devicePositionSourceProvider);
      this.suggestedLocationsResourceProvider = new SettingsProvider(parentComponentParam);
      this.appBuildResourceProvider = new ErrorHandlerProvider(parentComponentParam);
      this.placeSearchContractProvider = PaymentProviderFactory.create(bannerModuleParam, schedulerProvider, suggestedLocationsResourceProvider, appBuildResourceProvider);
      this.nordaVanValueProvider = new FavoritesProvider(parentComponentParam);
      this.addressSelectorRouterProvider = ActionViewFactory.create(actionModuleParam, navigatorProvider, placeFlowNavigationProvider, viewStateSinkProvider);
      this.stateReaderProvider = new PlaceDetailsProvider(parentComponentParam);
      this.viewStateLookupProvider = new CurrentUserProvider(parentComponentParam);
      this.stringProvider = new PreferencesProvider(parentComponentParam);
      // The module and thirteen providers go in here, and every one must already be assigned
      // above.
      this.suggestionsPresenterProvider = ViewFactory.create(addOrUpdatePlaceFlowPresenterModuleParam, locationRepositoryProvider, placeFlowNavigationProvider, addPlaceFlowRouterProvider, positionSourceProvider, placeSearchContractProvider, nordaVanValueProvider, addressSelectorRouterProvider, stateReaderProvider, stateWriterProvider, viewStateLookupProvider, schedulerProvider, viewStateSinkProvider, stringProvider);
      // Must be assigned before placeDetailPresenterProvider is created in initializeSecond.
      this.myPlaceDetailNavigatorProvider = RouteFactory.create(myPlacesModuleParam, viewStateSinkProvider, navigatorProvider);
      // The RepositoryFactory call at the start of initializeSecond reads deviceGeocoderProvider.
      this.deviceGeocoderProvider = new MapProvider(parentComponentParam);
    }

    public final void initializeSecond(
        final AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModuleParam,
        final AddOrUpdatePlaceFlowPresenterModule addOrUpdatePlaceFlowPresenterModuleParam,
        final ActionModule actionModuleParam, final BannerModule bannerModuleParam,
        final MyPlacesModule myPlacesModuleParam, final UserComponent parentComponentParam,
        final AddOrUpdatePlaceFlowActivity activityParam) {
      // Persister, deleter and updater take the same scheduler, locations-repository and
      // suggested-locations providers, but in differing orders. Keep each call matching its
      // factory.
      this.pointLocationRepositoryProvider = RepositoryFactory.create(myPlacesModuleParam, locationsRepositoryProvider, deviceGeocoderProvider, schedulerProvider);
      this.locationPersisterProvider = ServiceFactory.create(myPlacesModuleParam, locationsRepositoryProvider, schedulerProvider, suggestedLocationsResourceProvider);
      this.locationDeleterProvider = LocationDeleterFactory.create(myPlacesModuleParam, schedulerProvider, locationsRepositoryProvider, suggestedLocationsResourceProvider);
      // Must be set before placeDetailPresenterProvider, which takes it.
      this.analyticsTrackerProvider = new PlaceNamesProvider(parentComponentParam);
      this.locationUpdaterProvider = LocationUpdaterFactory.create(myPlacesModuleParam, schedulerProvider, locationsRepositoryProvider, suggestedLocationsResourceProvider);
      // Takes providers from both init methods, so it must stay after all of them.
      this.placeDetailPresenterProvider = ActionPresenterFactory.create(addOrUpdatePlaceFlowPresenterModuleParam, myPlaceDetailNavigatorProvider, placeFlowNavigationProvider, stateReaderProvider, viewStateLookupProvider, pointLocationRepositoryProvider, locationPersisterProvider, locationDeleterProvider, analyticsTrackerProvider, stringProvider, locationUpdaterProvider);
      this.placeNamePresenterProvider = ItemPresenterFactory.create(addOrUpdatePlaceFlowPresenterModuleParam, placeFlowNavigationProvider, viewStateLookupProvider);
    }

    @CanIgnoreReturnValue
    public final AddOrUpdatePlaceFlowActivity injectActivity(AddOrUpdatePlaceFlowActivity instance) {
      // Presenters go in as providers, so this step creates none of them. Each is built only when
      // its provider's get() is called.
      AddOrUpdatePlaceFlowActivityMembersInjector.injectPresenters(instance, providersMap());
      AddOrUpdatePlaceFlowActivityMembersInjector.injectViewModel(instance, providePresenter());
      return instance;
    }

    /**
     * Built anew on every call, with three entries keyed by fragment class. ImmutableMap.of throws
     * IllegalArgumentException on a duplicate key, so each fragment class may appear only once.
     */
    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> providersMap() {
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>of(SuggestionsFragment.class, suggestionsPresenterProvider, MyPlaceDetailFragment.class, placeDetailPresenterProvider, PlaceNameFragment.class, placeNamePresenterProvider);
    }

    public AddOrUpdatePlaceViewModel providePresenter() {
      // The view model gets its own PlaceFlowNavigation from provideActivityParams, not from
      // placeFlowNavigationProvider. Each call builds a new one.
      return PresenterFactory.create(module, provideActivityParams(), gg0.e_2.d(parentComponent.getViewStateSource()));
    }

    public PlaceFlowNavigation provideActivityParams() {
      // Uses the same inputs as placeFlowNavigationProvider (parent screen state, result state
      // store and the activity), but reads them straight from the parent.
      return ActivityParamsFactory.provide(module, gg0.e_2.d(parentComponent.getScreenState()), gg0.e_2.d(parentComponent.getResultStateStore()), activity);
    }

    @Override
    public void inject(AddOrUpdatePlaceFlowActivity activity) {
      // The returned activity is discarded, which @CanIgnoreReturnValue permits.
      injectActivity(activity);
    }

    /**
     * Supplies parentComponent.getSchedulerProvider(), passed through gg0.e_2.d on every get().
     */
    public static final class CacheProvider implements gg0.f<SchedulerProvider2> {
      public final UserComponent parentComponent;

      public CacheProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return gg0.e_2.d(parentComponent.getSchedulerProvider());
      }
    }

    /**
     * Supplies parentComponent.getNavigationManager() as the LocationsRepository.
     */
    public static final class SessionProvider implements gg0.f<LocationsRepository> {
      public final UserComponent parentComponent;

      public SessionProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LocationsRepository get() {
        return gg0.e_2.d(parentComponent.getNavigationManager());
      }
    }

    /**
     * Supplies getScreenState() as the ViewStateSink.
     */
    public static final class LocationProvider implements gg0.f<ViewStateSink> {
      public final UserComponent parentComponent;

      public LocationProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateSink get() {
        return gg0.e_2.d(parentComponent.getScreenState());
      }
    }

    /**
     * Supplies getResultStateStore() as the StateWriter.
     */
    public static final class PlaceRepositoryProvider implements gg0.f<StateWriter> {
      public final UserComponent parentComponent;

      public PlaceRepositoryProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StateWriter get() {
        return gg0.e_2.d(parentComponent.getResultStateStore());
      }
    }

    public static final class UserProvider implements gg0.f<AppLinkStore> {
      public final UserComponent parentComponent;

      public UserProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppLinkStore get() {
        return gg0.e_2.d(parentComponent.getAppLinkStore());
      }
    }

    public static final class ComponentProvider implements gg0.f<ViewStateWriter> {
      public final UserComponent parentComponent;

      public ComponentProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateWriter get() {
        return gg0.e_2.d(parentComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies getDevicePositionSource() from the app.deviceposition package.
     */
    public static final class RouteProvider implements gg0.f<DevicePositionSource> {
      public final UserComponent parentComponent;

      public RouteProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DevicePositionSource get() {
        return gg0.e_2.d(parentComponent.getDevicePositionSource());
      }
    }

    /**
     * Supplies getCredentialsStore() as the SuggestedLocationsResource.
     */
    public static final class SettingsProvider implements gg0.f<SuggestedLocationsResource> {
      public final UserComponent parentComponent;

      public SettingsProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SuggestedLocationsResource get() {
        return gg0.e_2.d(parentComponent.getCredentialsStore());
      }
    }

    /**
     * Supplies getAppBuildResource().
     */
    public static final class ErrorHandlerProvider implements gg0.f<AppBuildResource> {
      public final UserComponent parentComponent;

      public ErrorHandlerProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppBuildResource get() {
        return gg0.e_2.d(parentComponent.getAppBuildResource());
      }
    }

    /**
     * Supplies getRidesStore() as the NordaVanUIValueProvider.
     */
    public static final class FavoritesProvider implements gg0.f<NordaVanUIValueProvider> {
      public final UserComponent parentComponent;

      public FavoritesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public NordaVanUIValueProvider get() {
        return gg0.e_2.d(parentComponent.getRidesStore());
      }
    }

    /**
     * Supplies getResultStateReader() as the StateReader.
     */
    public static final class PlaceDetailsProvider implements gg0.f<StateReader> {
      public final UserComponent parentComponent;

      public PlaceDetailsProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StateReader get() {
        return gg0.e_2.d(parentComponent.getResultStateReader());
      }
    }

    /**
     * Supplies getViewStateSource() as the ViewStateLookup. providePresenter reads the same getter
     * directly.
     */
    public static final class CurrentUserProvider implements gg0.f<ViewStateLookup> {
      public final UserComponent parentComponent;

      public CurrentUserProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateLookup get() {
        return gg0.e_2.d(parentComponent.getViewStateSource());
      }
    }

    /**
     * Supplies getStringProvider().
     */
    public static final class PreferencesProvider implements gg0.f<StringProvider> {
      public final UserComponent parentComponent;

      public PreferencesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StringProvider get() {
        return gg0.e_2.d(parentComponent.getStringProvider());
      }
    }

    /**
     * Supplies getMapsResource() as the DeviceGeocoder.
     */
    public static final class MapProvider implements gg0.f<DeviceGeocoder> {
      public final UserComponent parentComponent;

      public MapProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DeviceGeocoder get() {
        return gg0.e_2.d(parentComponent.getMapsResource());
      }
    }

    /**
     * Supplies getAnalyticsTracker().
     */
    public static final class PlaceNamesProvider implements gg0.f<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public PlaceNamesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return gg0.e_2.d(parentComponent.getAnalyticsTracker());
      }
    }
  }
}
