/*
 * Builds the object graph for the pick-suggestion screen from a UserComponent and the
 * PickSuggestionActivity, then fills the activity's viewModelMap and presenter fields. Callers go
 * through builder(), set both the dependency component and the activity, call build(), then call
 * inject(activity). The constructor wires a chain of Provider objects once, in dependency order,
 * and the map gives the SuggestionsFragment entry a provider whose get() runs that whole chain on
 * each call. The activity's PickSuggestionPresenter takes a separate path: router(), navigator(),
 * presenter() and fragmentManager() call the factories' static methods directly each time. The
 * nested provider classes read shared objects from UserComponent on every get().
 */
package com.cydaza.rider.presentation.suggestions.picksuggestion;

import androidx.fragment.app.FragmentManager;

import analytics2.AnalyticsTracker;
import app.applink.AppLinkStore;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.deviceposition.DevicePositionResource;
import app.favoritelocations.LocationRepository;
import flavor.AppBuildResource;
import app.domain.geo.LocationsRepository;
import app.injector2.UserComponent;
import journey.creation.NordaVanUIValueProvider;
import app.di.modules2.BannerModule;
import app.di.modules2.PaymentProviderFactory;
import app.myplaces.flow.AddPlaceFlowRouter;
import app.myplaces.flow.PlaceFlowNavigation;
import app.presentation.navigation.Navigator2;
import place.search.PlaceSearchContract;
import place.search.SuggestedLocationsResource;
import app.presentation.base.BasePresenter2;
import routing.DistanceCalculator;
import scheduling.SchedulerProvider2;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.myplaces.suggestions.SuggestionsFragment;
import app.suggestions.pick.PickSuggestionModule;
import suggestions.PickSuggestionNavigatorFactory;
import app.ui.base.StatefulView;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import java.util.Map;

public final class DaggerPickSuggestionActivityComponent {
  private DaggerPickSuggestionActivityComponent() {}

