/*
 * Builds the objects for the invitations screen. The builder collects the parent UserComponent and
 * the activity, build() makes new modules, and the constructor wires a chain of providers. Two
 * view models are reachable through a class-keyed map handed to a RiderViewModelFactory. The home
 * one needs the current-user repository and an invitations source built from environment, API
 * client, API definition, API and resource, while the list one needs only the router, the tracker
 * and the view-state lookup. No provider here is wrapped with DoubleCheck, so each get() walks its
 * chain and asks the modules and the parent again.
 */
package com.cydaza.rider.presentation.invitations.injector;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import api.ApiClient;

import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;

import app.environment2.Environment2;

import app.injector2.UserComponent;

import app.invitations2.InvitationsHomeViewModel;

import app.invitationlist.InvitationListViewModel;

import app.strings.StringProvider;

import app.user3.AppUserManager;
import app.user3.UserRepository;

import app.viewmodel.RiderViewModelFactory;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

import com.cydaza.rider.data.invitations.InvitationsApiDefinition;
import com.cydaza.rider.presentation.invitations.InvitationsActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import invitations.InvitationsApi;
import invitations.InvitationsResource;
import invitations.InvitationsSource;

import invitations2.InvitationsActivityMembersInjector;
import invitations2.InvitationsRouter;

import java.util.Map;

import scheduling.SchedulerProvider2;

public final class DaggerInvitationsActivityComponent {
  private DaggerInvitationsActivityComponent() {}

  public static InvitationsActivityComponent.Builder builder() {
    // Null goes to the placeholder constructor, which ignores it and defers to the private no-arg
    // one.
    return new InvitationsComponentBuilderImpl(null);
  }

  public static final class InvitationsComponentBuilderImpl implements InvitationsActivityComponent.Builder {
    public UserComponent parentComponent;

    public InvitationsActivity activity;

    public InvitationsComponentBuilderImpl(InvitationsPlaceholder placeholder) {
      this();
    }

    private InvitationsComponentBuilderImpl() {}

    @Override
    public InvitationsComponentBuilderImpl setActivity(androidx.appcompat.app.AppCompatActivity arg0) {
      // An activity that is not an InvitationsActivity throws ClassCastException at this cast.
      this.activity = (InvitationsActivity) di.Preconditions2.checkInstance(arg0);
      return this;
    }

    @Override
    public InvitationsActivityComponent build() {
      // Either check throws IllegalStateException if its setter was never called.
      Preconditions.checkBuilderRequirement(this.parentComponent, UserComponent.class);
      Preconditions.checkBuilderRequirement(this.activity, InvitationsActivity.class);
      // Module order follows the constructor's parameter types: the activity module first, then
      // the view-model, data and user-use-case modules.
      return new InvitationsActivityComponentImpl(
          new InvitationsActivityModule(),
          new InvitationsViewModelModule(),
          new InvitationsDataModule(),
          new UserUseCaseModule(),
          this.parentComponent,
          this.activity);
    }

    @Override
    public InvitationsComponentBuilderImpl setDependencyComponent(app.injector2.AppDependencies arg0) {
      // An AppDependencies that is not a UserComponent fails this cast.
      this.parentComponent = (UserComponent) di.Preconditions2.checkInstance(arg0);
      return this;
    }
  }

  /**
   * dataModule and userUseCaseModule are not stored; only the providers created in initialize use
   * them.
   */
  public static final class InvitationsActivityComponentImpl implements InvitationsActivityComponent {
    /**
     * The InvitationsViewModelModule; both view-model factories and provideViewModelFactory use
     * it.
     */
    public final InvitationsViewModelModule module;

    /**
     * The InvitationsActivityModule, which builds every InvitationsRouter, both through
     * coordinatorProvider and through provideCoordinator.
     */
    public final InvitationsActivityModule coordinatorModule;

    public final UserComponent parentComponent;

    public final InvitationsActivity activity;

    public final InvitationsActivityComponentImpl self = this;

    public Provider<ViewStateSink> screenProvider;

    public Provider<InvitationsActivity> activityProvider;

    public Provider<InvitationsRouter> coordinatorProvider;

