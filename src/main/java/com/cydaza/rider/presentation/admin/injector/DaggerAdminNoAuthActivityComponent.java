/*
 * Assembles the object graph for AdminNoAuthActivity. A Builder collects the app component and the
 * activity, and build() checks both and creates new module instances. The component constructor
 * then wires a chain of providers in two initialize steps. Some providers pull one object from
 * AppComponent through a nested wrapper class; others feed those providers into an admin factory,
 * and none of them caches, so every get() walks its chain again. Finally, inject() gives the
 * activity a view-model factory, a map from view class to presenter provider, and an
 * AdminNavigator.
 */
package com.cydaza.rider.presentation.admin.injector;

import androidx.lifecycle.ViewModel;

import admin.AdminListNoAuthFragment;
import admin.AdminSessionUseCaseFactory;
import admin.AdminStateFactory;
import adminbase.AdminActivityInjector;
import admin.routing.AdminNavigator;
import navigation.AdminRouter;
import adminbase.AdminViewModelFactoryInjector;
import admin.panel.AdminFlagStore;
import admin.panel.AdminListSource;
import admin.panel.GetAdminFlagsAction;
import admin.panel.GetAdminItemsAction;
import adminprofile.AdminProfileKey;
import app.minigame.admin.AdminSettingsKey;
import admin2.AdminFlagsStore;
import admin2.AdminPanelStore;
import admin.analyticsevents.AdminRepositoryProviderFactory;
import admin.analyticsevents.AnalyticsEventsFragment;
import app.injector2.AppComponent;
import com.cydaza.rider.presentation.admin.AdminNoAuthActivity;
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
import flavor.AppBuildResource;
import app.admin.logs.AdminRouterFactory;
import app.admin.logs.LogsPanelFragment;
import app.admin.logs.LogsPanelModule;
import app.presentation.navigation.Navigator2;
import app.presentation.base.BasePresenter2;
import app.remotesettings2.ClearRemoteSettings;
import app.remotesettings2.RemoteSettingSaver;
import app.remotesettings2.RemoteSettingsReader;
import app.remotesettings.RemoteSettingsViewModel;
import scheduling.SchedulerProvider2;
import app.admin.typography.TypographyFragment;
import app.ui.base.StatefulView;
import app.components.UIComponentsFragment;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateWriter;

import java.util.Map;

@SuppressWarnings("CheckReturnValue")
public final class DaggerAdminNoAuthActivityComponent {
  /**
   * The private constructor means the class is reached only through builder() and its nested
   * types.
   */
  private DaggerAdminNoAuthActivityComponent() {}

  /**
   * Returns a new Builder on every call, so separate builds never share builder state.
   */
  public static AdminNoAuthActivityComponent.AdminNoAuthActivityComponentBuilder builder() {
    return new Builder();
  }

  public static final class Builder implements AdminNoAuthActivityComponent.AdminNoAuthActivityComponentBuilder {
    /**
     * appComponent and activity stay null until their setters run, and build() rejects either one
     * that is still missing.
     */
    public AppComponent appComponent;

    public AdminNoAuthActivity activity;

    /**
     * checkNotNull runs before the cast, so null throws NullPointerException. Any AppDependencies
     * that is not an AppComponent throws ClassCastException.
     */
    @Override
    public Builder setDependencyComponent(app.injector2.AppDependencies appComponent) {
      this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Uses the same pattern: null is rejected first, then the cast accepts only an
     * AdminNoAuthActivity.
     */
    @Override
    public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
      this.activity = (AdminNoAuthActivity) Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class that was never set.
     */
    @Override
    public AdminNoAuthActivityComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activity, AdminNoAuthActivity.class);
      // Each build() creates a new instance of all five modules, so components from separate
      // builds share no module objects. Argument order matches the constructor: the injector
      // AdminModule comes before admin.AdminModule and admin.analyticsevents.AdminModule.
      return new AdminNoAuthActivityComponentImpl(new AdminNoAuthActivityModule(), new AdminModule(), new admin.AdminModule(), new admin.analyticsevents.AdminModule(), new LogsPanelModule(), appComponent, activity);
    }

