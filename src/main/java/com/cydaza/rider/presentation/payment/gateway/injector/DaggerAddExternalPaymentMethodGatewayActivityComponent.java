/*
 * Wires the object graph for AddExternalPaymentMethodGatewayActivity. A builder collects a
 * UserComponent and the activity, and build() creates the component with fresh
 * AddExternalPaymentMethodGatewayModule, PaymentDataModule and ProfileVerificationEventModule
 * instances. The component constructor links providers in two passes: it starts from small
 * adapters that each read one object out of the UserComponent and ends with the provider for the
 * gateway ViewModel. Injection gives the activity a RiderViewModelFactory whose map holds that
 * ViewModel provider under GatewayViewModel.class. The nested adapters read the UserComponent only
 * when their get() runs.
 */
package com.cydaza.rider.presentation.payment.gateway.injector;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.environment2.Environment2;
import app.injector2.UserComponent;
import app.injection.Clock2;
import app.cache.DatabaseCache;
import app.cache.DatabaseHelper;
import app.cache.ReactiveCache;
import app.cache2.InMemoryCache;
import app.di15.VerificationRequestRepositoryFactory;
import app.di15.VerificationRequestStoreFactory;
import app.di15.VerificationRequestMapFactory;
import app.di15.VerificationEventRepositoryFactory;
import app.di15.ProfileVerificationApiFactory;
import app.di15.VerificationStatusFactory;
import app.di15.ProfileVerificationEventFactory;
import app.di15.VerificationRequestEventsFactory;
import app.di15.VerificationEventHandlerFactory;
import app.user3.UserRepository;
import app.viewmodel.RiderViewModelFactory;
import api.ApiClient;
import accountlinking.AccountLinking;
import analytics2.AnalyticsTracker;
import baseactivity.BaseActivityInjector;
import payment7.GatewayTokenSource;
import payment.gateway2.PaymentGatewayRepository;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import chrometab.ChromeTabCoordinator;
import profileverification.ProfileVerificationApi;
import profileverification.ProfileVerificationApiClient;
import profileverification.ProfileVerificationEventHandler;
import profileverification.VerificationParamsRepository;
import scheduling.SchedulerProvider2;

import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.lannevik.event.ProfileVerificationEventApiDefinition;
import com.cydaza.rider.database.repository.CacheItemGsonAdapter;
import com.cydaza.rider.domain.lannevik.event.VerificationRequestParams;
import com.cydaza.rider.injector.perUser.ProfileVerificationEventModule;
import com.cydaza.rider.presentation.payment.gateway.AddExternalPaymentMethodGatewayActivity;
import com.cydaza.rider.presentation.payment.gateway.GatewayViewModel;
import com.cydaza.rider.presentation.payment.injector.LocalPaymentMethodStoreFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiFactory;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Acts only as a holder for the builder and component types. The private constructor prevents
 * instantiation.
 */
public final class DaggerAddExternalPaymentMethodGatewayActivityComponent {
    private DaggerAddExternalPaymentMethodGatewayActivityComponent() {
    }

    /**
     * Passes null for the GatewayInjectorStub argument, which is ignored. The builder therefore
     * starts with neither the activity nor the UserComponent set.
     */
    public static AddExternalPaymentMethodGatewayActivityComponent.Builder builder() {
        return new ComponentBuilder(null);
    }

    public static final class ComponentBuilder implements AddExternalPaymentMethodGatewayActivityComponent.Builder {
        public UserComponent userComponent;
        public AddExternalPaymentMethodGatewayActivity activity;

        /**
         * The stub is never read. This constructor only delegates to the private one.
         */
        public ComponentBuilder(GatewayInjectorStub stub) {
            this();
        }

        private ComponentBuilder() {
        }

