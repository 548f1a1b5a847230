/*
 * Wires a MovoForceLocationPermissionGrantedActivity against a LocationAppComponent. The builder
 * takes that component and the activity, defaults the presenter and base modules, and build()
 * passes itself to initialize. Initialize wraps the component's getters in uncached providers and
 * feeds them to a presenter factory and then to a PresenterComponent provider that creates one
 * instance on first use and reuses it. Each injection builds a LocationPresenter from preferences,
 * a LocationUseCase and a permission checker and hands it to ActivityInjector. The builder and
 * inject both take this activity type directly, so no cast is involved.
 */
package com.cydaza.movo.presentation.location.injection;

import dagger.internal.DoubleCheck;
import analytics.Analytics;

import android.content.Context;

import com.cydaza.movo.presentation.location.MovoForceLocationPermissionGrantedActivity;
import com.cydaza.rider.permission.PermissionManager;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import component.PresenterComponent;

import core.BaseModule;
import core.PresenterProviderFactory;

import di.LocationAppComponent;

import javax.inject.Provider;

import locationdi.LocationPresenterFactory;
import locationdi.LocationUseCaseFactory;
import locationdi.PermissionCheckerFactory;
import locationdi.PresenterFactory;
import locationdi.PresenterModule;

import locationview.ActivityInjector;
import locationview.LocationPresenter;
import locationview.LocationUseCase;

import dagger.internal.Preconditions;

import navigation.Router;

import preferences.Preferences;

import presenter.Presenter;

import repository.Repository;

import service.Service;

import storage.Storage;

