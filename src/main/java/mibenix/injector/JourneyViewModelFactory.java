/*
 * Resolves a checkout presenter on demand. get pulls one instance from each of 37 stored providers
 * and hands them, with the held MibeNixModule, to provideJourneyViewModel. That method calls
 * provideNordaVanInteractor and passes the result through Preconditions2.checkProvidesReturn. No
 * value is kept between calls, so each get repeats the whole chain. Fields are set once by the
 * constructor, which create wraps, and nothing checks them until get uses them.
 */
package mibenix.injector;

import account.CurrentUserRepository;

import app.action.Executable;

import analytics2.AnalyticsTracker;
import app.geofence.GeofenceRegionsLookup;

import app.melvovel.MelvoVelCreationActions;

import app.assets.AvailableAssetsUseCase;

import mibenix.checkout.AssetNavigator;
import mibenix.checkout.MibeNixCheckoutPresenter;

import renvilin.BannerCountUseCase;
import renvilin.DismissBannerUseCase;
import renvilin.ShouldShowKtuExperienceUseCase;

import auth.AuthFlowFactory;

import app.asset2.BookAssetUseCase;

import app.strings.StringProvider;

import journey.creation.NordaVanUIValueProvider;

import app.di.client.ProductFlowNavigator;

import app.gpay.GPayConfigSource;
import gpay2.GPayPaymentProcessor;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import journey.JourneyUseCase;

import journey.creation.NordaVanView;

import app.journey.state.AsStateSource;

import login.AuthPresenterFactory;

import app.notification4.NotificationSource;

import app.notification2.NotificationSettingsGateway;

import payment3.PaymentMethodProvider;
import payment8.PaymentMethodsRepository;

import paymentmethod2.PaymentMethodInformationGateway;

import devicePosition.DevicePositionSource;

import reachability.ReachabilityStatusSource;

import app.journey.routing.TravelStateNavigator;

import scheduling.SchedulerProvider2;

import app.state2.StateReader;

import stats.AvailableStatsStorage;

import app.terms.TermsSource;

import app.util.TimerFactory;

import app.documents.verification.VerificationStatusSource;

import viewaction.PendingViewActionStore;

import viewstate.ViewStateLookup;

/**
 * Builds an MibeNixCheckoutPresenter by passing the module's provideNordaVanInteractor
 * 37 dependencies. The fields, the constructor, create, provideJourneyViewModel, get and the
 * module call all repeat the same positional order. Every dependency type here is distinct, so a
 * misplaced argument fails to compile. Adding a second parameter of a type already in the list
 * would let a swapped pair compile unnoticed.
 */