        @Override
        public ComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // The cast throws ClassCastException for any other AppCompatActivity subtype, because
            // the stored field and every binding built from it need the gateway activity.
            this.activity = (AddExternalPaymentMethodGatewayActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public AddExternalPaymentMethodGatewayActivityComponent build() {
            // Both setActivity and setDependencyComponent must have run before build(). These
            // checks cover the two fields through di.Preconditions2.checkSet.
            di.Preconditions2.checkSet(this.userComponent, UserComponent.class);
            di.Preconditions2.checkSet(this.activity, AddExternalPaymentMethodGatewayActivity.class);
            // Each build() call creates new module instances, so components built by separate
            // calls share no module objects.
            return new AddExternalPaymentMethodGatewayActivityComponentImpl(new AddExternalPaymentMethodGatewayModule(), new PaymentDataModule(), new ProfileVerificationEventModule(), this.userComponent, this.activity);
        }

        @Override
        public ComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // Accepts the wider AppDependencies type but stores a UserComponent. Any other
            // AppDependencies implementation fails the cast with ClassCastException.
            this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }
    }

    /**
     * Holds one provider per binding. The provider fields cannot be final because the two
     * initialize methods assign them, not the constructor body.
     */
    public static final class AddExternalPaymentMethodGatewayActivityComponentImpl implements AddExternalPaymentMethodGatewayActivityComponent {
        public final AddExternalPaymentMethodGatewayModule paymentModule;
        public final AddExternalPaymentMethodGatewayActivityComponentImpl component;
        public dagger.internal.Provider<Environment2> environmentProvider;
        public dagger.internal.Provider<ApiClient> paymentHelperFactory;
        public dagger.internal.Provider<PaymentMethodApiDefinition> paymentMethodApi;
        public dagger.internal.Provider<PaymentMethodApi> paymentMethodRepository;
        public dagger.internal.Provider<PaymentMethodOptionsApiDefinition> paymentOptionsApi;
        public dagger.internal.Provider<PaymentMethodOptionsApi> paymentOptionsRepository;
        public dagger.internal.Provider<PaymentGatewayRepository> gatewayConfigProvider;
        public dagger.internal.Provider<UserRepository> gatewayStoreProvider;
        public dagger.internal.Provider<Context> contextProvider;
        public dagger.internal.Provider<LocalPaymentMethodStore> creditStoreProvider;
        public dagger.internal.Provider<PaymentMethodRepository> paymentGatewayProvider;
        public dagger.internal.Provider<GatewayTokenSource> gatewayTokenSourceProvider;
        public dagger.internal.Provider<AnalyticsTracker> resourcesFactory;
        public dagger.internal.Provider<AddExternalPaymentMethodGatewayActivity> activityProvider;
        public dagger.internal.Provider<ChromeTabCoordinator> gatewayServiceProvider;
        public dagger.internal.Provider<SchedulerProvider2> creditProvider;
        public dagger.internal.Provider<AccountLinking> gatewayRepositoryProvider;
        public dagger.internal.Provider<ProfileVerificationEventApiDefinition> verificationApiDefinitionProvider;
        public dagger.internal.Provider<ProfileVerificationApi> verificationRepositoryProvider;
        public dagger.internal.Provider<ProfileVerificationApiClient> verificationServiceProvider;
        public dagger.internal.Provider<DatabaseHelper> verificationStoreProvider;
        public dagger.internal.Provider<CacheItemGsonAdapter<String, VerificationRequestParams>> verificationCacheProvider;
        public dagger.internal.Provider<Clock2> verificationEventProvider;
        public dagger.internal.Provider<DatabaseCache<String, VerificationRequestParams>> verificationUseCaseProvider;
        public dagger.internal.Provider<InMemoryCache<String, VerificationRequestParams>> verificationParamsProvider;
        public dagger.internal.Provider<ReactiveCache<String, VerificationRequestParams>> verificationQueueProvider;
        public dagger.internal.Provider<VerificationParamsRepository> verificationRetryProvider;
        public dagger.internal.Provider<ProfileVerificationEventHandler> verificationHandlerProvider;
        public dagger.internal.Provider<ViewModel> viewModelProvider;

