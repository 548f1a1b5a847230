/*
 * Assembles the dependencies of CydazaHelpActivity and injects a HelpViewModel into it.
 * HelpBuilder gathers the application component and activity and defaults the help and HTTP
 * modules. The constructor then builds a set of Provider objects over the application component.
 * Those providers feed a presenter module and a view-model factory wrapped in DoubleCheck, so the
 * ViewModelHolder is created once per component. Everything else provideViewModel needs, including
 * the HTTP client, the Retrofit client over the service chain, the use case, the gateway and the
 * presenter, is rebuilt by its factory on each call.
 */
package com.cydaza.rider.presentation.help.injector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import android.content.Context;

import com.cydaza.rider.data.help.HelpApiDefinition;
import com.cydaza.rider.presentation.help.CydazaHelpActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import config.Config;

import helpdomain.HelpRepository;
import helpdomain.HelpService;
import helpdomain.HelpSettings;
import helpdomain.RetrofitClient;

import helpinjection.ApiDefinitionFactory;
import helpinjection.GatewayProviderFactory;
import helpinjection.HelpModule;
import helpinjection.HelpRepositoryFactory;
import helpinjection.HelpServiceFactory;
import helpinjection.HelpViewModelFactory;
import helpinjection.HttpClientFactory;
import helpinjection.PresenterModule;
import helpinjection.RetrofitFactory;
import helpinjection.UseCaseFactory;

import helppresentation.HelpActivityInjector;
import helppresentation.HelpViewModel;
import helppresentation.UseCase;

import holder.ViewModelHolder;

import injection.AppComponent;

import javax.inject.Provider;

import network.HttpClient;

import preferences.Preferences;

import resources.ResourceLoader;

import settings.ScreenSettings;

import state.StateStore;

import ui.GatewayProvider;
import ui.Presenter;

import viewmodel.HttpModule;
import viewmodel.ViewModelsFactory;

public final class DaggerCydazaHelpActivityComponent implements CydazaHelpActivityComponent {
  public HelpModule helpModule;

  /**
   * Read directly by the provide methods; each provider object below holds its own reference to
   * this same component.
   */
  public AppComponent applicationComponent;

  public CydazaHelpActivity activity;

  /**
   * Each provider keeps the application component and re-reads its value on every get(), so none
   * of them holds a value of its own.
   */
  public ScreenSettingsProvider screenSettingsProvider;

  public StateStoreProvider stateStoreProvider;

  public Provider<CydazaHelpActivity> activityProvider;

  /**
   * Built once in initialize from the module and three providers; it is only an input to the
   * view-model factory, and providePresenter does not use it.
   */
  public PresenterModule presenterModule;

  public ContextProvider contextProvider;

  public PreferencesProvider preferencesProvider;

  public ConfigProvider configProvider;

  public ResourceLoaderProvider resourceLoaderProvider;

  public HelpSettingsProvider helpSettingsProvider;

  /**
   * Memoized: the first get() runs ViewModelsFactory, and every later get() on this component
   * returns that same ViewModelHolder.
   */
  public Provider<ViewModelHolder> viewModelProvider;

  public DaggerCydazaHelpActivityComponent(HelpBuilder builder) {
    initialize(builder);
  }

  public static CydazaHelpActivityComponent.Builder builder() {
    return new HelpBuilder();
  }

