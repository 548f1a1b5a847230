/*
 * Builds the objects a PreferencesActivity needs and injects three values into it: a map from view
 * class to presenter provider, a RiderViewModelFactory over two ViewModel providers, and a
 * PreferencesPresenter. The builder gathers the activity and a UserComponent. The component
 * constructor wires providers in dependency order: from UserComponent lookups through the API
 * definition, data source, repository and interactor, up to the presenter and the two view models.
 * injectMembers uses two routes. The map and the view-model factory hand out these providers,
 * while the presenter is built directly by the getX methods, which repeat the same chain with
 * plain calls. Nothing in this class caches a value, so each provider get() or getter call goes
 * back through the modules.
 */
package com.cydaza.rider.presentation.preferences.injection;

import androidx.lifecycle.ViewModel;

import app.viewmodel.RiderViewModelFactory;

import app.deviceposition.DevicePositionSource;

import app.environment2.Environment2;

import app.injector2.UserComponent;

import app.preferences.picker.PreferencesViewModel;

import preferencesui.PreferencesActivityMembersInjector;
import app.preferences.ui.PreferencesNavigator;
import app.preferences.ui.PreferencesPresenter;
import app.preferences.ui.PreferencesView;

import app.presentation.base.BasePresenter2;

import app.strings.StringProvider;

import app.ui.base.StatefulView;

import api.ApiClient;

import com.cydaza.rider.data.preferences.PreferencesApiDefinition;
import com.cydaza.rider.domain.region.RegionFinder;
import com.cydaza.rider.presentation.preferences.PreferencesActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;


import java.util.Map;

import javax.inject.Provider;

import music.preferences.MusicPreferencesPresenter;

import reachability.ReachabilityStatusSource;

import region.lookup.CurrentRegion;

import galviNix.PreferenceItemsSource;
import galviNix.PreferencesApi;
import galviNix.PreferencesResource;
import galviNix.PreferencesUpdater;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;

public final class DaggerPreferencesActivityComponent {
  private DaggerPreferencesActivityComponent() {
  }

  /**
   * Each call returns a new builder. setActivity and setDependencyComponent must both be called on
   * it before build().
   */
  public static PreferencesActivityComponent.PreferencesActivityComponentBuilder builder() {
    return new PreferencesComponentBuilder();
  }

  public static final class PreferencesComponentBuilder implements PreferencesActivityComponent.PreferencesActivityComponentBuilder {
    public PreferencesActivity activity;

    public UserComponent appComponent;

    private PreferencesComponentBuilder() {
    }

    @Override
    public PreferencesComponentBuilder setActivity(
        androidx.appcompat.app.AppCompatActivity activity) {
      // Only a PreferencesActivity is accepted. Another AppCompatActivity subclass fails the cast
      // with ClassCastException.
      this.activity = (PreferencesActivity) di.Preconditions2.checkInstance(activity);
      return this;
    }

    @Override
    public PreferencesActivityComponent build() {
      // Both checks run before any module is created, so a missed setter is reported by build()
      // instead of surfacing later as a null during wiring.
      di.Preconditions2.checkSet(appComponent, UserComponent.class);
      di.Preconditions2.checkSet(activity, PreferencesActivity.class);
      // All three modules are created new for each component. ViewModelModule is only passed
      // through to initialize2 and is not kept in a field.
      return new PreferencesActivityComponentImpl(new PreferencesPresenterModule(), new PreferencesDataModule(), new ViewModelModule(), appComponent, activity);
    }

