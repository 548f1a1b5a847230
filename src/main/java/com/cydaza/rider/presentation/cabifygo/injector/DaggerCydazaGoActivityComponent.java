/*
 * Builds a component that fills the Cydaza Go activity's injected fields from a UserComponent and
 * the host activity. The builder takes both, checks that they are set and creates new module
 * instances. Each private provider method calls one module with values from the user graph or
 * other providers, then passes the result through Preconditions2.checkProvidesReturn. Only the
 * navigation subject is kept in a field; the API definition, view model factory, session objects
 * and navigator are built anew on every call. inject works only after build and only with a
 * CydazaGoActivity.
 */
package com.cydaza.rider.presentation.cabifygo.injector;

import androidx.appcompat.app.AppCompatActivity;
import app.injector2.AppDependencies;
import app.injector2.UserComponent;
import app.presentation.navigation.Navigator2;
import cabifygocheckout.CydazaGoCheckoutFragment;
import cabifygolanding.CydazaGoLandingFragment;
import cabifygomodules.ActivityModule;
import cabifygomodules.AppModule;
import cabifygomodules.ServiceModule;
import cabifygomvi.ReportModel;
import cabifygonavigation.CydazaGoNavigation;
import cabifygoplandetail.CydazaGoPlanDetailFragment;
import cabifygoplanlist.CydazaGoPlanListFragment;
import cabifygosubscription.CydazaGoSubscriptionFragment;
import com.cydaza.rider.data.cabifygo.CydazaGoApiDefinition;
import com.cydaza.rider.presentation.cabifygo.CydazaGoActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import commoninjection.CommonActivityModule;
import datainjection.DataModule;
import datainjection.DataSourceModule;
import di.Preconditions2;
import io.reactivex.subjects.PublishSubject;
import sharedinjection.SharedModule;
import viewmodelfactory.ViewModelFactory;
import viewstate.Session;
import viewstate.SessionStore;

/**
 * Wires the Cydaza Go screen from the rider's graph (UserComponent) and the activity. The navigation subject is
 * made once per component, so the view model that sends and the screen that navigates share it. The hosted
 * fragments have no injected members.
 */
public final class DaggerCydazaGoActivityComponent implements CydazaGoActivityComponent {
  private final ActivityModule activityModule;

  private final AppModule appModule;

  private final ServiceModule serviceModule;

  private final CommonActivityModule commonActivityModule;

  private final SharedModule sharedModule;

  private final DataModule dataModule;

  private final DataSourceModule dataSourceModule;

  private final UserComponent userComponent;

  private final AppCompatActivity activity;

  /**
   * Null until navigationSubject() first runs; that method stores the module's result here and
   * returns the stored value on every later call.
   */
  private PublishSubject<CydazaGoNavigation> navigationSubject;

  private DaggerCydazaGoActivityComponent(ActivityModule activityModule, AppModule appModule,
      ServiceModule serviceModule, CommonActivityModule commonActivityModule, SharedModule sharedModule,
      DataModule dataModule, DataSourceModule dataSourceModule, UserComponent userComponent,
      AppCompatActivity activity) {
    this.activityModule = activityModule;
    this.appModule = appModule;
    this.serviceModule = serviceModule;
    this.commonActivityModule = commonActivityModule;
    this.sharedModule = sharedModule;
    this.dataModule = dataModule;
    this.dataSourceModule = dataSourceModule;
    this.userComponent = userComponent;
    this.activity = activity;
  }

  public static CydazaGoActivityComponent.ComponentBuilder builder() {
    return new Builder();
  }

  private PublishSubject<CydazaGoNavigation> navigationSubject() {
    if (navigationSubject == null) {
      navigationSubject = Preconditions2.checkProvidesReturn(sharedModule.provideNavigationSubject());
    }
    return navigationSubject;
  }

