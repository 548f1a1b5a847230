/*
 * Assembles the dependency graph for the QR scan screen. A caller takes a builder from builder(),
 * sets the parent UserComponent and the QrScanActivity, and build() passes both, with eleven newly
 * created module objects, to QRScanActivityComponentImpl. Its constructor fills the provider
 * fields in three ordered passes, and each factory-made provider reads fields assigned before it.
 * Values owned by the parent reach the graph through per-type wrapper classes that ask the
 * UserComponent again on each get(). inject then gives the activity a map of presenter providers
 * keyed by view class, a FragmentObserver and a PermissionPresenter.
 */
package com.cydaza.movo.presentation.qrscan.injector;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import account.CurrentUserRepository;
import account.UserProfileGateway;
import analytics2.AnalyticsTracker;
import api.ApiClient;
import app.applink.AppLinkStore;
import app.applink2.AppLinkParsersProvider;
import app.applink2.AppLinkRouter;
import app.asset.factory.AssetApiModule;
import app.asset.factory.AssetRepositoryModule;
import app.asset.factory.AssetsApiDefinitionFactory;
import app.asset.factory.AssetsRepositoryFactory;
import app.asset.factory.AssetsServiceFactory;
import app.asset.factory.AssetsUseCaseFactory;
import app.belrofen.MovoManualCodeFragment;
import app.melvovel.MelvoVelCreationActions;
import app.melvovel.UseCase;
import app.assets.AvailableAssetsApi;
import app.assets.AvailableAssetsResource;
import app.assets.AvailableAssetsUseCase;
import app.valmetor.MibeNixQrScannerFragment;
import app.valmetor.CompositeActionModule;
import app.valmetor.QrHandlerFactory;
import app.mibenix.di.MibeNixManagerFactory;
import app.mibenix.di.MibeNixModule;
import app.mibenix.di.TermsOfServiceApiDefinitionFactory;
import app.mibenix.di.TermsOfServiceDataSourceFactory;
import app.mibenix.di.TermsOfServiceRepositoryFactory;
import app.chatroom.ConfigureUserSessionUseCase;
import app.deviceposition.DevicePositionResource;
import app.di.client.ProductFlowNavigator;
import app.di12.AppDataFactory;
import app.di12.AppLinkModule;
import app.di12.ContainerFactory;
import app.di12.LoggerFactory;
import app.di15.CurrentUserRepositoryFactory;
import app.di15.UserUseCaseModule;
import app.environment2.Environment2;
import app.features.DevFeatureEnabledCheck;
import app.gpay.GPayConfigSource;
import app.help2.DestinationUrlBuilder;
import app.injector2.UserComponent;
import app.members.qrscan.PermissionPresenter;
import app.members.qrscan.QrScanActivityInjector;
import app.presentation.base.BasePresenter2;
import app.presentation.navigation.Navigator2;
import app.qrScan.QrHandler;
import app.alvalin.AlvaLinPresenter;
import app.state2.StateReader;
import app.terms.TermsApi;
import app.terms.TermsSource;
import app.ui.base.StatefulView;
import app.user3.AppUserManager;
import app.user3.UserRepository;
import app.util.TimerFactory;
import mibenix.MibeNixConfigurationSource;
import deeplink.DeeplinkHandler;
import fleeting.dialog.FleetingMessageDialog;
import app.observer.FragmentObserver;
import gpay.GPayLauncherObserver;
import gpay2.GPayFacade;
import gpay2.GPayPaymentProcessor;
import invitations.PromoCodeWriter;
import metrics.MetricSink;
import metrics.MetricsCollector;
import payment.gateway2.PaymentGatewayRepository;
import payment.method.LocalPaymentMethodStore;
import payment.method.PaymentMethodApi;
import payment.method.PaymentMethodOptionsApi;
import payment.method.PaymentMethodRepository;
import payments.di.GPayListenerFactory;
import payments.di.GPayPresenterFactory;
import payments.di.GPayUseCaseFactory;
import payments.di.PaymentActivityModule;
import payments.di.ResourceMappingModule;
import pendingaction.PendingViewActionStore;
import scheduling.SchedulerProvider2;
import viewstate.ViewStateSink;
import viewstate.ViewStateWriter;

import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import com.cydaza.movo.data.asset.GetAssetsApiDefinition;
import com.cydaza.movo.presentation.qrscan.QrScanActivity;
import com.cydaza.rider.data.payment.PaymentMethodApiDefinition;
import com.cydaza.rider.data.payment.PaymentMethodOptionsApiDefinition;
import com.cydaza.rider.permission.PermissionRequester2;
import com.cydaza.rider.presentation.payment.injector.PaymentDataModule;
import com.cydaza.rider.presentation.payment.injector.LocalPaymentMethodStoreFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiDefinitionFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentMethodOptionsApiFactory;
import com.cydaza.rider.presentation.payment.injector.PaymentOptionsProvider;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

import javax.inject.Provider;

/**
 * Object graph for QrScanActivity. Activity-level bindings come from QRScanActivityModule and the other
 * modules created in build(). Everything else is read from the parent UserComponent through the
 * small provider classes at the end of this file. The only way in is the static builder.
 */
public final class DaggerQRScanActivityComponent {
    /**
     * Private and empty, and not called anywhere in this class, so the class is never instantiated
     * and only carries builder() and the nested types.
     */
    private DaggerQRScanActivityComponent() {
    }

    /**
     * Each call returns a new builder with both fields null; build() checks both, so setActivity
     * and setDependencyComponent must be called first.
     */
    public static QRScanActivityComponent.Builder builder() {
        return new QRScanActivityComponentBuilder();
    }