        public AddExternalPaymentMethodGatewayActivityComponentImpl(AddExternalPaymentMethodGatewayModule paymentModule, PaymentDataModule paymentInjectorModule, ProfileVerificationEventModule userModule, UserComponent userComponent, AddExternalPaymentMethodGatewayActivity activity) {
            // paymentModule is kept as a field because viewModelFactory() still needs it at
            // injection time, after construction has finished.
            this.component = this;
            this.paymentModule = paymentModule;
            // The core bindings must run first. initializeViewBindings reads providers assigned
            // there, such as verificationUseCaseProvider, verificationParamsProvider,
            // verificationServiceProvider, gatewayStoreProvider and gatewayTokenSourceProvider.
            // Swapping the two calls would pass null fields into the factories.
            initializeCoreBindings(paymentModule, paymentInjectorModule, userModule, userComponent, activity);
            initializeViewBindings(paymentModule, paymentInjectorModule, userModule, userComponent, activity);
        }

        /**
         * Each assignment may use only fields assigned above it, because each factory receives the
         * field's current value. Moving a line ahead of its inputs passes null. For example,
         * paymentMethodRepository needs paymentMethodApi, which in turn needs environmentProvider
         * and paymentHelperFactory.
         */
        public final void initializeCoreBindings(AddExternalPaymentMethodGatewayModule paymentModule, PaymentDataModule paymentInjectorModule, ProfileVerificationEventModule userModule, UserComponent userComponent, AddExternalPaymentMethodGatewayActivity activity) {
            // environmentProvider supplies the Environment2 and paymentHelperFactory supplies the
            // ApiClient, both read from the UserComponent. Both feed the two API definition
            // factories and the verification API definition further down.
            this.environmentProvider = new PaymentLoggerProvider(userComponent);
            this.paymentHelperFactory = new PaymentHelperProvider(userComponent);
            this.paymentMethodApi = PaymentMethodApiDefinitionFactory.create(paymentInjectorModule, environmentProvider, paymentHelperFactory);
            this.paymentMethodRepository = PaymentMethodApiFactory.create(paymentInjectorModule, paymentMethodApi);
            this.paymentOptionsApi = PaymentMethodOptionsApiDefinitionFactory.create(paymentInjectorModule, environmentProvider, paymentHelperFactory);
            this.paymentOptionsRepository = PaymentMethodOptionsApiFactory.create(paymentInjectorModule, paymentOptionsApi);
            // gatewayConfigProvider yields the PaymentGatewayRepository, gatewayStoreProvider the
            // UserRepository and contextProvider the Context, each read from the UserComponent on
            // demand.
            this.gatewayConfigProvider = new PaymentGatewayConfigProvider(userComponent);
            this.gatewayStoreProvider = new ResourcesProvider(userComponent);
            this.contextProvider = new ContextProvider(userComponent);
            this.creditStoreProvider = LocalPaymentMethodStoreFactory.create(paymentInjectorModule, contextProvider);
            // Fully qualified because this package has its own PaymentOptionsProvider, used on the
            // next line. This one takes the PaymentDataModule and five providers to build the
            // PaymentMethodRepository, wrapped by di.DoubleCheck.provider.
            this.paymentGatewayProvider = di.DoubleCheck.provider(com.cydaza.rider.presentation.payment.injector.PaymentOptionsProvider.create(paymentInjectorModule, paymentMethodRepository, paymentOptionsRepository, gatewayConfigProvider, gatewayStoreProvider, creditStoreProvider));
            // The same-package PaymentOptionsProvider turns the PaymentMethodRepository from the
            // line above into the GatewayTokenSource through the module's provideGetGatewayWebUrl.
            this.gatewayTokenSourceProvider = PaymentOptionsProvider.create(paymentModule, paymentGatewayProvider);
            // resourcesFactory yields the AnalyticsTracker that the UserComponent exposes.
            this.resourcesFactory = new CreditPresenterProvider(userComponent);
            // The activity passed to build() enters the graph here. GatewayServiceProvider then
            // builds its ChromeTabCoordinator from that same activity.
            this.activityProvider = di.d_2.a(activity);
            this.gatewayServiceProvider = GatewayServiceProvider.create(paymentModule, activityProvider);
            // creditProvider yields the SchedulerProvider2. gatewayRepositoryProvider combines the
            // PaymentMethodRepository provider with the UserRepository provider to produce
            // AccountLinking.
            this.creditProvider = new CreditGatewayProvider(userComponent);
            this.gatewayRepositoryProvider = GatewayRepositoryProvider.create(paymentModule, paymentGatewayProvider, gatewayStoreProvider);
            // Verification chain: the API definition, the repository over it and the status client
            // each take the previous provider. All three are wrapped by di.DoubleCheck.provider.
            this.verificationApiDefinitionProvider = di.DoubleCheck.provider(ProfileVerificationApiFactory.create(userModule, paymentHelperFactory, environmentProvider));
            this.verificationRepositoryProvider = di.DoubleCheck.provider(VerificationEventRepositoryFactory.create(userModule, verificationApiDefinitionProvider));
            this.verificationServiceProvider = di.DoubleCheck.provider(VerificationStatusFactory.create(userModule, verificationRepositoryProvider));
            // verificationStoreProvider yields the user DatabaseHelper and
            // verificationEventProvider the Clock2. Both come from the UserComponent and feed the
            // request store and the in-memory map below.
            this.verificationStoreProvider = new DatabaseHelperProvider(userComponent);
            this.verificationCacheProvider = di.DoubleCheck.provider(VerificationRequestRepositoryFactory.create(userModule));
            this.verificationEventProvider = new VerifierProvider(userComponent);
            // The DatabaseCache needs the DatabaseHelper, the Gson adapter and the Clock2
            // providers, so this line must stay after all three assignments.
            this.verificationUseCaseProvider = di.DoubleCheck.provider(VerificationRequestStoreFactory.create(userModule, verificationStoreProvider, verificationCacheProvider, verificationEventProvider));
            // The InMemoryCache needs only the Clock2. initializeViewBindings joins it with the
            // DatabaseCache into the ReactiveCache.
            this.verificationParamsProvider = di.DoubleCheck.provider(VerificationRequestMapFactory.create(userModule, verificationEventProvider));
        }

