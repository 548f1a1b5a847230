/*
 * Builds and wires the object graph for LanneVikActivity on top of a parent UserComponent.
 * LanneVikComponentBuilder collects the activity and the parent, then creates new module instances
 * and the component, whose constructor fills every provider field in two passes. When inject is
 * called, the activity first receives a map from four fragment classes to presenter suppliers,
 * then a LanneVikPresenter assembled by the build* methods. Those methods call each other and
 * re-run the module methods on every call, while taking some shared pieces from the provider
 * fields. Values from the parent are fetched through its getters at the moment they are needed.
 */
package com.cydaza.rider.presentation.lannevik.injector;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import api.ApiClient;

import app.applink.AppLinkStore;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.cache.ReactiveCache;

import com.cydaza.rider.data.lannevik.LanneVikApiDefinition;
import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.lannevik.PartialLanneVikResult;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import com.cydaza.rider.presentation.lannevik.LanneVikActivity;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.injector2.UserComponent;

import app.di15.ProfileVerificationApiFactory;
import app.di15.ProfileVerificationEventFactory;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.di15.VerificationDetailsFactory;
import app.di15.VerificationEventHandlerFactory;
import app.di15.VerificationEventRepositoryFactory;
import app.di15.VerificationRequestEventsFactory;
import app.di15.VerificationRequestMapFactory;
import app.di15.VerificationRequestRepositoryFactory;
import app.di15.VerificationRequestStoreFactory;
import app.di15.VerificationStatusFactory;

import app.environment2.Environment2;

import app.injection.Clock2;

import java.util.Map;

import javax.inject.Provider;

import app.cache2.InMemoryCache;

import app.presentation.navigation.Navigator2;

import app.presentation.base.BasePresenter2;

import profileverification.ProfileVerificationApi;
import profileverification.ProfileVerificationApiClient;
import profileverification.ProfileVerificationEventHandler;
import profileverification.VerificationParamsRepository;
import profileverification.VerificationRequestSender;

import selfie.LanneVikFailedFragment;

import solrador.CompletableUseCase;
import solrador.GetPartialLanneVikResultUseCase;
import solrador.PartialLanneVikResultResource;
import solrador.PartialLanneVikResultSaver;
import solrador.LanneVikApi;
import solrador.LanneVikApiResource;
import solrador.LanneVikResultSubmitter;

import app.solrador.LanneVikMembersInjector;
import app.solrador.LanneVikNavigator;
import app.solrador.LanneVikPresenter;

import lannevik.LanneVikWelcomeFragment;

import app.state2.StateWriter;

import lannevik.success.LanneVikSuccessFragment;

import app.ui.base.StatefulView;
import app.user3.UserRepository;

import lannevik.upload.LanneVikUploadFragment;

import app.util.TimerFactory;

import app.selfie.verification.IncodeSessionController;

public final class DaggerLanneVikActivityComponent {
  private DaggerLanneVikActivityComponent() {
  }

  /**
   * The null argument only selects the public constructor, which ignores it and delegates to the
   * private no-argument one; both required inputs are set later through the setters.
   */
  public static LanneVikActivityComponent.Builder builder() {
    return new LanneVikComponentBuilder(null);
  }

  /**
   * Holds the modules and parent needed after construction plus one provider field per binding;
   * the provider fields are not final because they are assigned in the init methods rather than
   * directly in the constructor.
   */
  public static final class LanneVikActivityComponentImpl implements LanneVikActivityComponent {
    public final LanneVikActivityComponentImpl self = this;

    /**
     * Only three modules are kept as fields because the build* methods use them after
     * construction. ProfileVerificationEventModule and LanneVikPresenterModule are
     * needed only while the suppliers are wired.
     */
    public final LanneVikActivityModule injectorModule;

    /**
     * The activity this component was built for; buildPresenter and buildHelper pass it directly
     * instead of going through activityProvider.
     */
    public final LanneVikActivity activity;

    /**
     * Source of every app- and user-level dependency; the nested provider classes and the build*
     * methods read it through its getters at the moment of use.
     */
    public final UserComponent parentComponent;

    public final LanneVikModule lanneVikModule;

    public final UserUseCaseModule dataModule;

    /**
     * Supplies the parent's ViewStateLookup; it feeds the welcome and failed fragment presenters
     * (navigationProvider and eventProvider).
     */
    public dagger.internal.Provider<ViewStateLookup> profileProvider;

