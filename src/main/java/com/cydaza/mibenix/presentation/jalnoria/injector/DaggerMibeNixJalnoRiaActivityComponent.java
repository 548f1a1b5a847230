/*
 * Wires the dependency graph for MibeNixJalnoRiaActivity. A Builder takes a UserComponent and the
 * activity, and build() hands them with a new module to MibeNixJalnoRiaActivityComponentImpl,
 * whose initialize links providers from user-component getters through the module's factories:
 * environment and API client into the definition, definition and compressor into the SyriRaApi,
 * API and scheduler into the SyriRaGateway, and that into the ViewModel. inject() then sets three
 * members on the activity: a RiderViewModelFactory, an ActivityNavigation and a
 * PermissionRequester2. initialize must assign each provider before any factory that captures it.
 */
package com.cydaza.mibenix.presentation.jalnoria.injector;

import androidx.lifecycle.ViewModel;

import app.applink.AppLinkStore;
import app.asset.sharing.ActivityNavigation;
import app.asset.sharing.MibeNixJalnoRiaActivityMembersInjector;
import app.asset.sharing.MibeNixPresenter;
import app.environment2.Environment2;
import app.injector2.UserComponent;
import app.presentation.navigation.Navigator2;
import app.viewmodel.RiderViewModelFactory;

import analytics2.AnalyticsTracker;

import api.ApiClient;

import com.cydaza.mibenix.data.jalnoria.MibeNixJalnoRiaApiDefinition;
import com.cydaza.mibenix.presentation.jalnoria.MibeNixJalnoRiaActivity;
import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import image.compression.FileCompressor;

import java.util.Map;

import javax.inject.Provider;

import syrira.SyriRaApi;
import syrira.SyriRaGateway;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateWriter;

/**
 * Holds the dependency graph for MibeNixJalnoRiaActivity. Instances come only from
 * builder(), because the private constructor blocks direct creation of this outer class.
 */
public final class DaggerMibeNixJalnoRiaActivityComponent {

    /**
     * Each call yields a separate Builder, so values set on one never reach another.
     */
    public static MibeNixJalnoRiaActivityComponent.Builder builder() {
        return new Builder();
    }

    private DaggerMibeNixJalnoRiaActivityComponent() {
    }

    public static final class Builder implements MibeNixJalnoRiaActivityComponent.Builder {
        public UserComponent userComponent;

        public MibeNixJalnoRiaActivity activity;

