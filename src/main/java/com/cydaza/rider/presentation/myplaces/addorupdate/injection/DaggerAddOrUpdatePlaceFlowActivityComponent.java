/*
 * Wires the dependency graph for the add-or-update place flow. The nested Builder collects a
 * UserComponent and the activity, and build then creates fresh module objects and the component
 * implementation. The implementation's constructor fills its provider fields in two steps,
 * initializeFirst and then initializeSecond; each step creates factories that capture providers
 * assigned earlier, so the order of assignment follows the dependencies. Leaf values come from
 * small nested providers, each forwarding one getter of the parent UserComponent. On inject, the
 * activity receives a map from fragment class to presenter provider, plus a view model built
 * outside the provider fields.
 */
package com.cydaza.rider.presentation.myplaces.addorupdate.injection;

import app.applink.AppLinkStore;
import app.deviceposition.DevicePositionResource;
import app.di.factories3.SessionComponentFactory;
import app.di.factories3.UseCaseFactory;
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
import app.location.picker.LocationsModule;
import routing.DistanceCalculator;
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
 * Serves only as a namespace for the builder and the implementation; the private constructor
 * leaves builder() as the way in.
 */
public final class DaggerAddOrUpdatePlaceFlowActivityComponent {
  private DaggerAddOrUpdatePlaceFlowActivityComponent() {
  }

  public static AddOrUpdatePlaceFlowActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A mutable holder for the two inputs. The setters may be called in any order and repeated, and
   * the last value wins.
   */
  public static final class Builder implements AddOrUpdatePlaceFlowActivityComponent.Builder {
    public UserComponent parentComponent;

    public AddOrUpdatePlaceFlowActivity activity;

    private Builder() {
    }

    /**
     * Accepts any AppCompatActivity to fit the interface. The value passes through
     * di.Preconditions2.checkInstance and is then cast, so anything other than an
     * AddOrUpdatePlaceFlowActivity throws ClassCastException.
     */
    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (AddOrUpdatePlaceFlowActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public AddOrUpdatePlaceFlowActivityComponent build() {
      // Both required inputs go to di.Preconditions2.checkSet, with their class, before any module or component is
      // constructed.
      di.Preconditions2.checkSet(parentComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, AddOrUpdatePlaceFlowActivity.class);
      // Each build creates new module objects, so two components from one builder share the parent
      // component and the activity but no module instances.
      return new AddOrUpdatePlaceFlowActivityComponentImpl(new AddOrUpdatePlaceFlowNavigationModule(), new AddOrUpdatePlaceFlowPresenterModule(), new LocationsModule(), new BannerModule(), new MyPlacesModule(), parentComponent, activity);
    }

    /**
     * The interface takes AppDependencies, but the cast means only a UserComponent is accepted;
     * any other implementation fails with ClassCastException.
     */
    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies component) {
      this.parentComponent = (UserComponent) di.Preconditions2.checkInstance(component);
      return this;
    }
  }

  /**
   * The provider fields are public and non-final, and in this code they are assigned only during
   * construction. Nothing in the graph is cached, so every get() on a factory or lambda provider
   * derives its value again.
   */
  public static final class AddOrUpdatePlaceFlowActivityComponentImpl implements AddOrUpdatePlaceFlowActivityComponent {
    public final UserComponent parentComponent;

    public final AddOrUpdatePlaceFlowActivity activity;

    public final AddOrUpdatePlaceFlowActivityComponentImpl self = this;

    /**
     * Read by the location repository and position source lambdas, PaymentProviderFactory,
     * ViewFactory and all four MyPlacesModule factories in initializeSecond; it asks the parent
     * again on every get().
     */
    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    public dagger.internal.Provider<LocationsRepository> locationsRepositoryProvider;

    public dagger.internal.Provider<LocationRepository> locationRepositoryProvider;

    public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

    public dagger.internal.Provider<StateWriter> stateWriterProvider;

    public dagger.internal.Provider<AddOrUpdatePlaceFlowActivity> activityProvider;

    public dagger.internal.Provider<PlaceFlowNavigation> placeFlowNavigationProvider;

    public dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

    public dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

    public dagger.internal.Provider<Navigator2> navigatorProvider;

    public dagger.internal.Provider<AddPlaceFlowRouter> addPlaceFlowRouterProvider;

    public dagger.internal.Provider<DevicePositionResource> devicePositionSourceProvider;

