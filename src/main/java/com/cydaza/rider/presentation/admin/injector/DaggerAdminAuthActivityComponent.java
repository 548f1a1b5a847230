/*
 * Builds the object graph for AdminAuthActivity from a UserComponent and the activity. build()
 * checks that both were set and passes fresh instances of six modules to the component. Its
 * constructor runs initialize() and then initializeInteractors(); the second reads providers set
 * by the first, so that order must hold. Injection gives the activity three things: a view model
 * factory covering RemoteSettingsViewModel, a map from ten screen classes to lazy presenter
 * providers, and an AdminInteractor built directly from the binding module. The nested provider
 * classes each forward one UserComponent getter and reject a null result.
 */
package com.cydaza.rider.presentation.admin.injector;

import admin.AdminListAuthFragment;
import admin.AdminListNoAuthFragment;
import admin.AdminModule;
import admin.AdminSessionUseCaseFactory;
import admin.AdminStateFactory;

import admin.analyticsevents.AdminRepositoryProviderFactory;
import admin.analyticsevents.AnalyticsEventsFragment;

import featureflags.FeatureFlagsFactory;
import admin.featureflags.FeatureFlagsFragment;
import admin.featureflags.FeatureFlagsModule;

import admin.panel.AdminFlagStore;
import admin.panel.AdminListSource;
import admin.panel.GetAdminFlagsAction;
import admin.panel.GetAdminItemsAction;

import admin2.AdminFlagsStore;
import admin2.AdminPanelStore;

import androidx.lifecycle.ViewModel;

import app.admin.logs.AdminRouterFactory;
import app.admin.logs.LogsPanelFragment;
import app.admin.logs.LogsPanelModule;

import app.admin.typography.TypographyFragment;

import app.components.UIComponentsFragment;

import app.injector2.UserComponent;

import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;

import app.remotesettings.RemoteSettingsViewModel;

import app.remotesettings2.ClearRemoteSettings;
import app.remotesettings2.RemoteSettingSaver;
import app.remotesettings2.RemoteSettingsReader;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.presentation.admin.AdminAuthActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import experiments.ExperimentVariantProvider;
import experiments.ExperimentVariantSetter;
import experiments.ExperimentsInitializer;
import experiments.GetExperimentsUseCase;

import experiments3.ExperimentsFragment;

import featureflag2.AllFeatureFlagsUseCaseContract;
import featureflag2.FeatureFlagResource;
import featureflag2.FeatureFlagUpdate;
import featureflag2.FeatureFlagsUseCaseContract;

import flavor.AppBuildResource;

import app.minigame.admin.AdminSettingsKey;

import adminprofile.AdminProfileKey;

import java.util.Map;

import scheduling.SchedulerProvider2;

import app.ui.base.StatefulView;

import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import adminauth.AdminActivityMembersInjector;
import admin.routing.AdminInteractor;
import navigation.AdminRouter;
import adminauth.AdminViewModelInjector;

/**
 * Only a holder for the builder and the nested component; the private constructor keeps it from
 * being instantiated.
 */
public final class DaggerAdminAuthActivityComponent {
  private DaggerAdminAuthActivityComponent() {
  }

  /**
   * Returns a new, empty builder on every call, so separate activities never share builder state.
   */
  public static AdminAuthActivityComponent.AdminAuthActivityComponentBuilder builder() {
    return new AdminAuthActivityComponentBuilder();
  }

  public static final class AdminAuthActivityComponentBuilder implements AdminAuthActivityComponent.AdminAuthActivityComponentBuilder {
    public UserComponent dependencies;

    public AdminAuthActivity activity;

