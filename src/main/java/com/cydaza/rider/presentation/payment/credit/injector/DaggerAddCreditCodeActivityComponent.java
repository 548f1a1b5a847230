/*
 * Builds the object graph for AddCreditCodeActivity, whose injection sets only a
 * RiderViewModelFactory. Once the builder has a UserComponent and the activity, build() wires
 * providers in initialize. One chain turns the environment, the API client and a clock-backed
 * status cache into a CreditCodeClaimer. Another chain turns the activity and a ViewStateSink into
 * a Navigator2, a UrlNavigator and CreditScreenActions. Both chains meet in the ViewModel
 * provider, which is reachable only through a one-entry map keyed by AddCreditCodeViewModel.class.
 * Small nested Provider classes read the app-level objects from the UserComponent on demand.
 */
package com.cydaza.rider.presentation.payment.credit.injector;

import androidx.lifecycle.ViewModel;

import api.ApiClient;

import analytics2.AnalyticsTracker;

import app.cache.ReactiveCache;

import app.cache2.InMemoryCache;

import app.credit.usecase.CreditApiDefinitionFactory;
import app.credit.usecase.CreditDefinitionFactory;
import app.credit.usecase.CreditModule;
import app.credit.usecase.CreditStatusFactory;
import app.credit.usecase.CreditStatusMapFactory;
import app.credit.usecase.CreditStatusMapProviderFactory;
import app.credit.usecase.CreditsFactory;

import app.credit.usecase2.CreditCodeClaimer;
import app.credit.usecase2.CreditResource;
import app.credit.usecase2.CreditStatusApi;

import app.environment2.Environment2;

import app.injection.Clock2;

import app.injector2.UserComponent;

import app.payment.credit.AddCreditCodeActivityInjector;
import app.payment.credit.AddCreditCodeViewModel;
import app.payment.credit.CreditScreenActions;

import app.presentation.navigation.Navigator2;
import app.presentation.navigation.UrlNavigator;

import app.viewmodel.RiderViewModelFactory;

import com.cydaza.rider.data.payment.credit.CreditApiDefinition;
import com.cydaza.rider.domain.payment.credit.CreditStatus;
import com.cydaza.rider.presentation.payment.credit.AddCreditCodeActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateSink;

public final class DaggerAddCreditCodeActivityComponent {

    private DaggerAddCreditCodeActivityComponent() {
    }

    public static final class AddCreditCodeActivityComponentBuilder implements AddCreditCodeActivityComponent.Builder {
        public UserComponent appComponent;
        public AddCreditCodeActivity addCreditCodeActivity;

        private AddCreditCodeActivityComponentBuilder() {
        }

        // The token parameter only distinguishes this constructor from the private one
        public AddCreditCodeActivityComponentBuilder(CreditInjectorStubOne token) {
            this();
        }

