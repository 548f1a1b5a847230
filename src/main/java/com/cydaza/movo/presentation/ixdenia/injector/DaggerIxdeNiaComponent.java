/*
 * Assembles the object graph for the IxdeNiaActivity wallet screen from three inputs: a parent
 * UserComponent, the activity itself and a set of module instances. It then injects the activity's
 * view-model factory and fragment observer. The builder collects the two required inputs and hands
 * fresh modules to IxdeNiaComponentImpl. Its constructor wires every provider field in three
 * passes, which must run in order because later passes read fields that earlier ones set. Nested
 * provider classes forward to UserComponent getters, and DoubleCheck keeps one instance per
 * component for the onboarding store and checker, the payment method repository, the PSD2
 * resource, GPayLauncherObserver, GPayPaymentProcessor and FragmentObserver.
 */
package com.cydaza.movo.presentation.ixdenia.injector;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import adyen.AdyenActionHandler;
import adyen.AdyenScaFlow;
import app.brivinia.BriviNiaRepository;
import payment.adyen.AdyenScaResource;
import payment.adyen.ScaConfirmationAltSource;
import payment.adyen.ScaConfirmationSource;
import app.sca.ScaProvider;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.injector2.UserComponent;
import renvilin.RenviLinApi;
import renvilin.IxdeNiaLocalTermsOfServiceDataSource;
import renvilin.IxdeNiaBannerDataSource;
import renvilin.IxdeNiaResource;
import renvilin.RechargeHistoryRepository;
import renvilin.RechargePaymentRepository;
import renvilin.ReceiptUrlRepository;
import renvilin.HasAcceptedTermsOfServiceUseCase;
import renvilin.RechargeOptionsUseCase;
import renvilin.AcceptTermsOfServiceUseCase;
import balancehistory.BalanceHistoryViewModel;
import com.cydaza.movo.data.ixdenia.IxdeNiaApiDefinition;
import com.cydaza.movo.presentation.ixdenia.IxdeNiaActivity;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.data.payment.sca.psd2.Psd2ApiDefinition;
import com.cydaza.rider.presentation.payment.injector.LocalPaymentMethodStoreFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentOptionsProvider;
import com.cydaza.rider.presentation.states.injector.OnboardingStatusCheckerFactory;
import com.cydaza.rider.presentation.states.injector.OnboardingStoreFactory;
import com.cydaza.rider.presentation.states.injector.RalroLorModule;
import com.cydaza.rider.sca.data.AdyenSCAApiApiDefinition;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import di.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.environment2.Environment2;
import flavor.AppBuildResource;
import gpay2.GPayFacade;
import gpay2.GPayPaymentProcessor;
import app.gpay.GPayConfigSource;
import payments.di.GPayListenerFactory;
import payments.di.GPayPresenterFactory;
import payments.di.GPayUseCaseFactory;
import payments.di.PaymentActivityModule;
import payments.di.ResourceMappingModule;
import gpay.GPayLauncherObserver;
import metrics.MetricSink;
import metrics.MetricsCollector;
import app.observer.FragmentObserver;
import app.onboarding.OnboardingStore;
import payment.gateway2.PaymentGatewayRepository;
import app.di.modules4.ImageUploadFactory;
import app.di.modules4.PaymentModule;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import payment8.PaymentMethodsRepository;
import psd22.ConfirmationGateway;
import psd22.ConfirmationPort;
import psd22.Psd2Api;
import psd22.Psd2Resource;
import app.analytics.auth.RechargeConfirmationViewModel;
import ixdenia.rechargeoptions.WalletRechargeViewModel;
import app.remotesettings2.RemoteSettingsReader;
import app.state2.StateWriter;
import payments.psd2.ActivityResourceHelper;
import payments.psd2.Psd2Manager;
import app.di9.AdyenApiFactory;
import app.di9.AdyenScaFactory;
import app.di9.PaymentFactory;
import app.di9.AdyenScaModule;
import app.di9.AdyenScaResourceFactory;
import app.di9.BindingFactory;
import app.di9.DescriptorFactory;
import app.di9.Psd2ApiFactory;
import app.di9.Psd2ApiModule;
import app.di9.Psd2ConfirmModule;
import app.di9.Psd2RepositoryFactory;
import app.di9.RootFactory;
import app.di9.ScaConfirmationAltSourceFactory;
import app.di9.ScaConfirmationSourceFactory;
import app.di9.ScaProviderFactory;
import app.di9.ServiceFactory;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import britelor.RalroLorResource;
import storage.migration.MigratingKeyValueStore;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.viewmodel.RiderViewModelFactory;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import wallet.IxdeNiaActivityMembersInjector;
import wallet2.WalletNavigator;
import wallet2.WalletViewModel;

import java.util.Map;

/**
 * Dependency graph for the wallet screen. It joins the IxdeNia data and presentation modules with
 * the payment, PSD2, Adyen SCA and onboarding modules. Most shared services come from a parent
 * UserComponent.
 */
