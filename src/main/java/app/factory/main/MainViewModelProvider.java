/*
 * Assembles the main ViewModel from 41 dependencies through
 * NordaVanModule.provideNordaVanViewModel. Construction only stores the module and one provider
 * per dependency. get() resolves all 41 providers in argument order and passes the plain values to
 * the static provide. The module here is a NordaVanModule, not the JourneyDependenciesModule that
 * JourneyViewModelFactory uses, and the two provideNordaVanViewModel calls take different argument
 * lists. No value is cached between calls.
 */
package app.factory.main;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;
import analytics.AnalyticsRepository;
import analytics2.AnalyticsTracker;
import app.advertising.AdvertisementLoader;
import app.analytics.journey.LastTrackedBannerTracker;
import app.applink2.AppLinkRouter;
import app.chatroom.PendingActionRouter;
import app.credit.usecase.VisibilityProvider;
import app.credit.usecase2.CreditStatusFetcher;
import app.estimation.CountdownUseCase;
import app.estimation.EstimateUseCase;
import app.hire.VerificationNavigator;
import app.journey.creation.GarraNexBStreamSource;
import app.journey.creation.GarraNexFStreamSource;
import app.journey.creation.StatesCollectorSource;
import app.journey.routing.TravelStateNavigator;
import app.journey.termination.TerminateLocallyUseCase;
import app.notification2.NotificationSettingsGateway;
import app.remotesettings2.RemoteSettingsReader;
import app.state2.StateReader;
import app.strings.StringProvider;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import checkout.events.CheckoutEventSource;
import com.cydaza.rider.permission.PermissionRequester2;
import devicePosition.DevicePositionSource;
import discounts.DiscountCodeSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.creation.CanOrderForOthersCondition;
import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import seldaza.AppNavigator;
import ixrodor.IxroDor;
import payment7.PaymentMethodSource;
import paymentmethod2.PaymentMethodInformationGateway;
import payments.psd2.Psd2Manager;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import stops2.StopRepository;
import userprofile.ActiveStatusUseCase;
import userprofile.ActiveStatusWriter;