    @Override
    public AdminAuthActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies dependencies) {
      // The parameter type is the wider AppDependencies, but this builder requires a
      // UserComponent. Any other implementation fails the cast with ClassCastException, and null
      // fails checkNotNull with NullPointerException.
      this.dependencies = (UserComponent) Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public AdminAuthActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      // The same rule applies to the activity: it must be an AdminAuthActivity, and the cast
      // happens here at set time rather than at build().
      this.activity = (AdminAuthActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AdminAuthActivityComponent build() {
      // Throws IllegalStateException if a setter was skipped. The dependency component is checked
      // first, so with both missing the error names UserComponent.
      Preconditions.checkBuilderRequirement(dependencies, UserComponent.class);
      Preconditions.checkBuilderRequirement(activity, AdminAuthActivity.class);
      // Every build() creates its own six module instances. Only the binding and features modules
      // are kept in fields; the other four are used while the constructor wires providers and are
      // not kept.
      return new AdminAuthActivityComponentImpl(new AdminAuthActivityModule(), new AdminAuthFeaturesModule(), new AdminModule(), new admin.analyticsevents.AdminModule(), new LogsPanelModule(), new FeatureFlagsModule(), dependencies, activity);
    }

    private AdminAuthActivityComponentBuilder() {
    }
  }

  public static final class AdminAuthActivityComponentImpl implements AdminAuthActivityComponent {
    public final AdminAuthActivityComponentImpl self = this;

    /**
     * Kept after construction because provideNavigator, providePresenter and provideAuthNavigator
     * call into it each time injection runs.
     */
    public final AdminAuthActivityModule bindingModule;

    public final UserComponent dependencies;

    public final AdminAuthActivity activity;

    /**
     * Kept after construction for provideViewModelFactory, which reads it during injection.
     */
    public final AdminAuthFeaturesModule injectorModule;

    /**
     * The Provider fields below are not final. initialize or initializeInteractors assigns each
     * one exactly once, so they hold null until the constructor has run both methods.
     */
    public Provider<GetAdminItemsAction> authRepositoryProvider;

    public Provider<BasePresenter2<?>> authInteractorProvider;

    public Provider<GetAdminFlagsAction> authViewModelProvider;

    public Provider<BasePresenter2<?>> cardsInteractorProvider;

    public Provider<BasePresenter2<?>> couponsInteractorProvider;

    public Provider<BasePresenter2<?>> ridesInteractorProvider;

    public Provider<BasePresenter2<?>> profileInteractorProvider;

    public Provider<BasePresenter2<?>> tripInteractorProvider;

    public Provider<FeatureFlagsUseCaseContract> accountProvider;

    public Provider<FeatureFlagUpdate> tokenProvider;

    public Provider<FeatureFlagResource> loginPolicyProvider;

    public Provider<AllFeatureFlagsUseCaseContract> loginStoreProvider;

    public Provider<BasePresenter2<?>> zoneInteractorProvider;

    public Provider<BasePresenter2<?>> trackingInteractorProvider;

    public Provider<ViewModel> viewModelProvider;

    public Provider<ClearRemoteSettings> settingsProvider;

    public Provider<RemoteSettingsReader> preferencesProvider;

    public Provider<RemoteSettingSaver> storageProvider;

    public Provider<SchedulerProvider2> configProvider;

    public Provider<Navigator2> navigatorProvider;

    public Provider<ViewStateWriter> eventBusProvider;

    public Provider<AdminAuthActivity> activityProvider;

    public Provider<ViewStateSink> routerProvider;

    public Provider<AdminRouter> presenterProvider;

    public Provider<AdminPanelStore> loginProvider;

    public Provider<AppBuildResource> mapperProvider;

    public Provider<AdminListSource> useCaseProvider;

    public Provider<AdminFlagsStore> repositoryProvider;

    public Provider<AdminFlagStore> gatewayProvider;

    public Provider<BasePresenter2<?>> loginInteractorProvider;

    public Provider<ExperimentVariantProvider> cacheProvider;

    public Provider<ExperimentsInitializer> storeProvider;

    public Provider<ExperimentVariantSetter> syncProvider;

    public Provider<GetExperimentsUseCase> dataSourceProvider;

    public Provider<BasePresenter2<?>> bridgeInteractorProvider;

    public AdminAuthActivityComponentImpl(AdminAuthActivityModule bindingModuleParam,
        AdminAuthFeaturesModule injectorModuleParam, AdminModule adminModuleParam,
        admin.analyticsevents.AdminModule adminModule2Param, LogsPanelModule logsPanelModuleParam,
        FeatureFlagsModule featureFlagsModuleParam, UserComponent dependenciesParam,
        AdminAuthActivity activityParam) {
      this.injectorModule = injectorModuleParam;
      this.bindingModule = bindingModuleParam;
      this.dependencies = dependenciesParam;
      this.activity = activityParam;
      initialize(bindingModuleParam, injectorModuleParam, adminModuleParam, adminModule2Param, logsPanelModuleParam, featureFlagsModuleParam, dependenciesParam, activityParam);
      // Must follow initialize. initializeInteractors passes presenterProvider, useCaseProvider,
      // gatewayProvider and configProvider, which only initialize sets. In the other order, the
      // factories built there would receive null for those arguments.
      initializeInteractors(bindingModuleParam, injectorModuleParam, adminModuleParam, adminModule2Param, logsPanelModuleParam, featureFlagsModuleParam, dependenciesParam, activityParam);

    }

    /**
     * Asks UserComponent for the ViewStateWriter again on each call, failing with
     * NullPointerException on null, and builds a Navigator2 through the binding module. No result
     * is kept here.
     */
    public Navigator2 provideNavigator() {
      return AdminAuthPresenterFactory.provideActivityNavigator(bindingModule, Preconditions.checkNotNullFromComponent(dependencies.getViewStateWriter()), activity);
    }

    /**
     * Builds the chain ViewStateWriter, Navigator2, AdminRouter, AdminInteractor by direct calls
     * on every invocation. It does not go through presenterProvider, so the AdminRouter inside
     * this interactor comes from a separate module call from those fed to the fragment presenters.
     */
    public AdminInteractor provideAuthNavigator() {
      return AdminAuthInteractorFactory.provideFeatureFlagsFlow(bindingModule, providePresenter());
    }

    /**
     * Throws if UserComponent.getViewStateSink returns null.
     */
    public AdminRouter providePresenter() {
      // Java evaluates arguments left to right, so provideNavigator runs, and may fail on a null
      // ViewStateWriter, before the ViewStateSink is requested.
      return AdminAuthRouterFactory.provideAdminNavigator(bindingModule, provideNavigator(), activity, Preconditions.checkNotNullFromComponent(dependencies.getViewStateSink()));
    }

    /**
     * Wires providers in dependency order, because each factory receives provider objects here; a
     * provider must be assigned before the line that passes it on. For example, configProvider is
     * set before viewModelProvider and useCaseProvider use it, and presenterProvider only after
     * navigatorProvider, activityProvider and routerProvider.
     */
    public final void initialize(final AdminAuthActivityModule bindingModuleParam,
        final AdminAuthFeaturesModule injectorModuleParam, final AdminModule adminModuleParam,
        final admin.analyticsevents.AdminModule adminModule2Param, final LogsPanelModule logsPanelModuleParam,
        final FeatureFlagsModule featureFlagsModuleParam, final UserComponent dependenciesParam,
        final AdminAuthActivity activityParam) {
      this.settingsProvider = new SettingsProvider(dependenciesParam);
      this.preferencesProvider = new PreferencesProvider(dependenciesParam);
      this.storageProvider = new StorageProvider(dependenciesParam);
      this.configProvider = new ConfigProvider(dependenciesParam);
      // The only ViewModel provider. It combines three remote-settings getters with the scheduler
      // provider and is reached only through getViewModelProviders.
      this.viewModelProvider = AdminViewModelProviderFactory.create(injectorModuleParam, preferencesProvider, storageProvider, settingsProvider, configProvider);
      this.eventBusProvider = new EventBusProvider(dependenciesParam);
      // InstanceFactory hands back this same activity object on every get().
      this.activityProvider = InstanceFactory.create(activityParam);
      this.navigatorProvider = AdminAuthPresenterFactory.create(bindingModuleParam, eventBusProvider, activityProvider);
      this.routerProvider = new RouterProvider(dependenciesParam);
      // Lazy counterpart of providePresenter, built from the three providers above. It is shared
      // by loginInteractorProvider, cardsInteractorProvider, couponsInteractorProvider and
      // trackingInteractorProvider.
      this.presenterProvider = AdminAuthRouterFactory.create(bindingModuleParam, navigatorProvider, activityProvider, routerProvider);
      this.loginProvider = new LoginProvider(dependenciesParam);
      this.mapperProvider = new MapperProvider(dependenciesParam);
      // loginProvider is also passed to authRepositoryProvider and authViewModelProvider below, so
      // all three read the same UserComponent getter.
      this.useCaseProvider = AdminStateFactory.create(adminModuleParam, loginProvider, mapperProvider, configProvider);
      this.repositoryProvider = new RepositoryProvider(dependenciesParam);
      this.gatewayProvider = AdminSessionUseCaseFactory.create(adminModuleParam, repositoryProvider);
      // Backs AdminListNoAuthFragment. trackingInteractorProvider in initializeInteractors takes
      // the same module and the same three providers but goes through AdminFeatureFactory, so the
      // two list screens differ only in the factory used.
      this.loginInteractorProvider = AdminInteractorFactory.create(injectorModuleParam, presenterProvider, useCaseProvider, gatewayProvider);
      this.cacheProvider = new CacheProvider(dependenciesParam);
      this.storeProvider = new StoreProvider(dependenciesParam);
      this.syncProvider = new SyncProvider(dependenciesParam);
      this.dataSourceProvider = new DataSourceProvider(dependenciesParam);
      // Backs ExperimentsFragment with four experiment getters from UserComponent.
      this.bridgeInteractorProvider = AdminAnalyticsFactory.create(injectorModuleParam, cacheProvider, storeProvider, syncProvider, dataSourceProvider);
      // Uses the second AdminModule, from admin.analyticsevents. Its result feeds only
      // authInteractorProvider, the AnalyticsEventsFragment presenter.
      this.authRepositoryProvider = AdminRepositoryProviderFactory.create(adminModule2Param, loginProvider);
      this.authInteractorProvider = AdminSettingsFactory.create(injectorModuleParam, authRepositoryProvider);
      this.authViewModelProvider = AdminRouterFactory.create(logsPanelModuleParam, loginProvider);
      // Backs LogsPanelFragment, combining presenterProvider, the logs-panel flags action and the
      // scheduler.
      this.cardsInteractorProvider = AdminStoreFactory.create(injectorModuleParam, presenterProvider, authViewModelProvider, configProvider);
    }

    /**
     * The second half of the wiring. It reads fields that initialize has already set; see the
     * constructor for the required order.
     */
    public final void initializeInteractors(final AdminAuthActivityModule bindingModuleParam,
        final AdminAuthFeaturesModule injectorModuleParam, final AdminModule adminModuleParam,
        final admin.analyticsevents.AdminModule adminModule2Param, final LogsPanelModule logsPanelModuleParam,
        final FeatureFlagsModule featureFlagsModuleParam, final UserComponent dependenciesParam,
        final AdminAuthActivity activityParam) {
      // Backs AdminProfileKey and depends only on presenterProvider.
      this.couponsInteractorProvider = AdminTrackerFactory.create(injectorModuleParam, presenterProvider);
      // This and the next two presenters are built from the features module alone and need nothing
      // from UserComponent. They back TypographyFragment, UIComponentsFragment and
      // AdminSettingsKey.
      this.ridesInteractorProvider = AdminServiceFactory.create(injectorModuleParam);
      this.profileInteractorProvider = ItemProviderFactory.create(injectorModuleParam);
      this.tripInteractorProvider = AdminRepositoryFactory.create(injectorModuleParam);
      this.accountProvider = new AccountProvider(dependenciesParam);
      this.tokenProvider = new TokenProvider(dependenciesParam);
      this.loginPolicyProvider = new LoginPolicyProvider(dependenciesParam);
      // A feature flag list built from the scheduler and FeatureFlagResource getters. Its only
      // consumer is zoneInteractorProvider, which backs FeatureFlagsFragment.
      this.loginStoreProvider = FeatureFlagsFactory.create(featureFlagsModuleParam, configProvider, loginPolicyProvider);
      this.zoneInteractorProvider = AdminGatewayFactory.create(injectorModuleParam, accountProvider, tokenProvider, loginStoreProvider);
      this.trackingInteractorProvider = AdminFeatureFactory.create(injectorModuleParam, presenterProvider, useCaseProvider, gatewayProvider);
    }

    @CanIgnoreReturnValue
    public final AdminAuthActivity injectAdminAuthActivity(AdminAuthActivity instance) {
      // Sets three members in order: the view model factory, the screen-to-presenter map, then the
      // AdminInteractor. Each is rebuilt on every call, so injecting twice gives the activity a
      // freshly built map and another result from each factory call.
      AdminViewModelInjector.injectViewModelFactory(instance, provideViewModelFactory());
      AdminActivityMembersInjector.injectProviders(instance, getInteractorProviders());
      AdminActivityMembersInjector.injectInteractor(instance, provideAuthNavigator());
      return instance;
    }

    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> getInteractorProviders(
        ) {
      // Ten distinct keys, matching the expected size passed to the builder. build() throws
      // IllegalArgumentException if a key is repeated. The values are providers, so building the
      // map calls no get().
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>builderWithExpectedSize(10)
          .put(AdminListNoAuthFragment.class, loginInteractorProvider)
          .put(ExperimentsFragment.class, bridgeInteractorProvider)
          .put(AnalyticsEventsFragment.class, authInteractorProvider)
          .put(LogsPanelFragment.class, cardsInteractorProvider)
          .put(AdminProfileKey.class, couponsInteractorProvider)
          .put(TypographyFragment.class, ridesInteractorProvider)
          .put(UIComponentsFragment.class, profileInteractorProvider)
          .put(AdminSettingsKey.class, tripInteractorProvider)
          .put(FeatureFlagsFragment.class, zoneInteractorProvider)
          .put(AdminListAuthFragment.class, trackingInteractorProvider)
          .build();
    }

    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getViewModelProviders() {
      // A single-entry map, rebuilt on each call, that registers only RemoteSettingsViewModel.
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(RemoteSettingsViewModel.class, viewModelProvider);
    }

    public RiderViewModelFactory provideViewModelFactory() {
      // Hands the map to the features module, which builds the factory that
      // injectAdminAuthActivity sets on the activity.
      return AdminViewModelFactoryFactory.provideAdminViewModelFactory(injectorModule, getViewModelProviders());
    }

    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      // The activity must be an AdminAuthActivity; any other AppCompatActivity fails this cast
      // with ClassCastException.
      inject((AdminAuthActivity) activity);
    }

    public void inject(AdminAuthActivity activity) {
      injectAdminAuthActivity(activity);
    }

    /**
     * Each nested provider below forwards one UserComponent getter. It calls the getter on every
     * get() without keeping the result, and checkNotNullFromComponent turns a null return into a
     * NullPointerException.
     */
    public static final class PreferencesProvider implements Provider<RemoteSettingsReader> {
      public final UserComponent dependencies;

      public PreferencesProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RemoteSettingsReader get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRemoteSettingsReader());
      }
    }

    public static final class StorageProvider implements Provider<RemoteSettingSaver> {
      public final UserComponent dependencies;

      public StorageProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public RemoteSettingSaver get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getRemoteSettingSaver());
      }
    }

    public static final class SettingsProvider implements Provider<ClearRemoteSettings> {
      public final UserComponent dependencies;

      public SettingsProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ClearRemoteSettings get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getClearRemoteSettings());
      }
    }

    /**
     * Shared by viewModelProvider, useCaseProvider, cardsInteractorProvider and
     * loginStoreProvider, so all of them resolve the scheduler from the same getter.
     */
    public static final class ConfigProvider implements Provider<SchedulerProvider2> {
      public final UserComponent dependencies;

      public ConfigProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getSchedulerProvider());
      }
    }

    public static final class EventBusProvider implements Provider<ViewStateWriter> {
      public final UserComponent dependencies;

      public EventBusProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getViewStateWriter());
      }
    }

    /**
     * Supplies the ViewStateSink for presenterProvider, the lazy path that mirrors
     * providePresenter's direct call.
     */
    public static final class RouterProvider implements Provider<ViewStateSink> {
      public final UserComponent dependencies;

      public RouterProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ViewStateSink get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getViewStateSink());
      }
    }

    /**
     * Returns the AdminPanelStore that the state factory, the analytics-events repository and the
     * logs-panel action all read.
     */
    public static final class LoginProvider implements Provider<AdminPanelStore> {
      public final UserComponent dependencies;

      public LoginProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdminPanelStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAdminPanelStore());
      }
    }

    public static final class MapperProvider implements Provider<AppBuildResource> {
      public final UserComponent dependencies;

      public MapperProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppBuildResource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppBuildResource());
      }
    }

    /**
     * Its only consumer is gatewayProvider, through AdminSessionUseCaseFactory.
     */
    public static final class RepositoryProvider implements Provider<AdminFlagsStore> {
      public final UserComponent dependencies;

      public RepositoryProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AdminFlagsStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAdminFlagsStore());
      }
    }

    /**
     * This and the next three providers are passed together, and only, to
     * bridgeInteractorProvider.
     */
    public static final class CacheProvider implements Provider<ExperimentVariantProvider> {
      public final UserComponent dependencies;

      public CacheProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ExperimentVariantProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getExperimentVariantProvider());
      }
    }

    public static final class StoreProvider implements Provider<ExperimentsInitializer> {
      public final UserComponent dependencies;

      public StoreProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ExperimentsInitializer get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getExperimentsInitializer());
      }
    }

    public static final class SyncProvider implements Provider<ExperimentVariantSetter> {
      public final UserComponent dependencies;

      public SyncProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ExperimentVariantSetter get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getExperimentVariantSetter());
      }
    }

    public static final class DataSourceProvider implements Provider<GetExperimentsUseCase> {
      public final UserComponent dependencies;

      public DataSourceProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public GetExperimentsUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getGetExperimentsUseCase());
      }
    }

    /**
     * TokenProvider and AccountProvider go straight to zoneInteractorProvider; LoginPolicyProvider
     * below reaches it through loginStoreProvider.
     */
    public static final class TokenProvider implements Provider<FeatureFlagUpdate> {
      public final UserComponent dependencies;

      public TokenProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureFlagUpdate get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlagUpdate());
      }
    }

    public static final class AccountProvider implements Provider<FeatureFlagsUseCaseContract> {
      public final UserComponent dependencies;

      public AccountProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureFlagsUseCaseContract get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlagsUseCaseContract());
      }
    }

    /**
     * Consumed only by loginStoreProvider, together with configProvider.
     */
    public static final class LoginPolicyProvider implements Provider<FeatureFlagResource> {
      public final UserComponent dependencies;

      public LoginPolicyProvider(UserComponent dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureFlagResource get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureFlagResource());
      }
    }
  }
}