public final class JourneyViewModelFactory implements Factory<MibeNixCheckoutPresenter> {
    /**
     * The module is held directly, not through a provider, so the same MibeNixModule instance
     * serves every get().
     */
    public final MibeNixModule module;
    /**
     * Position 1 of the 37 providers, and the same index in the fields, constructor, create and
     * get. In provideJourneyViewModel it is parameter 2, after the module. In the
     * provideNordaVanInteractor call it is argument 1 again, because the module becomes the
     * receiver of that call rather than an argument.
     */
    public final Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider;
    public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider2<GeofenceRegionsLookup> geofenceRegionsLookupProvider;
    public final Provider2<NotificationSource> notificationSourceProvider;
    public final Provider2<Executable> executableProvider;
    /**
     * Position 6; counting from the first provider keeps the fields, constructor parameters and
     * get arguments aligned when one is inserted.
     */
    public final Provider2<ProductFlowNavigator> productFlowNavigatorProvider;
    public final Provider2<PendingViewActionStore> pendingViewActionStoreProvider;
    public final Provider2<NotificationSettingsGateway> notificationSettingsGatewayProvider;
    public final Provider2<AsStateSource> asStateSourceProvider;
    /**
     * Position 10. AssetNavigator is the type JourneyPresenterFactory.get returns, so the
     * navigator this presenter receives is whatever this Provider2 yields, fetched once per get.
     */
    public final Provider2<AssetNavigator> assetNavigatorProvider;
    public final Provider2<TravelStateNavigator> travelStateNavigatorProvider;
    /**
     * Position 12. The doubled suffix comes from the held type being named PaymentMethodProvider;
     * stringProviderProvider and nordaVanUIValueProviderProvider at positions 24 and 25 follow the
     * same pattern.
     */
    public final Provider2<PaymentMethodProvider> paymentMethodProviderProvider;
    public final Provider2<PaymentMethodsRepository> paymentMethodsRepositoryProvider;
    /**
     * Position 14. AuthFlowFactory here and AuthPresenterFactory at position 20 are separate
     * types, so each has its own slot and cannot stand in for the other.
     */
    public final Provider2<AuthFlowFactory> authFlowFactoryProvider;
    public final Provider2<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;
    /**
     * Position 16; the matching NordaVanView argument is the 16th value passed to
     * provideNordaVanInteractor.
     */
    public final Provider2<NordaVanView> nordaVanViewProvider;
    public final Provider2<ViewStateLookup> viewStateLookupProvider;
    /**
     * Position 18. Its GPay counterpart gPayPaymentProcessorProvider sits at position 23, so an
     * insertion between them shifts only the later one.
     */
    public final Provider2<GPayConfigSource> gPayConfigSourceProvider;
    public final Provider2<VerificationStatusSource> verificationStatusSourceProvider;
    /**
     * Position 20, the middle of the list; in get it is the 21st argument after the module is
     * counted.
     */
    public final Provider2<AuthPresenterFactory> authPresenterFactoryProvider;
    public final Provider2<AvailableAssetsUseCase> availableAssetsUseCaseProvider;
    public final Provider2<BookAssetUseCase> bookAssetUseCaseProvider;
    /**
     * Position 23, five slots after gPayConfigSourceProvider.
     */
    public final Provider2<GPayPaymentProcessor> gPayPaymentProcessorProvider;
    public final Provider2<StringProvider> stringProviderProvider;
    public final Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider;
    public final Provider2<CurrentUserRepository> currentUserRepositoryProvider;
    public final Provider2<TimerFactory> timerFactoryProvider;
    public final Provider2<DevicePositionSource> devicePositionSourceProvider;
    public final Provider2<StateReader> stateReaderProvider;
    /**
     * Position 30; positions 30 to 33 are melvoVelCreationActions, availableStatsStorage,
     * termsSource and journeyUseCase, in that order in every list.
     */
    public final Provider2<MelvoVelCreationActions> melvoVelCreationActionsProvider;
    public final Provider2<AvailableStatsStorage> availableStatsStorageProvider;
    public final Provider2<TermsSource> termsSourceProvider;
    public final Provider2<JourneyUseCase> journeyUseCaseProvider;
    /**
     * Position 34. This field holds Provider2<SchedulerProvider2>. The parameter of the same name
     * in provideJourneyViewModel holds an already resolved SchedulerProvider2, so the name means a
     * provider in one place and an instance in the other.
     */
    public final Provider2<SchedulerProvider2> schedulerProvider;
    public final Provider2<BannerCountUseCase> bannerCountUseCaseProvider;
    public final Provider2<DismissBannerUseCase> dismissBannerUseCaseProvider;
    /**
     * Position 37, the last. A dependency added after it has to be appended at the end of the
     * constructor, create, provideJourneyViewModel, the module call and get alike, or the argument
     * counts stop matching.
     */
    public final Provider2<ShouldShowKtuExperienceUseCase> shouldShowKtuExperienceUseCaseProvider;