public final class MainViewModelProvider implements c_2<ViewModel> {
    /**
     * Argument 1 of the module call. The provider fields follow the argument order, except that
     * module sits between argument 26 and argument 27.
     */
    public final Provider<NordaVanUIValueProvider> uiValueProviderProvider;
    /**
     * Argument 2. The UI value provider and the view also come first and second in
     * JourneyViewModelFactory.
     */
    public final Provider<NordaVanView> viewProvider;
    /**
     * Argument 3. It is in the same position in JourneyViewModelFactory.
     */
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Argument 4. JourneyViewModelFactory passes its device position source eighteenth instead.
     */
    public final Provider<DevicePositionSource> devicePositionSourceProvider;
    /**
     * Arguments 5 to 7 are the estimate use case, IxroDor and the pending action router, in field
     * order.
     */
    public final Provider<EstimateUseCase> estimateUseCaseProvider;
    public final Provider<IxroDor> ixroDorProvider;
    public final Provider<PendingActionRouter> pendingActionRouterProvider;
    /**
     * Argument 8. This is the same CurrentUserRepository type that CardRepositoryFactory consumes.
     */
    public final Provider<CurrentUserRepository> currentUserRepositoryProvider;
    /**
     * Argument 9. It is separate from the PaymentMethodSource passed as argument 36.
     */
    public final Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;
    /**
     * Argument 10.
     */
    public final Provider<StringProvider> stringProviderProvider;
    /**
     * Argument 11. JourneyViewModelFactory passes its TravelStateNavigator fourth.
     */
    public final Provider<TravelStateNavigator> travelStateNavigatorProvider;
    public final Provider<AppNavigator> appNavigatorProvider;
    /**
     * Argument 13. Its provider supplies a SchedulerProvider2, not the ThreadScheduler that the
     * core factories take.
     */
    public final Provider<SchedulerProvider2> threadSchedulerProvider;
    /**
     * Arguments 14 to 17 follow in field order: app link router, analytics repository, countdown
     * use case and checkout actions.
     */
    public final Provider<AppLinkRouter> appLinkRouterProvider;
    public final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    public final Provider<CountdownUseCase> countdownUseCaseProvider;
    public final Provider<CheckoutActions> checkoutActionsProvider;
    /**
     * Argument 18, followed by the view-state lookup as argument 19. QuaneVanFactory takes the
     * same ViewStateSink type.
     */
    public final Provider<ViewStateSink> viewStateSinkProvider;
    public final Provider<ViewStateLookup> viewStateLookupProvider;
    /**
     * Arguments 20 to 22 are the discount code source, the credit status fetcher and the
     * visibility provider.
     */
    public final Provider<DiscountCodeSource> discountCodeSourceProvider;
    public final Provider<CreditStatusFetcher> creditStatusFetcherProvider;
    public final Provider<VisibilityProvider> visibilityProviderProvider;
    /**
     * Argument 23. JourneyViewModelFactory passes its RemoteSettingsReader nineteenth.
     */
    public final Provider<RemoteSettingsReader> remoteSettingsReaderProvider;
    /**
     * Argument 24.
     */
    public final Provider<StopRepository> stopRepositoryProvider;
    /**
     * Argument 25 is the active status use case and argument 26 is the active status writer. They
     * are the last arguments before the module field in the declarations.
     */
    public final Provider<ActiveStatusUseCase> activeStatusUseCaseProvider;
    public final Provider<ActiveStatusWriter> activeStatusWriterProvider;
    /**
     * Not a provider. The module is held directly and is the receiver of provideNordaVanViewModel
     * on every get(). Its position among the fields has no effect, since the constructor, create
     * and provide all take it first.
     */
    public final NordaVanModule module;
    /**
     * Argument 27. The fields from here to garraNexBStreamSourceProvider continue the argument
     * order through 41.
     */
    public final Provider<CheckoutEventSource> checkoutEventSourceProvider;
    /**
     * Argument 28, then the PSD2 manager as 29 and the GarraNexF stream source as 30.
     */
    public final Provider<StatesCollectorSource> statesCollectorSourceProvider;
    public final Provider<Psd2Manager> psd2ManagerProvider;
    public final Provider<GarraNexFStreamSource> garraNexFStreamSourceProvider;
    /**
     * Argument 31. It is the same StateReader type that QuaneVanFactory and
     * JourneyViewModelFactory take.
     */
    public final Provider<StateReader> stateReaderProvider;
    /**
     * Arguments 32 to 35 follow in field order: terminate-locally use case, onboarding status
     * checker, advertisement loader and last tracked banner tracker.
     */
    public final Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider;
    public final Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    public final Provider<AdvertisementLoader> advertisementLoaderProvider;
    public final Provider<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider;
    /**
     * Argument 36, the type SourceViewModelProvider builds from a payment method repository.
     */
    public final Provider<PaymentMethodSource> paymentMethodSourceProvider;
    /**
     * Argument 37, the type CardRepositoryFactory builds.
     */
    public final Provider<CanOrderForOthersCondition> canOrderForOthersConditionProvider;
    /**
     * Argument 38.
     */
    public final Provider<NotificationSettingsGateway> notificationSettingsGatewayProvider;
    /**
     * Argument 39. JourneyViewModelFactory takes PermissionRequester2 as its argument 20.
     */
    public final Provider<PermissionRequester2> permissionRequesterProvider;
    /**
     * Argument 40.
     */
    public final Provider<VerificationNavigator> verificationNavigatorProvider;
    /**
     * Argument 41, the last one. Its GarraNexF counterpart is argument 30.
     */
    public final Provider<GarraNexBStreamSource> garraNexBStreamSourceProvider;