    /**
     * The setters return the builder itself so calls can chain, and each setter overwrites its
     * field, so the last value given wins.
     */
    public static final class QRScanActivityComponentBuilder implements QRScanActivityComponent.Builder {
        public UserComponent userComponent;

        public QrScanActivity activity;

        private QRScanActivityComponentBuilder() {
        }

        /**
         * Accepts any AppCompatActivity, but the value returned by checkInstance is cast to
         * QrScanActivity, so any other subclass fails here with ClassCastException rather than
         * later in build().
         */
        @Override
        public QRScanActivityComponentBuilder setActivity(androidx.appcompat.app.AppCompatActivity activity) {
            // What is stored is the result of di.Preconditions2.checkInstance, not the raw argument, and that stored
            // value is what build() reads.
            this.activity = (QrScanActivity) di.Preconditions2.checkInstance(activity);
            return this;
        }

        @Override
        public QRScanActivityComponent build() {
            // Both inputs go to di.Preconditions2.checkSet together with their class before any module or provider
            // object is created. Keep these calls ahead of the constructor call.
            di.Preconditions2.checkSet(userComponent, UserComponent.class);
            di.Preconditions2.checkSet(activity, QrScanActivity.class);
            // The eleven module objects are created anew on each build(), so two components built
            // from one builder share the same userComponent and activity but no module or provider
            // objects.
            return new QRScanActivityComponentImpl(new QRScanActivityModule(), new AppLinkModule(), new AssetRepositoryModule(), new AssetApiModule(), new MibeNixModule(), new PaymentDataModule(), new PaymentActivityModule(), new QRScanStateModule(), new CompositeActionModule(), new UserUseCaseModule(), new ResourceMappingModule(), userComponent, activity);
        }

        /**
         * Same pattern as setActivity: the parameter type is AppDependencies, and the cast to
         * UserComponent throws ClassCastException for any other implementation.
         */
        @Override
        public QRScanActivityComponentBuilder setDependencyComponent(app.injector2.AppDependencies userComponent) {
            this.userComponent = (UserComponent) di.Preconditions2.checkInstance(userComponent);
            return this;
        }
    }

    /**
     * Per-activity graph. Its fields are assigned only by the constructor and the three initialize
     * passes; afterwards injectActivity and its helper methods only read them.
     */
    public static final class QRScanActivityComponentImpl implements QRScanActivityComponent {
        public final QRScanActivityComponentImpl component;

        /**
         * Kept as a field because permissionRequester, qrScanNavigator and permissionPresenter
         * call static factory methods with it directly instead of going through a provider.
         */
        public final QRScanActivityModule qrScanModule;

        /**
         * The activity given to the builder. The helper methods use this field, not the instance
         * passed to inject, so injecting a different QrScanActivity would still get permission
         * objects built around this one.
         */
        public final QrScanActivity activity;

        /**
         * Read directly by permissionRequester and permissionPresenter; every other parent value
         * comes in through one of the wrapper classes, each of which keeps its own reference to
         * this same UserComponent.
         */
        public final UserComponent userComponent;

        /**
         * Assigned first in initialize because ScanPresenterFactory, ScanResultFactory and
         * ActivityFactory all read the activity through it.
         */
        public dagger.internal.Provider<QrScanActivity> qrScanActivityProvider;

        /**
         * Holds app.members.qrscan.Navigator2, a different type from the
         * app.presentation.navigation.Navigator2 in navigatorProvider; it goes only to the two
         * scan presenter factories.
         */
        public dagger.internal.Provider<app.members.qrscan.Navigator2> qrScanNavigatorProvider;

        public dagger.internal.Provider<AppLinkStore> appLinkStoreProvider;

        public dagger.internal.Provider<ViewStateWriter> viewStateWriterProvider;

        /**
         * Built by ScanResultFactory with no DoubleCheck wrapper, so each get() calls the module
         * method again; ContainerFactory and ProductFlowNavigatorFactory receive it.
         */
        public dagger.internal.Provider<Navigator2> navigatorProvider;

        public dagger.internal.Provider<ViewStateSink> viewStateSinkProvider;

        /**
         * The Context comes from userComponent.getContext(), not from the activity; LoggerFactory,
         * ContainerFactory and LocalPaymentMethodStoreFactory read it.
         */
        public dagger.internal.Provider<Context> contextProvider;

        public dagger.internal.Provider<UserProfileGateway> userProfileGatewayProvider;

        public dagger.internal.Provider<ConfigureUserSessionUseCase> configureUserSessionUseCaseProvider;

        public dagger.internal.Provider<DestinationUrlBuilder> destinationUrlBuilderProvider;

        public dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider;

        public dagger.internal.Provider<PromoCodeWriter> promoCodeWriterProvider;

        public dagger.internal.Provider<DevFeatureEnabledCheck> devFeatureEnabledCheckProvider;

        public dagger.internal.Provider<AppLinkParsersProvider> appLinkParsersProvider;

        public dagger.internal.Provider<DeeplinkHandler> deeplinkHandlerProvider;

        /**
         * Combines ten providers, among them appLinkParsersProvider and deeplinkHandlerProvider,
         * and is read only by ProductFlowNavigatorFactory.
         */
        public dagger.internal.Provider<AppLinkRouter> appLinkRouterProvider;

        public dagger.internal.Provider<ProductFlowNavigator> productFlowNavigatorProvider;

        /**
         * Built from CompositeActionModule alone, with no provider inputs; ScanStateFactory
         * receives it and ScanFlowFactory does not.
         */
        public dagger.internal.Provider<QrHandler> qrHandlerProvider;