  /**
   * Returns a new, empty Builder, and both setters must be called before build() or build()
   * throws.
   */
  public static PickSuggestionActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements PickSuggestionActivityComponent.Builder {
    public UserComponent appComponent;

    public PickSuggestionActivity activity;

    @Override
    public PickSuggestionActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing type when
      // setDependencyComponent or setActivity was skipped, so a half-set builder never yields a
      // component.
      Preconditions.checkBuilderRequirement(appComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, PickSuggestionActivity.class);
      // Each build() creates new module instances, so components from separate builds share no
      // module state, and only appComponent and activity come from the caller.
      return new PickSuggestionActivityComponentImpl(
          new PickSuggestionModule2(),
          new PickSuggestionUseCasesModule(),
          new PickSuggestionModule(),
          new BannerModule(),
          appComponent,
          activity);
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // Null is rejected with NullPointerException before the cast, and a non-null AppDependencies
      // that is not a UserComponent fails with ClassCastException here rather than later at
      // build().
      this.appComponent = (UserComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The same rule applies here: null throws, and any AppCompatActivity other than a
      // PickSuggestionActivity throws ClassCastException.
      this.activity = (PickSuggestionActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    private Builder() {}
  }

  public static final class PickSuggestionActivityComponentImpl implements PickSuggestionActivityComponent {
    public final PickSuggestionActivityComponentImpl pickSuggestionActivityComponentImpl = this;

    /**
     * This field is kept, together with activity and appComponent, because fragmentManager(),
     * presenter(), navigator() and router() build their objects from them after construction,
     * while the other three modules are only captured by factories inside initialize.
     */
    public final PickSuggestionModule2 pickSuggestionModule2;

    public final PickSuggestionActivity activity;

    public final UserComponent appComponent;

    /**
     * Each Provider field below is assigned once in initialize, and the factories created there
     * keep the Provider object they were given, not a reference to the field.
     */
    public Provider<SchedulerProvider2> schedulerProvider2Provider;

    public Provider<LocationsRepository> locationsRepositoryProvider;

    public Provider<DistanceCalculator> distanceCalculatorProvider;

    public Provider<LocationRepository> locationRepositoryProvider;

    public Provider<ViewStateSink> viewStateSinkProvider;

    public Provider<StateWriter> stateWriterProvider;

    public Provider<PickSuggestionActivity> activityProvider;

    public Provider<PlaceFlowNavigation> viewStateProvider;

    public Provider<AppLinkStore> appLinkStoreProvider;

    public Provider<ViewStateWriter> viewStateWriterProvider;

    public Provider<Navigator2> presenterProvider;

    public Provider<AddPlaceFlowRouter> controllerProvider;

    public Provider<DevicePositionResource> devicePositionSourceProvider;

    public Provider<devicePosition.DevicePositionSource> useCaseProvider;

    public Provider<SuggestedLocationsResource> suggestedLocationsResourceProvider;

    public Provider<AppBuildResource> appBuildResourceProvider;

    public Provider<PlaceSearchContract> managerProvider;

    public Provider<NordaVanUIValueProvider> nordaVanUIValueProvider;

    public Provider<app.suggestions.pick.PickSuggestionNavigator> navigatorProvider;

    public Provider<StateReader> stateReaderProvider;

    public Provider<ViewStateLookup> viewStateLookupProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<AnalyticsTracker> analyticsTrackerProvider;

    public Provider<BasePresenter2<?>> viewModelProvider;

    public PickSuggestionActivityComponentImpl(
        PickSuggestionModule2 pickSuggestionModule2Param,
        PickSuggestionUseCasesModule pickSuggestionUseCasesModuleParam,
        PickSuggestionModule pickSuggestionModuleParam,
        BannerModule bannerModuleParam, UserComponent appComponentParam,
        PickSuggestionActivity activityParam) {
      this.pickSuggestionModule2 = pickSuggestionModule2Param;
      this.activity = activityParam;
      this.appComponent = appComponentParam;
      // initialize must run here, before any inject call, because inject reads viewModelProvider
      // through viewModelMap(), and ImmutableMap.of would throw NullPointerException on a null
      // value.
      initialize(pickSuggestionModule2Param, pickSuggestionUseCasesModuleParam, pickSuggestionModuleParam, bannerModuleParam, appComponentParam, activityParam);

    }

    @SuppressWarnings("unchecked")
    public final void initialize(final PickSuggestionModule2 pickSuggestionModule2Param,
        final PickSuggestionUseCasesModule pickSuggestionUseCasesModuleParam,
        final PickSuggestionModule pickSuggestionModuleParam,
        final BannerModule bannerModuleParam, final UserComponent appComponentParam,
        final PickSuggestionActivity activityParam) {
      // Assignment order matters because each create() call captures the current value of the
      // fields passed to it, so any provider used as an argument must be assigned on an earlier
      // line or the factory would hold null. For example, presenterProvider is set before
      // controllerProvider and navigatorProvider, and viewModelProvider, which takes fourteen
      // providers, comes last.
      this.schedulerProvider2Provider = new SchedulerProvider2Provider(appComponentParam);
      this.locationsRepositoryProvider = new LocationsRepositoryProvider(appComponentParam);
      // RepositoryFactory supplies the DistanceCalculator from the use-cases module alone, and
      // InteractorFactory then combines it with the scheduler and LocationsRepository into the
      // LocationRepository.
      this.distanceCalculatorProvider = RepositoryFactory.create(pickSuggestionUseCasesModuleParam);
      this.locationRepositoryProvider = InteractorFactory.create(pickSuggestionUseCasesModuleParam, schedulerProvider2Provider, locationsRepositoryProvider, distanceCalculatorProvider);
      this.viewStateSinkProvider = new ViewStateSinkProvider(appComponentParam);
      this.stateWriterProvider = new StateWriterProvider(appComponentParam);
      // InstanceFactory wraps the already-built activity, so every get() returns that same
      // instance.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.viewStateProvider = ViewStateFactory.create(pickSuggestionUseCasesModuleParam, viewStateSinkProvider, stateWriterProvider, activityProvider);
      this.appLinkStoreProvider = new AppLinkStoreProvider(appComponentParam);
      this.viewStateWriterProvider = new ViewStateWriterProvider(appComponentParam);
      // presenterProvider yields a Navigator2 built from the app link store, the view-state writer
      // and the activity, and both controllerProvider and navigatorProvider consume it.
      this.presenterProvider = PresenterFactory.create(pickSuggestionModule2Param, appLinkStoreProvider, viewStateWriterProvider, activityProvider);
      this.devicePositionSourceProvider = new DevicePositionSourceProvider(appComponentParam);
      this.controllerProvider = ControllerFactory.create(pickSuggestionUseCasesModuleParam, presenterProvider, viewStateSinkProvider);
      // UseCaseFactory needs devicePositionSourceProvider, which is why that field is assigned two
      // lines earlier.
      this.useCaseProvider = UseCaseFactory.create(pickSuggestionUseCasesModuleParam, schedulerProvider2Provider, devicePositionSourceProvider);
      this.appBuildResourceProvider = new AppBuildResourceProvider(appComponentParam);
      this.suggestedLocationsResourceProvider = new SuggestedLocationsResourceProvider(appComponentParam);
      // The scheduler, suggested-locations and build-resource providers pass through
      // di.Providers.toProvider2 before reaching PaymentProviderFactory with the BannerModule, and
      // the result is stored as the PlaceSearchContract provider.
      this.managerProvider = PaymentProviderFactory.create(bannerModuleParam, di.Providers.toProvider2(schedulerProvider2Provider), di.Providers.toProvider2(suggestedLocationsResourceProvider), di.Providers.toProvider2(appBuildResourceProvider));
      this.nordaVanUIValueProvider = new NordaVanUIValueProviderProvider(appComponentParam);
      // This navigatorProvider yields app.suggestions.pick.PickSuggestionNavigator, a different
      // type from the same-package PickSuggestionNavigator returned by navigator(), and only this
      // one goes into the presenter built for the map.
      this.navigatorProvider = PickSuggestionNavigatorFactory.create(pickSuggestionModuleParam, stateWriterProvider, presenterProvider, viewStateSinkProvider);
      this.stateReaderProvider = new StateReaderProvider(appComponentParam);
      this.viewStateLookupProvider = new ViewStateLookupProvider(appComponentParam);
      this.stringProvider = new StringProviderProvider(appComponentParam);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponentParam);
      // A get() on this provider resolves all fourteen providers, which in turn resolve their own,
      // and no provider here caches. So one presenter build calls
      // appComponent.getSchedulerProvider() at least three times: through the interactor, through
      // the use case, and directly.
      this.viewModelProvider = ViewModelMapFactory.create(pickSuggestionUseCasesModuleParam, locationRepositoryProvider, viewStateProvider, controllerProvider, useCaseProvider, managerProvider, nordaVanUIValueProvider, navigatorProvider, stateReaderProvider, stateWriterProvider, viewStateLookupProvider, viewStateSinkProvider, schedulerProvider2Provider, stringProvider, analyticsTrackerProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity pickSuggestionActivity) {
      // The cast throws ClassCastException for any activity other than PickSuggestionActivity.
      inject((PickSuggestionActivity) pickSuggestionActivity);
    }

    public void inject(PickSuggestionActivity pickSuggestionActivity) {
      injectPickSuggestionActivity(pickSuggestionActivity);
    }

    @CanIgnoreReturnValue
    public final PickSuggestionActivity injectPickSuggestionActivity(
        PickSuggestionActivity instance) {
      // Both fields are written directly, with the map coming from viewModelMap() and the
      // presenter from router(), each built anew on this call.
      PickSuggestionActivityMembersInjector.injectViewModelMap(instance, viewModelMap());
      PickSuggestionActivityMembersInjector.injectPresenter(instance, router());
      return instance;
    }

    // Maps the suggestions screen to the provider of its presenter
    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> viewModelMap() {
      // A new single-entry ImmutableMap is built on every call, but its value is always the same
      // viewModelProvider, and each get() on that entry asks the module for a presenter again.
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>of(SuggestionsFragment.class, viewModelProvider);
    }

    public FragmentManager fragmentManager() {
      // Builds from the stored module and activity on every call with no caching, and navigator()
      // calls it once per router() build.
      return FragmentManagerFactory.provideFragmentManager(pickSuggestionModule2, activity);
    }

    public Navigator2 presenter() {
      // Reads the app link store and view-state writer straight from appComponent instead of using
      // presenterProvider, so the Navigator2 behind router() comes from a separate module call
      // from the one behind the map's presenter.
      return PresenterFactory.provideNavigator(pickSuggestionModule2, Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore()), Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter()), activity);
    }

    public PickSuggestionNavigator navigator() {
      // Uses the same-package PickSuggestionNavigator type, with a new FragmentManager and
      // Navigator2 on each call.
      return NavigatorFactory.provideNavigator(pickSuggestionModule2, fragmentManager(), presenter(), Preconditions.checkNotNullFromComponent(appComponent.getViewStateSink()));
    }

    public PickSuggestionPresenter router() {
      // Builds the activity's presenter bottom-up: router() calls navigator(), which calls
      // fragmentManager() and presenter(). A null from any component getter along the way throws
      // NullPointerException before the module is reached.
      return RouterFactory.provideRouter(pickSuggestionModule2, navigator(), Preconditions.checkNotNullFromComponent(appComponent.getViewStateLookup()), Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker()));
    }

