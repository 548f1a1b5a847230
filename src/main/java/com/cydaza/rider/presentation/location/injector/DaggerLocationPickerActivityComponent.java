/*
 * Builds the location picker's component from the activity and a UserComponent, then injects the
 * activity's result handler and its view-model factory. The builder casts the dependency component
 * to UserComponent and creates a LocationPickerModule and a LocationViewModelModule on build. Each
 * private method of the component asks a module for one object and feeds it values from the
 * UserComponent. viewModelCreators maps each view-model class to a lambda that builds it on
 * demand, and inject hands that map to the factory.
 */
package com.cydaza.rider.presentation.location.injector;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import app.component.ActivityInjectorBuilder;
import app.domain.geo.PointLocationRepository;
import app.injector2.AppDependencies;
import app.injector2.UserComponent;
import app.location.di.LocationPickerActivityMembersInjector;
import app.locationpicker.map.LocationViewModel;
import app.presentation.navigation.Navigator2;
import app.viewmodel.RiderViewModelFactory;
import com.cydaza.rider.presentation.location.LocationPickerActivity;
import dagger.internal.Preconditions;
import devicePosition.DevicePositionSource;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import location.list.PickSuggestionViewModel;
import place.search.PlaceSearchContract;

/**
 * Wires the location picker's objects from a UserComponent and the activity. Nothing is scoped:
 * every accessor goes back to the modules, so each injection point gets fresh instances.
 */
public final class DaggerLocationPickerActivityComponent {
  private DaggerLocationPickerActivityComponent() {
  }

  public static LocationPickerActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The activity and the dependency component must both be set before build(); the last value set
   * wins.
   */
  public static final class Builder implements LocationPickerActivityComponent.Builder {
    /**
     * These public fields hold the values given through the two setters below.
     */
    public LocationPickerActivity activity;

    public UserComponent userComponent;

    private Builder() {
    }

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = (LocationPickerActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(AppDependencies dependencyComponent) {
      // The parameter type is AppDependencies, but anything that is not a UserComponent throws
      // ClassCastException here.
      this.userComponent = (UserComponent) Preconditions.checkNotNull(dependencyComponent);
      return this;
    }

    @Override
    public LocationPickerActivityComponent build() {
      // checkBuilderRequirement throws IllegalStateException while a value is still null, so build
      // fails before any module is made.
      Preconditions.checkBuilderRequirement(activity, LocationPickerActivity.class);
      Preconditions.checkBuilderRequirement(userComponent, UserComponent.class);
      // Both modules are created new on every build, so two components never share module
      // instances.
      return new LocationPickerActivityComponentImpl(new LocationPickerModule(), new LocationViewModelModule(), userComponent, activity);
    }
  }

  public static final class LocationPickerActivityComponentImpl implements LocationPickerActivityComponent {
    public final LocationPickerModule locationPickerModule;

    public final LocationViewModelModule locationViewModelModule;

    public final UserComponent userComponent;

    public final LocationPickerActivity activity;

    public LocationPickerActivityComponentImpl(LocationPickerModule locationPickerModule,
        LocationViewModelModule locationViewModelModule, UserComponent userComponent,
        LocationPickerActivity activity) {
      this.locationPickerModule = locationPickerModule;
      this.locationViewModelModule = locationViewModelModule;
      this.userComponent = userComponent;
      this.activity = activity;
    }

    private Navigator2 navigator2() {
      // The navigator works on the activity given to the builder, not on the one passed to inject.
      return locationPickerModule.provideActivityNavigator(userComponent.getAppLinkStore(), userComponent.getViewStateWriter(), activity);
    }

    private DevicePositionSource devicePositionLocation() {
      // Each view-model lambda calls this separately, so each view model that is built gets its
      // own position source.
      return locationPickerModule.provideDevicePosition(userComponent.getSchedulerProvider(), userComponent.getDevicePositionResource());
    }

    private PointLocationRepository pointLocationRepository() {
      return locationPickerModule.provideLocation(userComponent.getLocationsRepository(), userComponent.getDeviceGeocoder(), userComponent.getSchedulerProvider());
    }

    private PlaceSearchContract placeSearchContract() {
      return locationPickerModule.provideSuggestedLocations(userComponent.getSchedulerProvider(), userComponent.getSuggestedLocationsResource(), userComponent.getAppBuildResource());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelCreators() {
      // A capacity of 2 fits the two entries, and LinkedHashMap keeps them in insertion order.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>(2);
      // The lambdas run only when the factory asks for a view model, so none of these dependencies
      // is built while the map is being filled.
      creators.put(PickSuggestionViewModel.class, () -> locationViewModelModule.provideSuggestedLocationsViewModel(placeSearchContract(), devicePositionLocation(), userComponent.getRemoteSettingsReader(), userComponent.getPermissionRequester(), userComponent.getSchedulerProvider()));
      creators.put(LocationViewModel.class, () -> locationViewModelModule.provideLocationViewModel(pointLocationRepository(), devicePositionLocation(), userComponent.getPermissionRequester(), userComponent.getAnalyticsTracker()));
      return creators;
    }

    @Override
    public void inject(AppCompatActivity activity) {
      LocationPickerActivity instance = (LocationPickerActivity) activity;
      // The result handler gets a navigator built on this call. The second call stores the
      // view-model factory made from the creators map.
      LocationPickerActivityMembersInjector.injectPresenter(instance, locationPickerModule.provideResultHandler(userComponent.getResultStateWriter(), navigator2()));
      LocationPickerActivityMembersInjector.injectNavigator(instance, locationViewModelModule.provideViewModelFactory(viewModelCreators()));
    }
  }
}