        @Override // com.cydaza.rider.presentation.payment.credit.injector.AddCreditCodeActivityComponent.Builder
        public AddCreditCodeActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // Null is rejected before the cast because a cast would let it pass. Any other
            // activity class throws ClassCastException.
            this.addCreditCodeActivity = (AddCreditCodeActivity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override // com.cydaza.rider.presentation.payment.credit.injector.AddCreditCodeActivityComponent.Builder
        public AddCreditCodeActivityComponent build() {
            // Each check throws IllegalStateException naming the type if its setter was skipped.
            // Every build creates new AddCreditCodeModule and CreditModule instances.
            Preconditions.checkBuilderRequirement(this.appComponent, UserComponent.class);
            Preconditions.checkBuilderRequirement(this.addCreditCodeActivity, AddCreditCodeActivity.class);
            return new AddCreditCodeActivityComponentImpl(new AddCreditCodeModule(), new CreditModule(), this.appComponent, this.addCreditCodeActivity);
        }

        @Override // com.cydaza.rider.presentation.payment.credit.injector.AddCreditCodeActivityComponent.Builder
        public AddCreditCodeActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies appComponent) {
            // The parameter is typed AppDependencies, but this graph needs the user-level getters,
            // so anything that is not a UserComponent fails the cast.
            this.appComponent = (UserComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    public static final class AddCreditCodeActivityComponentImpl implements AddCreditCodeActivityComponent {
        /**
         * Kept as a field because getRiderViewModelFactory needs it after construction. The
         * CreditModule is used only inside initialize and is not stored.
         */
        public final AddCreditCodeModule addCreditCodeModule;
        public Provider<AnalyticsTracker> eventTrackerProvider;
        public Provider<CreditScreenActions> helperProvider;
        public Provider<app.cache2.InMemoryCache<String, CreditStatus>> provideCreditStatusCacheProvider;
        public Provider<app.cache.ReactiveCache<String, CreditStatus>> provideCreditUseCaseProvider;
        public Provider<UrlNavigator> provideNavigatorProvider;
        public Provider<Navigator2> provideRouterProvider;
        public Provider<CreditResource> provideStoreProvider;
        public Provider<CreditCodeClaimer> creditCodeClaimerProvider;
        public Provider<SchedulerProvider2> schedulerProvider;
        /**
         * Holds the activity itself, wrapped by InstanceFactory in initialize. By their types,
         * schedulerProvider4 holds the ViewStateSink, stateProvider the ApiClient and
         * storeProvider2 the Environment2.
         */
        public Provider<AddCreditCodeActivity> schedulerProvider2;
        public Provider<ViewStateSink> schedulerProvider4;
        public Provider<ApiClient> stateProvider;
        public Provider<CreditApiDefinition> store2Provider;
        public Provider<Environment2> storeProvider2;
        public Provider<CreditStatusApi> storeProvider3;
        public Provider<Clock2> clockProvider;
        public final AddCreditCodeActivityComponentImpl addCreditCodeActivityComponentImpl = this;
        public Provider<ViewModel> viewModelStoreProvider;

        public AddCreditCodeActivityComponentImpl(AddCreditCodeModule addCreditCodeModule, CreditModule creditModule, UserComponent appComponent, AddCreditCodeActivity addCreditCodeActivity) {
            this.addCreditCodeModule = addCreditCodeModule;
            // initialize assigns every Provider field, so it must finish before any provider or
            // getRiderViewModelFactory is used.
            initialize(addCreditCodeModule, creditModule, appComponent, addCreditCodeActivity);
        }

        public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
            // The map has exactly one entry, so the factory built from it can find only the
            // AddCreditCodeViewModel provider. That provider is the same field object on every
            // call.
            return ImmutableMap.of(AddCreditCodeViewModel.class, this.viewModelStoreProvider);
        }

        /**
         * Order matters here. Each create call receives the current value of earlier fields, so
         * moving a line above the one that assigns its input would pass null into that factory.
         */
        public final void initialize(AddCreditCodeModule addCreditCodeModule, CreditModule creditModule, UserComponent appComponent, AddCreditCodeActivity addCreditCodeActivity) {
            this.storeProvider2 = new EnvironmentProvider(appComponent);
            this.stateProvider = new ApiClientProvider(appComponent);
            // This starts the credit API chain: the environment and ApiClient providers give a
            // CreditApiDefinition, which CreditDefinitionFactory turns into the CreditStatusApi on
            // the next line.
            this.store2Provider = CreditApiDefinitionFactory.create(creditModule, this.storeProvider2, this.stateProvider);
            this.storeProvider3 = CreditDefinitionFactory.create(creditModule, this.store2Provider);
            this.eventTrackerProvider = new AnalyticsTrackerProvider(appComponent);
            // The status cache gets its own ClockProvider and is the only provider here wrapped by
            // DoubleCheck.provider. The reactive cache on the next line reads through that
            // wrapper.
            this.provideCreditStatusCacheProvider = DoubleCheck.provider(CreditStatusMapFactory.create(creditModule, new ClockProvider(appComponent)));
            this.provideCreditUseCaseProvider = CreditStatusMapProviderFactory.create(creditModule, this.provideCreditStatusCacheProvider);
            // The CreditResource combines the status API with the reactive cache. The claimer the
            // ViewModel uses is then built from that resource.
            this.provideStoreProvider = CreditStatusFactory.create(creditModule, this.storeProvider3, this.provideCreditUseCaseProvider);
            this.creditCodeClaimerProvider = CreditsFactory.create(creditModule, this.provideStoreProvider);
            this.schedulerProvider = new SchedulerProvider2Provider(appComponent);
            // InstanceFactory returns this same activity on every get(), and it feeds the
            // Navigator2 built on the next line.
            this.schedulerProvider2 = InstanceFactory.create(addCreditCodeActivity);
            this.provideRouterProvider = AddCreditCodeActivityFactory.create(addCreditCodeModule, this.schedulerProvider2);
            this.schedulerProvider4 = new ScreenStateProvider(appComponent);
            // The UrlNavigator depends on the ViewStateSink and on the Navigator2 provider.
            // CreditScreenActions then takes both navigators.
            this.provideNavigatorProvider = CreditHistoryPresenterFactory.create(addCreditCodeModule, this.schedulerProvider4, this.provideRouterProvider);
            this.helperProvider = CreditRouterFactory.create(addCreditCodeModule, this.provideRouterProvider, this.provideNavigatorProvider);
            this.clockProvider = new ClockProvider(appComponent);
            // The activity reaches this provider only through the ViewModel map. The analytics tracker and
            // scheduler come from the user component.
            this.viewModelStoreProvider = CreditViewModelProviderFactory.create(addCreditCodeModule, this.creditCodeClaimerProvider, this.schedulerProvider, this.helperProvider, this.eventTrackerProvider);
        }

        /**
         * Reads the environment from the UserComponent on every get() rather than once, and turns
         * a null into NullPointerException. The other nested providers follow the same pattern,
         * each with its own getter.
         */
        public static final class EnvironmentProvider implements Provider<Environment2> {
            public final UserComponent appComponent;

            public EnvironmentProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Environment2 get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getEnvironment());
            }
        }