    /**
     * Despite the name, supplies the parent's SchedulerProvider2; it feeds both the current-user
     * repository and, through a raw cast, the invitations source.
     */
    public Provider<SchedulerProvider2> clientProvider;

    /**
     * Supplies the parent's AnalyticsTracker to both view models.
     */
    public Provider<AnalyticsTracker> schedulerProvider;

    public Provider<UserRepository> dataSourceProvider;

    public Provider<CurrentUserRepository> repositoryProvider;

    public Provider<StringProvider> storageProvider;

    public Provider<ViewStateLookup> routeProvider;

    public Provider<ViewModel> summaryViewModelProvider;

    /**
     * Supplies the parent's AppUserManager to the current-user repository.
     */
    public Provider<AppUserManager> analyticsProvider;

    public Provider<InvitationsSource> useCaseProvider;

    public Provider<InvitationsResource> gatewayProvider;

    public Provider<InvitationsApi> serviceProvider;

    public Provider<InvitationsApiDefinition> apiProvider;

    /**
     * Supplies Environment2 for the invitations API definition.
     */
    public Provider<Environment2> tokenProvider;

    public Provider<ViewModel> listViewModelProvider;

    /**
     * Supplies ApiClient for the invitations API definition.
     */
    public Provider<ApiClient> settingsProvider;

    public InvitationsActivityComponentImpl(
        final InvitationsActivityModule coordinatorModule,
        final InvitationsViewModelModule module,
        final InvitationsDataModule dataModule,
        final UserUseCaseModule userUseCaseModule,
        final UserComponent parentComponent,
        InvitationsActivity activity) {
      this.module = module;
      this.coordinatorModule = coordinatorModule;
      this.activity = activity;
      this.parentComponent = parentComponent;
      this.initialize(
          coordinatorModule,
          module,
          dataModule,
          userUseCaseModule,
          parentComponent,
          activity);
    }

    /**
     * Builds the router injected into the activity from the activity field and the parent's
     * ViewStateSink; the view models get theirs from coordinatorProvider, through a separate
     * module call.
     */
    public InvitationsRouter provideCoordinator() {
      return CoordinatorFactory.provideCoordinator(
          coordinatorModule,
          activity,
          di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink()));
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity arg0) {
      // Narrows the interface's AppCompatActivity parameter; any other activity type throws
      // ClassCastException.
      inject((InvitationsActivity) arg0);
    }

    public void inject(final InvitationsActivity arg0) {
      injectActivity(arg0);
    }

    /**
     * Maps InvitationsHomeViewModel to the summary provider and InvitationListViewModel to the
     * list provider. ImmutableMap.of rejects a repeated key, and a new map is built on every call.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelMap() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(
          InvitationsHomeViewModel.class,
          summaryViewModelProvider,
          InvitationListViewModel.class,
          listViewModelProvider);
    }

    /**
     * Passes a newly built map of providers; nothing here calls get() on them.
     */
    public RiderViewModelFactory provideViewModelFactory() {
      return ViewModelFactoryProvider.create(module, getViewModelMap());
    }