public final class DaggerIxdeNiaComponent {
    /**
     * Not instantiable, so builder() is the only way to obtain a component.
     */
    private DaggerIxdeNiaComponent() {
    }

    /**
     * Each call returns a new Builder. Separate components built this way share only the
     * UserComponent and activity passed to them, since build() also creates fresh modules.
     */
    public static IxdeNiaComponent.IxdeNiaComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Both setters must be called before build(). The fields stay null until then, and build()
     * rejects a null one.
     */
    public static final class Builder implements IxdeNiaComponent.IxdeNiaComponentBuilder {
        public IxdeNiaActivity activity;
        /**
         * Holds the parent graph under the name module. The nested provider classes in
         * IxdeNiaComponentImpl read every parent service through it.
         */
        public UserComponent module;

        private Builder() {
        }

        @Override
        public Builder setActivity(androidx.appcompat.app.AppCompatActivity ixdeNiaActivity) {
            // A null activity fails at once with NullPointerException from checkNotNull. Any
            // AppCompatActivity that is not an IxdeNiaActivity fails here with ClassCastException,
            // because the interface accepts the wider type while the graph needs the concrete
            // activity.
            this.activity = (IxdeNiaActivity) Preconditions.checkNotNull(ixdeNiaActivity);
            return this;
        }

        @Override
        public IxdeNiaComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class.
            // Forgetting either setter therefore fails here, not later as a null inside some
            // provider.
            Preconditions.checkBuilderRequirement(this.module, UserComponent.class);
            Preconditions.checkBuilderRequirement(this.activity, IxdeNiaActivity.class);
            // Each build creates fresh module instances, so nothing a module holds carries over
            // between components. The arguments are positional and must match the
            // IxdeNiaComponentImpl constructor order.
            return new IxdeNiaComponentImpl(new IxdeNiaPresentationModule(), new IxdeNiaDataModule(), new PaymentModule(), new UserUseCaseModule(), new PaymentDataModule(), new Psd2ConfirmModule(), new Psd2ApiModule(), new RalroLorModule(), new PaymentActivityModule(), new ResourceMappingModule(), new AdyenScaModule(), this.module, this.activity);
        }

