/*
 * Builds the objects a PickupImageActivity needs and gives it a view-model factory. The builder
 * collects the activity and a UserComponent, and build() passes both to
 * PickupImageActivityComponentImpl. Its constructor wires a chain of providers: the request
 * context from the UserComponent feeds the HeadersSource factory, and that source, together with
 * the analytics tracker, feeds the ViewModel factory. inject() puts the ViewModel provider into a
 * one-entry map, turns the map into a RiderViewModelFactory through PickupImageModule and passes
 * it to PickupInjector. Nothing in these classes caches a value, so each provider get() asks the
 * module again.
 */
package com.cydaza.rider.presentation.pickup.injector;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.pickup.PickupImageActivity;
import com.cydaza.rider.presentation.pickup.PickupImageViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;


import java.util.Map;

import javax.inject.Provider;

import app.injector2.UserComponent;

import analytics2.AnalyticsTracker;

import pickupimage.PickupInjector;

import app.journey.routing.HeadersSource;

import request.RiderRequestContext;

public final class DaggerPickupImageActivityComponent {
  private DaggerPickupImageActivityComponent() {
  }

  /**
   * Each call returns a new, empty builder. Both setActivity and setDependencyComponent must be
   * called on it before build().
   */
  public static PickupImageActivityComponent.Builder builder() {
    return new PickupComponentBuilder();
  }

  public static final class PickupComponentBuilder implements PickupImageActivityComponent.Builder {
    public PickupImageActivity activity;

    public UserComponent appComponent;

    private PickupComponentBuilder() {
    }

    @Override
    public PickupComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast means only a PickupImageActivity is accepted. Any other AppCompatActivity
      // subclass throws ClassCastException here, not later in build().
      this.activity = (PickupImageActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public PickupImageActivityComponent build() {
      // Both fields are checked before anything is constructed, so a missed setter call fails in
      // build() and no half-wired component is returned.
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, PickupImageActivity.class);
      // A new PickupImageModule is made for every component. A caller cannot supply one.
      return new PickupImageActivityComponentImpl(new PickupImageModule(), appComponent, activity);
    }

    @Override
    public PickupComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The parameter is declared as AppDependencies but is cast to UserComponent, so any other
      // AppDependencies implementation fails here with ClassCastException.
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }
  }

  public static final class PickupImageActivityComponentImpl implements PickupImageActivityComponent {
    /**
     * The module is kept in a field because getViewModelFactory still needs it after construction.
     */
    public final PickupImageModule module;

    public final PickupImageActivityComponentImpl self = this;

    public dagger.internal.Provider<RiderRequestContext> requestContextProvider;

    public dagger.internal.Provider<HeadersSource> repositoryProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public PickupImageActivityComponentImpl(PickupImageModule module,
        UserComponent appComponent, PickupImageActivity activityParameter) {

      this.module = module;
      initialize(module, appComponent, activityParameter);
    }

    /**
     * Assignment order matters because create() stores the provider references it is given.
     * requestContextProvider must be set before repositoryProvider, and both the repository and
     * analytics providers before viewModelProvider. Otherwise a factory would hold null and fail
     * on its first get().
     */
    public final void initialize(final PickupImageModule module, final UserComponent appComponent,
        final PickupImageActivity activityParameter) {
      this.requestContextProvider = new RequestContextProvider(appComponent);
      this.repositoryProvider = PickupRepositoryFactory.create(module, requestContextProvider);
      this.analyticsTrackerProvider = new AnalyticsTrackerProvider(appComponent);
      this.viewModelProvider = PickupViewModelFactory.create(module, repositoryProvider, analyticsTrackerProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast selects the typed overload, so a non-PickupImageActivity throws
      // ClassCastException.
      inject((PickupImageActivity) activity);
    }

    public void inject(PickupImageActivity activity) {
      injectMembers(activity);
    }

    @CanIgnoreReturnValue
    public final PickupImageActivity injectMembers(PickupImageActivity instance) {
      // Every injection builds a new view-model factory over a new map instead of reusing one kept
      // on the component.
      PickupInjector.inject(instance, getViewModelFactory());
      return instance;
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
      // The map has a single entry, PickupImageViewModel.class to viewModelProvider, so a lookup
      // for any other ViewModel class finds nothing here.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(PickupImageViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory getViewModelFactory() {
      return PickupViewModelMapFactory.create(module, getViewModelMap());
    }

    public static final class RequestContextProvider implements dagger.internal.Provider<RiderRequestContext> {
      public final UserComponent component;

      public RequestContextProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RiderRequestContext get() {
        // The context is read from the UserComponent on every get(), not once at construction. The
        // same holds for the analytics tracker provider below.
        return di.Preconditions2.checkComponentReturn(component.getRiderRequestContext());
      }
    }

    public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent component;

      public AnalyticsTrackerProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
      }
    }
  }
}