  /**
   * Statement order matters here. Java fields start as null, so each provider must be assigned
   * before presenterModule or the view-model factory captures it, and moving a line below its
   * first use would hand a null provider to that factory.
   */
  public final void initialize(final HelpBuilder builder) {
    this.helpModule = HelpBuilder.helpModule(builder);
    this.applicationComponent = HelpBuilder.applicationComponent(builder);
    this.activity = HelpBuilder.activity(builder);
    this.screenSettingsProvider = new ScreenSettingsProvider(HelpBuilder.applicationComponent(builder));
    this.stateStoreProvider = new StateStoreProvider(HelpBuilder.applicationComponent(builder));
    // Assigned before presenterModule, which takes it as its last argument.
    this.activityProvider = n30.d_2.a(HelpBuilder.activity(builder));
    this.presenterModule = PresenterModule.create(HelpBuilder.helpModule(builder),
        screenSettingsProvider, stateStoreProvider, activityProvider);
    this.contextProvider = new ContextProvider(HelpBuilder.applicationComponent(builder));
    this.preferencesProvider = new PreferencesProvider(HelpBuilder.applicationComponent(builder));
    this.configProvider = new ConfigProvider(HelpBuilder.applicationComponent(builder));
    this.resourceLoaderProvider = new ResourceLoaderProvider(HelpBuilder.applicationComponent(builder));
    this.helpSettingsProvider = new HelpSettingsProvider(HelpBuilder.applicationComponent(builder));
    // DoubleCheck uses double-checked locking, so even concurrent first calls to get() produce a
    // single holder.
    this.viewModelProvider = DoubleCheck.provider(ViewModelsFactory.create(HelpBuilder.httpModule(builder),
        presenterModule, contextProvider, preferencesProvider, configProvider,
        resourceLoaderProvider, stateStoreProvider, screenSettingsProvider, helpSettingsProvider));
  }