        /**
         * Second pass: finishes the verification chain and builds the ViewModel provider, drawing
         * on providers the first pass assigned.
         */
        public final void initializeViewBindings(AddExternalPaymentMethodGatewayModule paymentModule, PaymentDataModule paymentInjectorModule, ProfileVerificationEventModule userModule, UserComponent userComponent, AddExternalPaymentMethodGatewayActivity activity) {
            // The ReactiveCache is built over the DatabaseCache and InMemoryCache providers. The
            // VerificationParamsRepository is built on the ReactiveCache, and the event handler on
            // that, so these three lines must keep this order.
            this.verificationQueueProvider = di.DoubleCheck.provider(VerificationRequestEventsFactory.create(userModule, verificationUseCaseProvider, verificationParamsProvider));
            this.verificationRetryProvider = di.DoubleCheck.provider(VerificationEventHandlerFactory.create(userModule, verificationQueueProvider));
            // Besides the retry repository, the handler takes the status client from the first
            // pass and the UserRepository provider that gatewayRepositoryProvider also uses.
            this.verificationHandlerProvider = di.DoubleCheck.provider(ProfileVerificationEventFactory.create(userModule, verificationServiceProvider, gatewayStoreProvider, verificationRetryProvider));
            // Not wrapped by di.DoubleCheck.provider. Each get() on it calls the module's
            // provideGatewayViewModel again, with fresh reads of its six inputs.
            this.viewModelProvider = PaymentGatewayViewModelProvider.create(paymentModule, gatewayTokenSourceProvider, resourcesFactory, gatewayServiceProvider, creditProvider, gatewayRepositoryProvider, verificationHandlerProvider);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
          inject((AddExternalPaymentMethodGatewayActivity) activity);
        }

        public void inject(AddExternalPaymentMethodGatewayActivity activity) {
            injectActivity(activity);
        }

