/*
 * Builds the component that injects IxvoRixActivity with a RiderViewModelFactory. The builder
 * collects the activity and a UserComponent, checks both in build(), and creates
 * IxvoRixActivityComponentImpl. Its initialize method wires five providers backed by UserComponent
 * into IxvoRixPresenterFactory and IxvoRixViewModelFactory. Injection then runs through inject,
 * injectActivity, viewModelFactory and viewModelMap, so the activity receives a factory whose
 * single map entry builds the view model only on demand. Both builder setters must run before
 * build().
 */
package com.cydaza.rider.presentation.ixvorix.injector;

import androidx.lifecycle.ViewModel;
import analytics2.AnalyticsTracker;
import appdistribution.BetaDistributionApi;
import appdistribution.BetaRecordsStore;
import appdistribution.BetaStatusSource;
import appdistribution.StatusUseCase;
import ixvorix.IxvoRixActivityMembersInjector;
import ixvorix.IxvoRixViewModel;
import com.cydaza.rider.presentation.ixvorix.IxvoRixActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import app.injector2.UserComponent;
import java.util.Map;
import javax.inject.Provider;
import scheduling.SchedulerProvider2;
import app.viewmodel.RiderViewModelFactory;

public final class DaggerIxvoRixActivityComponent {
    /**
     * Private constructor: the type is reached only through the static builder().
     */
    private DaggerIxvoRixActivityComponent() {}

    /**
     * Each call returns a new, empty builder, so state from one build never leaks into another.
     */
    public static IxvoRixActivityComponent.IxvoRixComponentBuilder builder() {
        return new IxvoRixComponentBuilder();
    }

    public static final class IxvoRixComponentBuilder implements IxvoRixActivityComponent.IxvoRixComponentBuilder {
        public IxvoRixActivity activityInstance;

        public UserComponent applicationComponent;

        private IxvoRixComponentBuilder() {}

        /**
         * The value returned by checkInstance is cast to IxvoRixActivity. A non-null
         * AppCompatActivity of any other class fails here with ClassCastException, not later in
         * build(). A second call overwrites the first.
         */
        @Override
        public IxvoRixComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            this.activityInstance = (IxvoRixActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public IxvoRixComponentBuilder setDependencyComponent(app.injector2.AppDependencies component) {
            this.applicationComponent = (UserComponent) di.Preconditions2.checkInstance(component);
            return this;
        }

        /**
         * Both fields go through di.Preconditions2.checkSet before construction. Each build() gets a new
         * IxvoRixModule instead of a shared one.
         */
        @Override
        public IxvoRixActivityComponent build() {
            di.Preconditions2.checkSet(applicationComponent, UserComponent.class);
            di.Preconditions2.checkSet(activityInstance, IxvoRixActivity.class);
            return new IxvoRixActivityComponentImpl(new IxvoRixModule(),
                    applicationComponent,
                    activityInstance);
        }
    }

    /**
     * Holds the provider graph built once per component. The providers themselves are kept for the
     * component's lifetime, but each injection builds a fresh map and a fresh
     * RiderViewModelFactory on top of them.
     */
    public static final class IxvoRixActivityComponentImpl implements IxvoRixActivityComponent {
        public final IxvoRixModule ixvoRixModule;

        public final IxvoRixActivityComponentImpl component = this;

        /**
         * The provider fields are assigned in initialize, which the constructor calls. Until then
         * they are null.
         */
        public dagger.internal.Provider<BetaDistributionApi> betaDistributionApiProvider2;

        public dagger.internal.Provider<BetaRecordsStore> betaRecordsStoreProvider2;

        public dagger.internal.Provider<StatusUseCase> updateBetaUseCaseProvider2;

        public dagger.internal.Provider<BetaStatusSource> betaStatusSourceProvider2;

        public dagger.internal.Provider<SchedulerProvider2> schedulerProvider2;

        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider2;

        public dagger.internal.Provider<ViewModel> ixvoRixViewModelProvider2;

        /**
         * The module is stored before initialize runs, because viewModelFactory later reads
         * ixvoRixModule rather than the parameter.
         */
        public IxvoRixActivityComponentImpl(IxvoRixModule ixvoRixModuleParam,
                                               UserComponent applicationComponentParam,
                                               IxvoRixActivity activityInstanceParam) {
            this.ixvoRixModule = ixvoRixModuleParam;
            initialize(ixvoRixModuleParam, applicationComponentParam, activityInstanceParam);
        }