    /**
     * Takes the module first and then the 41 providers in argument order. It stores each one
     * without calling get() on any of them.
     */
    public MainViewModelProvider(NordaVanModule module, Provider<NordaVanUIValueProvider> uiValueProviderProvider,
            Provider<NordaVanView> viewProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<DevicePositionSource> devicePositionSourceProvider, Provider<EstimateUseCase> estimateUseCaseProvider,
            Provider<IxroDor> ixroDorProvider, Provider<PendingActionRouter> pendingActionRouterProvider,
            Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
            Provider<StringProvider> stringProviderProvider, Provider<TravelStateNavigator> travelStateNavigatorProvider,
            Provider<AppNavigator> appNavigatorProvider, Provider<SchedulerProvider2> threadSchedulerProvider,
            Provider<AppLinkRouter> appLinkRouterProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<CountdownUseCase> countdownUseCaseProvider, Provider<CheckoutActions> checkoutActionsProvider,
            Provider<ViewStateSink> viewStateSinkProvider, Provider<ViewStateLookup> viewStateLookupProvider,
            Provider<DiscountCodeSource> discountCodeSourceProvider, Provider<CreditStatusFetcher> creditStatusFetcherProvider,
            Provider<VisibilityProvider> visibilityProviderProvider, Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
            Provider<StopRepository> stopRepositoryProvider, Provider<ActiveStatusUseCase> activeStatusUseCaseProvider,
            Provider<ActiveStatusWriter> activeStatusWriterProvider, Provider<CheckoutEventSource> checkoutEventSourceProvider,
            Provider<StatesCollectorSource> statesCollectorSourceProvider, Provider<Psd2Manager> psd2ManagerProvider,
            Provider<GarraNexFStreamSource> garraNexFStreamSourceProvider, Provider<StateReader> stateReaderProvider,
            Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider,
            Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider,
            Provider<AdvertisementLoader> advertisementLoaderProvider,
            Provider<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider,
            Provider<PaymentMethodSource> paymentMethodSourceProvider,
            Provider<CanOrderForOthersCondition> canOrderForOthersConditionProvider,
            Provider<NotificationSettingsGateway> notificationSettingsGatewayProvider,
            Provider<PermissionRequester2> permissionRequesterProvider, Provider<VerificationNavigator> verificationNavigatorProvider,
            Provider<GarraNexBStreamSource> garraNexBStreamSourceProvider) {
        this.module = module;
        this.uiValueProviderProvider = uiValueProviderProvider;
        this.viewProvider = viewProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.devicePositionSourceProvider = devicePositionSourceProvider;
        this.estimateUseCaseProvider = estimateUseCaseProvider;
        this.ixroDorProvider = ixroDorProvider;
        this.pendingActionRouterProvider = pendingActionRouterProvider;
        this.currentUserRepositoryProvider = currentUserRepositoryProvider;
        this.paymentMethodInformationGatewayProvider = paymentMethodInformationGatewayProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.travelStateNavigatorProvider = travelStateNavigatorProvider;
        this.appNavigatorProvider = appNavigatorProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
        this.appLinkRouterProvider = appLinkRouterProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.countdownUseCaseProvider = countdownUseCaseProvider;
        this.checkoutActionsProvider = checkoutActionsProvider;
        this.viewStateSinkProvider = viewStateSinkProvider;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.discountCodeSourceProvider = discountCodeSourceProvider;
        this.creditStatusFetcherProvider = creditStatusFetcherProvider;
        this.visibilityProviderProvider = visibilityProviderProvider;
        this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.activeStatusUseCaseProvider = activeStatusUseCaseProvider;
        this.activeStatusWriterProvider = activeStatusWriterProvider;
        this.checkoutEventSourceProvider = checkoutEventSourceProvider;
        this.statesCollectorSourceProvider = statesCollectorSourceProvider;
        this.psd2ManagerProvider = psd2ManagerProvider;
        this.garraNexFStreamSourceProvider = garraNexFStreamSourceProvider;
        this.stateReaderProvider = stateReaderProvider;
        this.terminateLocallyUseCaseProvider = terminateLocallyUseCaseProvider;
        this.onboardingStatusCheckerProvider = onboardingStatusCheckerProvider;
        this.advertisementLoaderProvider = advertisementLoaderProvider;
        this.lastTrackedBannerTrackerProvider = lastTrackedBannerTrackerProvider;
        this.paymentMethodSourceProvider = paymentMethodSourceProvider;
        this.canOrderForOthersConditionProvider = canOrderForOthersConditionProvider;
        this.notificationSettingsGatewayProvider = notificationSettingsGatewayProvider;
        this.permissionRequesterProvider = permissionRequesterProvider;
        this.verificationNavigatorProvider = verificationNavigatorProvider;
        this.garraNexBStreamSourceProvider = garraNexBStreamSourceProvider;
    }