    /**
     * Supplier built by di.d_2.a from the activity parameter; it is the one input to this graph
     * that does not come from the parent.
     */
    public dagger.internal.Provider<LanneVikActivity> activityProvider;

    public dagger.internal.Provider<StateWriter> appConfigProvider;

    public dagger.internal.Provider<ViewStateSink> userProvider;

    public dagger.internal.Provider<AppLinkStore> sessionProvider;

    public dagger.internal.Provider<ViewStateWriter> cameraProvider;

    /**
     * Supplies a Navigator2 through LanneVikPresenterProvider from the app link store, view state
     * writer and activity; viewModelProvider takes it as its last input.
     */
    public dagger.internal.Provider<Navigator2> presenterFactory;

    /**
     * LanneVikNavigator supplier shared by three of the four fragment presenters; trackingProvider
     * does not use it.
     */
    public dagger.internal.Provider<LanneVikNavigator> viewModelProvider;

    /**
     * IncodeSessionController supplier wrapped by di.DoubleCheck.provider;
     * buildActivityDependencies and the welcome and failed presenters all read this same wrapped
     * field.
     */
    public dagger.internal.Provider<IncodeSessionController> resourceProvider;

    /**
     * Analytics tracker from the parent; all four fragment presenter suppliers take it.
     */
    public dagger.internal.Provider<AnalyticsTracker> contextProvider;

    /**
     * Value for LanneVikWelcomeFragment in mapViewModels.
     */
    public dagger.internal.Provider<BasePresenter2<?>> navigationProvider;

    /**
     * Value for LanneVikUploadFragment; its only input is the analytics tracker.
     */
    public dagger.internal.Provider<BasePresenter2<?>> trackingProvider;

    /**
     * Supplies the parent's TimerFactory; only analyticsProvider uses it.
     */
    public dagger.internal.Provider<TimerFactory> permissionProvider;

    /**
     * Value for LanneVikSuccessFragment; besides the tracker and navigator it takes the
     * TimerFactory.
     */
    public dagger.internal.Provider<BasePresenter2<?>> analyticsProvider;

    /**
     * Value for LanneVikFailedFragment; it has the same four inputs as navigationProvider but is
     * made by LanneVikWidgetFactory.
     */
    public dagger.internal.Provider<BasePresenter2<?>> eventProvider;

    /**
     * The parent's user database helper; both DatabaseCache chains, for partial results and for
     * verification request params, are built on it.
     */
    public dagger.internal.Provider<DatabaseHelper> repositoryProvider;

    /**
     * The partial result cache chain, keyed by String and holding PartialLanneVikResult,
     * runs from here to verificationComponent.
     */
    public dagger.internal.Provider<CacheItemGsonAdapter<String, PartialLanneVikResult>> databaseProvider;

    /**
     * Supplies the parent's Clock2 through DatabaseProvider; it is an input to the database cache
     * and the in-memory cache of each of the two cache chains.
     */
    public dagger.internal.Provider<Clock2> preferencesProvider;

    public dagger.internal.Provider<DatabaseCache<String, PartialLanneVikResult>> cacheProvider;

    public dagger.internal.Provider<InMemoryCache<String, PartialLanneVikResult>> verificationProvider;

    /**
     * Combines the database cache and the in-memory cache above into one ReactiveCache.
     */
    public dagger.internal.Provider<ReactiveCache<String, PartialLanneVikResult>> selfieRequestProvider;

    /**
     * Wrapped end of the partial result chain; buildRequestService, buildService and buildUseCase
     * each call get() on it.
     */
    public dagger.internal.Provider<PartialLanneVikResultResource> verificationComponent;

    /**
     * The parent's ApiClient; together with apiClientProvider (the Environment2) it is the input
     * to definitionProvider.
     */
    public dagger.internal.Provider<ApiClient> preferencesComponentProvider;

    public dagger.internal.Provider<Environment2> apiClientProvider;

    /**
     * Start of the verification event API chain: definition, then ProfileVerificationApi, then
     * ProfileVerificationApiClient, each link wrapped by di.DoubleCheck.provider.
     */
    public dagger.internal.Provider<ProfileVerificationEventApiDefinition> definitionProvider;

    public dagger.internal.Provider<ProfileVerificationApi> eventApiProvider;

    public dagger.internal.Provider<ProfileVerificationApiClient> eventRepositoryProvider;

    /**
     * The parent's UserRepository; only resultProvider consumes it.
     */
    public dagger.internal.Provider<UserRepository> serviceProvider;