    public dagger.internal.Provider<devicePosition.DevicePositionSource> positionSourceProvider;

    public dagger.internal.Provider<SuggestedLocationsResource> suggestedLocationsResourceProvider;

    public dagger.internal.Provider<AppBuildResource> appBuildResourceProvider;

    public dagger.internal.Provider<PlaceSearchContract> placeSearchContractProvider;

    public dagger.internal.Provider<NordaVanUIValueProvider> nordaVanValueProvider;

    public dagger.internal.Provider<AddressSelectorRouter> addressSelectorRouterProvider;

    public dagger.internal.Provider<StateReader> stateReaderProvider;

    public dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

    public dagger.internal.Provider<StringProvider> stringProvider;

    public dagger.internal.Provider<BasePresenter2<?>> suggestionsPresenterProvider;

    public dagger.internal.Provider<BasePresenter2<?>> placeNamePresenterProvider;

    public dagger.internal.Provider<DeviceGeocoder> deviceGeocoderProvider;

    public dagger.internal.Provider<PointLocationRepository> pointLocationRepositoryProvider;

    public dagger.internal.Provider<LocationPersister> locationPersisterProvider;

    public dagger.internal.Provider<LocationDeleter> locationDeleterProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<LocationUpdater> locationUpdaterProvider;

    public dagger.internal.Provider<BasePresenter2<?>> placeDetailPresenterProvider;

    /**
     * Holds a DistanceCalculator provider; its only reader is the locationRepositoryProvider
     * lambda.
     */
    public dagger.internal.Provider<DistanceCalculator> actionRepository;

    public dagger.internal.Provider<MyPlaceDetailNavigator> myPlaceDetailNavigatorProvider;

    /**
     * Only the navigation module is kept after construction, because providePresenter and
     * provideActivityParams call it outside the provider graph. The other modules survive only
     * inside the factories and lambdas that captured them.
     */
    public final AddOrUpdatePlaceFlowNavigationModule module;

    /**
     * The three fields are set before the initialize calls. initializeFirst must run before
     * initializeSecond, because factories created in the second step capture providers assigned in
     * the first, such as myPlaceDetailNavigatorProvider.
     */
    public AddOrUpdatePlaceFlowActivityComponentImpl(AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModuleParam,
        AddOrUpdatePlaceFlowPresenterModule addOrUpdatePlaceFlowPresenterModuleParam,
        LocationsModule actionModuleParam, BannerModule bannerModuleParam, MyPlacesModule myPlacesModuleParam,
        UserComponent parentComponentParam, AddOrUpdatePlaceFlowActivity activityParam) {
      this.module = addOrUpdatePlaceFlowNavigationModuleParam;
      this.parentComponent = parentComponentParam;
      this.activity = activityParam;
      initializeFirst(addOrUpdatePlaceFlowNavigationModuleParam, addOrUpdatePlaceFlowPresenterModuleParam, actionModuleParam, bannerModuleParam, myPlacesModuleParam, parentComponentParam, activityParam);
      initializeSecond(addOrUpdatePlaceFlowNavigationModuleParam, addOrUpdatePlaceFlowPresenterModuleParam, actionModuleParam, bannerModuleParam, myPlacesModuleParam, parentComponentParam, activityParam);
    }