        private Builder() {
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The cast on checkInstance's result throws ClassCastException when that result is not
            // a MibeNixJalnoRiaActivity.
            this.activity = (MibeNixJalnoRiaActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        /**
         * build() checks userComponent and activity against their types before use. It creates a
         * new MibeNixJalnoRiaModule on every call, so no two components share a module.
         */
        @Override
        public MibeNixJalnoRiaActivityComponent build() {
            di.Preconditions2.checkSet(userComponent, UserComponent.class);
            di.Preconditions2.checkSet(activity, MibeNixJalnoRiaActivity.class);
            // All factories created in initialize capture this one module, so every provide call
            // in a component goes to the same module object.
            return new MibeNixJalnoRiaActivityComponentImpl(new MibeNixJalnoRiaModule(), userComponent, activity);
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // Takes AppDependencies but casts to UserComponent, so a ClassCastException follows
            // when checkInstance's result is any other AppDependencies; a later call overwrites
            // the earlier value.
            this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }
    }

    /**
     * Owns the provider fields, set once in initialize and read by inject and the helper methods
     * below; the three final fields keep the constructor arguments.
     */
    public static final class MibeNixJalnoRiaActivityComponentImpl implements MibeNixJalnoRiaActivityComponent {
        public final UserComponent userComponent;

        public final MibeNixJalnoRiaModule module;

        public final MibeNixJalnoRiaActivity activity;

        public final MibeNixJalnoRiaActivityComponentImpl component = this;

        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider2;

        /**
         * Supplies a PermissionRequester from userComponent.getPermissionRequester().
         */
        public dagger.internal.Provider<PermissionRequester> getPermissionCheckerProvider;

        public dagger.internal.Provider<FileCompressor> provideCompressorProvider;

        /**
         * Supplies Environment2 from userComponent.getEnvironment(), whatever its name says.
         */
        public dagger.internal.Provider<Environment2> getCrashLoggerProvider;

        /**
         * Supplies ApiClient from userComponent.getApiClient().
         */
        public dagger.internal.Provider<ApiClient> getRideHistoryProvider;

        public dagger.internal.Provider<MibeNixJalnoRiaApiDefinition> provideJalnoRiaDefinitionProvider;

        /**
         * Feeds only the SyriRaGateway factory.
         */
        public dagger.internal.Provider<SyriRaApi> provideJalnoRiaApiProvider;

        /**
         * Supplies SchedulerProvider2 from userComponent.getSchedulerProvider().
         */
        public dagger.internal.Provider<SchedulerProvider2> getThreadSchedulerProvider;

        /**
         * Registered in viewModelMap under MibeNixPresenter.class; each get() builds through the
         * whole SyriRaGateway chain.
         */
        public dagger.internal.Provider<ViewModel> provideViewModelProvider;

        /**
         * Feeds only provideViewModelProvider in initialize.
         */
        public dagger.internal.Provider<SyriRaGateway> provideSendJalnoRiaUseCaseProvider;

        /**
         * Supplies AppLinkStore from userComponent.getAppLinkStore().
         */
        public dagger.internal.Provider<AppLinkStore> getStringResourceProvider;

        /**
         * Supplies ViewStateWriter from userComponent.getViewStateWriter().
         */
        public dagger.internal.Provider<ViewStateWriter> getViewStateReaderProvider;

        public dagger.internal.Provider<MibeNixJalnoRiaActivity> activityProvider;

        public dagger.internal.Provider<Navigator2> provideActivityNavigatorProvider;

        /**
         * The one provider that inject reads straight from a field.
         */
        public dagger.internal.Provider<ActivityNavigation> provideNavigatorProvider;

        public MibeNixJalnoRiaActivityComponentImpl(MibeNixJalnoRiaModule module, UserComponent userComponent, MibeNixJalnoRiaActivity activity) {
            this.module = module;
            this.userComponent = userComponent;
            this.activity = activity;
            // Called after the final fields are assigned; it works from its parameters, which hold
            // the same three objects.
            initialize(module, userComponent, activity);
        }

        public final void initialize(final MibeNixJalnoRiaModule module, final UserComponent userComponent, final MibeNixJalnoRiaActivity activity) {
            this.analyticsTrackerProvider2 = new AnalyticsTrackerProvider(userComponent);
            this.getPermissionCheckerProvider = new PermissionRequesterProvider(userComponent);
            this.provideCompressorProvider = ModuleDependencyFactory.create(module);
            this.getCrashLoggerProvider = new Environment2Provider(userComponent);
            this.getRideHistoryProvider = new ApiClientProvider(userComponent);
            // Order matters: create captures the provider objects as they are now, so the
            // environment and API client providers must be assigned above; moved earlier, this
            // factory would hold null.
            this.provideJalnoRiaDefinitionProvider = ApiDefinitionFactory.create(module, getCrashLoggerProvider, getRideHistoryProvider);
            // Needs both the compressor provider and the definition provider assigned first.
            this.provideJalnoRiaApiProvider = ApiFactory.create(module, provideCompressorProvider, provideJalnoRiaDefinitionProvider);
            this.getThreadSchedulerProvider = new SchedulerProviderProvider(userComponent);
            // Needs the API provider and the scheduler provider assigned first.
            this.provideSendJalnoRiaUseCaseProvider = ControllerFactory.create(module, provideJalnoRiaApiProvider, getThreadSchedulerProvider);
            // Trace of one get(): ViewModelFactory reads analytics, permission and the gateway,
            // the gateway reads the API and scheduler, and the API reads the compressor and the
            // definition, which reads environment and API client.
            this.provideViewModelProvider = ViewModelFactory.create(module, analyticsTrackerProvider2, getPermissionCheckerProvider, provideSendJalnoRiaUseCaseProvider);
            this.getStringResourceProvider = new AppLinkStoreProvider(userComponent);
            this.getViewStateReaderProvider = new ViewStateWriterProvider(userComponent);
            this.activityProvider = di.d_2.a(activity);
            // Must follow activityProvider and the AppLinkStore and ViewStateWriter providers,
            // which it captures.
            this.provideActivityNavigatorProvider = PresenterFactory.create(module, getStringResourceProvider, getViewStateReaderProvider, activityProvider);
            // The navigator chain is the only one passed through DoubleCheck.provider. Every other provider
            // hands its factory over directly.
            this.provideNavigatorProvider = di.DoubleCheck.provider(ViewFactory.create(module, provideActivityNavigatorProvider));
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
            // Throws ClassCastException for any AppCompatActivity that is not a
            // MibeNixJalnoRiaActivity.
            inject((MibeNixJalnoRiaActivity) activity);
        }

        public void inject(MibeNixJalnoRiaActivity activity) {
            injectMibeNixJalnoRiaActivity(activity);
        }

        @CanIgnoreReturnValue
        public final MibeNixJalnoRiaActivity injectMibeNixJalnoRiaActivity(MibeNixJalnoRiaActivity instance) {
            // viewModelFactory() builds a new map and asks the module for a new
            // RiderViewModelFactory on every injection.
            MibeNixJalnoRiaActivityMembersInjector.injectAnalytics(instance, viewModelFactory());
            MibeNixJalnoRiaActivityMembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
            // permissionRequester2() reads user-component getters directly instead of the stored
            // providers, and passes the activity field, not the injected instance.
            MibeNixJalnoRiaActivityMembersInjector.injectPermissionManager(instance, permissionRequester2());
            return instance;
        }

        /**
         * Returns a new single-entry map on each call, so any ViewModel class other than
         * MibeNixPresenter has no entry here. ImmutableMap.of rejects null keys and values.
         */
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return ImmutableMap.of(MibeNixPresenter.class, provideViewModelProvider);
        }

        public PermissionRequester2 permissionRequester2() {
            // Each user-component getter result goes through checkComponentReturn before the
            // module sees it; the activity is the one given to build(), whatever instance inject
            // received.
            return PermissionFactory.create(module, di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(userComponent.getPermissionRequester()), activity);
        }

        public RiderViewModelFactory viewModelFactory() {
            // Passes the one-entry map, keyed by MibeNixPresenter.class, straight to the module.
            return ViewModelMapFactory.create(module, viewModelMap());
        }

        /**
         * Like the other nested providers below, it keeps only the UserComponent and calls its
         * getter on every get(), storing no result.
         */
        public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public AnalyticsTrackerProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
            }
        }

        public static final class PermissionRequesterProvider implements dagger.internal.Provider<PermissionRequester> {
            public final UserComponent userComponent;

            public PermissionRequesterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public PermissionRequester get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getPermissionRequester());
            }
        }

        public static final class Environment2Provider implements dagger.internal.Provider<Environment2> {
            public final UserComponent userComponent;

            public Environment2Provider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public Environment2 get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getEnvironment());
            }
        }

        public static final class ApiClientProvider implements dagger.internal.Provider<ApiClient> {
            public final UserComponent userComponent;

            public ApiClientProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ApiClient get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getApiClient());
            }
        }

        public static final class SchedulerProviderProvider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public SchedulerProviderProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getSchedulerProvider());
            }
        }

        public static final class AppLinkStoreProvider implements dagger.internal.Provider<AppLinkStore> {
            public final UserComponent userComponent;

            public AppLinkStoreProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AppLinkStore get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getAppLinkStore());
            }
        }

        public static final class ViewStateWriterProvider implements dagger.internal.Provider<ViewStateWriter> {
            public final UserComponent userComponent;

            public ViewStateWriterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ViewStateWriter get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getViewStateWriter());
            }
        }
    }
}