    /**
     * Each adapter class below holds the UserComponent and forwards get() to one of its getters,
     * null-checking the result and caching nothing, so every get() calls the getter again.
     */
    public static final class SchedulerProvider2Provider implements Provider<SchedulerProvider2> {
      public final UserComponent appComponent;

      public SchedulerProvider2Provider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        // checkNotNullFromComponent throws NullPointerException if the UserComponent getter
        // returns null.
        return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
      }
    }

    public static final class LocationsRepositoryProvider implements Provider<LocationsRepository> {
      public final UserComponent appComponent;

      public LocationsRepositoryProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationsRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLocationsRepository());
      }
    }

    public static final class ViewStateSinkProvider implements Provider<ViewStateSink> {
      public final UserComponent appComponent;

      public ViewStateSinkProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateSink get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateSink());
      }
    }

    public static final class StateWriterProvider implements Provider<StateWriter> {
      public final UserComponent appComponent;

      public StateWriterProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StateWriter get() {
        // The StateWriter comes from getResultStateWriter, and StateReaderProvider below pairs
        // with getResultStateReader in the same way.
        return Preconditions.checkNotNullFromComponent(appComponent.getResultStateWriter());
      }
    }

    public static final class AppLinkStoreProvider implements Provider<AppLinkStore> {
      public final UserComponent appComponent;

      public AppLinkStoreProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppLinkStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppLinkStore());
      }
    }

    public static final class ViewStateWriterProvider implements Provider<ViewStateWriter> {
      public final UserComponent appComponent;

      public ViewStateWriterProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter());
      }
    }

    public static final class DevicePositionSourceProvider implements Provider<DevicePositionResource> {
      public final UserComponent appComponent;

      public DevicePositionSourceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DevicePositionResource get() {
        // Yields a DevicePositionResource, which UseCaseFactory turns into a DevicePositionSource.
        return Preconditions.checkNotNullFromComponent(appComponent.getDevicePositionResource());
      }
    }

    public static final class SuggestedLocationsResourceProvider implements Provider<SuggestedLocationsResource> {
      public final UserComponent appComponent;

      public SuggestedLocationsResourceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SuggestedLocationsResource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSuggestedLocationsResource());
      }
    }

    public static final class AppBuildResourceProvider implements Provider<AppBuildResource> {
      public final UserComponent appComponent;

      public AppBuildResourceProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppBuildResource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppBuildResource());
      }
    }

    public static final class NordaVanUIValueProviderProvider implements Provider<NordaVanUIValueProvider> {
      public final UserComponent appComponent;

      public NordaVanUIValueProviderProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NordaVanUIValueProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNordaVanUIValueProvider());
      }
    }

    public static final class StateReaderProvider implements Provider<StateReader> {
      public final UserComponent appComponent;

      public StateReaderProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StateReader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getResultStateReader());
      }
    }

    public static final class ViewStateLookupProvider implements Provider<ViewStateLookup> {
      public final UserComponent appComponent;

      public ViewStateLookupProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateLookup get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateLookup());
      }
    }

    public static final class StringProviderProvider implements Provider<StringProvider> {
      public final UserComponent appComponent;

      public StringProviderProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStringProvider());
      }
    }

    public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
      public final UserComponent appComponent;

      public AnalyticsTrackerProvider(UserComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsTracker());
      }
    }
  }
}