    /**
     * Returns a new instance on each call, forwarding all 42 parameters to the constructor
     * unchanged.
     */
    public static MainViewModelProvider create(NordaVanModule module,
            Provider<NordaVanUIValueProvider> uiValueProviderProvider, Provider<NordaVanView> viewProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DevicePositionSource> devicePositionSourceProvider,
            Provider<EstimateUseCase> estimateUseCaseProvider, Provider<IxroDor> ixroDorProvider,
            Provider<PendingActionRouter> pendingActionRouterProvider, Provider<CurrentUserRepository> currentUserRepositoryProvider,
            Provider<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
            Provider<StringProvider> stringProviderProvider, Provider<TravelStateNavigator> travelStateNavigatorProvider,
            Provider<AppNavigator> appNavigatorProvider, Provider<SchedulerProvider2> threadSchedulerProvider,
            Provider<AppLinkRouter> appLinkRouterProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider,
            Provider<CountdownUseCase> countdownUseCaseProvider, Provider<CheckoutActions> checkoutActionsProvider,
            Provider<ViewStateSink> viewStateSinkProvider, Provider<ViewStateLookup> viewStateLookupProvider,
            Provider<DiscountCodeSource> discountCodeSourceProvider, Provider<CreditStatusFetcher> creditStatusFetcherProvider,
            Provider<VisibilityProvider> visibilityProviderProvider, Provider<RemoteSettingsReader> remoteSettingsReaderProvider,
            Provider<StopRepository> stopRepositoryProvider, Provider<ActiveStatusUseCase> activeStatusUseCaseProvider,
            Provider<ActiveStatusWriter> activeStatusWriterProvider, Provider<CheckoutEventSource> checkoutEventSourceProvider,
            Provider<StatesCollectorSource> statesCollectorSourceProvider, Provider<Psd2Manager> psd2ManagerProvider,
            Provider<GarraNexFStreamSource> garraNexFStreamSourceProvider, Provider<StateReader> stateReaderProvider,
            Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider,
            Provider<OnboardingStatusChecker> onboardingStatusCheckerProvider,
            Provider<AdvertisementLoader> advertisementLoaderProvider,
            Provider<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider,
            Provider<PaymentMethodSource> paymentMethodSourceProvider,
            Provider<CanOrderForOthersCondition> canOrderForOthersConditionProvider,
            Provider<NotificationSettingsGateway> notificationSettingsGatewayProvider,
            Provider<PermissionRequester2> permissionRequesterProvider, Provider<VerificationNavigator> verificationNavigatorProvider,
            Provider<GarraNexBStreamSource> garraNexBStreamSourceProvider) {
        return new MainViewModelProvider(module, uiValueProviderProvider, viewProvider, analyticsTrackerProvider,
                devicePositionSourceProvider, estimateUseCaseProvider, ixroDorProvider,
                pendingActionRouterProvider, currentUserRepositoryProvider, paymentMethodInformationGatewayProvider,
                stringProviderProvider, travelStateNavigatorProvider, appNavigatorProvider, threadSchedulerProvider,
                appLinkRouterProvider, analyticsRepositoryProvider, countdownUseCaseProvider, checkoutActionsProvider,
                viewStateSinkProvider, viewStateLookupProvider, discountCodeSourceProvider, creditStatusFetcherProvider,
                visibilityProviderProvider, remoteSettingsReaderProvider, stopRepositoryProvider,
                activeStatusUseCaseProvider, activeStatusWriterProvider, checkoutEventSourceProvider,
                statesCollectorSourceProvider, psd2ManagerProvider, garraNexFStreamSourceProvider,
                stateReaderProvider, terminateLocallyUseCaseProvider, onboardingStatusCheckerProvider,
                advertisementLoaderProvider, lastTrackedBannerTrackerProvider, paymentMethodSourceProvider,
                canOrderForOthersConditionProvider, notificationSettingsGatewayProvider, permissionRequesterProvider,
                verificationNavigatorProvider, garraNexBStreamSourceProvider);
    }