        /**
         * One wrapper instance shared by ScanCoordinatorFactory, AssetsUseCaseFactory,
         * MibeNixManagerFactory, TermsOfServiceRepositoryFactory and CurrentUserRepositoryFactory,
         * so it is assigned in initialize before any of them.
         */
        public dagger.internal.Provider<SchedulerProvider2> schedulerProvider;

        /**
         * ScanCoordinatorFactory is its only reader; the presenter factories never receive it
         * directly, only what devicePositionProvider yields.
         */
        public dagger.internal.Provider<DevicePositionResource> devicePositionSourceProvider;

        /**
         * This field holds the DeviceLocationStream built by ScanCoordinatorFactory. The
         * DevicePositionResource it is built from lives in devicePositionSourceProvider.
         */
        public dagger.internal.Provider<devicePosition.DevicePositionSource> devicePositionProvider;

        public dagger.internal.Provider<Environment2> environment2Provider;

        /**
         * This field and environment2Provider are always passed as a pair, to the asset, payment
         * method, payment method options and terms of service API definition factories.
         */
        public dagger.internal.Provider<ApiClient> apiClientProvider;

        public dagger.internal.Provider<GetAssetsApiDefinition> getAssetsApiDefinitionProvider;

        public dagger.internal.Provider<AvailableAssetsApi> availableAssetsApiProvider;

        /**
         * Built in initialize2 from availableAssetsApiProvider, which initialize assigns, so the
         * asset chain spans two passes and depends on their call order.
         */
        public dagger.internal.Provider<AvailableAssetsResource> availableAssetsResourceProvider;

        public dagger.internal.Provider<MibeNixConfigurationSource> mibeNixConfigurationSourceProvider;

        /**
         * Combines the asset resource, the MibeNixConfigurationSource and the scheduler; both scan
         * presenter factories receive it.
         */
        public dagger.internal.Provider<AvailableAssetsUseCase> availableAssetsUseCaseProvider;

        /**
         * Filled from userComponent.getTravelStateResource() and read only by
         * MibeNixManagerFactory.
         */
        public dagger.internal.Provider<AlvaLinPresenter> alvaLinPresenterProvider;

        public dagger.internal.Provider<UserRepository> userRepositoryProvider;

        public dagger.internal.Provider<PaymentMethodApiDefinition> paymentMethodApiDefinitionProvider;

        public dagger.internal.Provider<PaymentMethodApi> paymentMethodApiProvider;

        public dagger.internal.Provider<PaymentMethodOptionsApiDefinition> paymentMethodOptionsApiDefinitionProvider;

        public dagger.internal.Provider<PaymentMethodOptionsApi> paymentMethodOptionsApiProvider;

        public dagger.internal.Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;

        public dagger.internal.Provider<LocalPaymentMethodStore> localPaymentMethodStoreProvider;

        /**
         * Wrapped in DoubleCheck.provider; MibeNixManagerFactory is its only reader.
         */
        public dagger.internal.Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

        /**
         * Typed BookAssetUseCase although MibeNixManagerFactory builds it; both scan presenter
         * factories receive it.
         */
        public dagger.internal.Provider<app.asset2.BookAssetUseCase> mibeNixManagerProvider;

        public dagger.internal.Provider<MibeNixTermsOfServiceApiDefinition> mibeNixTermsOfServiceApiDefinitionProvider;

        /**
         * Holds the TermsApi made by TermsOfServiceDataSourceFactory from the terms API
         * definition; it is the input of termsApiProvider.
         */
        public dagger.internal.Provider<app.terms.TermsApi> termsSourceProvider;

        /**
         * Holds the TermsSource from TermsOfServiceRepositoryFactory; this field, not
         * termsSourceProvider, is what both scan presenter factories receive.
         */
        public dagger.internal.Provider<app.terms.TermsSource> termsApiProvider;

        public dagger.internal.Provider<PendingViewActionStore> pendingViewActionStoreProvider;

        public dagger.internal.Provider<StateReader> stateReaderProvider;

        public dagger.internal.Provider<GPayFacade> gPayFacadeProvider;

        /**
         * Built by GPayUseCaseFactory from the parent GPayFacade and passed to both scan presenter
         * factories.
         */
        public dagger.internal.Provider<GPayConfigSource> gPayConfigSourceProvider;

        public dagger.internal.Provider<AppUserManager> appUserManagerProvider;

        public dagger.internal.Provider<CurrentUserRepository> currentUserRepositoryProvider;

        /**
         * ActivityFactory turns the QrScanActivity into the AppCompatActivity binding;
         * GPayPresenterFactory is its only reader.
         */
        public dagger.internal.Provider<AppCompatActivity> appCompatActivityProvider;

        public dagger.internal.Provider<PaymentsClient> paymentsClientProvider;

        /**
         * Shared by SessionFactory and FragmentObserverFactory, both also DoubleCheck-wrapped, so
         * it must be assigned before initialize3 runs.
         */
        public dagger.internal.Provider<GPayLauncherObserver> gPayLauncherObserverProvider;

        public dagger.internal.Provider<GPayPaymentProcessor> gPayPaymentProcessorProvider;

        /**
         * The UseCase from userComponent.getMelvoVelCreationUseCase(); it goes with
         * melvoVelCreationActionsProvider to both scan presenter factories.
         */
        public dagger.internal.Provider<UseCase> useCaseProvider;

        public dagger.internal.Provider<MelvoVelCreationActions> melvoVelCreationActionsProvider;

        public dagger.internal.Provider<MetricsCollector> metricsCollectorProvider;

        /**
         * The MetricSink built by GPayListenerFactory from the MetricsCollector; it is the last
         * argument of both scan presenter factories.
         */
        public dagger.internal.Provider<MetricSink> metricSinkProvider;