    /**
     * Stores each provider without calling or checking it, so construction has no side effects. A
     * null provider is accepted here and only fails with a NullPointerException when get calls
     * get() on it.
     */
    public JourneyViewModelFactory(
            MibeNixModule module,
            Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider,
            Provider2<AnalyticsTracker> analyticsTrackerProvider,
            Provider2<GeofenceRegionsLookup> geofenceRegionsLookupProvider,
            Provider2<NotificationSource> notificationSourceProvider,
            Provider2<Executable> executableProvider,
            Provider2<ProductFlowNavigator> productFlowNavigatorProvider,
            Provider2<PendingViewActionStore> pendingViewActionStoreProvider,
            Provider2<NotificationSettingsGateway> notificationSettingsGatewayProvider,
            Provider2<AsStateSource> asStateSourceProvider,
            Provider2<AssetNavigator> assetNavigatorProvider,
            Provider2<TravelStateNavigator> travelStateNavigatorProvider,
            Provider2<PaymentMethodProvider> paymentMethodProviderProvider,
            Provider2<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
            Provider2<AuthFlowFactory> authFlowFactoryProvider,
            Provider2<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
            Provider2<NordaVanView> nordaVanViewProvider,
            Provider2<ViewStateLookup> viewStateLookupProvider,
            Provider2<GPayConfigSource> gPayConfigSourceProvider,
            Provider2<VerificationStatusSource> verificationStatusSourceProvider,
            Provider2<AuthPresenterFactory> authPresenterFactoryProvider,
            Provider2<AvailableAssetsUseCase> availableAssetsUseCaseProvider,
            Provider2<BookAssetUseCase> bookAssetUseCaseProvider,
            Provider2<GPayPaymentProcessor> gPayPaymentProcessorProvider,
            Provider2<StringProvider> stringProviderProvider,
            Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider,
            Provider2<CurrentUserRepository> currentUserRepositoryProvider,
            Provider2<TimerFactory> timerFactoryProvider,
            Provider2<DevicePositionSource> devicePositionSourceProvider,
            Provider2<StateReader> stateReaderProvider,
            Provider2<MelvoVelCreationActions> melvoVelCreationActionsProvider,
            Provider2<AvailableStatsStorage> availableStatsStorageProvider,
            Provider2<TermsSource> termsSourceProvider,
            Provider2<JourneyUseCase> journeyUseCaseProvider,
            Provider2<SchedulerProvider2> schedulerProvider,
            Provider2<BannerCountUseCase> bannerCountUseCaseProvider,
            Provider2<DismissBannerUseCase> dismissBannerUseCaseProvider,
            Provider2<ShouldShowKtuExperienceUseCase> shouldShowKtuExperienceUseCaseProvider) {
        // Assignment order has no effect, since nothing reads a field while the constructor runs.
        this.module = module;
        this.reachabilityStatusSourceProvider = reachabilityStatusSourceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.geofenceRegionsLookupProvider = geofenceRegionsLookupProvider;
        this.notificationSourceProvider = notificationSourceProvider;
        this.executableProvider = executableProvider;
        this.productFlowNavigatorProvider = productFlowNavigatorProvider;
        this.pendingViewActionStoreProvider = pendingViewActionStoreProvider;
        this.notificationSettingsGatewayProvider = notificationSettingsGatewayProvider;
        this.asStateSourceProvider = asStateSourceProvider;
        this.assetNavigatorProvider = assetNavigatorProvider;
        this.travelStateNavigatorProvider = travelStateNavigatorProvider;
        this.paymentMethodProviderProvider = paymentMethodProviderProvider;
        this.paymentMethodsRepositoryProvider = paymentMethodsRepositoryProvider;
        this.authFlowFactoryProvider = authFlowFactoryProvider;
        this.paymentMethodInformationGatewayProvider = paymentMethodInformationGatewayProvider;
        this.nordaVanViewProvider = nordaVanViewProvider;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.gPayConfigSourceProvider = gPayConfigSourceProvider;
        this.verificationStatusSourceProvider = verificationStatusSourceProvider;
        this.authPresenterFactoryProvider = authPresenterFactoryProvider;
        this.availableAssetsUseCaseProvider = availableAssetsUseCaseProvider;
        this.bookAssetUseCaseProvider = bookAssetUseCaseProvider;
        this.gPayPaymentProcessorProvider = gPayPaymentProcessorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.nordaVanUIValueProviderProvider = nordaVanUIValueProviderProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.timerFactoryProvider = timerFactoryProvider;
        this.devicePositionSourceProvider = devicePositionSourceProvider;
        this.stateReaderProvider = stateReaderProvider;
        this.melvoVelCreationActionsProvider = melvoVelCreationActionsProvider;
        this.availableStatsStorageProvider = availableStatsStorageProvider;
        this.termsSourceProvider = termsSourceProvider;
        this.journeyUseCaseProvider = journeyUseCaseProvider;
        // this.schedulerProvider keeps the Provider2 itself; a resolved SchedulerProvider2 exists
        // only inside get and provideJourneyViewModel.
        this.schedulerProvider = schedulerProvider;
        this.bannerCountUseCaseProvider = bannerCountUseCaseProvider;
        this.dismissBannerUseCaseProvider = dismissBannerUseCaseProvider;
        this.shouldShowKtuExperienceUseCaseProvider = shouldShowKtuExperienceUseCaseProvider;
    }