    /**
     * Order matters: create calls capture the field values at that moment, so coordinatorProvider,
     * schedulerProvider and routeProvider must exist before ListViewModelFactory.create, and the
     * whole API chain before summaryViewModelProvider. With the lines reordered, a factory would
     * hold a null that fails only at get().
     */
    @SuppressWarnings("unchecked")
    public final void initialize(
        final InvitationsActivityModule coordinatorModule,
        final InvitationsViewModelModule module,
        final InvitationsDataModule dataModule,
        final UserUseCaseModule userUseCaseModule,
        final UserComponent parentComponent,
        InvitationsActivity activity) {
      this.activityProvider = di.d_2.a(activity);
      this.screenProvider = new ScreenProvider(parentComponent);
      this.coordinatorProvider =
          CoordinatorFactory.create(coordinatorModule, activityProvider, screenProvider);
      this.clientProvider = new HttpClientProvider(parentComponent);
      this.schedulerProvider = new SchedulerProvider(parentComponent);
      this.analyticsProvider = new AnalyticsProvider(parentComponent);
      this.dataSourceProvider = new DataSourceProvider(parentComponent);
      // CurrentUserRepositoryFactory takes the SchedulerProvider2, AppUserManager and
      // UserRepository providers assigned just above.
      this.repositoryProvider =
          CurrentUserRepositoryFactory.create(
              userUseCaseModule,
              clientProvider,
              analyticsProvider,
              dataSourceProvider);
      this.settingsProvider = new SettingsProvider(parentComponent);
      this.tokenProvider = new TokenProvider(parentComponent);
      // Start of the data chain: Environment2 and ApiClient give the API definition,
      // ApiServiceFactory turns it into an InvitationsApi, RepositoryFactory into an
      // InvitationsResource, and InvitationsSourceFactory into the InvitationsSource.
      this.apiProvider =
          InvitationsApiDefinitionFactory.create(
              dataModule, tokenProvider, settingsProvider);
      this.serviceProvider = ApiServiceFactory.create(dataModule, apiProvider);
      this.gatewayProvider = RepositoryFactory.create(dataModule, serviceProvider);
      // The raw Provider cast drops clientProvider's type argument; this unchecked conversion is
      // what the SuppressWarnings on initialize covers.
      this.useCaseProvider =
          InvitationsSourceFactory.create(
              dataModule, (Provider) clientProvider, gatewayProvider);
      this.storageProvider = new StorageProvider(parentComponent);
      this.routeProvider = new RouteProvider(parentComponent);
      // The list view model needs only the router, the AnalyticsTracker and the ViewStateLookup.
      this.listViewModelProvider =
          ListViewModelFactory.create(
              module,
              coordinatorProvider,
              schedulerProvider,
              routeProvider);
      // The home view model takes the router, the current-user repository, the invitations source,
      // the strings and the AnalyticsTracker.
      this.summaryViewModelProvider =
          SummaryViewModelFactory.create(
              module,
              coordinatorProvider,
              repositoryProvider,
              useCaseProvider,
              storageProvider,
              schedulerProvider);
    }

    @CanIgnoreReturnValue
    public final InvitationsActivity injectActivity(InvitationsActivity instance) {
      // Two injections in order: the view-model factory first, then the router from
      // provideCoordinator.
      InvitationsActivityMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
      InvitationsActivityMembersInjector.injectRouter(instance, provideCoordinator());
      return instance;
    }

    /**
     * The nested providers each hold the parent and call one getter on every get(), through
     * checkComponentReturn; their names often differ from the type they supply, so go by the
     * generic argument.
     */
    public static final class AnalyticsProvider implements Provider<AppUserManager> {
      public final UserComponent component;

      public AnalyticsProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public AppUserManager get() {
        return di.Preconditions2.checkComponentReturn(component.getAppUserManager());
      }
    }

    public static final class DataSourceProvider implements Provider<UserRepository> {
      public final UserComponent component;

      public DataSourceProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(component.getUserRepository());
      }
    }

    public static final class HttpClientProvider implements Provider<SchedulerProvider2> {
      public final UserComponent component;

      public HttpClientProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(component.getSchedulerProvider());
      }
    }

    public static final class RouteProvider implements Provider<ViewStateLookup> {
      public final UserComponent component;

      public RouteProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateLookup());
      }
    }

    public static final class ScreenProvider implements Provider<ViewStateSink> {
      public final UserComponent component;

      public ScreenProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateSink());
      }
    }

    public static final class SchedulerProvider implements Provider<AnalyticsTracker> {
      public final UserComponent component;

      public SchedulerProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(component.getAnalyticsTracker());
      }
    }

    public static final class SettingsProvider implements Provider<ApiClient> {
      public final UserComponent component;

      public SettingsProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(component.getApiClient());
      }
    }

    public static final class StorageProvider implements Provider<StringProvider> {
      public final UserComponent component;

      public StorageProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getStringProvider());
      }
    }

    public static final class TokenProvider implements Provider<Environment2> {
      public final UserComponent component;

      public TokenProvider(final UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(component.getEnvironment());
      }
    }
  }
}