        @CanIgnoreReturnValue
        public final AddExternalPaymentMethodGatewayActivity injectActivity(AddExternalPaymentMethodGatewayActivity instance) {
            // viewModelFactory() is called once per injection, so each injected activity gets a
            // new map and a new factory from provideViewModelFactory.
            BaseActivityInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
            // Holds a single entry, GatewayViewModel.class mapped to viewModelProvider. A lookup
            // in this map for any other ViewModel class finds nothing.
            return ImmutableMap.of(GatewayViewModel.class, viewModelProvider);
        }

        public RiderViewModelFactory viewModelFactory() {
            // Delegates to PaymentViewModelFactoryProvider, which hands the map to the module's
            // provideViewModelFactory.
            return PaymentViewModelFactoryProvider.create(paymentModule, viewModelMap());
        }

        /**
         * Adapter that asks the UserComponent for its Environment2 on each get() and passes the
         * result through di.Preconditions2.checkComponentReturn. The nested providers below follow
         * the same shape, one getter each.
         */
        public static final class PaymentLoggerProvider implements dagger.internal.Provider<Environment2> {
            public final UserComponent userComponent;

            public PaymentLoggerProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public Environment2 get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getEnvironment());
            }
        }

        /**
         * Reads the ApiClient from the UserComponent each time get() runs.
         */
        public static final class PaymentHelperProvider implements dagger.internal.Provider<ApiClient> {
            public final UserComponent userComponent;

            public PaymentHelperProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public ApiClient get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getApiClient());
            }
        }

        /**
         * Reads the PaymentGatewayRepository from the UserComponent, which feeds the payment
         * options binding.
         */
        public static final class PaymentGatewayConfigProvider implements dagger.internal.Provider<PaymentGatewayRepository> {
            public final UserComponent userComponent;

            public PaymentGatewayConfigProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public PaymentGatewayRepository get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getPaymentGatewayRepository());
            }
        }

        /**
         * Reads getUserRepository(). As gatewayStoreProvider, it feeds the payment options,
         * account linking and the verification handler.
         */
        public static final class ResourcesProvider implements dagger.internal.Provider<UserRepository> {
            public final UserComponent userComponent;

            public ResourcesProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public UserRepository get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getUserRepository());
            }
        }

        /**
         * Reads the Context. In this component, only LocalPaymentMethodStoreFactory consumes it.
         */
        public static final class ContextProvider implements dagger.internal.Provider<Context> {
            public final UserComponent userComponent;

            public ContextProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public Context get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getContext());
            }
        }

        /**
         * Reads getAnalyticsTracker(). The component holds it as resourcesFactory and passes it to
         * the ViewModel.
         */
        public static final class CreditPresenterProvider implements dagger.internal.Provider<AnalyticsTracker> {
            public final UserComponent userComponent;

            public CreditPresenterProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getAnalyticsTracker());
            }
        }

        /**
         * Reads getSchedulerProvider(). The component holds it as creditProvider and passes it to
         * the ViewModel.
         */
        public static final class CreditGatewayProvider implements dagger.internal.Provider<SchedulerProvider2> {
            public final UserComponent userComponent;

            public CreditGatewayProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getSchedulerProvider());
            }
        }

        /**
         * Reads getUserDatabaseHelper(), which backs the verification request DatabaseCache.
         */
        public static final class DatabaseHelperProvider implements dagger.internal.Provider<DatabaseHelper> {
            public final UserComponent userComponent;

            public DatabaseHelperProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public DatabaseHelper get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getUserDatabaseHelper());
            }
        }

        /**
         * Reads getClock(). One instance of this provider feeds both the DatabaseCache and the
         * InMemoryCache.
         */
        public static final class VerifierProvider implements dagger.internal.Provider<Clock2> {
            public final UserComponent userComponent;

            public VerifierProvider(UserComponent userComponent) {
                this.userComponent = userComponent;
            }

            @Override
            public Clock2 get() {
                return di.Preconditions2.checkComponentReturn(this.userComponent.getClock());
            }
        }
    }
}