    /**
     * Second String-keyed cache chain, for VerificationRequestParams, laid out like the partial
     * result chain but with every link wrapped.
     */
    public dagger.internal.Provider<CacheItemGsonAdapter<String, VerificationRequestParams>> cacheRepositoryProvider;

    public dagger.internal.Provider<DatabaseCache<String, VerificationRequestParams>> verificationCacheProvider;

    public dagger.internal.Provider<InMemoryCache<String, VerificationRequestParams>> requestCacheProvider;

    public dagger.internal.Provider<ReactiveCache<String, VerificationRequestParams>> paramsProvider;

    /**
     * Shared by resultProvider and statusProvider, so both reach the request params through this
     * one wrapped field.
     */
    public dagger.internal.Provider<VerificationParamsRepository> paramsRepositoryProvider;

    /**
     * Event handler passed to the activity presenter; it combines the event API client, the user
     * repository and the params repository.
     */
    public dagger.internal.Provider<ProfileVerificationEventHandler> resultProvider;

    /**
     * Request sender passed to the activity presenter; it depends on the params repository alone.
     */
    public dagger.internal.Provider<VerificationRequestSender> statusProvider;

    public LanneVikActivityComponentImpl(LanneVikActivityModule injectorModuleParam,
        LanneVikModule lanneVikModuleParam, UserUseCaseModule dataModuleParam,
        ProfileVerificationEventModule eventModuleParam,
        LanneVikPresenterModule presenterModuleParam, UserComponent parentComponentParam,
        LanneVikActivity activityParam) {
      this.injectorModule = injectorModuleParam;
      this.activity = activityParam;
      this.parentComponent = parentComponentParam;
      this.lanneVikModule = lanneVikModuleParam;
      this.dataModule = dataModuleParam;
      // initFirstProviders must run before initSecondProviders, which reads definitionProvider,
      // repositoryProvider and preferencesProvider set in the first pass; reversed, those fields
      // would still be null when handed to the factories.
      initFirstProviders(injectorModuleParam, lanneVikModuleParam, dataModuleParam, eventModuleParam, presenterModuleParam, parentComponentParam, activityParam);
      initSecondProviders(injectorModuleParam, lanneVikModuleParam, dataModuleParam, eventModuleParam, presenterModuleParam, parentComponentParam, activityParam);
    }

    /**
     * Computes what presenterFactory.get() computes, but calls providePresenter directly with the
     * stored activity and values fetched from the parent now; buildHelper is its only caller.
     */
    public Navigator2 buildPresenter() {
      return LanneVikPresenterProvider.providePresenter(injectorModule, di.Preconditions2.checkComponentReturn(parentComponent.getAppLinkStore()), di.Preconditions2.checkComponentReturn(parentComponent.getViewStateWriter()), activity);
    }

    /**
     * buildRequestService, buildService and buildUseCase each take the lanneVik module,
     * verificationComponent.get() and the parent scheduler, and differ only in the factory that
     * combines them.
     */
    public CompletableUseCase buildRequestService() {
      return LanneVikUseCaseFactory.provideUseCase(lanneVikModule, verificationComponent.get(), di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()));
    }

