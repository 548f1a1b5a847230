/*
 * Assembles the object graph for the main LoyaltyActivity screen. build() creates six module
 * instances and passes them, with the parent AppComponent and the activity, to the component. The
 * component's constructor runs initialize and then initializeDependencies, and the second method
 * reads providers that the first one assigned, so this call order is required. Together the two
 * methods chain parent-backed providers, module factories and DoubleCheck-memoized providers into
 * one LoyaltyViewModel provider. inject() gives the activity a ViewModelFactory whose map has the
 * single key LoyaltyViewModel.class.
 */
package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import actions.ActionPresenter;
import actions.ActionUseCase;

import analytics.Analytics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.AppComponent;

import di.d_2;
import di.Preconditions2;
import dagger.internal.DoubleCheck;

import com.cydaza.rider.presentation.loyalty.principalscreen.LoyaltyActivity;
import com.cydaza.rider.presentation.states.injector.ProvideEventProcessorFactory;
import com.cydaza.rider.presentation.states.injector.ProvideSharedPreferencesStorageFactory;
import com.cydaza.rider.presentation.states.injector.StateModule;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import config.ConfigRepository;

import core.AccountManager;
import core.ResourcesRepository;

import domain.LoyaltyDataSource;
import domain.LoyaltyDispatcher;
import domain.LoyaltyReducer;
import domain.LoyaltyStore;
import domain.LoyaltyTransformer;
import domain.LoyaltyViewState;

import events.EventProcessor;
import events.EventTracker;

import gateway.GatewayModule;
import gateway.LoyaltyState;
import gateway.ProvideLoyaltyStateFactory;

import interactor.LoyaltyInteractor;

import java.util.Map;

import javax.inject.Provider;

import locale.LocaleRepository;

import loyaltyui.LoyaltyActivityMembersInjector;
import loyaltyui.LoyaltyViewModel;

import loyaltyview.LoyaltyView;
import loyaltyview.LoyaltyViewModule;
import loyaltyview.ProvideLoyaltyViewFactory;

import navigation.Navigator;

import preferences.PreferencesRepository;

import remote.RemoteGateway;

import repository.LoyaltyRepository;

import results.ResultHandler;

import routing.ActivityMapper;
import routing.Router;

import service.LoyaltyService;

import session.SessionManager;

import settings.SettingsRepository;

import storage.SharedPreferencesStorage;

import store.ProvideActionPresenterFactory;
import store.ProvideActionUseCaseFactory;
import store.ProvideResultHandlerFactory;
import store.StoreModule;

import usecase.ProvideLoyaltyDataSourceFactory;
import usecase.ProvideLoyaltyDispatcherFactory;
import usecase.ProvideLoyaltyReducerFactory;
import usecase.ProvideLoyaltyServiceFactory;
import usecase.ProvideLoyaltyStoreFactory;
import usecase.ProvideLoyaltyTransformerFactory;
import usecase.ProvideLoyaltyViewStateFactory;
import usecase.UseCaseModule;