    /**
     * Static entry point that forwards its 38 arguments unchanged and in the same order to the
     * constructor. It adds no checks or caching, so it is equivalent to calling new directly.
     */
    public static JourneyViewModelFactory create(
            MibeNixModule module,
            Provider2<ReachabilityStatusSource> reachabilityStatusSourceProvider,
            Provider2<AnalyticsTracker> analyticsTrackerProvider,
            Provider2<GeofenceRegionsLookup> geofenceRegionsLookupProvider,
            Provider2<NotificationSource> notificationSourceProvider,
            Provider2<Executable> executableProvider,
            Provider2<ProductFlowNavigator> productFlowNavigatorProvider,
            Provider2<PendingViewActionStore> pendingViewActionStoreProvider,
            Provider2<NotificationSettingsGateway> notificationSettingsGatewayProvider,
            Provider2<AsStateSource> asStateSourceProvider,
            Provider2<AssetNavigator> assetNavigatorProvider,
            Provider2<TravelStateNavigator> travelStateNavigatorProvider,
            Provider2<PaymentMethodProvider> paymentMethodProviderProvider,
            Provider2<PaymentMethodsRepository> paymentMethodsRepositoryProvider,
            Provider2<AuthFlowFactory> authFlowFactoryProvider,
            Provider2<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
            Provider2<NordaVanView> nordaVanViewProvider,
            Provider2<ViewStateLookup> viewStateLookupProvider,
            Provider2<GPayConfigSource> gPayConfigSourceProvider,
            Provider2<VerificationStatusSource> verificationStatusSourceProvider,
            Provider2<AuthPresenterFactory> authPresenterFactoryProvider,
            Provider2<AvailableAssetsUseCase> availableAssetsUseCaseProvider,
            Provider2<BookAssetUseCase> bookAssetUseCaseProvider,
            Provider2<GPayPaymentProcessor> gPayPaymentProcessorProvider,
            Provider2<StringProvider> stringProviderProvider,
            Provider2<NordaVanUIValueProvider> nordaVanUIValueProviderProvider,
            Provider2<CurrentUserRepository> currentUserRepositoryProvider,
            Provider2<TimerFactory> timerFactoryProvider,
            Provider2<DevicePositionSource> devicePositionSourceProvider,
            Provider2<StateReader> stateReaderProvider,
            Provider2<MelvoVelCreationActions> melvoVelCreationActionsProvider,
            Provider2<AvailableStatsStorage> availableStatsStorageProvider,
            Provider2<TermsSource> termsSourceProvider,
            Provider2<JourneyUseCase> journeyUseCaseProvider,
            Provider2<SchedulerProvider2> schedulerProvider,
            Provider2<BannerCountUseCase> bannerCountUseCaseProvider,
            Provider2<DismissBannerUseCase> dismissBannerUseCaseProvider,
            Provider2<ShouldShowKtuExperienceUseCase> shouldShowKtuExperienceUseCaseProvider) {
        // Arguments are wrapped by line width, not by any grouping, so count positions rather than
        // lines when editing this call.
        return new JourneyViewModelFactory(
                module, reachabilityStatusSourceProvider, analyticsTrackerProvider, geofenceRegionsLookupProvider,
                notificationSourceProvider, executableProvider, productFlowNavigatorProvider,
                pendingViewActionStoreProvider, notificationSettingsGatewayProvider, asStateSourceProvider,
                assetNavigatorProvider, travelStateNavigatorProvider, paymentMethodProviderProvider,
                paymentMethodsRepositoryProvider, authFlowFactoryProvider, paymentMethodInformationGatewayProvider,
                nordaVanViewProvider, viewStateLookupProvider, gPayConfigSourceProvider,
                verificationStatusSourceProvider, authPresenterFactoryProvider, availableAssetsUseCaseProvider,
                bookAssetUseCaseProvider, gPayPaymentProcessorProvider, stringProviderProvider,
                nordaVanUIValueProviderProvider, currentUserRepositoryProvider, timerFactoryProvider,
                devicePositionSourceProvider, stateReaderProvider, melvoVelCreationActionsProvider,
                availableStatsStorageProvider, termsSourceProvider, journeyUseCaseProvider, schedulerProvider,
                bannerCountUseCaseProvider, dismissBannerUseCaseProvider, shouldShowKtuExperienceUseCaseProvider);
    }