public final class DaggerMovoForceLocationPermissionGrantedActivityComponent
    implements MovoForceLocationPermissionGrantedActivityComponent {
  public PresenterModule presenterModule;

  public LocationAppComponent appComponent;

  public DaggerMovoForceLocationPermissionGrantedActivityComponent(
      ForceLocationActivityComponentBuilder builder) {

    initialize(builder);
  }

  /**
   * Returns an empty builder; appComponent(...) and activity(...) are required before build().
   */
  public static MovoForceLocationPermissionGrantedActivityComponent.Builder builder() {
    return new ForceLocationActivityComponentBuilder();
  }

  public ForceLocationAnalyticsProvider analyticsProvider;

  public ForceLocationDispatcherProvider dispatcherProvider;

  public Provider<MovoForceLocationPermissionGrantedActivity> activityProvider;

  /**
   * Built from the analytics, storage and activity providers and used only as an input to the
   * PresenterComponent provider. createPresenterDependencies instead calls the static
   * providePresenter with the same kinds of inputs fetched directly.
   */
  public PresenterFactory presenterFactory;

  public ForceLocationContextProvider contextProvider;

  public ForceLocationRepositoryProvider repositoryProvider;

  public ForceLocationServiceProvider serviceProvider;

  public ForceLocationPreferencesProvider preferencesProvider;

  public ForceLocationRouterProvider routerProvider;

  /**
   * One PresenterComponent per component instance: DoubleCheck invokes the factory on the first
   * get() only and returns the cached result afterwards, so repeated injections share it.
   */
  public Provider<PresenterComponent> componentProvider;

  /**
   * Each provider is assigned before the factory that takes it. The analytics, storage and
   * activity providers come before PresenterFactory.create, and all of them come before
   * PresenterProviderFactory.create. No LocationAppComponent getter is called here, because
   * providers call the getters only on get(). presenterModule, appComponent and activity are
   * stored for the create methods used at injection time.
   */
  public final void initialize(final ForceLocationActivityComponentBuilder builder) {
    this.presenterModule = builder.presenterModule;
    this.appComponent = builder.appComponent;
    this.activity = builder.activity;
    this.analyticsProvider = new ForceLocationAnalyticsProvider(builder.appComponent);
    this.dispatcherProvider = new ForceLocationDispatcherProvider(builder.appComponent);
    this.activityProvider = n30.d_2.a(builder.activity);
    this.presenterFactory =
        PresenterFactory.create(
            builder.presenterModule, analyticsProvider, dispatcherProvider, activityProvider);
    this.contextProvider = new ForceLocationContextProvider(builder.appComponent);
    this.repositoryProvider = new ForceLocationRepositoryProvider(builder.appComponent);
    this.serviceProvider = new ForceLocationServiceProvider(builder.appComponent);
    this.preferencesProvider = new ForceLocationPreferencesProvider(builder.appComponent);
    this.routerProvider = new ForceLocationRouterProvider(builder.appComponent);
    this.componentProvider =
        DoubleCheck.provider(
            PresenterProviderFactory.create(
                builder.baseModule,
                presenterFactory,
                contextProvider,
                repositoryProvider,
                serviceProvider,
                preferencesProvider,
                dispatcherProvider,
                analyticsProvider,
                routerProvider));
  }

  public MovoForceLocationPermissionGrantedActivity activity;

  @CanIgnoreReturnValue
  public final MovoForceLocationPermissionGrantedActivity injectActivity(
      MovoForceLocationPermissionGrantedActivity instance) {
    // A new LocationPresenter, and with it a new use case and permission checker, is built on each
    // call; only the PresenterComponent is shared.
    ActivityInjector.inject(instance, createLocationPresenter());
    return instance;
  }

  /**
   * Returns a new Presenter on each call from analytics, storage and the activity captured at
   * initialization, not the one passed to injectActivity. A null analytics or storage throws
   * NullPointerException.
   */
  public final Presenter createPresenterDependencies() {
    return PresenterFactory.providePresenter(
        presenterModule,
        Preconditions.checkNotNull(
            appComponent.analytics(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.storage(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  /**
   * Argument order: a new Presenter first, then the shared PresenterComponent (created on the
   * first call), then the location source, which is checked for null last.
   */
  public final LocationUseCase createLocationUseCase() {
    return LocationUseCaseFactory.provideLocationUseCase(
        presenterModule,
        createPresenterDependencies(),
        componentProvider.get(),
        Preconditions.checkNotNull(
            appComponent.locationSource(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Evaluated left to right: preferences, the use case, then the permission checker. Preferences
   * are read here and again inside createPermissionChecker as separate getter calls, so whether
   * both get the same object depends on the LocationAppComponent.
   */
  public final LocationPresenter createLocationPresenter() {
    return LocationPresenterFactory.provideLocationPresenter(
        presenterModule,
        Preconditions.checkNotNull(
            appComponent.preferences(), "Cannot return null from a non-@Nullable component method"),
        createLocationUseCase(),
        createPermissionChecker());
  }

  /**
   * Builds a permission manager from permissions, preferences and the activity stored at
   * initialization; null from either getter throws NullPointerException before the factory is
   * called.
   */
  public final PermissionManager createPermissionChecker() {
    return PermissionCheckerFactory.providePermissionManager(
        presenterModule,
        Preconditions.checkNotNull(
            appComponent.permissions(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.preferences(), "Cannot return null from a non-@Nullable component method"),
        activity);
  }

  @Override
  public void inject(MovoForceLocationPermissionGrantedActivity activity) {
    // No cast is needed because the parameter already has the activity type.
    injectActivity(activity);
  }

  public static final class ForceLocationActivityComponentBuilder
      implements MovoForceLocationPermissionGrantedActivityComponent.Builder {
    public PresenterModule presenterModule;

    public BaseModule baseModule;

    public LocationAppComponent appComponent;

    public MovoForceLocationPermissionGrantedActivity activity;

    @Override
    public ForceLocationActivityComponentBuilder activity(
        MovoForceLocationPermissionGrantedActivity activity) {
      // Only null is rejected here; the parameter type already fixes the activity class.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MovoForceLocationPermissionGrantedActivityComponent build() {
      // Null modules get new default instances. Only the LocationAppComponent and the activity are
      // required, and a missing one throws IllegalStateException naming its canonical class.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            LocationAppComponent.class.getCanonicalName() + " must be set");
      }
      if (activity == null) {
        throw new IllegalStateException(
            MovoForceLocationPermissionGrantedActivity.class.getCanonicalName() + " must be set");
      }
      return new DaggerMovoForceLocationPermissionGrantedActivityComponent(this);
    }

    @Override
    public ForceLocationActivityComponentBuilder appComponent(LocationAppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    private ForceLocationActivityComponentBuilder() {}
  }

  /**
   * Reads analytics from the LocationAppComponent on each get() with no caching; null throws
   * NullPointerException with the shown message.
   */
  public static class ForceLocationAnalyticsProvider implements Provider<Analytics> {
    public final LocationAppComponent appComponent;

    public ForceLocationAnalyticsProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Analytics get() {
      return Preconditions.checkNotNull(
          appComponent.analytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ForceLocationContextProvider implements Provider<Context> {
    public final LocationAppComponent appComponent;

    public ForceLocationContextProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the component's Storage and calls storage() again on each get(). It is passed both to
   * PresenterFactory.create and to PresenterProviderFactory.create.
   */
  public static class ForceLocationDispatcherProvider implements Provider<Storage> {
    public final LocationAppComponent appComponent;

    public ForceLocationDispatcherProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Storage get() {
      return Preconditions.checkNotNull(
          appComponent.storage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ForceLocationPreferencesProvider implements Provider<Preferences> {
    public final LocationAppComponent appComponent;

    public ForceLocationPreferencesProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(
          appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Re-reads the router on every get(); it is one of the PresenterComponent factory's inputs.
   */
  public static class ForceLocationRouterProvider implements Provider<Router> {
    public final LocationAppComponent appComponent;

    public ForceLocationRouterProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(
          appComponent.router(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same uncached pattern: each get() calls repository() and rejects null.
   */
  public static class ForceLocationRepositoryProvider implements Provider<Repository> {
    public final LocationAppComponent appComponent;

    public ForceLocationRepositoryProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository get() {
      return Preconditions.checkNotNull(
          appComponent.repository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() calls service() anew and throws NullPointerException if it returns null.
   */
  public static class ForceLocationServiceProvider implements Provider<Service> {
    public final LocationAppComponent appComponent;

    public ForceLocationServiceProvider(LocationAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Service get() {
      return Preconditions.checkNotNull(
          appComponent.service(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