    /**
     * Reads the scheduler, app user manager and user repository from the parent on every call.
     */
    public CurrentUserRepository buildRepository() {
      return CurrentUserRepositoryFactory.provideCurrentUserRepository(dataModule, di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()), di.Preconditions2.checkComponentReturn(parentComponent.getAppUserManager()), di.Preconditions2.checkComponentReturn(parentComponent.getUserRepository()));
    }

    public GetPartialLanneVikResultUseCase buildService() {
      return LanneVikRepositoryFactory.provideRepository(lanneVikModule, verificationComponent.get(), di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()));
    }

    /**
     * First wiring pass: the view side (navigators and fragment presenters), then the partial
     * result cache chain and the start of the event API chain.
     */
    public final void initFirstProviders(LanneVikActivityModule injectorModuleParam,
        LanneVikModule lanneVikModuleParam, UserUseCaseModule dataModuleParam,
        ProfileVerificationEventModule eventModuleParam,
        LanneVikPresenterModule presenterModuleParam, UserComponent parentComponentParam,
        LanneVikActivity activityParam) {
      // Each line uses only suppliers assigned above it, so the order is a dependency order;
      // moving a line above one it reads would pass a null supplier into the factory.
      this.profileProvider = new ProfileDataProvider(parentComponentParam);
      this.activityProvider = di.d_2.a(activityParam);
      this.appConfigProvider = new AppConfigProvider(parentComponentParam);
      this.userProvider = new UserProvider(parentComponentParam);
      this.sessionProvider = new SessionProvider(parentComponentParam);
      this.cameraProvider = new SelfieCameraProvider(parentComponentParam);
      this.presenterFactory = LanneVikPresenterProvider.create(injectorModuleParam, sessionProvider, cameraProvider, activityProvider);
      this.viewModelProvider = LanneVikPresenterFactory.create(injectorModuleParam, activityProvider, appConfigProvider, userProvider, presenterFactory);
      // In this pass only this supplier, verificationComponent and definitionProvider are wrapped
      // by di.DoubleCheck.provider.
      this.resourceProvider = di.DoubleCheck.provider(LanneVikNavigatorFactory.create(injectorModuleParam, activityProvider));
      this.contextProvider = new ContextProvider(parentComponentParam);
      this.navigationProvider = LanneVikResultStepFactory.create(presenterModuleParam, profileProvider, viewModelProvider, resourceProvider, contextProvider);
      this.trackingProvider = LanneVikSummaryStepFactory.create(presenterModuleParam, contextProvider);
      this.permissionProvider = new PermissionProvider(parentComponentParam);
      this.analyticsProvider = LanneVikDocumentStepFactory.create(presenterModuleParam, contextProvider, viewModelProvider, permissionProvider);
      this.eventProvider = LanneVikWidgetFactory.create(presenterModuleParam, profileProvider, viewModelProvider, resourceProvider, contextProvider);
      this.repositoryProvider = new RepositoryProvider(parentComponentParam);
      this.databaseProvider = PartialResultCacheFactory.create(lanneVikModuleParam);
      this.preferencesProvider = new DatabaseProvider(parentComponentParam);
      // The Clock2 supplier goes both into this database store and into the in-memory cache below,
      // so both caches are built against the same clock supplier.
      this.cacheProvider = PartialResultStoreFactory.create(lanneVikModuleParam, repositoryProvider, databaseProvider, preferencesProvider);
      this.verificationProvider = PartialResultObserverFactory.create(lanneVikModuleParam, preferencesProvider);
      this.selfieRequestProvider = PartialResultsStoreFactory.create(lanneVikModuleParam, cacheProvider, verificationProvider);
      this.verificationComponent = di.DoubleCheck.provider(LanneVikSessionFactory.create(lanneVikModuleParam, selfieRequestProvider));
      this.preferencesComponentProvider = new PreferencesProvider(parentComponentParam);
      this.apiClientProvider = new ApiClientProvider(parentComponentParam);
      // The event API definition is built here from ApiClient and Environment2 so that
      // initSecondProviders can continue the chain from it.
      this.definitionProvider = di.DoubleCheck.provider(ProfileVerificationApiFactory.create(eventModuleParam, preferencesComponentProvider, apiClientProvider));
    }

    /**
     * Second wiring pass: the rest of the event API chain, the request params cache chain, and the
     * handler and sender built from them; nine of its ten assignments are wrapped, all but
     * serviceProvider.
     */
    public final void initSecondProviders(LanneVikActivityModule injectorModuleParam,
        LanneVikModule lanneVikModuleParam, UserUseCaseModule dataModuleParam,
        ProfileVerificationEventModule eventModuleParam,
        LanneVikPresenterModule presenterModuleParam, UserComponent parentComponentParam,
        LanneVikActivity activityParam) {
      this.eventApiProvider = di.DoubleCheck.provider(VerificationEventRepositoryFactory.create(eventModuleParam, definitionProvider));
      this.eventRepositoryProvider = di.DoubleCheck.provider(VerificationStatusFactory.create(eventModuleParam, eventApiProvider));
      this.serviceProvider = new ServiceProvider(parentComponentParam);
      this.cacheRepositoryProvider = di.DoubleCheck.provider(VerificationRequestRepositoryFactory.create(eventModuleParam));
      // Reuses repositoryProvider and preferencesProvider from the first pass, the same helper and
      // clock suppliers the partial result store received.
      this.verificationCacheProvider = di.DoubleCheck.provider(VerificationRequestStoreFactory.create(eventModuleParam, repositoryProvider, cacheRepositoryProvider, preferencesProvider));
      this.requestCacheProvider = di.DoubleCheck.provider(VerificationRequestMapFactory.create(eventModuleParam, preferencesProvider));
      this.paramsProvider = di.DoubleCheck.provider(VerificationRequestEventsFactory.create(eventModuleParam, verificationCacheProvider, requestCacheProvider));
      this.paramsRepositoryProvider = di.DoubleCheck.provider(VerificationEventHandlerFactory.create(eventModuleParam, paramsProvider));
      this.resultProvider = di.DoubleCheck.provider(ProfileVerificationEventFactory.create(eventModuleParam, eventRepositoryProvider, serviceProvider, paramsRepositoryProvider));
      this.statusProvider = di.DoubleCheck.provider(VerificationDetailsFactory.create(eventModuleParam, paramsRepositoryProvider));
    }

    /**
     * Returns the instance it was given, so callers may ignore the result.
     */
    @CanIgnoreReturnValue
    public final LanneVikActivity injectActivity(LanneVikActivity instance) {
      // The fragment presenter map is injected before the activity presenter; building the
      // presenter runs buildActivityDependencies, so the whole build* chain is created at this
      // point.
      LanneVikMembersInjector.injectViewModelFactories(instance, mapViewModels());
      LanneVikMembersInjector.injectPresenter(instance, buildActivityDependencies());
      return instance;
    }

    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> mapViewModels() {
      // A new ImmutableMap is built on each call and holds suppliers only, so no fragment
      // presenter is created here; Guava's of throws IllegalArgumentException if the same fragment
      // class is given twice.
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>of(LanneVikWelcomeFragment.class, navigationProvider, LanneVikUploadFragment.class, trackingProvider, LanneVikSuccessFragment.class, analyticsProvider, LanneVikFailedFragment.class, eventProvider);
    }

    public PartialLanneVikResultSaver buildUseCase() {
      return LanneVikValidatorFactory.provideValidator(lanneVikModule, verificationComponent.get(), di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()));
    }

    public LanneVikApi buildRemoteDataSource() {
      // The remote chain is assembled on each call: buildPresenterRegistry calls buildFacade,
      // which calls this, which calls buildApiDefinition.
      return LanneVikApiServiceFactory.provideApiService(lanneVikModule, buildApiDefinition());
    }

    public LanneVikApiDefinition buildApiDefinition() {
      // Reads the same two parent values that definitionProvider gets, but directly; here the
      // environment comes before the API client, the reverse of
      // ProfileVerificationApiFactory.create.
      return LanneVikApiDefinitionFactory.provideApiDefinition(lanneVikModule, di.Preconditions2.checkComponentReturn(parentComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(parentComponent.getApiClient()));
    }

    public LanneVikNavigator buildHelper() {
      // Built from the same inputs as viewModelProvider (module, activity, result state writer,
      // view state sink, navigator), but read directly and with buildPresenter in place of
      // presenterFactory.
      return LanneVikPresenterFactory.providePresenter(injectorModule, activity, di.Preconditions2.checkComponentReturn(parentComponent.getResultStateWriter()), di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink()), buildPresenter());
    }

    /**
     * Takes thirteen arguments: the module, objects made now by buildHelper,
     * buildPresenterRegistry, buildUseCase, buildService, buildRequestService and buildRepository,
     * values from resourceProvider, resultProvider and statusProvider, and direct parent reads.
     */
    public LanneVikPresenter buildActivityDependencies() {
      // Argument order must match provideLanneVikFlow. The result state reader, location
      // source and thread scheduler are read from the parent at call time.
      return ProvideLanneVikFlowFactory.provideLanneVikFlow(injectorModule, buildHelper(), resourceProvider.get(), buildPresenterRegistry(), buildUseCase(), buildService(), buildRequestService(), di.Preconditions2.checkComponentReturn(parentComponent.getResultStateReader()), di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker()), resultProvider.get(), statusProvider.get(), buildRepository(), di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()));
    }

    public LanneVikApiResource buildFacade() {
      return LanneVikGatewayFactory.provideGateway(lanneVikModule, buildRemoteDataSource());
    }

    public LanneVikResultSubmitter buildPresenterRegistry() {
      // The parent scheduler is read again here; every build* method that needs it fetches it on
      // its own.
      return LanneVikControllerFactory.provideController(lanneVikModule, buildFacade(), di.Preconditions2.checkComponentReturn(parentComponent.getSchedulerProvider()));
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity lanneVikActivity) {
      // The interface method accepts any AppCompatActivity; the cast throws ClassCastException if
      // this component is asked to inject a different activity class.
      inject((LanneVikActivity) lanneVikActivity);
    }

    public void inject(LanneVikActivity lanneVikActivity) {
      injectActivity(lanneVikActivity);
    }

    /**
     * Each nested provider class below adapts one parent getter to the Provider interface; get()
     * calls the getter every time and keeps nothing between calls.
     */
    public static final class ProfileDataProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent parentComponent;

      public ProfileDataProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateLookup());
      }
    }

    public static final class AppConfigProvider implements dagger.internal.Provider<StateWriter> {
      public final UserComponent parentComponent;

      public AppConfigProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public StateWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getResultStateWriter());
      }
    }

    public static final class UserProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent parentComponent;

      public UserProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateSink());
      }
    }

    public static final class SessionProvider implements dagger.internal.Provider<AppLinkStore> {
      public final UserComponent parentComponent;

      public SessionProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AppLinkStore get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAppLinkStore());
      }
    }

    public static final class SelfieCameraProvider implements dagger.internal.Provider<ViewStateWriter> {
      public final UserComponent parentComponent;

      public SelfieCameraProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ViewStateWriter get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getViewStateWriter());
      }
    }

    public static final class ContextProvider implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent parentComponent;

      public ContextProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getAnalyticsTracker());
      }
    }

    public static final class PermissionProvider implements dagger.internal.Provider<TimerFactory> {
      public final UserComponent parentComponent;

      public PermissionProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public TimerFactory get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getTimerFactory());
      }
    }

    public static final class RepositoryProvider implements dagger.internal.Provider<DatabaseHelper> {
      public final UserComponent parentComponent;

      public RepositoryProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public DatabaseHelper get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getUserDatabaseHelper());
      }
    }

    /**
     * Supplies the parent's Clock2 from getClock; the component stores it as preferencesProvider.
     */
    public static final class DatabaseProvider implements dagger.internal.Provider<Clock2> {
      public final UserComponent parentComponent;

      public DatabaseProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Clock2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getClock());
      }
    }

    /**
     * Supplies the parent's ApiClient; the component stores it as preferencesComponentProvider.
     */
    public static final class PreferencesProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent parentComponent;

      public PreferencesProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getApiClient());
      }
    }

    /**
     * Supplies the parent's Environment2; the component stores it as apiClientProvider.
     */
    public static final class ApiClientProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent parentComponent;

      public ApiClientProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public Environment2 get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getEnvironment());
      }
    }

    public static final class ServiceProvider implements dagger.internal.Provider<UserRepository> {
      public final UserComponent parentComponent;

      public ServiceProvider(UserComponent parentComponent) {
        this.parentComponent = parentComponent;
      }

      @Override
      public UserRepository get() {
        return di.Preconditions2.checkComponentReturn(parentComponent.getUserRepository());
      }
    }
  }

  /**
   * Mutable holder for the two required inputs; each setter returns this for chaining, and nothing
   * stops build() from being called again to make another component.
   */
  public static final class LanneVikComponentBuilder implements LanneVikActivityComponent.Builder {
    public LanneVikActivity activity;

    public UserComponent component;

    public LanneVikComponentBuilder(LanneVikInjectionHolder holder) {
      this();
    }

    private LanneVikComponentBuilder() {
    }

    @Override
    public LanneVikComponentBuilder setActivity(
        androidx.appcompat.app.AppCompatActivity activityInput) {
      // The cast requires a LanneVikActivity; any other AppCompatActivity subclass throws
      // ClassCastException here rather than at build time.
      this.activity = (LanneVikActivity) di.Preconditions2.checkInstance(activityInput);
      return this;
    }

    @Override
    public LanneVikComponentBuilder setDependencyComponent(app.injector2.AppDependencies componentInput) {
      // The dependencies object must likewise be a UserComponent, or the cast throws
      // ClassCastException.
      this.component = (UserComponent) di.Preconditions2.checkInstance(componentInput);
      return this;
    }

    @Override
    public LanneVikActivityComponent build() {
      di.Preconditions2.checkSet(component, UserComponent.class);
      di.Preconditions2.checkSet(activity, LanneVikActivity.class);
      // The modules need no inputs: every build() creates new instances of all five and passes
      // them with the checked parent and activity.
      return new LanneVikActivityComponentImpl(new LanneVikActivityModule(), new LanneVikModule(), new UserUseCaseModule(), new ProfileVerificationEventModule(), new LanneVikPresenterModule(), component, activity);
    }
  }
}