    @Override
    public PreferencesComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      // The parameter is declared as AppDependencies but cast to UserComponent, so any other
      // implementation fails here.
      this.appComponent = (UserComponent) di.Preconditions2.checkInstance(appComponent);
      return this;
    }
  }

  /**
   * Keeps the presenter and data modules, plus the UserComponent and the activity, because the
   * getX methods use them after construction. ViewModelModule is needed only while wiring.
   */
  public static final class PreferencesActivityComponentImpl implements PreferencesActivityComponent {
    public final PreferencesPresenterModule presenterModule;

    public final PreferencesDataModule dataModule;

    public final PreferencesActivityComponentImpl self = this;

    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<ApiClient> apiClientProvider;

    public dagger.internal.Provider<PreferencesApiDefinition> apiDefinitionProvider;

    public dagger.internal.Provider<PreferencesApi> dataSourceProvider;

    public dagger.internal.Provider<PreferencesResource> repositoryProvider;

    public dagger.internal.Provider<PreferenceItemsSource> interactorProvider;

    public dagger.internal.Provider<DevicePositionSource> settingsProvider;

    public dagger.internal.Provider<RegionFinder> regionProvider;

    /**
     * userProvider supplies the SchedulerProvider2. It is shared by the use case, the presenter
     * and both view models.
     */
    public dagger.internal.Provider<SchedulerProvider2> userProvider;

    public dagger.internal.Provider<CurrentRegion> useCaseProvider;

    public dagger.internal.Provider<ViewStateSink> presenterDependencyProvider;

    public dagger.internal.Provider<PreferencesActivity> activityProvider;

    public dagger.internal.Provider<PreferencesNavigator> navigatorProvider;

    public dagger.internal.Provider<ReachabilityStatusSource> reachabilityProvider;

    /**
     * uiDependenciesProvider yields the PreferencesPresenter. intentProvider wraps that provider
     * as the BasePresenter2 placed in the multibinding map.
     */
    public dagger.internal.Provider<PreferencesPresenter> uiDependenciesProvider;

    public dagger.internal.Provider<BasePresenter2<?>> intentProvider;

    public dagger.internal.Provider<ViewStateLookup> viewStateLookupProvider;

    public dagger.internal.Provider<PreferencesUpdater> preferencesUpdaterProvider;

    /**
     * firstViewModelProvider and secondViewModelProvider are the two values in getViewModelMap,
     * keyed by MusicPreferencesPresenter.class and PreferencesViewModel.class respectively.
     */
    public dagger.internal.Provider<ViewModel> firstViewModelProvider;

    public dagger.internal.Provider<StringProvider> stringsProvider;

    public dagger.internal.Provider<ViewModel> secondViewModelProvider;

    /**
     * These two fields are kept for the direct getX methods, which read from them on every call.
     */
    public final UserComponent appComponent;

    public final PreferencesActivity activity;

    public PreferencesActivityComponentImpl(PreferencesPresenterModule presenterModuleParameter,
        PreferencesDataModule dataModuleParameter, ViewModelModule viewModelModuleParameter,
        UserComponent appComponentParameter, PreferencesActivity activityParameter) {

      this.presenterModule = presenterModuleParameter;
      this.dataModule = dataModuleParameter;
      this.appComponent = appComponentParameter;
      this.activity = activityParameter;
      initialize2(presenterModuleParameter, dataModuleParameter, viewModelModuleParameter, appComponentParameter, activityParameter);
    }

    /**
     * Each create() stores the provider references passed to it, so every provider must be
     * assigned before any factory that takes it. Swapping two lines would leave a null inside a
     * factory, and it would fail only on its first get(). The order follows four chains.
     * Environment and API client lead to the API definition, data source, repository and
     * interactor. Device position, region finder and schedulers lead to the use case. View-state
     * sink and activity lead to the navigator. View-state lookup plus the preferences updater,
     * which is built from the repository, lead to both view models.
     */
    public final void initialize2(final PreferencesPresenterModule presenterModuleParameter,
        final PreferencesDataModule dataModuleParameter, final ViewModelModule viewModelModuleParameter,
        final UserComponent appComponentParameter, final PreferencesActivity activityParameter) {
      this.environmentProvider = new EnvironmentProvider(appComponentParameter);
      this.apiClientProvider = new ApiClientProvider(appComponentParameter);
      this.apiDefinitionProvider = PreferencesApiDefinitionFactory.create(dataModuleParameter, environmentProvider, apiClientProvider);
      this.dataSourceProvider = PreferencesDataSourceFactory.create(dataModuleParameter, apiDefinitionProvider);
      this.repositoryProvider = PreferencesRepositoryFactory.create(dataModuleParameter, dataSourceProvider);
      this.interactorProvider = PreferencesInteractorFactory.create(dataModuleParameter, repositoryProvider);
      this.settingsProvider = new SettingsProvider(appComponentParameter);
      this.regionProvider = new RegionProvider(appComponentParameter);
      this.userProvider = new UserProvider(appComponentParameter);
      // The use case needs settingsProvider, regionProvider and userProvider, so those three are
      // created just above.
      this.useCaseProvider = PreferencesUseCaseFactory.create(dataModuleParameter, settingsProvider, regionProvider, userProvider);
      this.presenterDependencyProvider = new PresenterDependencyProvider(appComponentParameter);
      this.activityProvider = di.d_2.a(activityParameter);
      this.navigatorProvider = PreferencesPresenterFactory.create(presenterModuleParameter, presenterDependencyProvider, activityProvider);
      this.reachabilityProvider = new ReachabilityProvider(appComponentParameter);
      // The presenter joins every chain (interactor, use case, navigator, schedulers and
      // reachability), so it has to be wired after each of them.
      this.uiDependenciesProvider = PreferencesPresenterFactory2.create(dataModuleParameter, interactorProvider, useCaseProvider, navigatorProvider, userProvider, reachabilityProvider);
      this.intentProvider = PreferencesMultibindingFactory.create(presenterModuleParameter, uiDependenciesProvider);
      this.viewStateLookupProvider = new ViewStateLookupProvider(appComponentParameter);
      // The updater and the interactor both take repositoryProvider, and each get() on either asks
      // dataModule for a repository again.
      this.preferencesUpdaterProvider = PreferencesServiceFactory.create(dataModuleParameter, repositoryProvider);
      this.firstViewModelProvider = PreferencesFirstViewModelFactory.create(viewModelModuleParameter, viewStateLookupProvider, preferencesUpdaterProvider, userProvider);
      this.stringsProvider = new StringsProvider(appComponentParameter);
      // The second view model takes the same inputs as the first plus stringsProvider, which is
      // why stringsProvider is created just before it.
      this.secondViewModelProvider = PreferencesSecondViewModelFactory.create(viewModelModuleParameter, viewStateLookupProvider, preferencesUpdaterProvider, userProvider, stringsProvider);
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast selects the typed overload, and any other activity type throws
      // ClassCastException.
      inject((PreferencesActivity) activity);
    }

    public void inject(PreferencesActivity activity) {
      injectMembers(activity);
    }

    @CanIgnoreReturnValue
    public final PreferencesActivity injectMembers(PreferencesActivity instance) {
      PreferencesActivityMembersInjector.injectPresenterLinker(instance, getMultibindingMap());
      PreferencesActivityMembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      PreferencesActivityMembersInjector.injectPresenter(instance, getCoordinator());
      return instance;
    }

    public CurrentRegion getUseCase() {
      // Mirrors useCaseProvider, but reads DevicePositionSource, RegionFinder and
      // SchedulerProvider2 straight from appComponent instead of going through the provider
      // fields.
      return PreferencesUseCaseFactory.provide(dataModule, di.Preconditions2.checkComponentReturn(appComponent.getDevicePositionSource()), di.Preconditions2.checkComponentReturn(appComponent.getRegionFinder()), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()));
    }

    public PreferenceItemsSource getInteractor() {
      // One call runs getInteractor, then getRepository, getDataSource and getApiDefinition, which
      // reads the environment and API client from appComponent. Each getInteractor call therefore
      // makes four module calls and two appComponent lookups.
      return PreferencesInteractorFactory.provide(dataModule, getRepository());
    }

    public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> getMultibindingMap(
        ) {
      // The map has a single entry, PreferencesView.class to intentProvider. The map is an
      // ImmutableMap, so it cannot be changed after it is built.
      return ImmutableMap.<Class<? extends StatefulView>, Provider<BasePresenter2<?>>>of(PreferencesView.class, intentProvider);
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> getViewModelMap() {
      // The two keys are distinct classes; ImmutableMap.of throws IllegalArgumentException if the
      // same key is given twice. Adding a view model means adding a new key here and wiring its
      // provider in initialize2.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MusicPreferencesPresenter.class, firstViewModelProvider, PreferencesViewModel.class, secondViewModelProvider);
    }

    public PreferencesApi getDataSource() {
      return PreferencesDataSourceFactory.provide(dataModule, getApiDefinition());
    }

    public PreferencesApiDefinition getApiDefinition() {
      return PreferencesApiDefinitionFactory.provide(dataModule, di.Preconditions2.checkComponentReturn(appComponent.getEnvironment()), di.Preconditions2.checkComponentReturn(appComponent.getApiClient()));
    }

    public PreferencesNavigator getPresenter() {
      // Uses the activity stored at construction, so the navigator built here gets the same
      // activity that build() received.
      return PreferencesPresenterFactory.provide(presenterModule, di.Preconditions2.checkComponentReturn(appComponent.getViewStateSink()), activity);
    }

    public PreferencesPresenter getCoordinator() {
      // Builds the injected presenter from the direct getters, not from uiDependenciesProvider.
      // Schedulers and reachability are read from appComponent at this call. A change to the
      // presenter's inputs has to be made both here and in initialize2.
      return PreferencesPresenterFactory2.provideInstance(dataModule, getInteractor(), getUseCase(), getPresenter(), di.Preconditions2.checkComponentReturn(appComponent.getSchedulerProvider()), di.Preconditions2.checkComponentReturn(appComponent.getReachabilityStatusSource()));
    }

    public PreferencesResource getRepository() {
      return PreferencesRepositoryFactory.provide(dataModule, getDataSource());
    }

    public RiderViewModelFactory getViewModelFactory() {
      // The view-model factory comes from presenterModule, not from the ViewModelModule that built
      // the view models.
      return PreferencesViewModelMapFactory.create(presenterModule, getViewModelMap());
    }

    public static final class EnvironmentProvider implements dagger.internal.Provider<Environment2> {
      public final UserComponent component;

      public EnvironmentProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public Environment2 get() {
        // Each nested provider looks up its value from the UserComponent on every get(), so it
        // returns whatever that component gives at that moment.
        return di.Preconditions2.checkComponentReturn(component.getEnvironment());
      }
    }

    public static final class ApiClientProvider implements dagger.internal.Provider<ApiClient> {
      public final UserComponent component;

      public ApiClientProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ApiClient get() {
        return di.Preconditions2.checkComponentReturn(component.getApiClient());
      }
    }

    public static final class SettingsProvider implements dagger.internal.Provider<DevicePositionSource> {
      public final UserComponent component;

      public SettingsProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public DevicePositionSource get() {
        return di.Preconditions2.checkComponentReturn(component.getDevicePositionSource());
      }
    }

    public static final class RegionProvider implements dagger.internal.Provider<RegionFinder> {
      public final UserComponent component;

      public RegionProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public RegionFinder get() {
        return di.Preconditions2.checkComponentReturn(component.getRegionFinder());
      }
    }

    public static final class UserProvider implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent component;

      public UserProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public SchedulerProvider2 get() {
        return di.Preconditions2.checkComponentReturn(component.getSchedulerProvider());
      }
    }

    public static final class PresenterDependencyProvider implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent component;

      public PresenterDependencyProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateSink get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateSink());
      }
    }

    public static final class ReachabilityProvider implements dagger.internal.Provider<ReachabilityStatusSource> {
      public final UserComponent component;

      public ReachabilityProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ReachabilityStatusSource get() {
        return di.Preconditions2.checkComponentReturn(component.getReachabilityStatusSource());
      }
    }

    public static final class ViewStateLookupProvider implements dagger.internal.Provider<ViewStateLookup> {
      public final UserComponent component;

      public ViewStateLookupProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public ViewStateLookup get() {
        return di.Preconditions2.checkComponentReturn(component.getViewStateLookup());
      }
    }

    public static final class StringsProvider implements dagger.internal.Provider<StringProvider> {
      public final UserComponent component;

      public StringsProvider(UserComponent component) {
        this.component = component;
      }

      @Override
      public StringProvider get() {
        return di.Preconditions2.checkComponentReturn(component.getStringProvider());
      }
    }
  }
}