        @Override
        public Builder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            // The parameter type is AppDependencies, but the graph needs a UserComponent. Passing
            // any other implementation throws ClassCastException, and null throws
            // NullPointerException.
            this.module = (UserComponent) Preconditions.checkNotNull(userComponent);
            return this;
        }
    }

    /**
     * Holds one provider per binding. The fields are assigned only during the constructor's three
     * initialize passes and are then read by injection and by each other. A field read before its
     * pass assigns it would hand a null provider to the factory that captures it.
     */
    public static final class IxdeNiaComponentImpl implements IxdeNiaComponent {
        public Provider<IxdeNiaActivity> activityProvider;
        public Provider<ViewStateSink> viewStateSinkProvider;
        public Provider<WalletNavigator> walletNavigatorProvider;
        public Provider<ViewStateLookup> viewStateLookupProvider;
        public Provider<RalroLorResource> ralroLorResourceProvider;
        public Provider<MigratingKeyValueStore> migratingKeyValueStoreProvider;
        public Provider<OnboardingStore> onboardingStoreProvider;
        public Provider<SchedulerProvider2> schedulerProvider;
        public Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;
        /**
         * Typed as ViewModel rather than WalletViewModel so that it fits the class-keyed map built
         * in viewModelProviders. The other three ViewModel provider fields follow the same rule.
         */
        public Provider<ViewModel> walletViewModelProvider;
        public Provider<Environment2> environmentProvider;
        public Provider<ApiClient> apiClientProvider;
        public Provider<IxdeNiaApiDefinition> ixdeNiaApiDefinitionProvider;
        public Provider<RenviLinApi> ixdeNiaApiProvider;
        public Provider<Context> contextProvider;
        public Provider<IxdeNiaBannerDataSource> preferencesStoreProvider;
        public Provider<IxdeNiaLocalTermsOfServiceDataSource> cacheStoreProvider;
        public Provider<IxdeNiaResource> ixdeNiaResourceProvider;
        public Provider<RechargeOptionsUseCase> walletHistoryRepositoryProvider;
        public Provider<AnalyticsTracker> analyticsTrackerProvider;
        public Provider<GPayFacade> gPayFacadeProvider;
        public Provider<PaymentMethodApiDefinition> paymentMethodApiDefinitionProvider;
        public Provider<PaymentMethodApi> paymentMethodApiProvider;
        public Provider<PaymentMethodOptionsApiDefinition> paymentMethodOptionsApiDefinitionProvider;
        public Provider<PaymentMethodOptionsApi> paymentMethodOptionsApiProvider;
        public Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;
        public Provider<UserRepository> userRepositoryProvider;
        public Provider<LocalPaymentMethodStore> localPaymentMethodStoreProvider;
        public Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;
        public Provider<PaymentMethodsRepository> paymentMethodsUseCaseProvider;
        public Provider<StateWriter> stateWriterProvider;
        public Provider<ViewModel> walletRechargeViewModelProvider;
        public Provider<RechargePaymentRepository> rechargePaymentRepositoryProvider;
        public Provider<Psd2ApiDefinition> psd2ApiDefinitionProvider;
        public Provider<Psd2Api> psd2ApiProvider;
        public Provider<Psd2Resource> psd2ResourceProvider;
        public Provider<ConfirmationGateway> confirmationGatewayProvider;
        public Provider<ConfirmationPort> confirmationPortProvider;
        public Provider<AppBuildResource> appBuildResourceProvider;
        public Provider<ActivityResourceHelper> activityResourceHelperProvider;
        public Provider<MetricsCollector> metricsCollectorProvider;
        public Provider<Psd2Manager> psd2ManagerProvider;
        public Provider<AppCompatActivity> appCompatActivityProvider;
        public Provider<PaymentsClient> paymentsClientProvider;
        public Provider<GPayLauncherObserver> gPayLauncherObserverProvider;
        public Provider<GPayPaymentProcessor> gPayPaymentProcessorProvider;
        public Provider<HasAcceptedTermsOfServiceUseCase> walletBalanceRepositoryProvider;
        public Provider<AcceptTermsOfServiceUseCase> walletTransactionsRepositoryProvider;
        public Provider<AppUserManager> appUserManagerProvider;
        public Provider<CurrentUserRepository> currentUserRepositoryProvider;
        public Provider<GPayConfigSource> gPayConfigSourceProvider;
        public Provider<AdyenSCAApiApiDefinition> adyenScaApiDefinitionProvider;
        public Provider<BriviNiaRepository> adyenScaApiProvider;
        public Provider<AdyenScaResource> adyenScaResourceProvider;
        public Provider<ScaConfirmationSource> scaConfirmationSourceProvider;
        public Provider<ScaConfirmationAltSource> scaConfirmationAltSourceProvider;
        public Provider<AdyenActionHandler> adyenActionHandlerProvider;
        public Provider<AdyenScaFlow> adyenScaFlowProvider;
        public Provider<ScaProvider> scaProviderProvider;
        public Provider<RemoteSettingsReader> remoteSettingsReaderProvider;
        public Provider<MetricSink> metricSinkProvider;
        public Provider<ViewModel> rechargeConfirmationViewModelProvider;
        public Provider<RechargeHistoryRepository> rechargeHistoryRepositoryProvider;
        public Provider<ReceiptUrlRepository> receiptUrlRepositoryProvider;
        public Provider<ViewModel> balanceHistoryViewModelProvider;
        public Provider<FragmentObserver> fragmentObserverProvider;
        public final IxdeNiaComponentImpl self = this;
        /**
         * Kept as a field, unlike the other modules, because injectorFactory needs it after
         * construction. The other modules are used only while the initialize passes run.
         */
        public final IxdeNiaPresentationModule ixdeNiaPresentationModule;

        /**
         * Each nested provider class keeps the UserComponent and calls one of its getters on every
         * get(), with no caching. Whatever lifetime the parent gives that object is therefore the
         * one this component sees. checkNotNullFromComponent turns a null result from the parent
         * into a NullPointerException.
         */
        public static final class CardRepositoryProvider implements Provider<GPayFacade> {
            public final UserComponent component;

            public CardRepositoryProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public GPayFacade get() {
                // This GPayFacade feeds both the payment-methods use case and the GPayConfigSource
                // built in the third pass.
                return Preconditions.checkNotNullFromComponent(this.component.getGPayFacade());
            }
        }

        public static final class ClientProvider implements Provider<AnalyticsTracker> {
            public final UserComponent component;

            public ClientProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public AnalyticsTracker get() {
                // The analytics tracker goes to the recharge, confirmation and balance-history
                // view models.
                return Preconditions.checkNotNullFromComponent(this.component.getAnalyticsTracker());
            }
        }

        public static final class ContextProvider implements Provider<Context> {
            public final UserComponent component;

            public ContextProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public Context get() {
                // The parent's Context backs the banner store, the terms-of-service store and the
                // local payment method store.
                return Preconditions.checkNotNullFromComponent(this.component.getContext());
            }
        }

        public static final class PreferencesProvider implements Provider<ApiClient> {
            public final UserComponent component;

            public PreferencesProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public ApiClient get() {
                return Preconditions.checkNotNullFromComponent(this.component.getApiClient());
            }
        }

        public static final class AnalyticsProvider implements Provider<Environment2> {
            public final UserComponent component;

            public AnalyticsProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public Environment2 get() {
                return Preconditions.checkNotNullFromComponent(this.component.getEnvironment());
            }
        }

        public static final class WalletTokenProvider implements Provider<SchedulerProvider2> {
            public final UserComponent component;

            public WalletTokenProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public SchedulerProvider2 get() {
                // The parent's scheduler reaches most asynchronous pieces: the onboarding checker,
                // payment methods, PSD2 and Adyen confirmation, the current user, recharge
                // history, receipts, and the recharge and confirmation view models.
                return Preconditions.checkNotNullFromComponent(this.component.getSchedulerProvider());
            }
        }

        public static final class CurrencyProvider implements Provider<RalroLorResource> {
            public final UserComponent component;

            public CurrencyProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public RalroLorResource get() {
                // Used only by the onboarding status checker.
                return Preconditions.checkNotNullFromComponent(this.component.getRalroLorResource());
            }
        }

        public static final class TripProvider implements Provider<MigratingKeyValueStore> {
            public final UserComponent component;

            public TripProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public MigratingKeyValueStore get() {
                // Used only to build the scoped OnboardingStore.
                return Preconditions.checkNotNullFromComponent(this.component.getMigratingKeyValueStore());
            }
        }

        public static final class SessionProvider implements Provider<ViewStateLookup> {
            public final UserComponent component;

            public SessionProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public ViewStateLookup get() {
                // Every one of the four view models in the map receives this lookup.
                return Preconditions.checkNotNullFromComponent(this.component.getViewStateLookup());
            }
        }

        public static final class ConfigProvider implements Provider<ViewStateSink> {
            public final UserComponent component;

            public ConfigProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public ViewStateSink get() {
                // Used only to build WalletNavigator.
                return Preconditions.checkNotNullFromComponent(this.component.getViewStateSink());
            }
        }

        public static final class AccountProvider implements Provider<AppUserManager> {
            public final UserComponent component;

            public AccountProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public AppUserManager get() {
                // Used only by the current-user repository.
                return Preconditions.checkNotNullFromComponent(this.component.getAppUserManager());
            }
        }

        public static final class PricingProvider implements Provider<RemoteSettingsReader> {
            public final UserComponent component;

            public PricingProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public RemoteSettingsReader get() {
                // Used only by the recharge confirmation view model.
                return Preconditions.checkNotNullFromComponent(this.component.getRemoteSettingsReader());
            }
        }

        public static final class FeatureFlagProvider implements Provider<AppBuildResource> {
            public final UserComponent component;

            public FeatureFlagProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public AppBuildResource get() {
                // Read by both the activity resource helper used by Psd2Manager and the Adyen
                // action handler.
                return Preconditions.checkNotNullFromComponent(this.component.getAppBuildResource());
            }
        }

        public static final class PaymentsClientProvider implements Provider<PaymentsClient> {
            public final UserComponent component;

            public PaymentsClientProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public PaymentsClient get() {
                // Used only to build the scoped GPayLauncherObserver.
                return Preconditions.checkNotNullFromComponent(this.component.getPaymentsClient());
            }
        }

        public static final class RouterProvider implements Provider<MetricsCollector> {
            public final UserComponent component;

            public RouterProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public MetricsCollector get() {
                // The same collector is given to both Psd2Manager and MetricSink.
                return Preconditions.checkNotNullFromComponent(this.component.getMetricsCollector());
            }
        }

        public static final class ResourceProvider implements Provider<StateWriter> {
            public final UserComponent component;

            public ResourceProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public StateWriter get() {
                // The parent's getResultStateWriter result goes to both the recharge view model
                // and the recharge confirmation view model.
                return Preconditions.checkNotNullFromComponent(this.component.getResultStateWriter());
            }
        }

        public static final class PaymentApiProvider implements Provider<UserRepository> {
            public final UserComponent component;

            public PaymentApiProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public UserRepository get() {
                // The parent's UserRepository feeds the payment method repository, the two
                // terms-of-service use cases and the current-user repository.
                return Preconditions.checkNotNullFromComponent(this.component.getUserRepository());
            }
        }

        public static final class LoggerProvider implements Provider<PaymentGatewayRepository> {
            public final UserComponent component;

            public LoggerProvider(UserComponent userComponent) {
                this.component = userComponent;
            }

            @Override
            public PaymentGatewayRepository get() {
                // Used only by the scoped payment method repository.
                return Preconditions.checkNotNullFromComponent(this.component.getPaymentGatewayRepository());
            }
        }

        /**
         * Wiring is split into three passes that must keep this order. initialize2 reads providers
         * set in initialize, such as contextProvider and walletNavigatorProvider. initialize3
         * reads providers set in initialize2, such as psd2ManagerProvider and
         * gPayPaymentProcessorProvider.
         */
        public IxdeNiaComponentImpl(IxdeNiaPresentationModule ixdeNiaPresentationModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, UserUseCaseModule userUseCaseModule, PaymentDataModule paymentDataModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, RalroLorModule ralroLorModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, AdyenScaModule adyenScaModule, UserComponent userComponent, IxdeNiaActivity ixdeNiaActivity) {
            this.ixdeNiaPresentationModule = ixdeNiaPresentationModule;
            initialize(ixdeNiaPresentationModule, ixdeNiaDataModule, paymentModule, userUseCaseModule, paymentDataModule, psd2ConfirmModule, psd2ApiModule, ralroLorModule, paymentActivityModule, resourceMappingModule, adyenScaModule, userComponent, ixdeNiaActivity);
            initialize2(ixdeNiaPresentationModule, ixdeNiaDataModule, paymentModule, userUseCaseModule, paymentDataModule, psd2ConfirmModule, psd2ApiModule, ralroLorModule, paymentActivityModule, resourceMappingModule, adyenScaModule, userComponent, ixdeNiaActivity);
            initialize3(ixdeNiaPresentationModule, ixdeNiaDataModule, paymentModule, userUseCaseModule, paymentDataModule, psd2ConfirmModule, psd2ApiModule, ralroLorModule, paymentActivityModule, resourceMappingModule, adyenScaModule, userComponent, ixdeNiaActivity);
        }

        /**
         * Wires navigation, onboarding, the wallet view model, the IxdeNia API and local stores,
         * and the two payment method APIs.
         */
        public final void initialize(IxdeNiaPresentationModule ixdeNiaPresentationModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, UserUseCaseModule userUseCaseModule, PaymentDataModule paymentDataModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, RalroLorModule ralroLorModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, AdyenScaModule adyenScaModule, UserComponent userComponent, IxdeNiaActivity ixdeNiaActivity) {
            // The activity is bound as a fixed instance, so every consumer receives this same
            // IxdeNiaActivity.
            this.activityProvider = InstanceFactory.create(ixdeNiaActivity);
            this.viewStateSinkProvider = new ConfigProvider(userComponent);
            // The navigator is built from the fixed activity instance and the parent's
            // ViewStateSink. All four view models take this same provider.
            this.walletNavigatorProvider = IxdeNiaRouterFactory.create(ixdeNiaPresentationModule, this.activityProvider, this.viewStateSinkProvider);
            this.viewStateLookupProvider = new SessionProvider(userComponent);
            this.ralroLorResourceProvider = new CurrencyProvider(userComponent);
            this.migratingKeyValueStoreProvider = new TripProvider(userComponent);
            // DoubleCheck keeps one OnboardingStore per component. The status checker below is
            // scoped the same way, so the wallet view model and the confirmation view model see a
            // single checker.
            this.onboardingStoreProvider = DoubleCheck.provider(OnboardingStoreFactory.create(ralroLorModule, this.migratingKeyValueStoreProvider));
            this.schedulerProvider = new WalletTokenProvider(userComponent);
            this.onboardingStatusCheckerProvider = DoubleCheck.provider(OnboardingStatusCheckerFactory.create(ralroLorModule, this.ralroLorResourceProvider, this.onboardingStoreProvider, this.schedulerProvider));
            // Needs the navigator and the onboarding checker above, so it has to stay after both.
            this.walletViewModelProvider = IxdeNiaPresenterViewModelFactory.create(ixdeNiaPresentationModule, this.walletNavigatorProvider, this.viewStateLookupProvider, this.onboardingStatusCheckerProvider);
            this.environmentProvider = new AnalyticsProvider(userComponent);
            this.apiClientProvider = new PreferencesProvider(userComponent);
            // The same Environment and ApiClient providers feed every API definition in this
            // component: IxdeNia, payment method, payment options, PSD2 and Adyen SCA.
            this.ixdeNiaApiDefinitionProvider = IxdeNiaApiDefinitionFactory.create(ixdeNiaDataModule, this.environmentProvider, this.apiClientProvider);
            this.ixdeNiaApiProvider = IxdeNiaRepositoryFactory.create(ixdeNiaDataModule, this.ixdeNiaApiDefinitionProvider);
            this.contextProvider = new ContextProvider(userComponent);
            // The banner store and the terms-of-service store each read the parent's Context, and
            // neither is wrapped in DoubleCheck.
            this.preferencesStoreProvider = PreferencesStoreFactory.create(ixdeNiaDataModule, this.contextProvider);
            this.cacheStoreProvider = CacheStoreFactory.create(ixdeNiaDataModule, this.contextProvider);
            // One IxdeNiaResource provider backs the history, recharge payment, balance,
            // transactions, recharge history and receipt URL repositories. It is not wrapped in
            // DoubleCheck, so each get() goes back to the data module.
            this.ixdeNiaResourceProvider = WalletDataSourceFactory.create(ixdeNiaDataModule, this.ixdeNiaApiProvider, this.preferencesStoreProvider, this.cacheStoreProvider);
            // This RechargeOptionsUseCase provider feeds only WalletRechargeViewModel.
            this.walletHistoryRepositoryProvider = WalletHistoryRepositoryFactory.create(ixdeNiaDataModule, this.ixdeNiaResourceProvider);
            this.analyticsTrackerProvider = new ClientProvider(userComponent);
            this.gPayFacadeProvider = new CardRepositoryProvider(userComponent);
            // The payment method API and the options API each build their own definition from the
            // shared environment and client. Both then flow into the scoped
            // PaymentMethodRepository in the next pass.
            this.paymentMethodApiDefinitionProvider = PaymentMethodApiDefinitionFactory.create(paymentDataModule, this.environmentProvider, this.apiClientProvider);
            this.paymentMethodApiProvider = PaymentMethodApiFactory.create(paymentDataModule, this.paymentMethodApiDefinitionProvider);
            this.paymentMethodOptionsApiDefinitionProvider = PaymentMethodOptionsApiDefinitionFactory.create(paymentDataModule, this.environmentProvider, this.apiClientProvider);
            this.paymentMethodOptionsApiProvider = PaymentMethodOptionsApiFactory.create(paymentDataModule, this.paymentMethodOptionsApiDefinitionProvider);
        }

        /**
         * Wires payment methods, the recharge view model, the PSD2 chain, Google Pay, the
         * terms-of-service use cases and the current user.
         */
        public final void initialize2(IxdeNiaPresentationModule ixdeNiaPresentationModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, UserUseCaseModule userUseCaseModule, PaymentDataModule paymentDataModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, RalroLorModule ralroLorModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, AdyenScaModule adyenScaModule, UserComponent userComponent, IxdeNiaActivity ixdeNiaActivity) {
            this.paymentGatewayRepositoryProvider = new LoggerProvider(userComponent);
            this.userRepositoryProvider = new PaymentApiProvider(userComponent);
            // Reads contextProvider, which the first pass set.
            this.localPaymentMethodStoreProvider = LocalPaymentMethodStoreFactory.create(paymentDataModule, this.contextProvider);
            // Scoped, so every PaymentMethodsRepository built from this component works against the
            // same PaymentMethodRepository.
            this.paymentMethodRepositoryProvider = DoubleCheck.provider(PaymentOptionsProvider.create(paymentDataModule, this.paymentMethodApiProvider, this.paymentMethodOptionsApiProvider, this.paymentGatewayRepositoryProvider, this.userRepositoryProvider, this.localPaymentMethodStoreProvider));
            // Built from GPayFacade, the scoped repository and the scheduler. Only
            // WalletRechargeViewModel consumes it.
            this.paymentMethodsUseCaseProvider = ImageUploadFactory.create(paymentModule, this.gPayFacadeProvider, this.paymentMethodRepositoryProvider, this.schedulerProvider);
            this.stateWriterProvider = new ResourceProvider(userComponent);
            // Reads walletNavigatorProvider from the first pass. The argument order is fixed by
            // the factory's create signature.
            this.walletRechargeViewModelProvider = IxdeNiaSecondaryViewModelFactory.create(ixdeNiaPresentationModule, this.walletHistoryRepositoryProvider, this.walletNavigatorProvider, this.analyticsTrackerProvider, this.paymentMethodsUseCaseProvider, this.viewStateLookupProvider, this.stateWriterProvider, this.schedulerProvider);
            // Reads the same IxdeNiaResource provider as the other wallet repositories. Only the
            // confirmation view model consumes it.
            this.rechargePaymentRepositoryProvider = RechargePaymentRepositoryFactory.create(ixdeNiaDataModule, this.ixdeNiaResourceProvider);
            this.psd2ApiDefinitionProvider = Psd2ApiFactory.create(psd2ApiModule, this.environmentProvider, this.apiClientProvider);
            this.psd2ApiProvider = Psd2RepositoryFactory.create(psd2ApiModule, this.psd2ApiDefinitionProvider);
            // The PSD2 chain runs from the definition to the API and then to a DoubleCheck-scoped
            // Psd2Resource. The gateway and port built next both take that single resource
            // instance.
            this.psd2ResourceProvider = DoubleCheck.provider(RootFactory.create(psd2ApiModule, di.Providers.toProvider2(this.psd2ApiProvider)));
            this.confirmationGatewayProvider = DescriptorFactory.create(psd2ConfirmModule, di.Providers.toProvider2(this.psd2ResourceProvider), di.Providers.toProvider2(this.schedulerProvider));
            this.confirmationPortProvider = BindingFactory.create(psd2ConfirmModule, di.Providers.toProvider2(this.psd2ResourceProvider), di.Providers.toProvider2(this.schedulerProvider));
            this.appBuildResourceProvider = new FeatureFlagProvider(userComponent);
            this.activityResourceHelperProvider = IxdeNiaNavigatorFactory.create(ixdeNiaPresentationModule, this.activityProvider, this.appBuildResourceProvider);
            this.metricsCollectorProvider = new RouterProvider(userComponent);
            // Combines the gateway, port, activity resource helper, scheduler and metrics
            // collector. It is not wrapped in DoubleCheck and is used only by the recharge
            // confirmation view model.
            this.psd2ManagerProvider = ServiceFactory.create(psd2ConfirmModule, di.Providers.toProvider2(this.confirmationGatewayProvider), di.Providers.toProvider2(this.confirmationPortProvider), di.Providers.toProvider2(this.activityResourceHelperProvider), di.Providers.toProvider2(this.schedulerProvider), di.Providers.toProvider2(this.metricsCollectorProvider));
            // Exposes the activity as an AppCompatActivity for the Google Pay launcher observer,
            // which takes the wider type.
            this.appCompatActivityProvider = IxdeNiaActivityFactory.create(ixdeNiaPresentationModule, this.activityProvider);
            this.paymentsClientProvider = new PaymentsClientProvider(userComponent);
            // Scoped, so there is one GPayLauncherObserver per component. GPayPaymentProcessor and
            // the FragmentObserver injected into the activity are both built from this single
            // instance. That ties the processor used by the confirmation view model to the
            // observer the activity holds.
            this.gPayLauncherObserverProvider = DoubleCheck.provider(GPayPresenterFactory.create(paymentActivityModule, this.appCompatActivityProvider, this.paymentsClientProvider));
            // Also scoped, so each time the confirmation view model is created it reuses one
            // processor.
            this.gPayPaymentProcessorProvider = DoubleCheck.provider(ServiceProviderFactory.create(ixdeNiaPresentationModule, this.gPayLauncherObserverProvider));
            // Both use cases pair the wallet resource with the parent's UserRepository, and only
            // the confirmation view model consumes them.
            this.walletBalanceRepositoryProvider = WalletBalanceRepositoryFactory.create(ixdeNiaDataModule, this.ixdeNiaResourceProvider, this.userRepositoryProvider);
            this.walletTransactionsRepositoryProvider = WalletTransactionsRepositoryFactory.create(ixdeNiaDataModule, this.ixdeNiaResourceProvider, this.userRepositoryProvider);
            this.appUserManagerProvider = new AccountProvider(userComponent);
            // Built by the user use-case module from the scheduler, the parent's AppUserManager
            // and the UserRepository. Only the confirmation view model consumes it.
            this.currentUserRepositoryProvider = CurrentUserRepositoryFactory.create(userUseCaseModule, this.schedulerProvider, this.appUserManagerProvider, this.userRepositoryProvider);
        }

        /**
         * Wires the Google Pay config, the Adyen SCA chain, metrics, the confirmation and
         * balance-history view models, and the activity's fragment observer.
         */
        public final void initialize3(IxdeNiaPresentationModule ixdeNiaPresentationModule, IxdeNiaDataModule ixdeNiaDataModule, PaymentModule paymentModule, UserUseCaseModule userUseCaseModule, PaymentDataModule paymentDataModule, Psd2ConfirmModule psd2ConfirmModule, Psd2ApiModule psd2ApiModule, RalroLorModule ralroLorModule, PaymentActivityModule paymentActivityModule, ResourceMappingModule resourceMappingModule, AdyenScaModule adyenScaModule, UserComponent userComponent, IxdeNiaActivity ixdeNiaActivity) {
            // Reads the same GPayFacade provider as the payment-methods use case.
            this.gPayConfigSourceProvider = GPayUseCaseFactory.create(resourceMappingModule, this.gPayFacadeProvider);
            this.adyenScaApiDefinitionProvider = AdyenApiFactory.create(adyenScaModule, di.Providers.toProvider2(this.environmentProvider), di.Providers.toProvider2(this.apiClientProvider));
            // The Adyen SCA chain is wired bottom-up: the definition, then the API, then the
            // resource, then two confirmation sources over that resource. None of these is wrapped
            // in DoubleCheck, so this component caches nothing along the chain.
            this.adyenScaApiProvider = AdyenScaFactory.create(adyenScaModule, di.Providers.toProvider2(this.adyenScaApiDefinitionProvider));
            this.adyenScaResourceProvider = AdyenScaResourceFactory.create(adyenScaModule, di.Providers.toProvider2(this.adyenScaApiProvider));
            this.scaConfirmationSourceProvider = ScaConfirmationSourceFactory.create(adyenScaModule, di.Providers.toProvider2(this.adyenScaResourceProvider), di.Providers.toProvider2(this.schedulerProvider));
            this.scaConfirmationAltSourceProvider = ScaConfirmationAltSourceFactory.create(adyenScaModule, di.Providers.toProvider2(this.adyenScaResourceProvider), di.Providers.toProvider2(this.schedulerProvider));
            // Reads appBuildResourceProvider, which the second pass set, together with the fixed
            // activity instance.
            this.adyenActionHandlerProvider = PresenterFactory.create(ixdeNiaPresentationModule, this.activityProvider, this.appBuildResourceProvider);
            this.adyenScaFlowProvider = PaymentFactory.create(adyenScaModule, di.Providers.toProvider2(this.scaConfirmationAltSourceProvider), di.Providers.toProvider2(this.scaConfirmationSourceProvider), di.Providers.toProvider2(this.adyenActionHandlerProvider), di.Providers.toProvider2(this.schedulerProvider));
            // ScaProvider is the only Adyen object used outside the chain, and only the
            // confirmation view model consumes it.
            this.scaProviderProvider = ScaProviderFactory.create(adyenScaModule, di.Providers.toProvider2(this.adyenScaFlowProvider));
            this.remoteSettingsReaderProvider = new PricingProvider(userComponent);
            // Built over the same MetricsCollector that Psd2Manager receives.
            this.metricSinkProvider = GPayListenerFactory.create(paymentActivityModule, this.metricsCollectorProvider);
            // This view model reads providers from all three passes, including PSD2, Google Pay,
            // Adyen, onboarding and current user. It must therefore stay after every one of them.
            this.rechargeConfirmationViewModelProvider = IxdeNiaMainViewModelFactory.create(ixdeNiaPresentationModule, this.viewStateLookupProvider, this.rechargePaymentRepositoryProvider, this.walletNavigatorProvider, this.analyticsTrackerProvider, this.psd2ManagerProvider, this.gPayPaymentProcessorProvider, this.stateWriterProvider, this.walletBalanceRepositoryProvider, this.onboardingStatusCheckerProvider, this.walletTransactionsRepositoryProvider, this.currentUserRepositoryProvider, this.gPayConfigSourceProvider, this.scaProviderProvider, this.remoteSettingsReaderProvider, this.schedulerProvider, this.metricSinkProvider);
            // The recharge history and receipt URL repositories share the wallet resource and
            // scheduler, and both feed only the balance-history view model.
            this.rechargeHistoryRepositoryProvider = WalletLocalSourceFactory.create(ixdeNiaDataModule, this.ixdeNiaResourceProvider, this.schedulerProvider);
            this.receiptUrlRepositoryProvider = WalletLimitsRepositoryFactory.create(ixdeNiaDataModule, this.ixdeNiaResourceProvider, this.schedulerProvider);
            this.balanceHistoryViewModelProvider = ViewModelFactory.create(ixdeNiaPresentationModule, this.rechargeHistoryRepositoryProvider, this.receiptUrlRepositoryProvider, this.viewStateLookupProvider, this.analyticsTrackerProvider, this.walletNavigatorProvider);
            // Scoped wrapper over the single GPayLauncherObserver. The activity receives it in
            // injectIxdeNiaActivity.
            this.fragmentObserverProvider = DoubleCheck.provider(RepositoryFactory.create(ixdeNiaPresentationModule, this.gPayLauncherObserverProvider));
        }

        /**
         * Sets the activity's two injected members. The first is a view-model factory that
         * injectorFactory builds fresh on every call. The second is the component's one
         * FragmentObserver. The activity is returned so callers can chain the call, and ignoring
         * that result is allowed.
         */
        @CanIgnoreReturnValue
        public final IxdeNiaActivity injectIxdeNiaActivity(IxdeNiaActivity ixdeNiaActivity) {
            IxdeNiaActivityMembersInjector.injectModelFactory(ixdeNiaActivity, injectorFactory());
            IxdeNiaActivityMembersInjector.injectModel3(ixdeNiaActivity, this.fragmentObserverProvider.get());
            return ixdeNiaActivity;
        }

        /**
         * Builds a new map on each call with four distinct class keys. ImmutableMap.of throws
         * IllegalArgumentException on a duplicate key, so a new view model needs its own class key
         * here plus a provider field. The values are providers, so a ViewModel is created only
         * when the factory looks up its class.
         */
        public Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
            return ImmutableMap.of(WalletViewModel.class, this.walletViewModelProvider, WalletRechargeViewModel.class, this.walletRechargeViewModelProvider, RechargeConfirmationViewModel.class, this.rechargeConfirmationViewModelProvider, BalanceHistoryViewModel.class, this.balanceHistoryViewModelProvider);
        }

        /**
         * Each call wraps a new map in a new RiderViewModelFactory through the presentation
         * module. The view models themselves come from the providers when the factory asks for
         * them, not from this call.
         */
        public RiderViewModelFactory injectorFactory() {
            return ViewModelMapFactory.create(this.ixdeNiaPresentationModule, viewModelProviders());
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity ixdeNiaActivity) {
            // The cast throws ClassCastException for any activity that is not an IxdeNiaActivity,
            // then dispatches to the typed overload.
            inject((IxdeNiaActivity) ixdeNiaActivity);
        }

        public void inject(IxdeNiaActivity ixdeNiaActivity) {
            injectIxdeNiaActivity(ixdeNiaActivity);
        }
    }
}
