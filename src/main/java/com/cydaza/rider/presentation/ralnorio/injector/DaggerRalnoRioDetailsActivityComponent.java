/*
 * Assembles the dependencies of RalnoRioDetailsActivity from a UserComponent. The constructor
 * calls initialize, which wraps UserComponent getters in small Provider classes and chains them
 * through module factories into viewModelProvider and interactorProvider. These providers are
 * built once per component but fetch values only when get() is called. injectMembers then gives
 * the activity three things: a RiderViewModelFactory over a one-entry ViewModel map, a one-entry
 * presenter map, and a RalnoRioNavigator. The maps, factory and navigator are rebuilt on each
 * injection.
 */
package com.cydaza.rider.presentation.ralnorio.injector;

import androidx.lifecycle.ViewModel;

import app.authenticator2.MobileDataSource;
import app.authenticator2.UserStateProvider;
import app.configuration2.ConfigurationProvider;
import app.environment2.Environment2;
import app.ralnorio.RalnoRioDetailsMembersInjector;
import app.ralnorio.RalnoRioDetailsPresenter;
import app.ralnorio.RalnoRioNavigator;
import app.injector2.UserComponent;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import app.profile.phoneprefix.PhonePrefixSelectorFragment;
import app.state2.StateWriter;
import app.ui.base.StatefulView;
import app.viewmodel.RiderViewModelFactory;
import analytics2.AnalyticsTracker;
import flavor.AppBuildResource;
import ralnorio.RalnoRioResource;
import ralnorio.RalnoRioSaver;
import scheduling.SchedulerProvider2;
import validation.PhoneValidator;

import com.cydaza.rider.presentation.ralnorio.RalnoRioDetailsActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

public final class DaggerRalnoRioDetailsActivityComponent {
  private DaggerRalnoRioDetailsActivityComponent() {
  }

  public static RalnoRioDetailsActivityComponent.Builder newBuilder() {
    return new Builder(null);
  }

  public static final class Builder implements RalnoRioDetailsActivityComponent.Builder {
    public UserComponent appComponent;

    public RalnoRioDetailsActivity activity;

    public Builder(ComponentBuilderTag tag) {
      this();
    }