    /**
     * Each factory create call copies the provider references it receives, so every provider a
     * factory needs has to be assigned above its create line; a field that is still null would be
     * stored as null and would fail only at get(). The lambdas behave differently: they read
     * fields such as schedulerProvider when invoked, not when created.
     */
    public final void initializeFirst(
        final AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModuleParam,
        final AddOrUpdatePlaceFlowPresenterModule addOrUpdatePlaceFlowPresenterModuleParam,
        final LocationsModule actionModuleParam, final BannerModule bannerModuleParam,
        final MyPlacesModule myPlacesModuleParam, final UserComponent parentComponentParam,
        final AddOrUpdatePlaceFlowActivity activityParam) {
      // Each nested provider class forwards one getter of parentComponent, so go by its generic
      // type: CacheProvider yields the SchedulerProvider2 and SessionProvider the
      // LocationsRepository.
      this.schedulerProvider = new CacheProvider(parentComponentParam);
      this.locationsRepositoryProvider = new SessionProvider(parentComponentParam);
      // The provider on the next line reads actionRepository, so this assignment has to
      // come first.
      this.actionRepository = () -> actionModuleParam.provideDistanceCalculator();
      // Each get() calls provideLocationsRepository again with the current values of the three
      // providers.
      this.locationRepositoryProvider = () -> actionModuleParam.provideLocationsRepository(schedulerProvider.get(), locationsRepositoryProvider.get(), actionRepository.get());
      this.viewStateSinkProvider = new LocationProvider(parentComponentParam);
      this.stateWriterProvider = new PlaceRepositoryProvider(parentComponentParam);
      // The same provider object is handed to both ActivityParamsFactory and SearchAdapterFactory
      // below.
      this.activityProvider = di.d_2.a(activityParam);;
      // Needs the three providers assigned just above.
      this.placeFlowNavigationProvider = ActivityParamsFactory.create(addOrUpdatePlaceFlowNavigationModuleParam, viewStateSinkProvider, stateWriterProvider, activityProvider);
      this.appLinkStoreProvider = new UserProvider(parentComponentParam);
      this.viewStateWriterProvider = new ComponentProvider(parentComponentParam);
      // Each get() on this provider calls provideAppLinkNavigator again. AddressFactory, the
      // addressSelectorRouter lambda and RouteFactory all receive this provider.
      this.navigatorProvider = SearchAdapterFactory.create(addOrUpdatePlaceFlowNavigationModuleParam, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
      this.addPlaceFlowRouterProvider = AddressFactory.create(addOrUpdatePlaceFlowNavigationModuleParam, navigatorProvider, viewStateSinkProvider);
      this.devicePositionSourceProvider = new RouteProvider(parentComponentParam);
      // A lambda, so the DevicePositionSource is rebuilt from the scheduler and the parent's
      // DevicePositionResource on each get().
      this.positionSourceProvider = () -> actionModuleParam.provideDevicePositionRepository(schedulerProvider.get(), devicePositionSourceProvider.get());
      this.suggestedLocationsResourceProvider = new SettingsProvider(parentComponentParam);
      this.appBuildResourceProvider = new ErrorHandlerProvider(parentComponentParam);
      // All three inputs are assigned above and pass through di.Providers.toProvider2 before
      // PaymentProviderFactory receives them; BannerModule enters the graph only here.
      this.placeSearchContractProvider = PaymentProviderFactory.create(bannerModuleParam, di.Providers.toProvider2(schedulerProvider), di.Providers.toProvider2(suggestedLocationsResourceProvider), di.Providers.toProvider2(appBuildResourceProvider));
      this.nordaVanValueProvider = new FavoritesProvider(parentComponentParam);
      // Resolves the navigator, the place flow navigation and the view state sink on each get().
      // One AddressSelectorRouter request therefore also means one provideAppLinkNavigator call
      // and one provideMyPlacesNavigator call.
      this.addressSelectorRouterProvider = () -> actionModuleParam.provideLocationSelectorRouter(navigatorProvider.get(), placeFlowNavigationProvider.get(), viewStateSinkProvider.get());
      this.stateReaderProvider = new PlaceDetailsProvider(parentComponentParam);
      this.viewStateLookupProvider = new CurrentUserProvider(parentComponentParam);
      this.stringProvider = new PreferencesProvider(parentComponentParam);
      // Passes the presenter module and thirteen providers in ViewFactory's parameter order, all
      // assigned above. Its result is the presenter mapped to SuggestionsFragment.
      this.suggestionsPresenterProvider = ViewFactory.create(addOrUpdatePlaceFlowPresenterModuleParam, locationRepositoryProvider, placeFlowNavigationProvider, addPlaceFlowRouterProvider, positionSourceProvider, placeSearchContractProvider, nordaVanValueProvider, addressSelectorRouterProvider, stateReaderProvider, stateWriterProvider, viewStateLookupProvider, schedulerProvider, viewStateSinkProvider, stringProvider);
      // Built in the first step because ActionPresenterFactory.create in initializeSecond captures
      // it.
      this.myPlaceDetailNavigatorProvider = RouteFactory.create(myPlacesModuleParam, viewStateSinkProvider, navigatorProvider);
      // The UseCaseFactory call at the start of initializeSecond reads deviceGeocoderProvider.
      this.deviceGeocoderProvider = new MapProvider(parentComponentParam);
    }

    public final void initializeSecond(
        final AddOrUpdatePlaceFlowNavigationModule addOrUpdatePlaceFlowNavigationModuleParam,
        final AddOrUpdatePlaceFlowPresenterModule addOrUpdatePlaceFlowPresenterModuleParam,
        final LocationsModule actionModuleParam, final BannerModule bannerModuleParam,
        final MyPlacesModule myPlacesModuleParam, final UserComponent parentComponentParam,
        final AddOrUpdatePlaceFlowActivity activityParam) {
      // The four MyPlacesModule factories below each take locationsRepositoryProvider and
      // schedulerProvider, but in differing positions, so each argument list must follow its own
      // factory's signature.
      this.pointLocationRepositoryProvider = UseCaseFactory.create(myPlacesModuleParam, locationsRepositoryProvider, deviceGeocoderProvider, schedulerProvider);
      this.locationPersisterProvider = ServiceFactory.create(myPlacesModuleParam, locationsRepositoryProvider, schedulerProvider, suggestedLocationsResourceProvider);
      this.locationDeleterProvider = SessionComponentFactory.create(myPlacesModuleParam, schedulerProvider, locationsRepositoryProvider, suggestedLocationsResourceProvider);
      // Assigned before ActionPresenterFactory.create, which captures it along with the four
      // providers above.
      this.analyticsTrackerProvider = new PlaceNamesProvider(parentComponentParam);
      this.locationUpdaterProvider = RepositoryFactory.create(myPlacesModuleParam, schedulerProvider, locationsRepositoryProvider, suggestedLocationsResourceProvider);
      // Its result is the presenter mapped to MyPlaceDetailFragment; the ten providers follow the
      // order of ActionPresenterFactory's constructor.
      this.placeDetailPresenterProvider = ActionPresenterFactory.create(addOrUpdatePlaceFlowPresenterModuleParam, myPlaceDetailNavigatorProvider, placeFlowNavigationProvider, stateReaderProvider, viewStateLookupProvider, pointLocationRepositoryProvider, locationPersisterProvider, locationDeleterProvider, analyticsTrackerProvider, stringProvider, locationUpdaterProvider);
      // Needs only the place flow navigation and the view state lookup; its result is mapped to
      // PlaceNameFragment.
      this.placeNamePresenterProvider = ItemPresenterFactory.create(addOrUpdatePlaceFlowPresenterModuleParam, placeFlowNavigationProvider, viewStateLookupProvider);
    }

    /**
     * Injects the presenter map first and the view model second; both values are built at this
     * point. The same instance is returned, so the result can be chained or ignored.
     */
    @CanIgnoreReturnValue
    public final AddOrUpdatePlaceFlowActivity injectActivity(AddOrUpdatePlaceFlowActivity instance) {
      AddOrUpdatePlaceFlowActivityMembersInjector.injectPresenters(instance, providersMap());
      AddOrUpdatePlaceFlowActivityMembersInjector.injectViewModel(instance, providePresenter());
      return instance;
    }

    /**
     * Builds a new three-entry ImmutableMap on each call. Its values are the component's provider
     * fields, so every map shares the same providers. ImmutableMap.of throws on a duplicate key
     * and on a null key or value, so adding a fragment class twice fails at once.
     */
    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> providersMap() {
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>of(SuggestionsFragment.class, suggestionsPresenterProvider, MyPlaceDetailFragment.class, placeDetailPresenterProvider, PlaceNameFragment.class, placeNamePresenterProvider);
    }

    /**
     * Builds the view model outside the provider fields. PresenterFactory receives a
     * PlaceFlowNavigation from provideActivityParams and the parent's ViewStateLookup, so each
     * call makes two navigation-module calls.
     */
    public AddOrUpdatePlaceViewModel providePresenter() {
      return PresenterFactory.create(module, provideActivityParams(), di.Preconditions2.checkComponentReturn(parentComponent.getViewStateLookup()));
    }

    /**
     * Uses the same parent getters as LocationProvider and PlaceRepositoryProvider but calls
     * ActivityParamsFactory.provide directly. The view model's navigation therefore comes from its
     * own provideMyPlacesNavigator call, separate from the calls made through
     * placeFlowNavigationProvider.
     */
    public PlaceFlowNavigation provideActivityParams() {
      return ActivityParamsFactory.provide(module, di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink()), di.Preconditions2.checkComponentReturn(parentComponent.getResultStateWriter()), activity);
    }

