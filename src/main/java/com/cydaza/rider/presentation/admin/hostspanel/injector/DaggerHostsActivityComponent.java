/*
 * Builds and wires the object graph for HostsActivity from an AppComponent and the activity
 * itself. The builder collects both. build() checks that both were set and creates the component
 * with fresh module instances. The constructor then runs initialize(), which chains providers so
 * that each one receives the providers it needs. inject() gives the activity two things: a map
 * from fragment class to a lazy presenter provider, and a view object built by direct calls on the
 * same modules. The nested provider classes each forward one AppComponent getter and reject a null
 * result.
 */
package com.cydaza.rider.presentation.admin.hostspanel.injector;

import android.content.Context;

import account.AppUserClearerContract;

import admin.panel.GetHostsAction;
import admin.panel.HostEditor;
import admin.panel.HostListSource;
import admin.panel.HostSearcher;

import admin2.HostsManager;

import app.di12.ActivityNavigationModule;
import app.di12.DatabaseFactory;
import app.injector2.AppComponent;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.ClearTaskLauncher;
import app.ui.base.StatefulView;
import app.user3.AppUserManager;

import cydaza.hostspanel.injection.HostsActivityMembersInjector;
import cydaza.hostspanel.injection.HostsDependencies;
import hostsnavigation.HostsNavigator;

import com.cydaza.rider.presentation.admin.hostspanel.activity.HostsActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import factories.ApiFactory;
import com.cydaza.rider.presentation.admin.hostspanel.HostsPanelFragment;
import factories.NetworkModule;
import factories.RepositoryFactory;
import factories.ServiceFactory;
import factories.SessionFactory;

import hostdetail.AdminHostDetailFragment;

import java.util.Map;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateReader;
import viewstate.ViewStateWriter;

/**
 * Only holds the builder and the component implementation; the private constructor prevents
 * instances.
 */
public final class DaggerHostsActivityComponent {
  private DaggerHostsActivityComponent() {
  }

  /**
   * Each call returns a new, empty builder, and both setters must be called on it before build().
   */
  public static HostsActivityComponent.Builder builder() {
    return new HostsActivityComponentBuilder();
  }

  public static final class HostsActivityComponentBuilder implements HostsActivityComponent.Builder {
    public AppComponent dependencies;

    public HostsActivity activity;