    private Builder() {
    }

    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // Unlike the other activity components, this one needs a UserComponent; any other
      // AppDependencies throws ClassCastException here.
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }

    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (RalnoRioDetailsActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public RalnoRioDetailsActivityComponent build() {
      // Neither field has a default, so both setters must be called before build.
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, RalnoRioDetailsActivity.class);
      // A new module per build means no two components share a RalnoRioDetailsModule.
      return new RalnoRioDetailsActivityComponentImpl(new RalnoRioDetailsModule(), appComponent, activity);
    }
  }

  public static final class RalnoRioDetailsActivityComponentImpl implements RalnoRioDetailsActivityComponent {
    public final RalnoRioDetailsActivityComponentImpl componentImpl = this;

    /**
     * The provider fields are not final and are assigned only in initialize, so they hold null
     * until the constructor's initialize call has run.
     */
    public dagger.internal.Provider<AppBuildResource> tripProvider;

    public dagger.internal.Provider<ConfigurationProvider> sessionProvider;

    public dagger.internal.Provider<MobileDataSource> ralnoRioManager;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<BasePresenter2<?>> interactorProvider;

    public dagger.internal.Provider<PhoneValidator> profileProvider;

    public dagger.internal.Provider<SchedulerProvider2> paymentsProvider;

    public dagger.internal.Provider<StateWriter> pricingProvider;

    public dagger.internal.Provider<RalnoRioSaver> vehicleRepositoryProvider;

    public dagger.internal.Provider<RalnoRioResource> vehicleProvider;

    public dagger.internal.Provider<UserStateProvider> riderRepositoryProvider;

    public dagger.internal.Provider<Environment2> analyticsProvider;

    public dagger.internal.Provider<AnalyticsTracker> clockProvider;

    public final RalnoRioDetailsModule module;

    public final RalnoRioDetailsActivity activity;

    public final UserComponent appComponent;

    public RalnoRioDetailsActivityComponentImpl(RalnoRioDetailsModule module,
        UserComponent appComponent, RalnoRioDetailsActivity activity) {
      this.module = module;
      // The activity is kept because getNavigator and getRouter pass it to the module on every
      // injection.
      this.activity = activity;
      this.appComponent = appComponent;
      // initialize gets the same three values as parameters and fills every provider field; inject
      // and the maps read those fields.
      initialize(module, appComponent, activity);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Throws ClassCastException for any activity that is not a RalnoRioDetailsActivity.
      inject((RalnoRioDetailsActivity) activity);
    }

    public void inject(RalnoRioDetailsActivity activity) {
      injectMembers(activity);
    }

    public final void initialize(final RalnoRioDetailsModule module,
        final UserComponent appComponent, final RalnoRioDetailsActivity activity) {
      // Order follows dependencies. The session and trip providers must exist before
      // ManagerFactory.create captures them, vehicleProvider before VehicleRepositoryFactory, and
      // analyticsProvider before RiderRepositoryFactory. A factory created earlier would capture a
      // null field.
      this.sessionProvider = new SessionProvider(appComponent);
      this.tripProvider = new TripProvider(appComponent);
      this.ralnoRioManager = ManagerFactory.create(module, sessionProvider, tripProvider);
      this.profileProvider = ProfileFactory.create(module);
      this.pricingProvider = new PricingProvider(appComponent);
      this.vehicleProvider = new VehicleProvider(appComponent);
      this.vehicleRepositoryProvider = VehicleRepositoryFactory.create(module, vehicleProvider);
      this.analyticsProvider = new AnalyticsProvider(appComponent);
      this.riderRepositoryProvider = RiderRepositoryFactory.create(module, analyticsProvider);
      this.clockProvider = new ClockProvider(appComponent);
      this.paymentsProvider = new PaymentsProvider(appComponent);
      // All seven providers are set above this line; no value is requested yet, so no
      // UserComponent getter runs until something calls viewModelProvider.get().
      this.viewModelProvider = ViewModelProviderFactory.create(module, ralnoRioManager, profileProvider, pricingProvider, vehicleRepositoryProvider, riderRepositoryProvider, clockProvider, paymentsProvider);
      // Needs only the module, so its position in this sequence is free.
      this.interactorProvider = InteractorFactory.create(module);
    }

    public Navigator2 getNavigator() {
      // A new Navigator2 per call, built from the component's view state writer and the stored
      // activity.
      return NavigatorFactory.provide(module, di.Preconditions2.checkComponentReturn(appComponent.getViewStateWriter()), activity);
    }

    public RalnoRioNavigator getRouter() {
      // Wraps a new Navigator2 from getNavigator together with the activity, so each call yields a
      // new RalnoRioNavigator.
      return RouterFactory.provide(module, activity, getNavigator());
    }

    @CanIgnoreReturnValue
    public final RalnoRioDetailsActivity injectMembers(RalnoRioDetailsActivity instance) {
      // Each getter builds its value anew, so injecting again replaces all three members with new
      // objects.
      RalnoRioDetailsMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      RalnoRioDetailsMembersInjector.injectProviderMap(instance, getInteractorMap());
      RalnoRioDetailsMembersInjector.injectNavigator(instance, getRouter());
      return instance;
    }

    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> getInteractorMap(
        ) {
      // The map holds interactorProvider itself, keyed by PhonePrefixSelectorFragment.class; the
      // presenter is made only when that provider's get() is called.
      return ImmutableMap.of(PhonePrefixSelectorFragment.class, interactorProvider);
    }

    /**
     * Maps RalnoRioDetailsPresenter.class to viewModelProvider. The map is rebuilt on every
     * call.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelMap() {
      return ImmutableMap.of(RalnoRioDetailsPresenter.class, viewModelProvider);
    }

    public RiderViewModelFactory getViewModelFactory() {
      // Hands the one-entry map from getViewModelMap to the module, which builds the
      // RiderViewModelFactory from it.
      return MultiBindingFactory.provide(module, getViewModelMap());
    }

    /**
     * Its get() asks the UserComponent each time and keeps nothing, the same as each provider
     * class below.
     */
    public static final class SessionProvider implements dagger.internal.Provider<ConfigurationProvider> {
      public final UserComponent component;

      public SessionProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ConfigurationProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getConfigurationProvider());
      }
    }

    /**
     * Supplies the AppBuildResource that ManagerFactory passes on as its second argument.
     */
    public static final class TripProvider implements dagger.internal.Provider<AppBuildResource> {
      public final UserComponent component;

      public TripProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AppBuildResource get() {
        return di.Preconditions2.checkComponentReturn(component.getAppBuildResource());
      }
    }

    /**
     * Returns getRouteResource() as the RalnoRioResource.
     */
    public static final class VehicleProvider implements dagger.internal.Provider<RalnoRioResource> {
      public final UserComponent component;

      public VehicleProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RalnoRioResource get() {
        // The value comes from UserComponent.getRalnoRioResource and is read again on every get().
        return di.Preconditions2.checkComponentReturn(component.getRalnoRioResource());
      }
    }

    /**
     * The Environment2 it returns feeds RiderRepositoryFactory.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent component;

      public AnalyticsProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(component.getEnvironment());
      }
    }

    /**
     * Supplies the AnalyticsTracker that becomes the sixth view model argument.
     */
    public static final class ClockProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent component;

      public ClockProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
      }
    }

    /**
     * Supplies the SchedulerProvider2, the last view model argument.
     */
    public static final class PaymentsProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent component;

      public PaymentsProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(component.getSchedulerProvider());
      }
    }

    /**
     * Reads getResultStateWriter; ViewModelProviderFactory passes it on as the third view model
     * argument.
     */
    public static final class PricingProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent component;

      public PricingProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public StateWriter get() {
        return di.Preconditions2.checkComponentReturn(component.getResultStateWriter());
      }
    }
  }
}