  private CydazaGoApiDefinition cydazaGoApiDefinition() {
    // Makes a Retrofit service factory from the user graph's environment and API client, then has
    // ServiceModule create the API definition from it; nothing is cached, so each call makes a new
    // factory and a new definition.
    return Preconditions2.checkProvidesReturn(serviceModule.provideCydazaGoApiDefinition(Preconditions2.checkProvidesReturn(dataSourceModule.provideRetrofitServiceFactory(
        Preconditions2.checkComponentReturn(userComponent.getEnvironment()), Preconditions2.checkComponentReturn(userComponent.getApiClient())))));
  }

  private ViewModelFactory<ReportModel> viewModelFactory() {
    // Passes a new API definition, the user graph's scheduler provider and the cached navigation
    // subject into the factory.
    return Preconditions2.checkProvidesReturn(activityModule.provideViewModelFactory(cydazaGoApiDefinition(),
        Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider()), navigationSubject()));
  }

  private Session session() {
    // Built from the user graph's view state reader; the activity receives it as viewStateLoader.
    return Preconditions2.checkProvidesReturn(commonActivityModule.provideSession(Preconditions2.checkComponentReturn(userComponent.getViewStateReader())));
  }

  private SessionStore sessionStore() {
    // Built from the view state writer; the activity receives it as viewStateSaver.
    return Preconditions2.checkProvidesReturn(commonActivityModule.provideSessionStore(Preconditions2.checkComponentReturn(userComponent.getViewStateWriter())));
  }

  private Navigator2 activityNavigator() {
    // Uses the activity passed to the builder, not the one passed to inject.
    return Preconditions2.checkProvidesReturn(appModule.provideActivityNavigator(activity));
  }

  @Override
  public void inject(AppCompatActivity activity) {
    // The cast throws ClassCastException for any AppCompatActivity that is not a CydazaGoActivity.
    injectCydazaGoActivity((CydazaGoActivity) activity);
  }

  @Override
  public void inject(CydazaGoLandingFragment fragment) {
  }

  @Override
  public void inject(CydazaGoPlanListFragment fragment) {
  }

  @Override
  public void inject(CydazaGoPlanDetailFragment fragment) {
  }

  @Override
  public void inject(CydazaGoCheckoutFragment fragment) {
  }

  @Override
  public void inject(CydazaGoSubscriptionFragment fragment) {
  }

  @CanIgnoreReturnValue
  private CydazaGoActivity injectCydazaGoActivity(CydazaGoActivity instance) {
    // viewModelFactory() runs first and creates the navigation subject, so the call in the fourth
    // assignment returns that same cached object.
    instance.viewModelFactory = viewModelFactory();
    instance.viewStateLoader = session();
    instance.viewStateSaver = sessionStore();
    instance.cydazaGoNavigationSubject = navigationSubject();
    instance.activityNavigator = activityNavigator();
    return instance;
  }

  private static final class Builder implements CydazaGoActivityComponent.ComponentBuilder {
    private UserComponent userComponent;

    private AppCompatActivity activity;

    @Override
    public Builder setActivity(AppCompatActivity activity) {
      this.activity = Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public Builder setDependencyComponent(AppDependencies dependencyComponent) {
      // checkInstance runs first, then the cast, so any AppDependencies that is not a
      // UserComponent fails here with ClassCastException.
      this.userComponent = (UserComponent) Preconditions2.checkInstance(dependencyComponent);
      return this;
    }

    @Override
    public CydazaGoActivityComponent build() {
      // build fails through checkSet if either setter was never called. The modules are new for
      // each build, so each built component makes its own navigation subject.
      Preconditions2.checkSet(userComponent, UserComponent.class);
      Preconditions2.checkSet(activity, AppCompatActivity.class);
      return new DaggerCydazaGoActivityComponent(new ActivityModule(), new AppModule(), new ServiceModule(),
          new CommonActivityModule(), new SharedModule(), new DataModule(), new DataSourceModule(), userComponent,
          activity);
    }
  }
}