    @Override
    public HostsActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies dependencies) {
      // The parameter has the wider AppDependencies type, but an AppComponent is required: another
      // implementation fails the cast with ClassCastException, and null fails with
      // NullPointerException.
      this.dependencies = (AppComponent) Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public HostsActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The activity must be a HostsActivity, or this cast throws ClassCastException at set time.
      this.activity = (HostsActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HostsActivityComponent build() {
      // Throws IllegalStateException if a setter was skipped; the AppComponent is checked first,
      // so with both missing the error names it.
      Preconditions.checkBuilderRequirement(dependencies, AppComponent.class);
      Preconditions.checkBuilderRequirement(activity, HostsActivity.class);
      // Each component gets new module instances; the presenter and network modules are used only
      // inside initialize and are not kept as fields.
      return new HostsActivityComponentImpl(new HostsActivityModule(), new ActivityNavigationModule(), new HostsPresenterModule(), new NetworkModule(), dependencies, activity);
    }

    private HostsActivityComponentBuilder() {
    }
  }

  public static final class HostsActivityComponentImpl implements HostsActivityComponent {
    public final HostsActivityComponentImpl self = this;

    public final HostsActivity activity;

    /**
     * hostsModule, dependencies and navigationModule are kept because provideNavigator,
     * providePresenter, provideView and provideHostsRouter use them after construction.
     */
    public final HostsActivityModule hostsModule;

    public final AppComponent dependencies;

    public final ActivityNavigationModule navigationModule;

    /**
     * The Provider fields are not final; initialize assigns each one exactly once from the
     * constructor, and they are null before that.
     */
    public Provider<HostsActivity> activityProvider;

    public Provider<Context> contextProvider;

    public Provider<ClearTaskLauncher> navigatorProvider;

    public Provider<ViewStateWriter> eventBusProvider;

    public Provider<AppUserManager> schedulerProvider;

    public Provider<AppUserClearerContract> presenterFactoryProvider;

    public Provider<HostsNavigator> hostsPresenterProvider;

    public Provider<HostsManager> sessionProvider;

    public Provider<SchedulerProvider2> configProvider;

    public Provider<GetHostsAction> hostsUseCaseProvider;

    public Provider<HostSearcher> hostsRouterProvider;

    public Provider<HostListSource> hostsMapperProvider;

    public Provider<BasePresenter2<?>> hostsInteractorProvider;

    public Provider<HostEditor> interactorFactoryProvider;

    public Provider<ViewStateReader> routerProvider;

    public Provider<BasePresenter2<?>> secondInteractorProvider;

    public HostsActivityComponentImpl(HostsActivityModule hostsModuleParam,
        ActivityNavigationModule navigationModuleParam, HostsPresenterModule presenterModuleParam,
        NetworkModule networkModuleParam, AppComponent dependenciesParam,
        HostsActivity activityParam) {
      this.hostsModule = hostsModuleParam;
      this.dependencies = dependenciesParam;
      this.navigationModule = navigationModuleParam;
      this.activity = activityParam;
      initialize(hostsModuleParam, navigationModuleParam, presenterModuleParam, networkModuleParam, dependenciesParam, activityParam);

    }

    public ClearTaskLauncher provideNavigator() {
      // Asks AppComponent for the Context on every call and throws NullPointerException if it is
      // null, then makes a ClearTaskLauncher through DatabaseFactory with the navigation module.
      return DatabaseFactory.provide(navigationModule, Preconditions.checkNotNullFromComponent(dependencies.getContext()));
    }

    public HostsNavigator providePresenter() {
      // Builds a HostsNavigator by direct calls instead of through hostsPresenterProvider, so it
      // comes from its own module call. Arguments are evaluated left to right: if
      // getViewStateWriter returns null, the NullPointerException is thrown before AppUserManager
      // or Context are requested.
      return HostsPresenterFactory.provideHostsPresenter(hostsModule, Preconditions.checkNotNullFromComponent(dependencies.getViewStateWriter()), provideHostsRouter(), provideNavigator(), activity);
    }

    public HostsDependencies provideView() {
      // The view handed to the activity wraps a HostsNavigator from its own provideNavigator call,
      // separate from the calls made for the fragment presenters.
      return HostsViewFactory.provideView(hostsModule, providePresenter());
    }

    /**
     * Assigns providers in dependency order, because each factory is handed provider objects at
     * this point: contextProvider before navigatorProvider, and hostsPresenterProvider before both
     * presenter providers. Moving a line above its inputs would pass a field that is still null.
     */
    public final void initialize(final HostsActivityModule hostsModuleParam,
        final ActivityNavigationModule navigationModuleParam,
        final HostsPresenterModule presenterModuleParam,
        final NetworkModule networkModuleParam, final AppComponent dependenciesParam,
        final HostsActivity activityParam) {
      // InstanceFactory returns this same activity object on every get().
      this.activityProvider = InstanceFactory.create(activityParam);
      this.contextProvider = new ContextProvider(dependenciesParam);
      this.navigatorProvider = DatabaseFactory.create(navigationModuleParam, contextProvider);
      this.eventBusProvider = new EventBusProvider(dependenciesParam);
      this.schedulerProvider = new SchedulerProvider(dependenciesParam);
      this.presenterFactoryProvider = HostsDependencyFactory.create(hostsModuleParam, schedulerProvider);
      // Shared by both fragment presenter providers. HostsPresenterFactory keeps no result, so
      // resolving either presenter triggers another provideNavigator call on the module.
      this.hostsPresenterProvider = HostsPresenterFactory.create(hostsModuleParam, eventBusProvider, presenterFactoryProvider, navigatorProvider, activityProvider);
      this.sessionProvider = new SessionProvider(dependenciesParam);
      this.configProvider = new ConfigProvider(dependenciesParam);
      // The four network factories, here and below, all take the same session and config providers
      // and differ only in the type they produce.
      this.hostsUseCaseProvider = RepositoryFactory.create(networkModuleParam, sessionProvider, configProvider);
      this.hostsRouterProvider = ApiFactory.create(networkModuleParam, sessionProvider, configProvider);
      this.hostsMapperProvider = SessionFactory.create(networkModuleParam, sessionProvider, configProvider);
      // Presenter for HostsPanelFragment, combining the three network results with a
      // HostsNavigator.
      this.hostsInteractorProvider = HostsUseCaseFactory.create(presenterModuleParam, hostsUseCaseProvider, hostsRouterProvider, hostsMapperProvider, hostsPresenterProvider);
      this.interactorFactoryProvider = ServiceFactory.create(networkModuleParam, sessionProvider, configProvider);
      this.routerProvider = new RouterProvider(dependenciesParam);
      // Presenter for AdminHostDetailFragment, built from the HostEditor, a HostsNavigator and the
      // ViewStateReader.
      this.secondInteractorProvider = HostsSearchInteractorFactory.create(presenterModuleParam, interactorFactoryProvider, hostsPresenterProvider, routerProvider);
    }

    @CanIgnoreReturnValue
    public final HostsActivity injectHostsActivity(HostsActivity instance) {
      // Sets the screen-to-presenter map first, then the view. Both are rebuilt on each call, so
      // injecting twice gives the activity a new map and another provideView result.
      HostsActivityMembersInjector.injectProviders(instance, getInteractorProviders());
      HostsActivityMembersInjector.injectHostsViewModel(instance, provideView());
      return instance;
    }

    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> getInteractorProviders(
        ) {
      // A two-entry map built anew on each call. The values are providers, so building the map
      // calls no get(). ImmutableMap.of throws IllegalArgumentException if the two keys were ever
      // equal.
      return ImmutableMap.of(HostsPanelFragment.class, hostsInteractorProvider, AdminHostDetailFragment.class, secondInteractorProvider);
    }

    public AppUserClearerContract provideHostsRouter() {
      // AppUserManager is read from AppComponent on each call, and a null fails with
      // NullPointerException. The module then builds the AppUserClearerContract that
      // providePresenter passes on.
      return HostsDependencyFactory.provideHostsRouter(hostsModule, Preconditions.checkNotNullFromComponent(dependencies.getAppUserManager()));
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Any AppCompatActivity that is not a HostsActivity fails this cast with ClassCastException.
      inject((HostsActivity) activity);
    }

    public void inject(HostsActivity activity) {
      injectHostsActivity(activity);
    }

    /**
     * Each nested provider below calls one AppComponent getter on every get(), keeps no result,
     * and turns a null return into a NullPointerException.
     */
    public static final class SessionProvider implements Provider<HostsManager> {
      public final AppComponent appComponent;

      public SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public HostsManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHostsManager());
      }
    }

    /**
     * Passed, together with sessionProvider, to all four network factories.
     */
    public static final class ConfigProvider implements Provider<SchedulerProvider2> {
      public final AppComponent appComponent;

      public ConfigProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
      }
    }

    public static final class EventBusProvider implements Provider<ViewStateWriter> {
      public final AppComponent appComponent;

      public EventBusProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies the AppUserManager that presenterFactoryProvider turns into an
     * AppUserClearerContract.
     */
    public static final class SchedulerProvider implements Provider<AppUserManager> {
      public final AppComponent appComponent;

      public SchedulerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppUserManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppUserManager());
      }
    }

    public static final class ContextProvider implements Provider<Context> {
      public final AppComponent appComponent;

      public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getContext());
      }
    }

    /**
     * Used only by secondInteractorProvider.
     */
    public static final class RouterProvider implements Provider<ViewStateReader> {
      public final AppComponent appComponent;

      public RouterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateReader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateReader());
      }
    }
  }
}