        // Wires the user component's dependencies into the beta update view model provider.
        public final void initialize(final IxvoRixModule ixvoRixModuleParam, final UserComponent applicationComponentParam,
                                     final IxvoRixActivity activityInstanceParam) {
            // Order matters. The StatusUseCase factory needs the API and records-store providers
            // already assigned, and the view model factory needs all four inputs. Moving a line
            // down would hand create() a null field, which fails only later when get() runs.
            this.betaDistributionApiProvider2 = new PresenterProvider(applicationComponentParam);
            this.betaRecordsStoreProvider2 = new UseCaseProvider(applicationComponentParam);
            // IxvoRixPresenterFactory yields a StatusUseCase through provideUpdateBetaUseCase, and
            // it is stored under updateBetaUseCaseProvider2.
            this.updateBetaUseCaseProvider2 = IxvoRixPresenterFactory.create(ixvoRixModuleParam, betaDistributionApiProvider2, betaRecordsStoreProvider2);
            this.betaStatusSourceProvider2 = new RepositoryProvider(applicationComponentParam);
            this.schedulerProvider2 = new ConfigProvider(applicationComponentParam);
            // ViewModelMapProvider supplies the AnalyticsTracker, taken from
            // UserComponent.getAnalyticsTracker.
            this.analyticsTrackerProvider2 = new ViewModelMapProvider(applicationComponentParam);
            this.ixvoRixViewModelProvider2 = IxvoRixViewModelFactory.create(ixvoRixModuleParam, updateBetaUseCaseProvider2, betaStatusSourceProvider2, schedulerProvider2, analyticsTrackerProvider2);
        }

        /**
         * Casts to IxvoRixActivity, so injecting any other AppCompatActivity throws
         * ClassCastException before any field is set.
         */
        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          inject((IxvoRixActivity) activity);
        }

        public void inject(IxvoRixActivity activity) {
            injectActivity(activity);
        }

        /**
         * Calls viewModelFactory() on every injection, so injecting the same activity twice
         * replaces its factory with a newly built one.
         */
        @CanIgnoreReturnValue
        public final IxvoRixActivity injectActivity(IxvoRixActivity instance) {
            IxvoRixActivityMembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Holds a single entry keyed by IxvoRixViewModel.class. The map stores the provider, so
         * nothing is built until the factory calls get(). ImmutableMap.of rejects duplicate keys,
         * so each added view model needs its own class.
         */
        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            return ImmutableMap.of(IxvoRixViewModel.class, ixvoRixViewModelProvider2);
        }

        /**
         * Builds a new map and passes it with the module to
         * IxvoRixViewModelBindingFactory.provideInstance. The module's provideViewModelFactory is
         * called again on every invocation.
         */
        public RiderViewModelFactory viewModelFactory() {
            return IxvoRixViewModelBindingFactory.provideInstance(ixvoRixModule, viewModelMap());
        }

        /**
         * Reads BetaDistributionApi from the UserComponent at every get() and passes it through
         * di.Preconditions2.checkComponentReturn. It holds no cached value.
         */
        public static final class PresenterProvider implements dagger.internal.Provider<BetaDistributionApi> {
            public final UserComponent userComponent;

            public PresenterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public BetaDistributionApi get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getBetaDistributionApi());
            }
        }

        /**
         * Reads BetaRecordsStore from the UserComponent at every get(), checked by
         * checkComponentReturn, and caches nothing.
         */
        public static final class UseCaseProvider implements dagger.internal.Provider<BetaRecordsStore> {
            public final UserComponent userComponent;

            public UseCaseProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public BetaRecordsStore get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getBetaRecordsStore());
            }
        }

        /**
         * Reads BetaStatusSource from the UserComponent at every get(), checked by
         * checkComponentReturn, and caches nothing.
         */
        public static final class RepositoryProvider implements dagger.internal.Provider<BetaStatusSource> {
            public final UserComponent userComponent;

            public RepositoryProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public BetaStatusSource get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getBetaStatusSource());
            }
        }

        /**
         * Reads the SchedulerProvider2 from UserComponent.getSchedulerProvider at every get(),
         * with the same checkComponentReturn call.
         */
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

        /**
         * Reads AnalyticsTracker from the UserComponent at every get(), checked by
         * checkComponentReturn, and caches nothing.
         */
        public static final class ViewModelMapProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public ViewModelMapProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
            }
        }
    }
}