  /**
   * Builds the presenter directly from the module and application-component values, independent of
   * the presenterModule field set in initialize.
   */
  public final Presenter providePresenter() {
    return PresenterModule.provide(
        this.helpModule,
        Preconditions.checkNotNull(
            this.applicationComponent.screenSettings(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.stateStore(),
            "Cannot return null from a non-@Nullable component method"),
        this.activity);
  }

  /**
   * Runs providePresenter and then provideGateway on every call.
   */
  public final UseCase provideUseCase() {
    return UseCaseFactory.provide(this.helpModule, providePresenter(), provideGateway());
  }

  /**
   * Arguments are built in this order: HTTP client, Retrofit client (service, repository, API
   * definition), router, use case (presenter, gateway), gateway again, scheduler, then the cached
   * holder. As a result, provideGateway runs twice per call, and only the holder is shared between
   * calls.
   */
  public final HelpViewModel provideViewModel() {
    return HelpViewModelFactory.provide(
        this.helpModule,
        provideHttpClient(),
        provideRetrofit(),
        Preconditions.checkNotNull(
            this.applicationComponent.router(),
            "Cannot return null from a non-@Nullable component method"),
        provideUseCase(),
        provideGateway(),
        Preconditions.checkNotNull(
            this.applicationComponent.scheduler(),
            "Cannot return null from a non-@Nullable component method"),
        this.viewModelProvider.get());
  }

  /**
   * Locale and executor come from the application component; if either is null,
   * NullPointerException is thrown before the factory runs.
   */
  public final HttpClient provideHttpClient() {
    return HttpClientFactory.provide(
        this.helpModule,
        Preconditions.checkNotNull(
            this.applicationComponent.locale(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.executor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Builds the service chain first, then reads connectivity and the executor, which comes from the
   * same application-component source that provideHttpClient uses.
   */
  public final RetrofitClient provideRetrofit() {
    return RetrofitFactory.provide(
        this.helpModule,
        provideService(),
        Preconditions.checkNotNull(
            this.applicationComponent.connectivity(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.executor(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A repository over the API definition, rebuilt with its whole chain on every call.
   */
  public final HelpRepository provideRepository() {
    return HelpRepositoryFactory.provide(this.helpModule, provideApiDefinition());
  }

  /**
   * Bottom of the chain that runs from provideRetrofit through provideService and
   * provideRepository; it reads the API client before the API environment.
   */
  public final HelpApiDefinition provideApiDefinition() {
    return ApiDefinitionFactory.provide(
        this.helpModule,
        Preconditions.checkNotNull(
            this.applicationComponent.apiClient(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            this.applicationComponent.apiEnvironment(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called only from provideRetrofit, so each Retrofit client gets a service built over a new run
   * of provideRepository.
   */
  public final HelpService provideService() {
    return HelpServiceFactory.provide(this.helpModule, provideRepository());
  }

  /**
   * Passes the activity captured at build time, together with the application component's
   * navigator.
   */
  public final GatewayProvider provideGateway() {
    return GatewayProviderFactory.provide(
        this.helpModule,
        Preconditions.checkNotNull(
            this.applicationComponent.navigator(),
            "Cannot return null from a non-@Nullable component method"),
        this.activity);
  }

  @Override
  public void inject(final CydazaHelpActivity activity) {
    injectActivity(activity);
  }

  @CanIgnoreReturnValue
  public final CydazaHelpActivity injectActivity(final CydazaHelpActivity instance) {
    // One call to provideViewModel builds the full graph, the view model goes to
    // HelpActivityInjector, and the same activity instance is returned for chaining.
    HelpActivityInjector.injectViewModel(instance, provideViewModel());
    return instance;
  }

  // Providers that expose the application component's dependencies.
  public static class HelpSettingsProvider implements Provider<HelpSettings> {
    public final AppComponent applicationComponent;

    public HelpSettingsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    /**
     * Not cached: each get() asks the application component again, and a null result throws
     * NullPointerException with this message. The other providers here follow the same pattern.
     */
    @Override
    public HelpSettings get() {
      return Preconditions.checkNotNull(
          applicationComponent.helpSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ResourceLoaderProvider implements Provider<ResourceLoader> {
    public final AppComponent applicationComponent;

    public ResourceLoaderProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceLoader get() {
      return Preconditions.checkNotNull(
          applicationComponent.resourceLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ConfigProvider implements Provider<Config> {
    public final AppComponent applicationComponent;

    public ConfigProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Config get() {
      return Preconditions.checkNotNull(
          applicationComponent.config(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class PreferencesProvider implements Provider<Preferences> {
    public final AppComponent applicationComponent;

    public PreferencesProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Preferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.preferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ContextProvider implements Provider<Context> {
    public final AppComponent applicationComponent;

    public ContextProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          applicationComponent.context(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class StateStoreProvider implements Provider<StateStore> {
    public final AppComponent applicationComponent;

    public StateStoreProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public StateStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.stateStore(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ScreenSettingsProvider implements Provider<ScreenSettings> {
    public final AppComponent applicationComponent;

    public ScreenSettingsProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ScreenSettings get() {
      return Preconditions.checkNotNull(
          applicationComponent.screenSettings(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class HelpBuilder implements CydazaHelpActivityComponent.Builder {
    public HelpModule helpModule;

    public HttpModule httpModule;

    public AppComponent applicationComponent;

    public CydazaHelpActivity activity;

    private HelpBuilder() {}

    @Override
    public CydazaHelpActivityComponent build() {
      // Help and HTTP modules default to fresh instances; the application component and activity
      // are required, and a missing one throws IllegalStateException naming its type.
      if (this.helpModule == null) {
        this.helpModule = new HelpModule();
      }
      if (this.httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (this.applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (this.activity == null) {
        throw new IllegalStateException(
            CydazaHelpActivity.class.getCanonicalName() + " must be set");
      }
      // The constructor copies the builder's references, so later changes to this builder's public
      // fields do not reach the component.
      return new DaggerCydazaHelpActivityComponent(this);
    }

    /**
     * Stores the required application component, rejects null with NullPointerException, and
     * returns this builder for chaining.
     */
    @Override
    public HelpBuilder setHelpModule(
        final AppComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Override
    public HelpBuilder activity(final CydazaHelpActivity activity) {
      // Null fails here at once, so build() reports a missing activity only when this setter was
      // never called.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    // Accessors through which the component reads the builder's state.
    public static HelpModule helpModule(final HelpBuilder instance) {
      return instance.helpModule;
    }

    public static AppComponent applicationComponent(final HelpBuilder instance) {
      return instance.applicationComponent;
    }

    public static CydazaHelpActivity activity(final HelpBuilder instance) {
      return instance.activity;
    }

    /**
     * Read only by initialize, which hands the HTTP module to ViewModelsFactory; no provide method
     * uses it.
     */
    public static HttpModule httpModule(final HelpBuilder instance) {
      return instance.httpModule;
    }
  }
}