    /**
     * A bridge for the interface type: it casts and delegates, so passing another activity type
     * throws ClassCastException.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((AddOrUpdatePlaceFlowActivity) activity);
    }

    public void inject(AddOrUpdatePlaceFlowActivity activity) {
      injectActivity(activity);
    }

    /**
     * Supplies parentComponent.getSchedulerProvider(), passed through di.Preconditions2.checkComponentReturn on every get().
     */
    public static final class CacheProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent parentComponent;

      public CacheProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider());
      }
    }

    /**
     * Supplies parentComponent.getLocationsRepository() as the LocationsRepository.
     */
    public static final class SessionProvider implements dagger.internal.Provider<LocationsRepository> {
      public final UserComponent parentComponent;

      public SessionProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      /**
       * Read by the locationRepositoryProvider lambda and by all four MyPlacesModule factories in
       * initializeSecond.
       */
      @Override
      public LocationsRepository get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getLocationsRepository());
      }
    }

    /**
     * Forwards getViewStateSink; provideActivityParams calls the same getter directly instead of
     * going through this class.
     */
    public static final class LocationProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent parentComponent;

      public LocationProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink());
      }
    }

    /**
     * Yields the parent's result state writer, which both the place flow navigation and the
     * suggestions presenter receive.
     */
    public static final class PlaceRepositoryProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent parentComponent;

      public PlaceRepositoryProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StateWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getResultStateWriter());
      }
    }

    /**
     * Yields the AppLinkStore, consumed only by SearchAdapterFactory for the Navigator2.
     */
    public static final class UserProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent parentComponent;

      public UserProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAppLinkStore());
      }
    }

    /**
     * Yields the ViewStateWriter, which, like the AppLinkStore, reaches the graph only through
     * SearchAdapterFactory.
     */
    public static final class ComponentProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent parentComponent;

      public ComponentProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies getDevicePositionResource() from the app.deviceposition package.
     */
    public static final class RouteProvider implements dagger.internal.Provider<DevicePositionResource> {
      public final UserComponent parentComponent;

      public RouteProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      /**
       * Its value feeds only the positionSourceProvider lambda.
       */
      @Override
      public DevicePositionResource get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getDevicePositionResource());
      }
    }

    /**
     * Yields the SuggestedLocationsResource shared by PaymentProviderFactory and three of the four
     * MyPlacesModule factories.
     */
    public static final class SettingsProvider implements dagger.internal.Provider<SuggestedLocationsResource> {
      public final UserComponent parentComponent;

      public SettingsProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SuggestedLocationsResource get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getSuggestedLocationsResource());
      }
    }

    /**
     * Yields the AppBuildResource, whose only consumer here is PaymentProviderFactory.
     */
    public static final class ErrorHandlerProvider implements dagger.internal.Provider<AppBuildResource> {
      public final UserComponent parentComponent;

      public ErrorHandlerProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppBuildResource get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAppBuildResource());
      }
    }

    /**
     * Supplies getRidesStore() as the NordaVanUIValueProvider.
     */
    public static final class FavoritesProvider implements dagger.internal.Provider<NordaVanUIValueProvider> {
      public final UserComponent parentComponent;

      public FavoritesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      /**
       * Calls getNordaVanUIValueProvider on each get(); ViewFactory is the only consumer of this
       * provider.
       */
      @Override
      public NordaVanUIValueProvider get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getNordaVanUIValueProvider());
      }
    }

    /**
     * Yields the result state reader passed to both the suggestions presenter and the place detail
     * presenter.
     */
    public static final class PlaceDetailsProvider implements dagger.internal.Provider<StateReader> {
      public final UserComponent parentComponent;

      public PlaceDetailsProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StateReader get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getResultStateReader());
      }
    }

    /**
     * Forwards the same parent getter that providePresenter calls directly for the view model.
     */
    public static final class CurrentUserProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent parentComponent;

      public CurrentUserProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateLookup());
      }
    }

    /**
     * Yields the StringProvider used by the suggestions presenter and the place detail presenter.
     */
    public static final class PreferencesProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent parentComponent;

      public PreferencesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getStringProvider());
      }
    }

    /**
     * Yields the DeviceGeocoder, read only by UseCaseFactory for the PointLocationRepository.
     */
    public static final class MapProvider implements dagger.internal.Provider<DeviceGeocoder> {
      public final UserComponent parentComponent;

      public MapProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DeviceGeocoder get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getDeviceGeocoder());
      }
    }

    /**
     * Yields the AnalyticsTracker, read only by ActionPresenterFactory.
     */
    public static final class PlaceNamesProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public PlaceNamesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker());
      }
    }
  }
}
