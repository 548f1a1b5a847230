/*
 * Assembles the dependency graph for the RalroLor activity and uses it to set the activity's
 * ViewModel factory. The Builder collects a UserComponent and the RalroLorActivity. build() then
 * creates RalroLorActivityComponentImpl, whose initialize wires providers over UserComponent
 * getters into this package's module factories, ending in a provider of the RalroLorViewModel.
 * Injection wraps that provider in a one-entry map, turns the map into a RiderViewModelFactory
 * through the module, and passes it to ServiceOnboardingActivityInjector. Neither the factories
 * nor the UserComponent-backed providers store what they return, so each ViewModel request asks
 * for every dependency below it again.
 */
package com.cydaza.rider.presentation.ralrolor.injector;

import androidx.lifecycle.ViewModel;

import api.ApiClient;

import app.applink.AppLinkStore;
import app.environment2.Environment2;
import app.injector2.UserComponent;
import app.onboarding.OnboardingStore;
import app.onboarding2.OnboardingNavigator;
import onboardingscreen.ServiceOnboardingActivityInjector;
import app.onboarding2.RalroLorViewModel;
import app.presentation.navigation.Navigator2;
import app.terms.TermsApi;
import app.terms2.ScheduledServiceAction;
import app.terms2.ServiceAction;
import app.terms2.RalroLorAction;
import app.terms2.ServiceTermsLinkProvider;
import app.viewmodel.RiderViewModelFactory;

import analytics2.AnalyticsTracker;

import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import com.cydaza.rider.presentation.ralrolor.RalroLorActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

import scheduling.SchedulerProvider2;

import britelor.RalroLorProvider;
import britelor.RalroLorResource;

import storage.migration.MigratingKeyValueStore;

import viewstate.ViewStateWriter;

public final class DaggerRalroLorActivityComponent {
    private DaggerRalroLorActivityComponent() {
    }

    /**
     * Starts with a Builder whose fields are null. Both setDependencyComponent and setActivity
     * need to run before build().
     */
    public static RalroLorActivityComponent.Builder builder() {
        return new Builder(null);
    }

    /**
     * Both setters return this for chaining. build() reads whatever they stored, so a skipped
     * setter reaches di.Preconditions2.checkSet as null.
     */
    public static final class Builder implements RalroLorActivityComponent.Builder {
        public UserComponent appComponent;
        public RalroLorActivity activity;

        // Lets the outer class reach the private constructor.
        public Builder(RalroLorHolder holder) {
            this();
        }

        private Builder() {
        }

        @Override
        public RalroLorActivityComponent build() {
            // The UserComponent check runs before the activity check, so if both setters were
            // skipped, the UserComponent check is hit first.
            di.Preconditions2.checkSet(this.appComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, RalroLorActivity.class);
            // A new RalroLorModule is made for each component, so two components never
            // share one module instance.
            return new RalroLorActivityComponentImpl(new RalroLorModule(), this.appComponent, this.activity);
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // The parameter type is AppDependencies, but the value is cast to UserComponent. Any
            // other AppDependencies implementation throws ClassCastException here, after
            // checkInstance has already been applied to it.
            this.appComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity ralroLorActivity) {
            // The same rule holds for the activity: an AppCompatActivity that is not a
            // RalroLorActivity fails this cast.
            this.activity = (RalroLorActivity) di.Preconditions2.checkInstance(ralroLorActivity);
            return this;
        }
    }