import viewmodel.ViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLoyaltyActivityComponent {
  private DaggerLoyaltyActivityComponent() {
  }

  // Each call returns a new builder. build() passes both fields and their classes to Preconditions2.checkSet, so
  // both setters must be called first.
  public static LoyaltyActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LoyaltyActivityComponent.Builder {
    /**
     * Filled only by setParentComponent. It is passed to the component, where each of the fourteen
     * parent-backed providers keeps it.
     */
    public AppComponent parentComponent;

    public LoyaltyActivity activity;

    @Override
    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = Preconditions2.checkInstance(parentComponent);
      return this;
    }

    @Override
    public Builder setActivity(LoyaltyActivity activity) {
      this.activity = Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public LoyaltyActivityComponent build() {
      Preconditions2.checkSet(parentComponent, AppComponent.class);
      Preconditions2.checkSet(activity, LoyaltyActivity.class);
      // Every build() creates new modules and a new component, so the DoubleCheck caches belong to
      // that one component and are never shared with another built component.
      return new LoyaltyActivityComponentImpl(new LoyaltyActivityModule(), new LoyaltyViewModule(), new StoreModule(), new UseCaseModule(), new GatewayModule(), new StateModule(), parentComponent, activity);
    }

    private Builder() {
    }
  }

  public static final class LoyaltyActivityComponentImpl implements LoyaltyActivityComponent {
    /**
     * The only module the component keeps, because viewModelFactory() needs it at injection time.
     * The other five are used only as arguments to the two init methods.
     */
    public final LoyaltyActivityModule module;

    public final LoyaltyActivityComponentImpl self = this;

    /**
     * Read by six factories (data source, reducer, store, view state, dispatcher and transformer),
     * so it is the first provider assigned.
     */
    public dagger.internal.Provider<LoyaltyRepository> repositoryProvider;

    /**
     * ActivityMapper built from the activity provider. The action presenter, the view factory and
     * the router all consume it.
     */
    public dagger.internal.Provider<ActivityMapper> mapperProvider;

    /**
     * Context from the parent. The result handler and the action presenter read it.
     */
    public dagger.internal.Provider<Context> contextProvider;

    public dagger.internal.Provider<PreferencesRepository> preferencesProvider;

    public dagger.internal.Provider<SessionManager> sessionProvider;

    public dagger.internal.Provider<ResourcesRepository> resourcesProvider;

    public dagger.internal.Provider<ConfigRepository> configProvider;

    public dagger.internal.Provider<SettingsRepository> settingsProvider;

    public dagger.internal.Provider<ApiService> serviceProvider;

    /**
     * RemoteGateway from the parent. It feeds the action use case and is also handed straight to
     * the view model factory.
     */
    public dagger.internal.Provider<RemoteGateway> gatewayProvider;

    public dagger.internal.Provider<ActionUseCase> useCaseProvider;

    public dagger.internal.Provider<ResultHandler> resultProvider;

    /**
     * Memoized ActionPresenter. Because it is wrapped, the view factory shares one presenter for
     * each component.
     */
    public dagger.internal.Provider<ActionPresenter> presenterProvider;

    /**
     * Navigator from the parent. It is given to both the view factory and the view model factory,
     * where it is the last argument.
     */
    public dagger.internal.Provider<Navigator> navigatorProvider;

    public dagger.internal.Provider<LoyaltyView> viewProvider;

    public dagger.internal.Provider<AccountManager> accountProvider;

    public dagger.internal.Provider<Router> routerProvider;

    /**
     * LoyaltyInteractor from the parent. Its only use here is as an input to the reducer factory.
     */
    public dagger.internal.Provider<LoyaltyInteractor> interactorProvider;

    public dagger.internal.Provider<LoyaltyReducer> reducerProvider;

    public dagger.internal.Provider<LoyaltyStore> storeProvider;

    /**
     * Holds the LoyaltyService from ProvideLoyaltyServiceFactory, wrapped by DoubleCheck.provider. The view model
     * takes it in the loggerProvider position.
     */
    public dagger.internal.Provider<LoyaltyService> loggerProvider;

    /**
     * EventTracker from the parent. In this class it is read only by the event processor factory
     * in initializeDependencies.
     */
    public dagger.internal.Provider<EventTracker> trackerProvider;

    /**
     * LocaleRepository from the parent. It is the sole input, besides the module, to the
     * SharedPreferencesStorage factory.
     */
    public dagger.internal.Provider<LocaleRepository> localeProvider;

    public dagger.internal.Provider<SharedPreferencesStorage> sharedPreferencesProvider;

    /**
     * Assigned in initializeDependencies, not in initialize. It must be set before the event
     * processor and view model factories read it there.
     */
    public dagger.internal.Provider<Analytics> analyticsProvider;

    public dagger.internal.Provider<EventProcessor> eventProvider;

    public dagger.internal.Provider<LoyaltyViewState> viewStateProvider;

    /**
     * Combines the memoized event processor with the view-state provider.
     */
    public dagger.internal.Provider<LoyaltyState> stateProvider;

    public dagger.internal.Provider<LoyaltyDispatcher> dispatcherProvider;

    public dagger.internal.Provider<LoyaltyTransformer> transformerProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<LoyaltyDataSource> dataSourceProvider;

    public dagger.internal.Provider<LoyaltyActivity> activityProvider;

    /**
     * Each module is used for wiring only while the constructor runs; only the first one is stored
     * in a field.
     */
    public LoyaltyActivityComponentImpl(LoyaltyActivityModule module, LoyaltyViewModule viewModule, StoreModule storeModule,
        UseCaseModule useCaseModule, GatewayModule gatewayModule, StateModule stateModule,
        AppComponent parentComponent, LoyaltyActivity activity) {
      this.module = module;

      initialize(module, viewModule, storeModule, useCaseModule, gatewayModule, stateModule, parentComponent, activity);
      // Must run after initialize. This method reads localeProvider, trackerProvider,
      // reducerProvider, repositoryProvider, viewProvider and other fields set there, and running
      // it first would pass null to its factories.
      initializeDependencies(module, viewModule, storeModule, useCaseModule, gatewayModule, stateModule, parentComponent, activity);
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
        ) {
      // A one-entry map with a raw Provider cast, which the class-level suppression covers. Only
      // LoyaltyViewModel has an entry.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyViewModel.class, (Provider) viewModelProvider);
    }

    /**
     * Builds a new map and a new factory on each call, because neither is stored.
     */
    private ViewModelFactory viewModelFactory() {
      return ProvideViewModelFactoryFactory.provideViewModelFactory(module, viewModelMap());
    }

    @Override
    public void inject(LoyaltyActivity activity) {
      injectActivity(activity);
    }

    /**
     * Order follows dependencies, since each create call receives the field's value at that
     * moment. The activity provider must come before the mapper, the eight parent providers before
     * the use case, result handler and presenter, and the reducer before the store, which must
     * come before the service.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final LoyaltyActivityModule module, final LoyaltyViewModule viewModule, StoreModule storeModule,
        final UseCaseModule useCaseModule, GatewayModule gatewayModule, StateModule stateModule,
        final AppComponent parentComponent, final LoyaltyActivity activity) {
      this.repositoryProvider = new RepositoryProvider(parentComponent);
      this.dataSourceProvider = ProvideLoyaltyDataSourceFactory.create(useCaseModule, repositoryProvider);
      this.activityProvider = d_2.a(activity);
      this.mapperProvider = ProvideActivityMapperFactory.create(module, activityProvider);
      this.contextProvider = new ContextProvider(parentComponent);
      this.preferencesProvider = new PreferencesProvider(parentComponent);
      this.sessionProvider = new SessionProvider(parentComponent);
      this.resourcesProvider = new ResourcesProvider(parentComponent);
      this.configProvider = new ConfigProvider(parentComponent);
      this.settingsProvider = new SettingsProvider(parentComponent);
      this.serviceProvider = new ServiceProvider(parentComponent);
      this.gatewayProvider = new GatewayProvider(parentComponent);
      // useCaseProvider is wrapped by DoubleCheck.provider, and that same wrapped provider is handed to both the
      // action presenter and the view factory.
      this.useCaseProvider = DoubleCheck.provider(ProvideActionUseCaseFactory.create(storeModule, serviceProvider, gatewayProvider));
      // Memoized for each component. The presenter gets this wrapped provider together with the
      // wrapped use case provider.
      this.resultProvider = DoubleCheck.provider(ProvideResultHandlerFactory.create(storeModule, contextProvider));
      this.presenterProvider = DoubleCheck.provider(ProvideActionPresenterFactory.create(storeModule, mapperProvider, contextProvider, preferencesProvider, sessionProvider, resourcesProvider, configProvider, settingsProvider, useCaseProvider, resultProvider));
      this.navigatorProvider = new NavigatorProvider(parentComponent);
      // The view provider itself is not memoized. The view model factory takes it as its second
      // provider argument.
      this.viewProvider = ProvideLoyaltyViewFactory.create(viewModule, mapperProvider, presenterProvider, navigatorProvider, useCaseProvider);
      this.accountProvider = new AccountProvider(parentComponent);
      // Router built from the account and mapper providers, in the same way as in the other
      // loyalty screens.
      this.routerProvider = ProvideRouterFactory.create(module, accountProvider, mapperProvider);
      this.interactorProvider = new InteractorProvider(parentComponent);
      // The reducer provider is not wrapped by DoubleCheck.provider. It is passed here to the store factory and
      // later to the view-state factory.
      this.reducerProvider = ProvideLoyaltyReducerFactory.create(useCaseModule, repositoryProvider, interactorProvider);
      this.storeProvider = DoubleCheck.provider(ProvideLoyaltyStoreFactory.create(useCaseModule, reducerProvider, repositoryProvider));
      // Built on the memoized store provider. The service factory is the only consumer of
      // storeProvider in this component.
      this.loggerProvider = DoubleCheck.provider(ProvideLoyaltyServiceFactory.create(useCaseModule, storeProvider));
      this.trackerProvider = new TrackerProvider(parentComponent);
      this.localeProvider = new LocaleProvider(parentComponent);
    }

    /**
     * Continues the chain that initialize began, using the same module instances and the fields it
     * already set.
     */
    public final void initializeDependencies(LoyaltyActivityModule module, LoyaltyViewModule viewModule, StoreModule storeModule,
        UseCaseModule useCaseModule, GatewayModule gatewayModule, StateModule stateModule,
        final AppComponent parentComponent, final LoyaltyActivity activity) {
      // Both SharedPreferencesStorage and EventProcessor are memoized. The processor takes the
      // memoized storage, so this component uses one processor over one storage.
      this.sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesStorageFactory.create(stateModule, localeProvider));
      this.analyticsProvider = new AnalyticsProvider(parentComponent);
      this.eventProvider = DoubleCheck.provider(ProvideEventProcessorFactory.create(stateModule, trackerProvider, sharedPreferencesProvider, analyticsProvider));
      this.viewStateProvider = ProvideLoyaltyViewStateFactory.create(useCaseModule, reducerProvider, repositoryProvider);
      // LoyaltyState is built from the memoized event processor and the unmemoized view-state
      // provider.
      this.stateProvider = ProvideLoyaltyStateFactory.create(gatewayModule, eventProvider, viewStateProvider);
      this.dispatcherProvider = ProvideLoyaltyDispatcherFactory.create(useCaseModule, repositoryProvider);
      this.transformerProvider = ProvideLoyaltyTransformerFactory.create(useCaseModule, repositoryProvider);
      // Eleven arguments in the order the factory expects. gatewayProvider, loggerProvider and
      // navigatorProvider come from initialize, and analyticsProvider from earlier in this method.
      this.viewModelProvider = ProvideLoyaltyViewModelFactory.create(module, dataSourceProvider, viewProvider, routerProvider, gatewayProvider, loggerProvider, stateProvider, dispatcherProvider, transformerProvider, analyticsProvider, navigatorProvider);
    }

    @CanIgnoreReturnValue
    public final LoyaltyActivity injectActivity(LoyaltyActivity instance) {
      // Each injection builds a new ViewModelFactory through viewModelFactory(), and every one of
      // them wraps the same viewModelProvider.
      LoyaltyActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Like every parent-backed provider in this component, it holds the AppComponent and calls its
     * accessor on each get(), passing the result through Preconditions2.checkComponentReturn. Nothing is cached here, so each
     * get() repeats the lookup.
     */
    public static final class RepositoryProvider implements dagger.internal.Provider<LoyaltyRepository> {
      public final AppComponent parentComponent;

      public RepositoryProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LoyaltyRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.loyaltyRepository());
      }
    }

    /**
     * Supplies parentComponent.context() to the result handler and the action presenter.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
      public final AppComponent parentComponent;

      public ContextProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Context get() {
        return Preconditions2.checkComponentReturn(parentComponent.context());
      }
    }

    public static final class PreferencesProvider implements dagger.internal.Provider<PreferencesRepository> {
      public final AppComponent parentComponent;

      public PreferencesProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public PreferencesRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.preferencesRepository());
      }
    }

    public static final class SessionProvider implements dagger.internal.Provider<SessionManager> {
      public final AppComponent parentComponent;

      public SessionProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SessionManager get() {
        return Preconditions2.checkComponentReturn(parentComponent.sessionManager());
      }
    }

    public static final class ResourcesProvider implements dagger.internal.Provider<ResourcesRepository> {
      public final AppComponent parentComponent;

      public ResourcesProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ResourcesRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.resourcesRepository());
      }
    }

    public static final class ConfigProvider implements dagger.internal.Provider<ConfigRepository> {
      public final AppComponent parentComponent;

      public ConfigProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ConfigRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.configRepository());
      }
    }

    public static final class SettingsProvider implements dagger.internal.Provider<SettingsRepository> {
      public final AppComponent parentComponent;

      public SettingsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SettingsRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.settingsRepository());
      }
    }

    public static final class ServiceProvider implements dagger.internal.Provider<ApiService> {
      public final AppComponent parentComponent;

      public ServiceProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiService get() {
        return Preconditions2.checkComponentReturn(parentComponent.apiService());
      }
    }

    public static final class GatewayProvider implements dagger.internal.Provider<RemoteGateway> {
      public final AppComponent parentComponent;

      public GatewayProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RemoteGateway get() {
        return Preconditions2.checkComponentReturn(parentComponent.remoteGateway());
      }
    }

    /**
     * Supplies parentComponent.navigator(). This Navigator is the provider named navigatorProvider
     * in this component.
     */
    public static final class NavigatorProvider implements dagger.internal.Provider<Navigator> {
      public final AppComponent parentComponent;

      public NavigatorProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Navigator get() {
        return Preconditions2.checkComponentReturn(parentComponent.navigator());
      }
    }

    public static final class AccountProvider implements dagger.internal.Provider<AccountManager> {
      public final AppComponent parentComponent;

      public AccountProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AccountManager get() {
        return Preconditions2.checkComponentReturn(parentComponent.accountManager());
      }
    }

    public static final class InteractorProvider implements dagger.internal.Provider<LoyaltyInteractor> {
      public final AppComponent parentComponent;

      public InteractorProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LoyaltyInteractor get() {
        return Preconditions2.checkComponentReturn(parentComponent.loyaltyInteractor());
      }
    }

    /**
     * Supplies parentComponent.eventTracker() for the event processor.
     */
    public static final class TrackerProvider implements dagger.internal.Provider<EventTracker> {
      public final AppComponent parentComponent;

      public TrackerProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public EventTracker get() {
        return Preconditions2.checkComponentReturn(parentComponent.eventTracker());
      }
    }

    public static final class LocaleProvider implements dagger.internal.Provider<LocaleRepository> {
      public final AppComponent parentComponent;

      public LocaleProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LocaleRepository get() {
        return Preconditions2.checkComponentReturn(parentComponent.localeRepository());
      }
    }

    /**
     * Supplies parentComponent.analytics() to the event processor and the view model.
     */
    public static final class AnalyticsProvider implements dagger.internal.Provider<Analytics> {
      public final AppComponent parentComponent;

      public AnalyticsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Analytics get() {
        return Preconditions2.checkComponentReturn(parentComponent.analytics());
      }
    }
  }
}
