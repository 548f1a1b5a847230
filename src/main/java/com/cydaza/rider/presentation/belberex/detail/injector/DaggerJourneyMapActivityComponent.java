/*
 * Assembles the dependencies of JourneyMapActivity and hands it a JourneyMapPresenter. The builder
 * collects a parent UserComponent and the activity. build() checks both and pairs them with fresh
 * JourneyMapModule, JourneyDetailModule and RouteModule instances. The component keeps no provider
 * fields, so every mapPresenter() call walks journeyRepository, routeUseCase, routeService and
 * routeApi again. Each walk asks the parent again for its environment, API client, schedulers,
 * view state lookup and strings.
 */
package com.cydaza.rider.presentation.belberex.detail.injector;

import com.cydaza.rider.data.route.RouteApiDefinition;
import com.cydaza.rider.presentation.belberex.detail.map.JourneyMapActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;
import app.di15.RouteModule;
import app.injector2.UserComponent;
import app.journey.map.JourneyMapActivityMembersInjector;
import app.journey.map.JourneyMapPresenter;
import journeys.RouteLoader;
import app.route.RouteApi;
import app.route.RouteRepository;

public final class DaggerJourneyMapActivityComponent {
  private DaggerJourneyMapActivityComponent() {
  }

  public static JourneyMapActivityComponent.Builder builder() {
    // The holder argument is ignored, because the constructor only forwards to the private
    // no-argument one, so passing null here is accepted.
    return new JourneyMapActivityComponentBuilder(null);
  }

  public static final class JourneyMapActivityComponentBuilder implements JourneyMapActivityComponent.Builder {
    public UserComponent parentComponent;

    public JourneyMapActivity activity;

    public JourneyMapActivityComponentBuilder(DetailInjectorHolder holder) {
      this();
    }

    @Override
    public JourneyMapActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies parentComponent) {
      // Null is rejected with a NullPointerException before the cast, and a parent that is not a
      // UserComponent fails here with a ClassCastException rather than later in build().
      this.parentComponent = (UserComponent) Preconditions.checkNotNull(parentComponent);
      return this;
    }

    @Override
    public JourneyMapActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The activity gets the same checks: null throws, and any AppCompatActivity other than
      // JourneyMapActivity throws a ClassCastException.
      this.activity = (JourneyMapActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public JourneyMapActivityComponent build() {
      // Both setters must run before build(), because a missing value throws IllegalStateException
      // naming UserComponent or JourneyMapActivity.
      Preconditions.checkBuilderRequirement(parentComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, JourneyMapActivity.class);
      return new JourneyMapActivityComponentImpl(new JourneyMapModule(), new JourneyDetailModule(), new RouteModule(), parentComponent, activity);
    }

    private JourneyMapActivityComponentBuilder() {
    }
  }

  public static final class JourneyMapActivityComponentImpl implements JourneyMapActivityComponent {
    /**
     * Holds the JourneyDetailModule, which supplies the RouteLoader through
     * JourneyRepositoryFactory, while the JourneyMapModule field supplies the presenter.
     */
    public final JourneyDetailModule mapModule;

    public final JourneyMapModule journeyModule;

    public final UserComponent parentComponent;

    public final JourneyMapActivityComponentImpl self = this;

    public final RouteModule routeModule;

    public JourneyMapActivityComponentImpl(JourneyMapModule journeyModuleParam,
        JourneyDetailModule mapModuleParam, RouteModule routeModuleParam, UserComponent parentComponentParam,
        JourneyMapActivity activity) {
      this.journeyModule = journeyModuleParam;
      this.parentComponent = parentComponentParam;
      this.mapModule = mapModuleParam;
      this.routeModule = routeModuleParam;
    }

    public RouteLoader journeyRepository() {
      // Wraps the RouteRepository from routeUseCase() with the parent's schedulers, and
      // checkNotNullFromComponent throws if the parent returns null.
      return JourneyRepositoryFactory.provideJourneyRepository(mapModule, routeUseCase(), Preconditions.checkNotNullFromComponent(parentComponent.getSchedulerProvider()));
    }

    @CanIgnoreReturnValue
    public final JourneyMapActivity injectActivity(JourneyMapActivity instance) {
      // Builds a new presenter graph through mapPresenter() and stores it on the activity, then
      // returns the same instance so callers may chain or ignore it.
      JourneyMapActivityMembersInjector.injectPresenter(instance, mapPresenter());
      return instance;
    }

    public JourneyMapPresenter mapPresenter() {
      // Resolves the route loader through journeyRepository(), so one presenter request causes
      // exactly one routeApi() call underneath.
      return JourneyMapPresenterFactory.provideMapPresenter(journeyModule, Preconditions.checkNotNullFromComponent(parentComponent.getViewStateLookup()), journeyRepository(), Preconditions.checkNotNullFromComponent(parentComponent.getStringProvider()));
    }

    public RouteApi routeService() {
      return routeModule.provideRouteApi(routeApi());
    }

    public RouteApiDefinition routeApi() {
      // Forms the bottom of the chain by combining the parent's environment and API client into
      // the route API definition that routeService() wraps.
      return routeModule.provideRouteApiDefinition(Preconditions.checkNotNullFromComponent(parentComponent.getEnvironment()), Preconditions.checkNotNullFromComponent(parentComponent.getApiClient()));
    }

    public RouteRepository routeUseCase() {
      return routeModule.provideRouteRepository(routeService());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Throws a ClassCastException for any activity that is not a JourneyMapActivity.
      inject((JourneyMapActivity) activity);
    }

    public void inject(JourneyMapActivity activity) {
      injectActivity(activity);
    }
  }
}