    /**
     * Static, so it can build the ViewModel from plain values without any provider. The parameter
     * list mirrors the constructor's, minus the Provider wrappers.
     */
    public static ViewModel provide(NordaVanModule module, NordaVanUIValueProvider uiValueProvider,
            NordaVanView view, AnalyticsTracker analyticsTracker, DevicePositionSource devicePositionSource,
            EstimateUseCase estimateUseCase, IxroDor ixroDor,
            PendingActionRouter pendingActionRouter, CurrentUserRepository currentUserRepository,
            PaymentMethodInformationGateway paymentMethodInformationGateway, StringProvider stringProvider,
            TravelStateNavigator travelStateNavigator, AppNavigator appNavigator, SchedulerProvider2 threadScheduler,
            AppLinkRouter appLinkRouter, AnalyticsRepository analyticsRepository, CountdownUseCase countdownUseCase,
            CheckoutActions checkoutActions, ViewStateSink viewStateSink, ViewStateLookup viewStateLookup,
            DiscountCodeSource discountCodeSource, CreditStatusFetcher creditStatusFetcher,
            VisibilityProvider visibilityProvider, RemoteSettingsReader remoteSettingsReader,
            StopRepository stopRepository, ActiveStatusUseCase activeStatusUseCase,
            ActiveStatusWriter activeStatusWriter, CheckoutEventSource checkoutEventSource,
            StatesCollectorSource statesCollectorSource, Psd2Manager psd2Manager,
            GarraNexFStreamSource garraNexFStreamSource, StateReader stateReader,
            TerminateLocallyUseCase terminateLocallyUseCase, OnboardingStatusChecker onboardingStatusChecker,
            AdvertisementLoader advertisementLoader, LastTrackedBannerTracker lastTrackedBannerTracker,
            PaymentMethodSource paymentMethodSource, CanOrderForOthersCondition canOrderForOthersCondition,
            NotificationSettingsGateway notificationSettingsGateway, PermissionRequester2 permissionRequester,
            VerificationNavigator verificationNavigator, GarraNexBStreamSource garraNexBStreamSource) {
        // The module's result goes through Preconditions2.checkProvidesReturn before it is returned.
        return Preconditions2.checkProvidesReturn(module.provideNordaVanViewModel(uiValueProvider, view, analyticsTracker, devicePositionSource,
                estimateUseCase, ixroDor, pendingActionRouter, currentUserRepository,
                paymentMethodInformationGateway, stringProvider, travelStateNavigator, appNavigator, threadScheduler,
                appLinkRouter, analyticsRepository, countdownUseCase, checkoutActions, viewStateSink, viewStateLookup,
                discountCodeSource, creditStatusFetcher, visibilityProvider, remoteSettingsReader, stopRepository,
                activeStatusUseCase, activeStatusWriter, checkoutEventSource, statesCollectorSource, psd2Manager,
                garraNexFStreamSource, stateReader, terminateLocallyUseCase, onboardingStatusChecker,
                advertisementLoader, lastTrackedBannerTracker, paymentMethodSource, canOrderForOthersCondition,
                notificationSettingsGateway, permissionRequester, verificationNavigator, garraNexBStreamSource));
    }

    @Override
    public ViewModel get() {
        // Resolves the 41 providers left to right before calling provide. A provider that throws
        // stops the call before the module runs, and the providers after it are never asked.
        return provide(this.module, this.uiValueProviderProvider.get(), this.viewProvider.get(),
                this.analyticsTrackerProvider.get(), this.devicePositionSourceProvider.get(),
                this.estimateUseCaseProvider.get(), this.ixroDorProvider.get(),
                this.pendingActionRouterProvider.get(), this.currentUserRepositoryProvider.get(),
                this.paymentMethodInformationGatewayProvider.get(), this.stringProviderProvider.get(),
                this.travelStateNavigatorProvider.get(), this.appNavigatorProvider.get(),
                this.threadSchedulerProvider.get(), this.appLinkRouterProvider.get(),
                this.analyticsRepositoryProvider.get(), this.countdownUseCaseProvider.get(),
                this.checkoutActionsProvider.get(), this.viewStateSinkProvider.get(),
                this.viewStateLookupProvider.get(), this.discountCodeSourceProvider.get(),
                this.creditStatusFetcherProvider.get(), this.visibilityProviderProvider.get(),
                this.remoteSettingsReaderProvider.get(), this.stopRepositoryProvider.get(),
                this.activeStatusUseCaseProvider.get(), this.activeStatusWriterProvider.get(),
                this.checkoutEventSourceProvider.get(), this.statesCollectorSourceProvider.get(),
                this.psd2ManagerProvider.get(), this.garraNexFStreamSourceProvider.get(),
                this.stateReaderProvider.get(), this.terminateLocallyUseCaseProvider.get(),
                this.onboardingStatusCheckerProvider.get(), this.advertisementLoaderProvider.get(),
                this.lastTrackedBannerTrackerProvider.get(), this.paymentMethodSourceProvider.get(),
                this.canOrderForOthersConditionProvider.get(), this.notificationSettingsGatewayProvider.get(),
                this.permissionRequesterProvider.get(), this.verificationNavigatorProvider.get(),
                this.garraNexBStreamSourceProvider.get());
    }
}