    /**
     * Every provider field below is assigned exactly once, inside initialize, which the
     * constructor calls. None is set anywhere else in this class.
     */
    public static final class RalroLorActivityComponentImpl implements RalroLorActivityComponent {
        public final RalroLorActivityComponentImpl componentSelf;
        public final RalroLorModule module;
        public dagger.internal.Provider<RalroLorActivity> activityProvider;
        public dagger.internal.Provider<OnboardingNavigator> coordinatorFactory;
        public dagger.internal.Provider<SchedulerProvider2> configProvider;
        /**
         * Supplies the MigratingKeyValueStore that RepositoryFactory turns into an
         * OnboardingStore.
         */
        public dagger.internal.Provider<MigratingKeyValueStore> profileProvider;
        public dagger.internal.Provider<TermsApi> serviceFactoryProvider;
        public dagger.internal.Provider<AppLinkStore> navigatorProvider;
        public dagger.internal.Provider<Environment2> repositoryProvider;
        public dagger.internal.Provider<OnboardingStore> repositoryFactoryProvider;
        public dagger.internal.Provider<RalroLorProvider> interactorProvider;
        public dagger.internal.Provider<ServiceAction> viewState;
        public dagger.internal.Provider<ScheduledServiceAction> configFactory2;
        public dagger.internal.Provider<AnalyticsTracker> sessionProvider;
        public dagger.internal.Provider<RalroLorAction> interactorFactory;
        public dagger.internal.Provider<ViewModel> viewModelFactoryProvider;
        public dagger.internal.Provider<RalroLorResource> presenterProvider;
        public dagger.internal.Provider<MibeNixTermsOfServiceApiDefinition> termsOfServiceApi;
        public dagger.internal.Provider<ApiClient> serviceProvider;
        public dagger.internal.Provider<ServiceTermsLinkProvider> stateFactoryProvider;
        public dagger.internal.Provider<Navigator2> routerFactory;

        /**
         * Supplies the ViewStateWriter that RouterFactory passes to provideActivityNavigator,
         * together with the AppLinkStore from navigatorProvider and the activity.
         */
        public dagger.internal.Provider<ViewStateWriter> analyticsProvider2;

        public RalroLorActivityComponentImpl(RalroLorModule ralroLorModule, UserComponent userComponent, RalroLorActivity ralroLorActivity) {
            this.componentSelf = this;
            // Kept so that viewModelFactory() uses the same RalroLorModule instance that
            // initialize gives to every factory.
            this.module = ralroLorModule;
            initialize(ralroLorModule, userComponent, ralroLorActivity);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity ralroLorActivity) {
          // Casts to RalroLorActivity, so any other AppCompatActivity throws ClassCastException
          // before injection starts.
          inject((RalroLorActivity) ralroLorActivity);
        }

        public void inject(RalroLorActivity ralroLorActivity) {
            injectActivity(ralroLorActivity);
        }

        /**
         * Order matters here. Each factory captures the provider objects passed to create, so a
         * provider must be assigned before any factory that takes it. Otherwise that factory
         * stores null and fails only when its get() is first called. The Environment2 and
         * ApiClient providers precede ApiFactory, which precedes ServiceFactory, StateFactory and
         * ViewStateFactory. ProfileProvider precedes RepositoryFactory, which feeds ConfigFactory
         * and InteractorFactory. ViewModelFactory comes last because it takes seven of the
         * providers.
         */
        public final void initialize(RalroLorModule ralroLorModule, UserComponent userComponent, RalroLorActivity ralroLorActivity) {
            // PresenterProvider and PresenterFactory depend on nothing else built here, so they
            // can come first.
            this.presenterProvider = new PresenterProvider(userComponent);
            this.interactorProvider = PresenterFactory.create(ralroLorModule, this.presenterProvider);
            this.repositoryProvider = new RepositoryProvider(userComponent);
            ServiceProvider serviceProvider = new ServiceProvider(userComponent);
            this.serviceProvider = serviceProvider;
            dagger.internal.Provider<MibeNixTermsOfServiceApiDefinition> apiFactory = ApiFactory.create(ralroLorModule, this.repositoryProvider, serviceProvider);
            this.termsOfServiceApi = apiFactory;
            dagger.internal.Provider<TermsApi> serviceFactory = ServiceFactory.create(ralroLorModule, apiFactory);
            this.serviceFactoryProvider = serviceFactory;
            this.stateFactoryProvider = StateFactory.create(ralroLorModule, serviceFactory);
            this.viewState = ViewStateFactory.create(ralroLorModule, this.stateFactoryProvider);
            ProfileProvider profileProvider = new ProfileProvider(userComponent);
            this.profileProvider = profileProvider;
            this.repositoryFactoryProvider = RepositoryFactory.create(ralroLorModule, profileProvider);
            ConfigProvider configProvider = new ConfigProvider(userComponent);
            this.configProvider = configProvider;
            this.configFactory2 = ConfigFactory.create(ralroLorModule, this.repositoryFactoryProvider, configProvider);
            this.sessionProvider = new SessionProvider(userComponent);
            this.interactorFactory = InteractorFactory.create(ralroLorModule, this.repositoryFactoryProvider);
            this.navigatorProvider = new NavigatorProvider(userComponent);
            this.analyticsProvider2 = new AnalyticsProvider(userComponent);
            // The activity from build() becomes a provider here, so RouterFactory can take it the
            // same way as its UserComponent-backed inputs.
            di.c_2<RalroLorActivity> activityFactory = di.d_2.a(ralroLorActivity);
            this.activityProvider = activityFactory;
            dagger.internal.Provider<Navigator2> routerFactory = RouterFactory.create(ralroLorModule, this.navigatorProvider, this.analyticsProvider2, activityFactory);
            this.routerFactory = routerFactory;
            CoordinatorFactory coordinatorFactory = CoordinatorFactory.create(ralroLorModule, routerFactory);
            this.coordinatorFactory = coordinatorFactory;
            // configProvider reaches ViewModelFactory directly, as well as inside configFactory2.
            this.viewModelFactoryProvider = ViewModelFactory.create(ralroLorModule, this.interactorProvider, this.viewState, this.configFactory2, this.sessionProvider, this.interactorFactory, coordinatorFactory, this.configProvider);
        }

