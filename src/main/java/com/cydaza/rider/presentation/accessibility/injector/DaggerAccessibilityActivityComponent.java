/*
 * Builds the dependency graph for AccessibilityActivity and injects its RiderViewModelFactory. The
 * builder collects a UserComponent and the activity; build() checks both and creates an
 * implementation with new presentation and data modules. The constructor's initialize() wires
 * providers in dependency order. User-component getters become lazy adapters, and the API
 * definition feeds the API. A database cache and an in-memory cache feed a reactive cache, and
 * that cache plus the API feed a resource used by both option use cases. These, with the URL
 * provider, navigator and analytics tracker, feed the ViewModel provider.
 */
package com.cydaza.rider.presentation.accessibility.injector;

import androidx.lifecycle.ViewModel;

import app.accessibility.AccessibilityApi;
import app.accessibility.AccessibilityResource;
import app.accessibility.GetAccessibilityOptions;
import app.accessibility.PostAccessibilityOptionUseCase;
import accessibilityui.AccessibilityActivityInjector;
import accessibility4.AccessibilityNavigator;
import accessibility4.AccessibilityPresenter;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.injector2.UserComponent;
import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.cache.ReactiveCache;
import app.injection.Clock2;
import com.cydaza.rider.data.accessibility.AccessibilityApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.accessibility.model.AccessibilityOption;
import com.cydaza.rider.presentation.accessibility.AccessibilityActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.environment2.Environment2;
import di.d_2;
import di.Preconditions2;
import dagger.internal.DoubleCheck;
import app.help2.AccessibilityUrlProvider;
import app.cache2.InMemoryCache;
import app.presentation.navigation.Navigator2;
import scheduling.SchedulerProvider2;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateSink;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAccessibilityActivityComponent {
  private DaggerAccessibilityActivityComponent() {}

  /**
   * Returns a new builder on every call. setDependencyComponent and setActivity must both be
   * called before build().
   */
  public static AccessibilityActivityComponent.Builder accessibilityComponentBuilder() {
    return new AccessibilityComponentBuilder(null);
  }

  public static final class AccessibilityComponentBuilder implements AccessibilityActivityComponent.Builder {
    /**
     * Null until setDependencyComponent is called; build() checks it with Preconditions2.checkSet.
     */
    public UserComponent component;

    public AccessibilityActivity activity;

    // Marker-argument constructor; the argument is ignored.
    public AccessibilityComponentBuilder(AccessibilityInjectorToken marker) {
      this();
    }

    @Override
    public AccessibilityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The cast fails with ClassCastException for any AppCompatActivity that is not an
      // AccessibilityActivity, at set time rather than at injection.
      this.activity = (AccessibilityActivity) Preconditions2.checkInstance(activity);
      return this;
    }

    /**
     * Checks both setter values with Preconditions2.checkSet first. Each build creates new
     * AccessibilityPresentationModule and AccessibilityModule instances, so modules are never
     * shared across components.
     */
    @Override
    public AccessibilityActivityComponent build() {
      Preconditions2.checkSet(component, UserComponent.class);
      Preconditions2.checkSet(activity, AccessibilityActivity.class);
      return new AccessibilityActivityComponentImpl(new AccessibilityPresentationModule(), new AccessibilityModule(), component, activity);
    }

    @Override
    public AccessibilityComponentBuilder setDependencyComponent(app.injector2.AppDependencies component) {
      // Declared as AppDependencies but stored as UserComponent; the cast throws
      // ClassCastException for any other implementation.
      this.component = (UserComponent) Preconditions2.checkInstance(component);
      return this;
    }

    private AccessibilityComponentBuilder() {}
  }

  public static final class AccessibilityActivityComponentImpl implements AccessibilityActivityComponent {
    public final AccessibilityActivityComponentImpl component = this;

    /**
     * Retained because viewModelFactory() needs it on each injection, after initialize() has
     * finished.
     */
    public final AccessibilityPresentationModule module;

    /**
     * Provider fields are assigned only inside initialize() and stay null until the constructor's
     * call to it returns.
     */
    public dagger.internal.Provider<AccessibilityActivity> activityProvider;

    public dagger.internal.Provider<Navigator2> navigatorProvider;

    public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

    public dagger.internal.Provider<AccessibilityNavigator> accessibilityNavigatorProvider;

    public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public dagger.internal.Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider;

    public dagger.internal.Provider<PostAccessibilityOptionUseCase> postAccessibilityOptionUseCaseProvider;

    public dagger.internal.Provider<AccessibilityUrlProvider> accessibilityUrlProviderProvider;

    public dagger.internal.Provider<ViewModel> viewModelProvider;

    public dagger.internal.Provider<DatabaseHelper> databaseHelperProvider;

    public dagger.internal.Provider<Clock2> clockProvider;

    /**
     * Uses the same String key and AccessibilityOption value types as the database and reactive
     * caches. The database and in-memory caches both receive the same clockProvider.
     */
    public dagger.internal.Provider<InMemoryCache<String, AccessibilityOption>> inMemoryCacheProvider;

    public dagger.internal.Provider<AccessibilityApi> accessibilityApiProvider;

    public dagger.internal.Provider<Environment2> environmentProvider;

    public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

    public dagger.internal.Provider<ReactiveCache<String, AccessibilityOption>> reactiveCacheProvider;

    /**
     * Built from AccessibilityModule alone, with no other providers, and used only as an input to
     * the database cache.
     */
    public dagger.internal.Provider<CacheItemGsonAdapter<String, AccessibilityOption>> dbRepositoryProvider;

    public dagger.internal.Provider<DatabaseCache<String, AccessibilityOption>> databaseCacheProvider;

    public dagger.internal.Provider<ApiClient> apiClientProvider;

    public dagger.internal.Provider<AccessibilityApiDefinition> apiDefinitionProvider;

    public dagger.internal.Provider<AccessibilityResource> accessibilityResourceProvider;

    public AccessibilityActivityComponentImpl(AccessibilityPresentationModule moduleArg,
        AccessibilityModule accessibilityModuleArg, UserComponent appComponentArg,
        AccessibilityActivity activityArg) {
      module = moduleArg;
      // Must run before any inject() call, since every provider field is null until it returns.
      initialize(moduleArg, accessibilityModuleArg, appComponentArg, activityArg);
    }
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // Any AppCompatActivity other than an AccessibilityActivity throws ClassCastException here,
      // before injection starts.
      inject((AccessibilityActivity) activity);
    }

    public void inject(AccessibilityActivity activity) {
      injectActivity(activity);
    }

    public RiderViewModelFactory viewModelFactory() {
      // Each call builds a new map and a new factory; nothing is cached at this level.
      return AccessibilityViewModelFactoryProvider.provideViewModelFactory(module, viewModelMap());
    }

    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap(
        ) {
      // The single entry's value comes from AccessibilityViewModelProvider. Guava's
      // ImmutableMap.of rejects a null value, so this depends on initialize() having set
      // viewModelProvider.
      return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(AccessibilityPresenter.class, viewModelProvider);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final AccessibilityPresentationModule moduleArg,
        final AccessibilityModule accessibilityModuleArg, final UserComponent appComponentArg,
        final AccessibilityActivity activityArg) {
      // Assignment order follows dependencies. Each create() stores the provider references it
      // receives, so a provider must be assigned before any later line passes it in. For example,
      // navigatorProvider needs activityProvider from the line above, and
      // accessibilityNavigatorProvider needs both viewStateSinkProvider and navigatorProvider.
      this.analyticsTrackerProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getAnalyticsTracker_annotation(appComponentArg);
      this.activityProvider = d_2.a(activityArg);
      this.navigatorProvider = AccessibilityActivityDependencyProvider.create(moduleArg, activityProvider);
      this.viewStateSinkProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getScreenState_annotation(appComponentArg);
      this.accessibilityNavigatorProvider = AccessibilityStateProvider.create(moduleArg, viewStateSinkProvider, navigatorProvider);
      this.schedulerProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getThreadScheduler_annotation(appComponentArg);
      this.environmentProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getEnvironment_annotation(appComponentArg);
      // Together with the environment adapter above, this feeds the API definition, which in turn
      // feeds AccessibilityApiFactory on the next two lines.
      this.apiClientProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getRideHistory_annotation(appComponentArg);
      this.apiDefinitionProvider = AccessibilityApiDefinitionProvider.create(accessibilityModuleArg, environmentProvider, apiClientProvider);
      this.accessibilityApiProvider = AccessibilityApiFactory.create(accessibilityModuleArg, apiDefinitionProvider);
      // The database helper, the clock and the CacheItemGsonAdapter provider below are the three
      // inputs the database cache factory takes.
      this.databaseHelperProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getUserKeyValueStore_annotation(appComponentArg);
      this.clockProvider = new com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getClock_annotation(appComponentArg);
      this.dbRepositoryProvider = AccessibilityDatabaseRepositoryFactory.create(accessibilityModuleArg);
      // These three caches are wrapped with DoubleCheck.provider. reactiveCacheProvider is built from the wrapped
      // database and in-memory providers, not from the raw factories.
      this.databaseCacheProvider = DoubleCheck.provider(AccessibilityCacheFactory.create(accessibilityModuleArg, databaseHelperProvider, dbRepositoryProvider, clockProvider));
      this.inMemoryCacheProvider = DoubleCheck.provider(AccessibilityOptionsStoreFactory.create(accessibilityModuleArg, clockProvider));
      this.reactiveCacheProvider = DoubleCheck.provider(AccessibilityOptionsMapFactory.create(accessibilityModuleArg, databaseCacheProvider, inMemoryCacheProvider));
      // Not wrapped in DoubleCheck. It takes the wrapped reactiveCacheProvider, so its cache input
      // is fixed per component, and the unwrapped accessibilityApiProvider.
      this.accessibilityResourceProvider = AccessibilityMapperFactory.create(accessibilityModuleArg, reactiveCacheProvider, accessibilityApiProvider);
      // Both option use cases are built from the same scheduler adapter and the same
      // accessibilityResourceProvider.
      this.getAccessibilityOptionsProvider = AccessibilityTrackerFactory.create(accessibilityModuleArg, schedulerProvider, accessibilityResourceProvider);
      this.postAccessibilityOptionUseCaseProvider = AccessibilityUseCaseFactory.create(accessibilityModuleArg, schedulerProvider, accessibilityResourceProvider);
      // Needs only the environment. It is wrapped with DoubleCheck.provider, unlike the use-case and navigator
      // providers.
      this.accessibilityUrlProviderProvider = DoubleCheck.provider(AccessibilityManagerProvider.create(moduleArg, environmentProvider));
      // This comes last because it needs five providers assigned above. It is left unwrapped, so
      // every get() calls the module's ViewModel method again.
      this.viewModelProvider = AccessibilityViewModelProvider.create(moduleArg, analyticsTrackerProvider, getAccessibilityOptionsProvider, postAccessibilityOptionUseCaseProvider, accessibilityUrlProviderProvider, accessibilityNavigatorProvider);
    }

    @CanIgnoreReturnValue
    public final AccessibilityActivity injectActivity(AccessibilityActivity instance) {
      // Creates a fresh factory for this activity and stores it in the activity's field; the
      // return value can be ignored.
      AccessibilityActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Lazy adapter: userComponent.getAnalyticsTracker() is called on every get(), not when the
     * adapter is built, and its result goes through Preconditions2.checkComponentReturn. The
     * adapters below follow the same pattern.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getAnalyticsTracker_annotation implements dagger.internal.Provider<AnalyticsTracker> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getAnalyticsTracker_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public AnalyticsTracker get() {
        return Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
      }
    }

    /**
     * Reads getViewStateSink() on each get(); its value reaches AccessibilityStateProvider as the
     * sink argument.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getScreenState_annotation implements dagger.internal.Provider<ViewStateSink> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getScreenState_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ViewStateSink get() {
        return Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
      }
    }

    /**
     * Reads getSchedulerProvider() on each get(); the same adapter instance feeds both option use
     * cases.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getThreadScheduler_annotation implements dagger.internal.Provider<SchedulerProvider2> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getThreadScheduler_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
      }
    }

    /**
     * Reads getEnvironment() on each get(); shared by the API definition and the URL provider.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getEnvironment_annotation implements dagger.internal.Provider<Environment2> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getEnvironment_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Environment2 get() {
        return Preconditions2.checkComponentReturn(userComponent.getEnvironment());
      }
    }

    /**
     * Reads getApiClient() on each get(); used only by the API definition provider.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getRideHistory_annotation implements dagger.internal.Provider<ApiClient> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getRideHistory_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public ApiClient get() {
        return Preconditions2.checkComponentReturn(userComponent.getApiClient());
      }
    }

    /**
     * Reads getUserDatabaseHelper() on each get(); used only by the database cache factory.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getUserKeyValueStore_annotation implements dagger.internal.Provider<DatabaseHelper> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getUserKeyValueStore_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public DatabaseHelper get() {
        return Preconditions2.checkComponentReturn(userComponent.getUserDatabaseHelper());
      }
    }

    /**
     * Reads getClock() on each get(); passed to both the database cache factory and the in-memory
     * cache factory.
     */
    public static final class com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getClock_annotation implements dagger.internal.Provider<Clock2> {
      public final UserComponent userComponent;

      public com_cydaza_rider_presentation_accessibility_injector_DaggerAccessibilityActivityComponent_UserComponent_getClock_annotation(UserComponent userComponent) {
        this.userComponent = userComponent;
      }

      @Override
      public Clock2 get() {
        return Preconditions2.checkComponentReturn(userComponent.getClock());
      }
    }
  }
}