    private Builder() {}
  }

  /**
   * Holds one provider field per binding. The constructor assigns them once, and afterwards
   * presenters(), viewModels() and the factories that captured them only read them.
   */
  public static final class AdminNoAuthActivityComponentImpl implements AdminNoAuthActivityComponent {
    public final AdminModule adminModule;

    public final AdminNoAuthActivityModule adminNoAuthActivityModule;

    public final AppComponent appComponent;

    public final AdminNoAuthActivityComponentImpl component = this;

    public final AdminNoAuthActivity activity;

    /**
     * Every provider field starts null and is filled only by initializeFirst or initializeSecond.
     * A factory created before the field it needs is assigned would capture null.
     */
    public Provider<RemoteSettingsReader> remoteSettingsReaderProvider;

    public Provider<RemoteSettingSaver> remoteSettingSaverProvider;

    public Provider<ClearRemoteSettings> clearRemoteSettingsProvider;

    public Provider<SchedulerProvider2> schedulerProvider;

    public Provider<ViewModel> remoteSettingsViewModelProvider;

    public Provider<ViewStateWriter> viewStateWriterProvider;

    /**
     * Wraps the single activity instance, so every consumer gets that same object.
     */
    public Provider<AdminNoAuthActivity> adminNoAuthActivityProvider;

    public Provider<Navigator2> navigator2Provider;

    /**
     * Shared by the item-list, logs and profile-key presenter factories, so each of their get()
     * calls also builds a router and navigator.
     */
    public Provider<AdminRouter> adminRouterProvider;

    public Provider<AdminPanelStore> adminPanelStoreProvider;

    public Provider<AppBuildResource> appBuildResourceProvider;

    public Provider<AdminListSource> adminListSourceProvider;

    public Provider<AdminFlagsStore> adminFlagsStoreProvider;

    public Provider<AdminFlagStore> adminFlagStoreProvider;

    /**
     * These presenter providers are the eight values placed in presenters(), one per view class.
     */
    public Provider<BasePresenter2<?>> adminListNoAuthPresenterProvider;

    public Provider<ExperimentVariantProvider> experimentVariantProvider;

    public Provider<ExperimentsInitializer> experimentsInitializerProvider;

    public Provider<ExperimentVariantSetter> experimentVariantSetterProvider;

    public Provider<GetExperimentsUseCase> getExperimentsUseCaseProvider;

    public Provider<BasePresenter2<?>> experimentsPresenterProvider;

    public Provider<GetAdminItemsAction> getAdminItemsActionProvider;

    public Provider<BasePresenter2<?>> analyticsEventsPresenterProvider;

    public Provider<GetAdminFlagsAction> getAdminFlagsActionProvider;

    public Provider<BasePresenter2<?>> logsPanelPresenterProvider;

    public Provider<BasePresenter2<?>> adminProfileKeyPresenterProvider;

    public Provider<BasePresenter2<?>> typographyPresenterProvider;

    public Provider<BasePresenter2<?>> uiComponentsPresenterProvider;

    public Provider<BasePresenter2<?>> adminSettingsPresenterProvider;

    /**
     * adminModuleParam0 is the admin.AdminModule and adminModuleParam1 is the admin.analyticsevents.AdminModule.
     * The stored fields are assigned before either initialize method runs.
     */
    public AdminNoAuthActivityComponentImpl(AdminNoAuthActivityModule adminNoAuthActivityModuleParam, AdminModule adminModuleParam, admin.AdminModule adminModuleParam0, admin.analyticsevents.AdminModule adminModuleParam1, LogsPanelModule logsPanelModuleParam, AppComponent appComponentParam, AdminNoAuthActivity activityParam) {
      adminModule = adminModuleParam;
      adminNoAuthActivityModule = adminNoAuthActivityModuleParam;
      appComponent = appComponentParam;
      activity = activityParam;
      // initializeSecond's three factories receive only the injector AdminModule, so they rely on
      // nothing that initializeFirst assigns.
      initializeFirst(adminNoAuthActivityModuleParam, adminModuleParam, adminModuleParam0, adminModuleParam1, logsPanelModuleParam, appComponentParam, activityParam);
      initializeSecond(adminNoAuthActivityModuleParam, adminModuleParam, adminModuleParam0, adminModuleParam1, logsPanelModuleParam, appComponentParam, activityParam);
    }

    @SuppressWarnings("unchecked")
    public final void initializeFirst(AdminNoAuthActivityModule adminNoAuthActivityModuleParam,
        final AdminModule adminModuleParam, admin.AdminModule adminModuleParam0,
        admin.analyticsevents.AdminModule adminModuleParam1, LogsPanelModule logsPanelModuleParam,
        final AppComponent appComponentParam, final AdminNoAuthActivity activityParam) {
      // These wrappers keep only the AppComponent reference and call its getter inside get(), so
      // nothing is fetched from the app component here.
      this.remoteSettingsReaderProvider = new SessionProvider(appComponentParam);
      this.remoteSettingSaverProvider = new UserProvider(appComponentParam);
      this.clearRemoteSettingsProvider = new TokenProvider(appComponentParam);
      this.schedulerProvider = new LocationProvider(appComponentParam);
      // The four providers above must already be assigned, because create captures the current
      // field values. Reordering these lines would leave the factory holding null and failing on
      // its first get().
      this.remoteSettingsViewModelProvider = AdminViewModelProviderFactory.create(adminModuleParam, remoteSettingsReaderProvider, remoteSettingSaverProvider, clearRemoteSettingsProvider, schedulerProvider);
      this.viewStateWriterProvider = new ContextProvider(appComponentParam);
      // InstanceFactory turns the already checked activity into a Provider that returns that same
      // object on every get().
      this.adminNoAuthActivityProvider = InstanceFactory.create(activityParam);
      // In the navigator chain, the writer and the activity feed the navigator factory, which in
      // turn feeds the router factory. adminRouterProvider must therefore come after
      // navigator2Provider is set.
      this.navigator2Provider = AdminNoAuthPresenterFactory.create(adminNoAuthActivityModuleParam, viewStateWriterProvider, adminNoAuthActivityProvider);
      this.adminRouterProvider = AdminNoAuthRouterFactory.create(adminNoAuthActivityModuleParam, navigator2Provider, adminNoAuthActivityProvider);
      // The AdminPanelStore provider is reused three times below: for the list source, the
      // analytics-events action and the logs flags action.
      this.adminPanelStoreProvider = new PreferencesProvider(appComponentParam);
      this.appBuildResourceProvider = new ConnectivityProvider(appComponentParam);
      // admin.AdminModule builds the list source from the panel store, the build resource and the
      // shared scheduler.
      this.adminListSourceProvider = AdminStateFactory.create(adminModuleParam0, adminPanelStoreProvider, appBuildResourceProvider, schedulerProvider);
      this.adminFlagsStoreProvider = new StorageProvider(appComponentParam);
      // The flag store wraps the AdminFlagsStore from the app component, again through
      // admin.AdminModule.
      this.adminFlagStoreProvider = AdminSessionUseCaseFactory.create(adminModuleParam0, adminFlagsStoreProvider);
      // The list presenter needs the router, list source and flag store, so all three providers
      // are assigned above this line.
      this.adminListNoAuthPresenterProvider = AdminInteractorFactory.create(adminModuleParam, adminRouterProvider, adminListSourceProvider, adminFlagStoreProvider);
      this.experimentVariantProvider = new TrackingProvider(appComponentParam);
      this.experimentsInitializerProvider = new AnalyticsProvider(appComponentParam);
      this.experimentVariantSetterProvider = new ReporterProvider(appComponentParam);
      this.getExperimentsUseCaseProvider = new LoggerProvider(appComponentParam);
      // The experiments presenter draws only on the four app-component wrappers just created, and
      // shares no provider with the router chain.
      this.experimentsPresenterProvider = AdminAnalyticsFactory.create(adminModuleParam, experimentVariantProvider, experimentsInitializerProvider, experimentVariantSetterProvider, getExperimentsUseCaseProvider);
      // admin.analyticsevents.AdminModule turns the panel store into the GetAdminItemsAction that
      // the analytics-events presenter receives next.
      this.getAdminItemsActionProvider = AdminRepositoryProviderFactory.create(adminModuleParam1, adminPanelStoreProvider);
      this.analyticsEventsPresenterProvider = AdminSettingsFactory.create(adminModuleParam, getAdminItemsActionProvider);
      // LogsPanelModule produces the GetAdminFlagsAction, also from the panel store. The logs
      // presenter then combines it with the shared router and scheduler.
      this.getAdminFlagsActionProvider = AdminRouterFactory.create(logsPanelModuleParam, adminPanelStoreProvider);
      this.logsPanelPresenterProvider = AdminStoreFactory.create(adminModuleParam, adminRouterProvider, getAdminFlagsActionProvider, schedulerProvider);
      // The profile-key presenter needs only the shared router provider.
      this.adminProfileKeyPresenterProvider = AdminTrackerFactory.create(adminModuleParam, adminRouterProvider);
    }

    @SuppressWarnings("unchecked")
    public final void initializeSecond(AdminNoAuthActivityModule adminNoAuthActivityModuleParam,
        AdminModule adminModuleParam, admin.AdminModule adminModuleParam0,
        admin.analyticsevents.AdminModule adminModuleParam1, LogsPanelModule logsPanelModuleParam,
        AppComponent appComponentParam, AdminNoAuthActivity activityParam) {
      // All three factories here take only the injector AdminModule.
      this.typographyPresenterProvider = AdminServiceFactory.create(adminModuleParam);
      this.uiComponentsPresenterProvider = ItemProviderFactory.create(adminModuleParam);
      this.adminSettingsPresenterProvider = AdminRepositoryFactory.create(adminModuleParam);
    }

    /**
     * Builds a navigator directly instead of going through navigator2Provider, reading the
     * ViewStateWriter from appComponent on each call. checkNotNullFromComponent throws
     * NullPointerException if the app component returns null.
     */
    public Navigator2 navigator() {
      return AdminNoAuthPresenterFactory.provideActivityNavigator(adminNoAuthActivityModule, Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter()), activity);
    }

    /**
     * Each call first builds a new navigator, then passes it with the stored activity to the
     * router module method.
     */
    public AdminRouter adminRouter() {
      return AdminNoAuthRouterFactory.provideAdminNavigator(adminNoAuthActivityModule, navigator(), activity);
    }

    /**
     * The chain runs adminNavigator(), then adminRouter(), then navigator(), so every call repeats
     * all three module calls.
     */
    public AdminNavigator adminNavigator() {
      return AdminNoAuthNavigatorFactory.provideFeatureFlagsFlow(adminNoAuthActivityModule, adminRouter());
    }

    /**
     * Injects in this order: view-model factory, then presenters, then navigator. Injecting the
     * same activity twice builds a new factory and a new map, and the map holds the same provider
     * fields as before.
     */
    @CanIgnoreReturnValue
    public final AdminNoAuthActivity injectActivity(AdminNoAuthActivity instance) {
      AdminViewModelFactoryInjector.injectViewModelFactory(instance, viewModelFactory());
      AdminActivityInjector.injectPresenters(instance, presenters());
      AdminActivityInjector.injectNavigator(instance, adminNavigator());
      return instance;
    }

    /**
     * Maps each view class to a presenter provider rather than a presenter, so a presenter is
     * built only when something calls get() on a map value. ImmutableMap.Builder.build throws
     * IllegalArgumentException on a repeated key. The expected size 8 matches the eight puts.
     */
    public Map<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>> presenters() {
      return ImmutableMap.<Class<? extends StatefulView>, javax.inject.Provider<BasePresenter2<?>>>builderWithExpectedSize(8).put(AdminListNoAuthFragment.class, adminListNoAuthPresenterProvider).put(ExperimentsFragment.class, experimentsPresenterProvider).put(AnalyticsEventsFragment.class, analyticsEventsPresenterProvider).put(LogsPanelFragment.class, logsPanelPresenterProvider).put(AdminProfileKey.class, adminProfileKeyPresenterProvider).put(TypographyFragment.class, typographyPresenterProvider).put(UIComponentsFragment.class, uiComponentsPresenterProvider).put(AdminSettingsKey.class, adminSettingsPresenterProvider).build();
    }

    /**
     * Only RemoteSettingsViewModel is registered, and it resolves through
     * remoteSettingsViewModelProvider.
     */
    public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels() {
      return ImmutableMap.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>of(RemoteSettingsViewModel.class, remoteSettingsViewModelProvider);
    }

    /**
     * Passes a newly built viewModels() map to the module on each call. The null check comes from
     * AdminViewModelFactoryFactory.
     */
    public RiderViewModelFactory viewModelFactory() {
      return AdminViewModelFactoryFactory.provideAdminViewModelFactory(adminModule, viewModels());
    }

    /**
     * The cast means any AppCompatActivity other than an AdminNoAuthActivity throws
     * ClassCastException.
     */
    @Override
    public void inject(androidx.appcompat.app.AppCompatActivity activity) {
      inject((AdminNoAuthActivity) activity);
    }

    public void inject(AdminNoAuthActivity activity) {
      injectActivity(activity);
    }

    /**
     * Supplies the app component's RemoteSettingsReader, looked up on every get(). A null from the
     * getter throws NullPointerException.
     */
    public static final class SessionProvider implements Provider<RemoteSettingsReader> {
      public final AppComponent appComponent;

      public SessionProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemoteSettingsReader get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRemoteSettingsReader());
      }
    }

    /**
     * Supplies the app component's RemoteSettingSaver on each get(), with the same null check.
     */
    public static final class UserProvider implements Provider<RemoteSettingSaver> {
      public final AppComponent appComponent;

      public UserProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RemoteSettingSaver get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getRemoteSettingSaver());
      }
    }

    /**
     * Supplies the app component's ClearRemoteSettings on each get(). A null result throws
     * NullPointerException.
     */
    public static final class TokenProvider implements Provider<ClearRemoteSettings> {
      public final AppComponent appComponent;

      public TokenProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ClearRemoteSettings get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getClearRemoteSettings());
      }
    }

    /**
     * Supplies the app component's SchedulerProvider2. In this component it is shared by the view
     * model, the list source and the logs presenter.
     */
    public static final class LocationProvider implements Provider<SchedulerProvider2> {
      public final AppComponent appComponent;

      public LocationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SchedulerProvider2 get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSchedulerProvider());
      }
    }

    /**
     * Supplies the app component's ViewStateWriter to the navigator factory. navigator() calls the
     * same getter directly instead.
     */
    public static final class ContextProvider implements Provider<ViewStateWriter> {
      public final AppComponent appComponent;

      public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ViewStateWriter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getViewStateWriter());
      }
    }

    /**
     * Supplies the app component's AdminPanelStore, which three separate admin factories consume.
     */
    public static final class PreferencesProvider implements Provider<AdminPanelStore> {
      public final AppComponent appComponent;

      public PreferencesProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AdminPanelStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAdminPanelStore());
      }
    }

    /**
     * Supplies the app component's AppBuildResource for the list source, with a null check on each
     * get().
     */
    public static final class ConnectivityProvider implements Provider<AppBuildResource> {
      public final AppComponent appComponent;

      public ConnectivityProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppBuildResource get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppBuildResource());
      }
    }

    /**
     * Supplies the app component's AdminFlagsStore, which AdminSessionUseCaseFactory turns into
     * the flag store.
     */
    public static final class StorageProvider implements Provider<AdminFlagsStore> {
      public final AppComponent appComponent;

      public StorageProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AdminFlagsStore get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAdminFlagsStore());
      }
    }

    /**
     * Supplies the app component's ExperimentVariantProvider to the experiments presenter factory.
     */
    public static final class TrackingProvider implements Provider<ExperimentVariantProvider> {
      public final AppComponent appComponent;

      public TrackingProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExperimentVariantProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getExperimentVariantProvider());
      }
    }

    /**
     * Supplies the app component's ExperimentsInitializer. A null from the getter throws
     * NullPointerException.
     */
    public static final class AnalyticsProvider implements Provider<ExperimentsInitializer> {
      public final AppComponent appComponent;

      public AnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExperimentsInitializer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getExperimentsInitializer());
      }
    }

    /**
     * Supplies the app component's ExperimentVariantSetter on each get().
     */
    public static final class ReporterProvider implements Provider<ExperimentVariantSetter> {
      public final AppComponent appComponent;

      public ReporterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ExperimentVariantSetter get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getExperimentVariantSetter());
      }
    }

    /**
     * Supplies the result of the app component's getGetExperimentsUseCase, the fourth input of the
     * experiments presenter.
     */
    public static final class LoggerProvider implements Provider<GetExperimentsUseCase> {
      public final AppComponent appComponent;

      public LoggerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public GetExperimentsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getGetExperimentsUseCase());
      }
    }
  }
}