        public static final class ApiClientProvider implements Provider<ApiClient> {
            public final UserComponent appComponent;

            public ApiClientProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getApiClient());
            }
        }

        @CanIgnoreReturnValue
        public final AddCreditCodeActivity injectAddCreditCodeActivity(AddCreditCodeActivity instance) {
            // The activity receives a factory rather than a ViewModel. The ViewModel provider,
            // with its claimer, scheduler, actions and tracker, is reachable only through this
            // factory's map.
            AddCreditCodeActivityInjector.injectViewModelFactory(instance, getRiderViewModelFactory());
            return instance;
        }

        public static final class AnalyticsTrackerProvider implements Provider<AnalyticsTracker> {
            public final UserComponent appComponent;

            public AnalyticsTrackerProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getAnalyticsTracker());
            }
        }

        public static final class SchedulerProvider2Provider implements Provider<SchedulerProvider2> {
            public final UserComponent appComponent;

            public SchedulerProvider2Provider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getSchedulerProvider());
            }
        }

        public static final class ScreenStateProvider implements Provider<ViewStateSink> {
            public final UserComponent appComponent;

            public ScreenStateProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public ViewStateSink get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getViewStateSink());
            }
        }

        public static final class ClockProvider implements Provider<Clock2> {
            public final UserComponent appComponent;

            public ClockProvider(UserComponent appComponent) {
                this.appComponent = appComponent;
            }

            @Override
            public Clock2 get() {
                return Preconditions.checkNotNullFromComponent(this.appComponent.getClock());
            }
        }

        public RiderViewModelFactory getRiderViewModelFactory() {
            // Builds a new RiderViewModelFactory on each call from the stored module and the
            // one-entry map.
            return CreditViewModelMapFactory.provideInstance(this.addCreditCodeModule, getMapOfClassOfAndProviderOfViewModel());
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity addCreditCodeActivity) {
          // The cast makes the generic entry point throw ClassCastException for any other activity
          // type.
          inject((AddCreditCodeActivity) addCreditCodeActivity);
        }

        public void inject(AddCreditCodeActivity addCreditCodeActivity) {
            injectAddCreditCodeActivity(addCreditCodeActivity);
        }
    }

    public static AddCreditCodeActivityComponent.Builder builder() {
        // The null token only selects the public builder constructor.
        return new AddCreditCodeActivityComponentBuilder(null);
    }
}