        @CanIgnoreReturnValue
        public final RalroLorActivity injectActivity(RalroLorActivity ralroLorActivity) {
            // viewModelFactory() builds a new map and calls provideViewModelFactory on every
            // injection. The providers it draws on are the ones this component created once in
            // initialize.
            ServiceOnboardingActivityInjector.injectViewModelFactory(ralroLorActivity, viewModelFactory());
            return ralroLorActivity;
        }

        /**
         * Guava's ImmutableMap.of rejects null values, so this relies on initialize having run.
         * The only key is RalroLorViewModel; other ViewModel classes have no entry.
         */
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.of(RalroLorViewModel.class, viewModelFactoryProvider);
        }

        public RiderViewModelFactory viewModelFactory() {
            // The map carries viewModelFactoryProvider itself rather than a ViewModel, so no
            // ViewModel is built here. One is made only when get() is called on that provider.
            return ViewModelFactoryProvider.provideFactory(this.module, viewModelProviders());
        }

        /**
         * Each UserComponent-backed provider below keeps only the component reference and calls
         * the matching getter on every get(). It passes the result through
         * di.Preconditions2.checkComponentReturn, and none stores what it returns.
         */
        public static final class PresenterProvider implements dagger.internal.Provider<RalroLorResource> {
            public final UserComponent userComponent;

            public PresenterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public RalroLorResource get() {
                // Consumed only by PresenterFactory.
                return di.Preconditions2.checkComponentReturn(userComponent.getRalroLorResource());
            }
        }

        public static final class RepositoryProvider implements dagger.internal.Provider<Environment2> {
            public final UserComponent userComponent;

            public RepositoryProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public Environment2 get() {
                // Consumed only by ApiFactory, together with the ApiClient from ServiceProvider.
                return di.Preconditions2.checkComponentReturn(userComponent.getEnvironment());
            }
        }

        public static final class ServiceProvider implements dagger.internal.Provider<ApiClient> {
            public final UserComponent userComponent;

            public ServiceProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ApiClient get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getApiClient());
            }
        }

        public static final class ProfileProvider implements dagger.internal.Provider<MigratingKeyValueStore> {
            public final UserComponent userComponent;

            public ProfileProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public MigratingKeyValueStore get() {
                // Reached through RepositoryFactory, which ConfigFactory and InteractorFactory
                // each call, so this getter runs twice per ViewModel build.
                return di.Preconditions2.checkComponentReturn(userComponent.getMigratingKeyValueStore());
            }
        }

        public static final class ConfigProvider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public ConfigProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
            }
        }

        public static final class SessionProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public SessionProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                // The AnalyticsTracker goes straight into ViewModelFactory with no module step in
                // between.
                return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
            }
        }

        public static final class NavigatorProvider implements dagger.internal.Provider<AppLinkStore> {
            public final UserComponent userComponent;

            public NavigatorProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AppLinkStore get() {
                // The AppLinkStore, like the ViewStateWriter below, reaches the module only
                // through RouterFactory.
                return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
            }
        }

        public static final class AnalyticsProvider implements dagger.internal.Provider<ViewStateWriter> {
            public final UserComponent userComponent;

            public AnalyticsProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateWriter get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
            }
        }
    }
}
