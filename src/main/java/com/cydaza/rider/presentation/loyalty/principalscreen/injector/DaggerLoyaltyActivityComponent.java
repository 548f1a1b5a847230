package com.cydaza.rider.presentation.loyalty.principalscreen.injector;

import actions.ActionPresenter;
import actions.ActionUseCase;

import analytics.Analytics;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import api.ApiService;

import app.AppComponent;

import bb0.d_2;
import di.e_2;
import bb0.f_2;
import bb0.i;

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

  // Each call returns a new builder. build() passes both fields and their classes to e_2.a, so
  // both setters must be called first.
  public static LoyaltyActivityComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements LoyaltyActivityComponent.Builder {
    public AppComponent parentComponent;

    public LoyaltyActivity activity;

    @Override
    public Builder setParentComponent(AppComponent parentComponent) {
      this.parentComponent = e_2.b(parentComponent);
      return this;
    }

    @Override
    public Builder setActivity(LoyaltyActivity activity) {
      this.activity = e_2.b(activity);
      return this;
    }

    @Override
    public LoyaltyActivityComponent build() {
      e_2.a(parentComponent, AppComponent.class);
      e_2.a(activity, LoyaltyActivity.class);
      // Six modules are created fresh per build. Only LoyaltyActivityModule is kept in a field,
      // and the other five are used only while the providers are set up.
      return new LoyaltyActivityComponentImpl(new LoyaltyActivityModule(), new LoyaltyViewModule(), new StoreModule(), new UseCaseModule(), new GatewayModule(), new StateModule(), parentComponent, activity);
    }

    private Builder() {
    }
  }

  public static final class LoyaltyActivityComponentImpl implements LoyaltyActivityComponent {
    public final LoyaltyActivityModule module;

    public final LoyaltyActivityComponentImpl self = this;

    public f_2<LoyaltyRepository> repositoryProvider;

    public f_2<ActivityMapper> mapperProvider;

    public f_2<Context> contextProvider;

    public f_2<PreferencesRepository> preferencesProvider;

    public f_2<SessionManager> sessionProvider;

    public f_2<ResourcesRepository> resourcesProvider;

    public f_2<ConfigRepository> configProvider;

    public f_2<SettingsRepository> settingsProvider;

    public f_2<ApiService> serviceProvider;

    public f_2<RemoteGateway> gatewayProvider;

    public f_2<ActionUseCase> useCaseProvider;

    public f_2<ResultHandler> resultProvider;

    public f_2<ActionPresenter> presenterProvider;

    public f_2<Navigator> navigatorProvider;

    public f_2<LoyaltyView> viewProvider;

    public f_2<AccountManager> accountProvider;

    public f_2<Router> routerProvider;

    public f_2<LoyaltyInteractor> interactorProvider;

    public f_2<LoyaltyReducer> reducerProvider;

    public f_2<LoyaltyStore> storeProvider;

    /**
     * Holds the LoyaltyService from ProvideLoyaltyServiceFactory, wrapped by i.a. The view model
     * takes it in the loggerProvider position.
     */
    public f_2<LoyaltyService> loggerProvider;

    public f_2<EventTracker> trackerProvider;

    public f_2<LocaleRepository> localeProvider;

    public f_2<SharedPreferencesStorage> sharedPreferencesProvider;

    public f_2<Analytics> analyticsProvider;

    public f_2<EventProcessor> eventProvider;

    public f_2<LoyaltyViewState> viewStateProvider;

    public f_2<LoyaltyState> stateProvider;

    public f_2<LoyaltyDispatcher> dispatcherProvider;

    public f_2<LoyaltyTransformer> transformerProvider;

    public f_2<ViewModel> viewModelProvider;

    public f_2<LoyaltyDataSource> dataSourceProvider;

    public f_2<LoyaltyActivity> activityProvider;

    /**
     * initialize must run before initializeDependencies. The second method reads reducerProvider,
     * repositoryProvider, trackerProvider, localeProvider, dataSourceProvider, viewProvider,
     * routerProvider, gatewayProvider, loggerProvider and navigatorProvider, and only the first
     * method assigns them. Swapping the two calls would pass those fields as null.
     */
    public LoyaltyActivityComponentImpl(LoyaltyActivityModule module, LoyaltyViewModule viewModule, StoreModule storeModule,
        UseCaseModule useCaseModule, GatewayModule gatewayModule, StateModule stateModule,
        AppComponent parentComponent, LoyaltyActivity activity) {
      this.module = module;

      initialize(module, viewModule, storeModule, useCaseModule, gatewayModule, stateModule, parentComponent, activity);
      initializeDependencies(module, viewModule, storeModule, useCaseModule, gatewayModule, stateModule, parentComponent, activity);
    }

    /**
     * Maps only LoyaltyViewModel. ImmutableMap.of throws on a null value, so this must not be
     * called before initializeDependencies has set viewModelProvider.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
        ) {
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(LoyaltyViewModel.class, (Provider) viewModelProvider);
    }

    /**
     * A new map and factory are built on each call.
     */
    private ViewModelFactory viewModelFactory() {
      return ProvideViewModelFactoryFactory.provideViewModelFactory(module, viewModelMap());
    }

    @Override
    public void inject(LoyaltyActivity activity) {
      injectActivity(activity);
    }

    /**
     * Each factory receives the current value of the provider fields it is given, so the
     * assignment order here is the dependency order. activityProvider comes before mapperProvider.
     * mapperProvider comes before the action presenter, the view and the router. The eight
     * parent-backed providers, context through gateway, come before the use case, the result
     * handler and the action presenter.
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
      // useCaseProvider is wrapped by i.a, and that same wrapped provider is handed to both the
      // action presenter and the view factory.
      this.useCaseProvider = i.a(ProvideActionUseCaseFactory.create(storeModule, serviceProvider, gatewayProvider));
      this.resultProvider = i.a(ProvideResultHandlerFactory.create(storeModule, contextProvider));
      this.presenterProvider = i.a(ProvideActionPresenterFactory.create(storeModule, mapperProvider, contextProvider, preferencesProvider, sessionProvider, resourcesProvider, configProvider, settingsProvider, useCaseProvider, resultProvider));
      this.navigatorProvider = new NavigatorProvider(parentComponent);
      // Needs navigatorProvider from the previous line. The same Navigator provider is passed
      // again to the view model in initializeDependencies.
      this.viewProvider = ProvideLoyaltyViewFactory.create(viewModule, mapperProvider, presenterProvider, navigatorProvider, useCaseProvider);
      this.accountProvider = new AccountProvider(parentComponent);
      this.routerProvider = ProvideRouterFactory.create(module, accountProvider, mapperProvider);
      this.interactorProvider = new InteractorProvider(parentComponent);
      // The reducer provider is not wrapped by i.a. It is passed here to the store factory and
      // later to the view-state factory.
      this.reducerProvider = ProvideLoyaltyReducerFactory.create(useCaseModule, repositoryProvider, interactorProvider);
      this.storeProvider = i.a(ProvideLoyaltyStoreFactory.create(useCaseModule, reducerProvider, repositoryProvider));
      this.loggerProvider = i.a(ProvideLoyaltyServiceFactory.create(useCaseModule, storeProvider));
      this.trackerProvider = new TrackerProvider(parentComponent);
      this.localeProvider = new LocaleProvider(parentComponent);
    }

    /**
     * sharedPreferencesProvider and analyticsProvider must be assigned before eventProvider.
     * eventProvider and viewStateProvider must be assigned before stateProvider. viewModelProvider
     * comes last because its factory takes ten providers: the Analytics provider set here, the
     * state, dispatcher and transformer providers, and six from initialize.
     */
    public final void initializeDependencies(LoyaltyActivityModule module, LoyaltyViewModule viewModule, StoreModule storeModule,
        UseCaseModule useCaseModule, GatewayModule gatewayModule, StateModule stateModule,
        final AppComponent parentComponent, final LoyaltyActivity activity) {
      // The shared preferences storage comes from StateModule and depends only on the locale
      // provider.
      this.sharedPreferencesProvider = i.a(ProvideSharedPreferencesStorageFactory.create(stateModule, localeProvider));
      this.analyticsProvider = new AnalyticsProvider(parentComponent);
      // Combines the EventTracker from trackerProvider with the storage and the Analytics
      // provider. Both of those must already be assigned above.
      this.eventProvider = i.a(ProvideEventProcessorFactory.create(stateModule, trackerProvider, sharedPreferencesProvider, analyticsProvider));
      this.viewStateProvider = ProvideLoyaltyViewStateFactory.create(useCaseModule, reducerProvider, repositoryProvider);
      this.stateProvider = ProvideLoyaltyStateFactory.create(gatewayModule, eventProvider, viewStateProvider);
      this.dispatcherProvider = ProvideLoyaltyDispatcherFactory.create(useCaseModule, repositoryProvider);
      this.transformerProvider = ProvideLoyaltyTransformerFactory.create(useCaseModule, repositoryProvider);
      this.viewModelProvider = ProvideLoyaltyViewModelFactory.create(module, dataSourceProvider, viewProvider, routerProvider, gatewayProvider, loggerProvider, stateProvider, dispatcherProvider, transformerProvider, analyticsProvider, navigatorProvider);
    }

    /**
     * Only the ViewModelFactory is injected into the activity. Every other provider in this
     * component is reached through that factory's single map entry.
     */
    @CanIgnoreReturnValue
    public final LoyaltyActivity injectActivity(LoyaltyActivity instance) {
      LoyaltyActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Like every parent-backed provider in this component, it holds the AppComponent and calls its
     * accessor on each get(), passing the result through e_2.d. Nothing is cached here, so each
     * get() repeats the lookup.
     */
    public static final class RepositoryProvider implements f_2<LoyaltyRepository> {
      public final AppComponent parentComponent;

      public RepositoryProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LoyaltyRepository get() {
        return e_2.d(parentComponent.loyaltyRepository());
      }
    }

    public static final class ContextProvider implements f_2<Context> {
      public final AppComponent parentComponent;

      public ContextProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Context get() {
        return e_2.d(parentComponent.context());
      }
    }

    public static final class PreferencesProvider implements f_2<PreferencesRepository> {
      public final AppComponent parentComponent;

      public PreferencesProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public PreferencesRepository get() {
        return e_2.d(parentComponent.preferencesRepository());
      }
    }

    public static final class SessionProvider implements f_2<SessionManager> {
      public final AppComponent parentComponent;

      public SessionProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SessionManager get() {
        return e_2.d(parentComponent.sessionManager());
      }
    }

    public static final class ResourcesProvider implements f_2<ResourcesRepository> {
      public final AppComponent parentComponent;

      public ResourcesProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ResourcesRepository get() {
        return e_2.d(parentComponent.resourcesRepository());
      }
    }

    public static final class ConfigProvider implements f_2<ConfigRepository> {
      public final AppComponent parentComponent;

      public ConfigProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ConfigRepository get() {
        return e_2.d(parentComponent.configRepository());
      }
    }

    public static final class SettingsProvider implements f_2<SettingsRepository> {
      public final AppComponent parentComponent;

      public SettingsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public SettingsRepository get() {
        return e_2.d(parentComponent.settingsRepository());
      }
    }

    public static final class ServiceProvider implements f_2<ApiService> {
      public final AppComponent parentComponent;

      public ServiceProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiService get() {
        return e_2.d(parentComponent.apiService());
      }
    }

    /**
     * The action use case and the view model both reach remoteGateway() through this one provider.
     */
    public static final class GatewayProvider implements f_2<RemoteGateway> {
      public final AppComponent parentComponent;

      public GatewayProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public RemoteGateway get() {
        return e_2.d(parentComponent.remoteGateway());
      }
    }

    public static final class NavigatorProvider implements f_2<Navigator> {
      public final AppComponent parentComponent;

      public NavigatorProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Navigator get() {
        return e_2.d(parentComponent.navigator());
      }
    }

    public static final class AccountProvider implements f_2<AccountManager> {
      public final AppComponent parentComponent;

      public AccountProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AccountManager get() {
        return e_2.d(parentComponent.accountManager());
      }
    }

    public static final class InteractorProvider implements f_2<LoyaltyInteractor> {
      public final AppComponent parentComponent;

      public InteractorProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LoyaltyInteractor get() {
        return e_2.d(parentComponent.loyaltyInteractor());
      }
    }

    public static final class TrackerProvider implements f_2<EventTracker> {
      public final AppComponent parentComponent;

      public TrackerProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public EventTracker get() {
        return e_2.d(parentComponent.eventTracker());
      }
    }

    public static final class LocaleProvider implements f_2<LocaleRepository> {
      public final AppComponent parentComponent;

      public LocaleProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public LocaleRepository get() {
        return e_2.d(parentComponent.localeRepository());
      }
    }

    /**
     * Supplies Analytics. The EventTracker comes separately from TrackerProvider, and both feed
     * eventProvider.
     */
    public static final class AnalyticsProvider implements f_2<Analytics> {
      public final AppComponent parentComponent;

      public AnalyticsProvider(AppComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Analytics get() {
        return e_2.d(parentComponent.analytics());
      }
    }
  }
}