    /**
     * Builds the presenter from instances that are already resolved, bypassing the providers, so a
     * caller holding instances need not wrap them. The module is called as an instance method, so
     * any state the given MibeNixModule carries applies to every presenter built through it.
     */
    public static MibeNixCheckoutPresenter provideJourneyViewModel(
            MibeNixModule instance,
            ReachabilityStatusSource reachabilityStatusSource,
            AnalyticsTracker analyticsTracker,
            GeofenceRegionsLookup geofenceRegionsLookup,
            NotificationSource notificationSource,
            Executable executable,
            ProductFlowNavigator productFlowNavigator,
            PendingViewActionStore pendingViewActionStore,
            NotificationSettingsGateway notificationSettingsGateway,
            AsStateSource asStateSource,
            AssetNavigator assetNavigator,
            TravelStateNavigator travelStateNavigator,
            PaymentMethodProvider paymentMethodProvider,
            PaymentMethodsRepository paymentMethodsRepository,
            AuthFlowFactory authFlowFactory,
            PaymentMethodInformationGateway paymentMethodInformationGateway,
            NordaVanView nordaVanView,
            ViewStateLookup viewStateLookup,
            GPayConfigSource gPayConfigSource,
            VerificationStatusSource verificationStatusSource,
            AuthPresenterFactory authPresenterFactory,
            AvailableAssetsUseCase availableAssetsUseCase,
            BookAssetUseCase bookAssetUseCase,
            GPayPaymentProcessor gPayPaymentProcessor,
            StringProvider stringProvider,
            NordaVanUIValueProvider nordaVanUIValueProvider,
            CurrentUserRepository currentUserRepository,
            TimerFactory timerFactory,
            DevicePositionSource devicePositionSource,
            StateReader stateReader,
            MelvoVelCreationActions melvoVelCreationActions,
            AvailableStatsStorage availableStatsStorage,
            TermsSource termsSource,
            JourneyUseCase journeyUseCase,
            SchedulerProvider2 schedulerProvider,
            BannerCountUseCase bannerCountUseCase,
            DismissBannerUseCase dismissBannerUseCase,
            ShouldShowKtuExperienceUseCase shouldShowKtuExperienceUseCase) {
        // The 37 values are plain parameters by this point, so no provider runs here. The module's
        // result goes through Preconditions2.checkProvidesReturn, and that is what this method
        // returns; nothing is stored.
        return Preconditions2.checkProvidesReturn(instance.provideNordaVanInteractor(
                reachabilityStatusSource, analyticsTracker, geofenceRegionsLookup, notificationSource,
                executable, productFlowNavigator, pendingViewActionStore, notificationSettingsGateway,
                asStateSource, assetNavigator, travelStateNavigator, paymentMethodProvider,
                paymentMethodsRepository, authFlowFactory, paymentMethodInformationGateway, nordaVanView,
                viewStateLookup, gPayConfigSource, verificationStatusSource, authPresenterFactory,
                availableAssetsUseCase, bookAssetUseCase, gPayPaymentProcessor, stringProvider,
                nordaVanUIValueProvider, currentUserRepository, timerFactory, devicePositionSource,
                stateReader, melvoVelCreationActions, availableStatsStorage, termsSource, journeyUseCase,
                schedulerProvider, bannerCountUseCase, dismissBannerUseCase, shouldShowKtuExperienceUseCase));
    }

    /**
     * Satisfies Factory<MibeNixCheckoutPresenter>, and is the only method that calls the
     * stored providers.
     */
    @Override
    public MibeNixCheckoutPresenter get() {
        // Java evaluates the provider calls left to right, so providers run in field order and all
        // 37 finish before the module is called. If the 20th, authPresenterFactoryProvider,
        // throws, the first 19 have already run and provideNordaVanInteractor is never reached.
        // Each get repeats every provider call, so whether presenters share instances depends on
        // the providers, not on this factory.
        return provideJourneyViewModel(
                this.module, this.reachabilityStatusSourceProvider.get(), this.analyticsTrackerProvider.get(),
                this.geofenceRegionsLookupProvider.get(), this.notificationSourceProvider.get(),
                this.executableProvider.get(), this.productFlowNavigatorProvider.get(),
                this.pendingViewActionStoreProvider.get(), this.notificationSettingsGatewayProvider.get(),
                this.asStateSourceProvider.get(), this.assetNavigatorProvider.get(),
                this.travelStateNavigatorProvider.get(), this.paymentMethodProviderProvider.get(),
                this.paymentMethodsRepositoryProvider.get(), this.authFlowFactoryProvider.get(),
                this.paymentMethodInformationGatewayProvider.get(), this.nordaVanViewProvider.get(),
                this.viewStateLookupProvider.get(), this.gPayConfigSourceProvider.get(),
                this.verificationStatusSourceProvider.get(), this.authPresenterFactoryProvider.get(),
                this.availableAssetsUseCaseProvider.get(), this.bookAssetUseCaseProvider.get(),
                this.gPayPaymentProcessorProvider.get(), this.stringProviderProvider.get(),
                this.nordaVanUIValueProviderProvider.get(), this.currentUserRepositoryProvider.get(),
                this.timerFactoryProvider.get(), this.devicePositionSourceProvider.get(),
                this.stateReaderProvider.get(), this.melvoVelCreationActionsProvider.get(),
                this.availableStatsStorageProvider.get(), this.termsSourceProvider.get(),
                this.journeyUseCaseProvider.get(), this.schedulerProvider.get(),
                this.bannerCountUseCaseProvider.get(), this.dismissBannerUseCaseProvider.get(),
                this.shouldShowKtuExperienceUseCaseProvider.get());
    }
}