        /**
         * Typed BasePresenter2<?> so that this provider and the other two presenter providers fit
         * the value type of injectorMap.
         */
        public dagger.internal.Provider<BasePresenter2<?>> mibeNixQrScannerPresenterProvider;

        public dagger.internal.Provider<BasePresenter2<?>> movoManualCodePresenterProvider;

        /**
         * The only input of ScanRouterFactory, which yields the fleeting message dialog presenter.
         */
        public dagger.internal.Provider<TimerFactory> timerFactoryProvider;

        public dagger.internal.Provider<BasePresenter2<?>> fleetingMessageDialogPresenterProvider;

        /**
         * The only provider field whose get() injectActivity calls itself.
         */
        public dagger.internal.Provider<FragmentObserver> fragmentObserverProvider;

        /**
         * Sets three members through QrScanActivityInjector. The presenter providers go into the
         * map unresolved, so no presenter is requested here; only fragmentObserverProvider.get()
         * and permissionPresenter() run during injection.
         */
        @CanIgnoreReturnValue
        public final QrScanActivity injectActivity(QrScanActivity instance) {
            QrScanActivityInjector.injectInjectorMap(instance, injectorMap());
            // FragmentObserverFactory.get() resolves gPayLauncherObserverProvider, whose factory
            // takes the activity binding and PaymentsClient providers, so those are needed at
            // injection time.
            QrScanActivityInjector.injectStore(instance, fragmentObserverProvider.get());
            // No field holds the PermissionPresenter; permissionPresenter() assembles one on this
            // call from the helper methods below.
            QrScanActivityInjector.injectTracker(instance, permissionPresenter());
            return instance;
        }

        /**
         * Builds a new Guava ImmutableMap on each call, keyed by view class. ImmutableMap.of
         * throws IllegalArgumentException on a duplicate key, so each view class may appear once;
         * a new view needs its own key here, a presenter provider field and its assignment in
         * initialize3.
         */
        public Map<Class<? extends StatefulView>, Provider<BasePresenter2<?>>> injectorMap() {
            return ImmutableMap.of(MibeNixQrScannerFragment.class, mibeNixQrScannerPresenterProvider, MovoManualCodeFragment.class, movoManualCodePresenterProvider, FleetingMessageDialog.class, fleetingMessageDialogPresenterProvider);
        }

        public PermissionRequester2 permissionRequester() {
            // Reads the analytics tracker and the permission requester straight from
            // userComponent, each through checkComponentReturn, and pairs them with the stored
            // module and activity.
            return ScanPermissionFactory.provideScanPermission(qrScanModule, di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker()), di.Preconditions2.checkComponentReturn(userComponent.getPermissionRequester()), activity);
        }

        public app.members.qrscan.Navigator2 qrScanNavigator() {
            // Calls ScanPresenterFactory's static method with the stored activity rather than
            // going through qrScanNavigatorProvider, so the permission path does not share that
            // provider.
            return ScanPresenterFactory.providePresenter(qrScanModule, activity);
        }

        /**
         * Arguments go in this order: navigator, requester, tracker. getAnalyticsTracker is thus
         * called twice per call, once inside permissionRequester() and once here.
         */
        public PermissionPresenter permissionPresenter() {
            return ScanControllerFactory.provideScanController(qrScanModule, qrScanNavigator(), permissionRequester(), di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker()));
        }

        public QRScanActivityComponentImpl(QRScanActivityModule qrScanModuleParam, AppLinkModule appLinkModuleParam, AssetRepositoryModule assetRepositoryModuleParam, AssetApiModule assetApiModuleParam, MibeNixModule mibeNixModuleParam, PaymentDataModule paymentDataModuleParam, PaymentActivityModule paymentActivityModuleParam, QRScanStateModule qRScanStateModuleParam, CompositeActionModule compositeActionModuleParam, UserUseCaseModule userUseCaseModuleParam, ResourceMappingModule resourceMappingModuleParam, UserComponent userComponentParam, QrScanActivity activityParam) {
            this.component = this;

            // The initialize passes read only their parameters and the provider fields they
            // assign, not these three fields; the helper methods used by injectActivity do.
            this.qrScanModule = qrScanModuleParam;
            this.activity = activityParam;
            this.userComponent = userComponentParam;
            // The passes must run in this order: initialize2 reads fields set in initialize, such
            // as availableAssetsApiProvider, environment2Provider, apiClientProvider,
            // schedulerProvider and contextProvider, and initialize3 reads fields from both. A
            // field read before its assignment would still be null when handed to a factory.
            initialize(qrScanModuleParam, appLinkModuleParam, assetRepositoryModuleParam, assetApiModuleParam, mibeNixModuleParam, paymentDataModuleParam, paymentActivityModuleParam, qRScanStateModuleParam, compositeActionModuleParam, userUseCaseModuleParam, resourceMappingModuleParam, userComponentParam, activityParam);
            initialize2(qrScanModuleParam, appLinkModuleParam, assetRepositoryModuleParam, assetApiModuleParam, mibeNixModuleParam, paymentDataModuleParam, paymentActivityModuleParam, qRScanStateModuleParam, compositeActionModuleParam, userUseCaseModuleParam, resourceMappingModuleParam, userComponentParam, activityParam);
            initialize3(qrScanModuleParam, appLinkModuleParam, assetRepositoryModuleParam, assetApiModuleParam, mibeNixModuleParam, paymentDataModuleParam, paymentActivityModuleParam, qRScanStateModuleParam, compositeActionModuleParam, userUseCaseModuleParam, resourceMappingModuleParam, userComponentParam, activityParam);
        }

        @Override
        public void inject(androidx.appcompat.app.AppCompatActivity activity) {
            // An argument that is not a QrScanActivity fails this cast with ClassCastException.
            inject((QrScanActivity) activity);
        }

        public void inject(QrScanActivity activity) {
            // The returned instance is dropped, which @CanIgnoreReturnValue on injectActivity
            // allows.
            injectActivity(activity);
        }

        /**
         * First pass: the activity and both navigators, the app-link chain, the QR handler, device
         * position and the start of the asset API chain. Each assignment may read only fields
         * assigned before it.
         */
        public final void initialize(final QRScanActivityModule qrScanModuleParam, final AppLinkModule appLinkModuleParam, final AssetRepositoryModule assetRepositoryModuleParam, final AssetApiModule assetApiModuleParam, final MibeNixModule mibeNixModuleParam, final PaymentDataModule paymentDataModuleParam, final PaymentActivityModule paymentActivityModuleParam, final QRScanStateModule qRScanStateModuleParam, final CompositeActionModule compositeActionModuleParam, final UserUseCaseModule userUseCaseModuleParam, final ResourceMappingModule resourceMappingModuleParam, final UserComponent userComponentParam, final QrScanActivity activityParam) {
            // Every provider in the three passes that needs the activity reads it through this
            // field.
            this.qrScanActivityProvider = di.d_2.a(activityParam);
            this.qrScanNavigatorProvider = ScanPresenterFactory.create(qrScanModuleParam, this.qrScanActivityProvider);
            this.appLinkStoreProvider = new AppLinkStoreProvider(userComponentParam);
            this.viewStateWriterProvider = new ViewStateWriterProvider(userComponentParam);
            // Needs the app-link store and view-state writer wrappers assigned just before it,
            // plus the activity provider; ScanResultFactory shows how get() combines them.
            this.navigatorProvider = ScanResultFactory.create(qrScanModuleParam, this.appLinkStoreProvider, this.viewStateWriterProvider, this.qrScanActivityProvider);
            this.viewStateSinkProvider = new ViewStateSinkProvider(userComponentParam);
            this.contextProvider = new ContextProvider(userComponentParam);
            this.userProfileGatewayProvider = new UserProfileGatewayProvider(userComponentParam);
            this.configureUserSessionUseCaseProvider = new ConfigureUserSessionUseCaseProvider(userComponentParam);
            this.destinationUrlBuilderProvider = new DestinationUrlBuilderProvider(userComponentParam);
            this.analyticsTrackerProvider = new AnalyticsTrackerProvider(userComponentParam);
            this.promoCodeWriterProvider = new PromoCodeWriterProvider(userComponentParam);
            this.devFeatureEnabledCheckProvider = new DevFeatureEnabledCheckProvider(userComponentParam);
            // The first of three DoubleCheck-wrapped app-link providers; its four inputs all come
            // from parent wrappers assigned before it.
            this.appLinkParsersProvider = di.DoubleCheck.provider(AppDataFactory.create(appLinkModuleParam, this.analyticsTrackerProvider, this.userProfileGatewayProvider, this.promoCodeWriterProvider, this.devFeatureEnabledCheckProvider));
            this.deeplinkHandlerProvider = di.DoubleCheck.provider(LoggerFactory.create(appLinkModuleParam, this.contextProvider));
            // Takes ten providers, including navigatorProvider and the two wrapped providers
            // before it, so it must stay after all of them.
            this.appLinkRouterProvider = di.DoubleCheck.provider(ContainerFactory.create(appLinkModuleParam, this.navigatorProvider, this.contextProvider, this.userProfileGatewayProvider, this.configureUserSessionUseCaseProvider, this.viewStateWriterProvider, this.appLinkStoreProvider, this.destinationUrlBuilderProvider, this.appLinkParsersProvider, this.deeplinkHandlerProvider));
            // Needs navigatorProvider, viewStateSinkProvider and appLinkRouterProvider;
            // ProductFlowNavigatorFactory shows the order in which get() resolves them.
            this.productFlowNavigatorProvider = ProductFlowNavigatorFactory.create(qrScanModuleParam, this.navigatorProvider, this.viewStateSinkProvider, this.appLinkRouterProvider);
            this.qrHandlerProvider = QrHandlerFactory.create(compositeActionModuleParam);
            this.schedulerProvider = new SchedulerProviderProvider(userComponentParam);
            this.devicePositionSourceProvider = new DevicePositionSourceProvider(userComponentParam);
            // Reads schedulerProvider and devicePositionSourceProvider, which the two preceding
            // assignments set.
            this.devicePositionProvider = ScanCoordinatorFactory.create(qrScanModuleParam, this.schedulerProvider, this.devicePositionSourceProvider);
            this.environment2Provider = new Environment2Provider(userComponentParam);
            this.apiClientProvider = new ApiClientProvider(userComponentParam);
            // Start of the asset chain: definition from environment and API client, then the API
            // in the next assignment, then the resource and use case at the top of initialize2.
            this.getAssetsApiDefinitionProvider = AssetsApiDefinitionFactory.create(assetApiModuleParam, this.environment2Provider, this.apiClientProvider);
            this.availableAssetsApiProvider = AssetsServiceFactory.create(assetApiModuleParam, this.getAssetsApiDefinitionProvider);
        }

        /**
         * Second pass: the rest of the asset chain, the payment method, terms of service and
         * current-user providers, and the Google Pay launcher observer.
         */
        public final void initialize2(final QRScanActivityModule qrScanModuleParam, final AppLinkModule appLinkModuleParam, final AssetRepositoryModule assetRepositoryModuleParam, final AssetApiModule assetApiModuleParam, final MibeNixModule mibeNixModuleParam, final PaymentDataModule paymentDataModuleParam, final PaymentActivityModule paymentActivityModuleParam, final QRScanStateModule qRScanStateModuleParam, final CompositeActionModule compositeActionModuleParam, final UserUseCaseModule userUseCaseModuleParam, final ResourceMappingModule resourceMappingModuleParam, final UserComponent userComponentParam, final QrScanActivity activityParam) {
            // Passes assetApiModuleParam, not assetRepositoryModuleParam, to
            // AssetsRepositoryFactory; the repository module is used only by AssetsUseCaseFactory
            // two assignments later.
            this.availableAssetsResourceProvider = AssetsRepositoryFactory.create(assetApiModuleParam, this.availableAssetsApiProvider);
            this.mibeNixConfigurationSourceProvider = new ConfigSourceProvider(userComponentParam);
            this.availableAssetsUseCaseProvider = AssetsUseCaseFactory.create(assetRepositoryModuleParam, this.availableAssetsResourceProvider, this.mibeNixConfigurationSourceProvider, this.schedulerProvider);
            this.alvaLinPresenterProvider = new AlvaLinPresenterProvider(userComponentParam);
            this.userRepositoryProvider = new UserRepositoryProvider(userComponentParam);
            // Each payment API is built in two steps, definition then API, the same way as the
            // asset chain.
            this.paymentMethodApiDefinitionProvider = PaymentMethodApiDefinitionFactory.create(paymentDataModuleParam, this.environment2Provider, this.apiClientProvider);
            this.paymentMethodApiProvider = PaymentMethodApiFactory.create(paymentDataModuleParam, this.paymentMethodApiDefinitionProvider);
            this.paymentMethodOptionsApiDefinitionProvider = PaymentMethodOptionsApiDefinitionFactory.create(paymentDataModuleParam, this.environment2Provider, this.apiClientProvider);
            this.paymentMethodOptionsApiProvider = PaymentMethodOptionsApiFactory.create(paymentDataModuleParam, this.paymentMethodOptionsApiDefinitionProvider);
            this.paymentGatewayRepositoryProvider = new PaymentGatewayRepositoryProvider(userComponentParam);
            // The local store takes only the parent Context.
            this.localPaymentMethodStoreProvider = LocalPaymentMethodStoreFactory.create(paymentDataModuleParam, this.contextProvider);
            // Combines both payment APIs, the gateway repository, the user repository and the
            // local store, so all five must be assigned above. It goes through DoubleCheck.provider, unlike the
            // asset and terms chains.
            this.paymentMethodRepositoryProvider = di.DoubleCheck.provider(PaymentOptionsProvider.create(paymentDataModuleParam, this.paymentMethodApiProvider, this.paymentMethodOptionsApiProvider, this.paymentGatewayRepositoryProvider, this.userRepositoryProvider, this.localPaymentMethodStoreProvider));
            // Reads paymentMethodRepositoryProvider, so it must follow that assignment.
            this.mibeNixManagerProvider = MibeNixManagerFactory.create(mibeNixModuleParam, this.alvaLinPresenterProvider, this.userRepositoryProvider, this.paymentMethodRepositoryProvider, this.schedulerProvider);
            // Terms chain: definition, then data source, then repository with the scheduler.
            this.mibeNixTermsOfServiceApiDefinitionProvider = TermsOfServiceApiDefinitionFactory.create(mibeNixModuleParam, this.environment2Provider, this.apiClientProvider);
            this.termsSourceProvider = TermsOfServiceDataSourceFactory.create(mibeNixModuleParam, this.mibeNixTermsOfServiceApiDefinitionProvider);
            this.termsApiProvider = TermsOfServiceRepositoryFactory.create(mibeNixModuleParam, this.termsSourceProvider, this.schedulerProvider);
            this.pendingViewActionStoreProvider = new PendingViewActionStoreProvider(userComponentParam);
            this.stateReaderProvider = new StateReaderProvider(userComponentParam);
            this.gPayFacadeProvider = new GPayFacadeProvider(userComponentParam);
            this.gPayConfigSourceProvider = GPayUseCaseFactory.create(resourceMappingModuleParam, this.gPayFacadeProvider);
            this.appUserManagerProvider = new AppUserManagerProvider(userComponentParam);
            // Combines the scheduler, AppUserManager and UserRepository; both scan presenter
            // factories receive it.
            this.currentUserRepositoryProvider = CurrentUserRepositoryFactory.create(userUseCaseModuleParam, this.schedulerProvider, this.appUserManagerProvider, this.userRepositoryProvider);
            // Reuses qrScanActivityProvider from initialize; ActivityFactory resolves it on each
            // get().
            this.appCompatActivityProvider = ActivityFactory.create(qrScanModuleParam, this.qrScanActivityProvider);
            this.paymentsClientProvider = new PaymentsClientProvider(userComponentParam);
            // DoubleCheck-wrapped; initialize3 passes it to both SessionFactory and
            // FragmentObserverFactory.
            this.gPayLauncherObserverProvider = di.DoubleCheck.provider(GPayPresenterFactory.create(paymentActivityModuleParam, this.appCompatActivityProvider, this.paymentsClientProvider));
        }

        /**
         * Third pass: the Google Pay processor, the metric sink, the three presenter providers and
         * the FragmentObserver.
         */
        public final void initialize3(final QRScanActivityModule qrScanModuleParam, final AppLinkModule appLinkModuleParam, final AssetRepositoryModule assetRepositoryModuleParam, final AssetApiModule assetApiModuleParam, final MibeNixModule mibeNixModuleParam, final PaymentDataModule paymentDataModuleParam, final PaymentActivityModule paymentActivityModuleParam, final QRScanStateModule qRScanStateModuleParam, final CompositeActionModule compositeActionModuleParam, final UserUseCaseModule userUseCaseModuleParam, final ResourceMappingModule resourceMappingModuleParam, final UserComponent userComponentParam, final QrScanActivity activityParam) {
            // SessionFactory.get() resolves the launcher observer and calls the module each time;
            // the wrapped provider made here is what both presenter factories receive.
            this.gPayPaymentProcessorProvider = di.DoubleCheck.provider(SessionFactory.create(qrScanModuleParam, this.gPayLauncherObserverProvider));
            this.useCaseProvider = new UseCaseProvider(userComponentParam);
            this.melvoVelCreationActionsProvider = new MelvoVelCreationActionsProvider(userComponentParam);
            this.metricsCollectorProvider = new MetricsCollectorProvider(userComponentParam);
            // GPayListenerFactory uses PaymentActivityModule together with the metrics collector.
            this.metricSinkProvider = GPayListenerFactory.create(paymentActivityModuleParam, this.metricsCollectorProvider);
            // Sixteen providers follow the module positionally; a new dependency must go in the
            // position that ScanStateFactory.create expects.
            this.mibeNixQrScannerPresenterProvider = ScanStateFactory.create(qRScanStateModuleParam, this.qrScanNavigatorProvider, this.productFlowNavigatorProvider, this.analyticsTrackerProvider, this.qrHandlerProvider, this.devicePositionProvider, this.availableAssetsUseCaseProvider, this.mibeNixManagerProvider, this.termsApiProvider, this.pendingViewActionStoreProvider, this.stateReaderProvider, this.gPayConfigSourceProvider, this.currentUserRepositoryProvider, this.gPayPaymentProcessorProvider, this.useCaseProvider, this.melvoVelCreationActionsProvider, this.metricSinkProvider);
            // Same inputs as the scanner presenter except qrHandlerProvider, but from
            // useCaseProvider on the order differs: use case, creation actions, current user,
            // processor, config source, then metric sink.
            this.movoManualCodePresenterProvider = ScanFlowFactory.create(qRScanStateModuleParam, this.qrScanNavigatorProvider, this.productFlowNavigatorProvider, this.analyticsTrackerProvider, this.devicePositionProvider, this.availableAssetsUseCaseProvider, this.mibeNixManagerProvider, this.termsApiProvider, this.pendingViewActionStoreProvider, this.stateReaderProvider, this.useCaseProvider, this.melvoVelCreationActionsProvider, this.currentUserRepositoryProvider, this.gPayPaymentProcessorProvider, this.gPayConfigSourceProvider, this.metricSinkProvider);
            this.timerFactoryProvider = new TimerFactoryProvider(userComponentParam);
            // The dialog presenter depends only on the timer factory.
            this.fleetingMessageDialogPresenterProvider = ScanRouterFactory.create(qRScanStateModuleParam, this.timerFactoryProvider);
            // Assigned last; injectActivity reads it directly.
            this.fragmentObserverProvider = di.DoubleCheck.provider(FragmentObserverFactory.create(qrScanModuleParam, this.gPayLauncherObserverProvider));
        }
    }

    /**
     * Each of these provider classes keeps only the UserComponent and asks it again on every
     * get(), passing the result through di.Preconditions2.checkComponentReturn. None of them stores the value.
     */
    public static final class AnalyticsTrackerProvider implements dagger.internal.Provider<AnalyticsTracker> {
        public final UserComponent userComponent;

        public AnalyticsTrackerProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        /**
         * Read by AppDataFactory and both scan presenter factories; permissionRequester and
         * permissionPresenter call getAnalyticsTracker themselves instead.
         */
        @Override
        public AnalyticsTracker get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getAnalyticsTracker());
        }
    }

    /**
     * Paired with Environment2Provider in all four API definition factories.
     */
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

    /**
     * Read by ScanResultFactory for navigatorProvider and by ContainerFactory for the app-link
     * router.
     */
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

    /**
     * Read only by CurrentUserRepositoryFactory.
     */
    public static final class AppUserManagerProvider implements dagger.internal.Provider<AppUserManager> {
        public final UserComponent userComponent;

        public AppUserManagerProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public AppUserManager get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getAppUserManager());
        }
    }

    /**
     * Read by both scan presenter factories, next to UseCaseProvider.
     */
    public static final class MelvoVelCreationActionsProvider implements dagger.internal.Provider<MelvoVelCreationActions> {
        public final UserComponent userComponent;

        public MelvoVelCreationActionsProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public MelvoVelCreationActions get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getMelvoVelCreationActions());
        }
    }

    /**
     * Serves MibeNixConfigurationSource despite the shorter class name.
     */
    public static final class ConfigSourceProvider implements dagger.internal.Provider<MibeNixConfigurationSource> {
        public final UserComponent userComponent;

        public ConfigSourceProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        /**
         * Read only by AssetsUseCaseFactory.
         */
        @Override
        public MibeNixConfigurationSource get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getMibeNixConfigurationSource());
        }
    }

    /**
     * Read only by ContainerFactory.
     */
    public static final class ConfigureUserSessionUseCaseProvider implements dagger.internal.Provider<ConfigureUserSessionUseCase> {
        public final UserComponent userComponent;

        public ConfigureUserSessionUseCaseProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ConfigureUserSessionUseCase get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getConfigureUserSessionUseCase());
        }
    }

    /**
     * Serves the Context from the parent's getContext(); LoggerFactory, ContainerFactory and
     * LocalPaymentMethodStoreFactory read it.
     */
    public static final class ContextProvider implements dagger.internal.Provider<Context> {
        public final UserComponent userComponent;

        public ContextProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public Context get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getContext());
        }
    }

    /**
     * Read only by ContainerFactory.
     */
    public static final class DestinationUrlBuilderProvider implements dagger.internal.Provider<DestinationUrlBuilder> {
        public final UserComponent userComponent;

        public DestinationUrlBuilderProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public DestinationUrlBuilder get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getDestinationUrlBuilder());
        }
    }

    /**
     * Read only by AppDataFactory.
     */
    public static final class DevFeatureEnabledCheckProvider implements dagger.internal.Provider<DevFeatureEnabledCheck> {
        public final UserComponent userComponent;

        public DevFeatureEnabledCheckProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public DevFeatureEnabledCheck get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getDevFeatureEnabledCheck());
        }
    }

    /**
     * Serves DevicePositionResource through getDevicePositionResource(); read only by
     * ScanCoordinatorFactory.
     */
    public static final class DevicePositionSourceProvider implements dagger.internal.Provider<DevicePositionResource> {
        public final UserComponent userComponent;

        public DevicePositionSourceProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public DevicePositionResource get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getDevicePositionResource());
        }
    }

    /**
     * Serves Environment2 through getEnvironment(); always paired with ApiClientProvider.
     */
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

    /**
     * Read only by GPayUseCaseFactory, whose result is gPayConfigSourceProvider.
     */
    public static final class GPayFacadeProvider implements dagger.internal.Provider<GPayFacade> {
        public final UserComponent userComponent;

        public GPayFacadeProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public GPayFacade get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getGPayFacade());
        }
    }

    /**
     * Read only by GPayListenerFactory, whose result is metricSinkProvider.
     */
    public static final class MetricsCollectorProvider implements dagger.internal.Provider<MetricsCollector> {
        public final UserComponent userComponent;

        public MetricsCollectorProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public MetricsCollector get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getMetricsCollector());
        }
    }

    /**
     * Read only by PaymentOptionsProvider when the payment method repository is built.
     */
    public static final class PaymentGatewayRepositoryProvider implements dagger.internal.Provider<PaymentGatewayRepository> {
        public final UserComponent userComponent;

        public PaymentGatewayRepositoryProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PaymentGatewayRepository get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getPaymentGatewayRepository());
        }
    }

    /**
     * Read only by GPayPresenterFactory, together with the activity binding.
     */
    public static final class PaymentsClientProvider implements dagger.internal.Provider<PaymentsClient> {
        public final UserComponent userComponent;

        public PaymentsClientProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PaymentsClient get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getPaymentsClient());
        }
    }

    /**
     * Read by both scan presenter factories.
     */
    public static final class PendingViewActionStoreProvider implements dagger.internal.Provider<PendingViewActionStore> {
        public final UserComponent userComponent;

        public PendingViewActionStoreProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PendingViewActionStore get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getPendingViewActionStore());
        }
    }

    /**
     * Read only by AppDataFactory.
     */
    public static final class PromoCodeWriterProvider implements dagger.internal.Provider<PromoCodeWriter> {
        public final UserComponent userComponent;

        public PromoCodeWriterProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public PromoCodeWriter get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getPromoCodeWriter());
        }
    }

    /**
     * Serves AlvaLinPresenter through getTravelStateResource(); read only by
     * MibeNixManagerFactory.
     */
    public static final class AlvaLinPresenterProvider implements dagger.internal.Provider<AlvaLinPresenter> {
        public final UserComponent userComponent;

        public AlvaLinPresenterProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public AlvaLinPresenter get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getTravelStateResource());
        }
    }

    /**
     * Serves getSchedulerProvider(); five factories in the graph share this one wrapper instance.
     */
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

    /**
     * Serves StateReader through getResultStateReader(); read by both scan presenter factories.
     */
    public static final class StateReaderProvider implements dagger.internal.Provider<StateReader> {
        public final UserComponent userComponent;

        public StateReaderProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public StateReader get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getResultStateReader());
        }
    }

    /**
     * Read only by ScanRouterFactory.
     */
    public static final class TimerFactoryProvider implements dagger.internal.Provider<TimerFactory> {
        public final UserComponent userComponent;

        public TimerFactoryProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public TimerFactory get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getTimerFactory());
        }
    }

    /**
     * Serves UseCase through getMelvoVelCreationUseCase(); read by both scan presenter factories.
     */
    public static final class UseCaseProvider implements dagger.internal.Provider<UseCase> {
        public final UserComponent userComponent;

        public UseCaseProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public UseCase get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getMelvoVelCreationUseCase());
        }
    }

    /**
     * Read by AppDataFactory and ContainerFactory.
     */
    public static final class UserProfileGatewayProvider implements dagger.internal.Provider<UserProfileGateway> {
        public final UserComponent userComponent;

        public UserProfileGatewayProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public UserProfileGateway get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getUserProfileGateway());
        }
    }

    /**
     * One wrapper instance shared by PaymentOptionsProvider, MibeNixManagerFactory and
     * CurrentUserRepositoryFactory.
     */
    public static final class UserRepositoryProvider implements dagger.internal.Provider<UserRepository> {
        public final UserComponent userComponent;

        public UserRepositoryProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public UserRepository get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getUserRepository());
        }
    }

    /**
     * Read only by ProductFlowNavigatorFactory; a separate getter from the ViewStateWriter
     * wrapper.
     */
    public static final class ViewStateSinkProvider implements dagger.internal.Provider<ViewStateSink> {
        public final UserComponent userComponent;

        public ViewStateSinkProvider(UserComponent userComponent) {
            this.userComponent = userComponent;
        }

        @Override
        public ViewStateSink get() {
            return di.Preconditions2.checkComponentReturn(userComponent.getViewStateSink());
        }
    }

    /**
     * Read by ScanResultFactory and ContainerFactory.
     */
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
