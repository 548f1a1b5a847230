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
import di.e_2;
import di.f;
import journey.creation.CanOrderForOthersCondition;
import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import seldaza.AppNavigator;
import ixrodor.IxroDor;
import payment7.PaymentMethodSource;
import paymentmethod2.PaymentMethodInformationGateway;
import payments.psd2.Psd2Manager;
import scheduling.ThreadScheduler;
import britelor.OnboardingStatusChecker;
import stops2.StopRepository;
import userprofile.ActiveStatusUseCase;
import userprofile.ActiveStatusWriter;

/**
 * Builds the ViewModel returned by module.provideMainViewModel, resolving 41 f handles on each
 * get.
 */
public final class MainViewModelProvider implements c_2<ViewModel> {
    public final f<NordaVanUIValueProvider> uiValueProviderProvider;
    public final f<NordaVanView> viewProvider;
    public final f<AnalyticsTracker> analyticsTrackerProvider;
    public final f<DevicePositionSource> devicePositionSourceProvider;
    public final f<EstimateUseCase> estimateUseCaseProvider;
    public final f<IxroDor> ixroDorProvider;
    public final f<PendingActionRouter> pendingActionRouterProvider;
    public final f<CurrentUserRepository> currentUserRepositoryProvider;
    public final f<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider;
    public final f<StringProvider> stringProviderProvider;
    public final f<TravelStateNavigator> travelStateNavigatorProvider;
    public final f<AppNavigator> appNavigatorProvider;
    public final f<ThreadScheduler> threadSchedulerProvider;
    public final f<AppLinkRouter> appLinkRouterProvider;
    public final f<AnalyticsRepository> analyticsRepositoryProvider;
    public final f<CountdownUseCase> countdownUseCaseProvider;
    public final f<CheckoutActions> checkoutActionsProvider;
    public final f<ViewStateSink> viewStateSinkProvider;
    public final f<ViewStateLookup> viewStateLookupProvider;
    public final f<DiscountCodeSource> discountCodeSourceProvider;
    public final f<CreditStatusFetcher> creditStatusFetcherProvider;
    public final f<VisibilityProvider> visibilityProviderProvider;
    public final f<RemoteSettingsReader> remoteSettingsReaderProvider;
    public final f<StopRepository> stopRepositoryProvider;
    public final f<ActiveStatusUseCase> activeStatusUseCaseProvider;
    public final f<ActiveStatusWriter> activeStatusWriterProvider;
    /**
     * Held directly rather than as an f handle, so the same module instance serves every get.
     */
    public final NordaVanModule module;
    public final f<CheckoutEventSource> checkoutEventSourceProvider;
    public final f<StatesCollectorSource> statesCollectorSourceProvider;
    public final f<Psd2Manager> psd2ManagerProvider;
    public final f<GarraNexFStreamSource> garraNexFStreamSourceProvider;
    public final f<StateReader> stateReaderProvider;
    public final f<TerminateLocallyUseCase> terminateLocallyUseCaseProvider;
    public final f<OnboardingStatusChecker> onboardingStatusCheckerProvider;
    public final f<AdvertisementLoader> advertisementLoaderProvider;
    public final f<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider;
    public final f<PaymentMethodSource> paymentMethodSourceProvider;
    public final f<CanOrderForOthersCondition> canOrderForOthersConditionProvider;
    public final f<NotificationSettingsGateway> notificationSettingsGatewayProvider;
    public final f<PermissionRequester2> permissionRequesterProvider;
    public final f<VerificationNavigator> verificationNavigatorProvider;
    public final f<GarraNexBStreamSource> garraNexBStreamSourceProvider;

    /**
     * Stores each argument as given, with no checks. Parameters are positional: a new dependency
     * needs a field, a parameter here, in create and in provide, and an argument in get, all at
     * the same position.
     */
    public MainViewModelProvider(NordaVanModule module, f<NordaVanUIValueProvider> uiValueProviderProvider,
            f<NordaVanView> viewProvider, f<AnalyticsTracker> analyticsTrackerProvider,
            f<DevicePositionSource> devicePositionSourceProvider, f<EstimateUseCase> estimateUseCaseProvider,
            f<IxroDor> ixroDorProvider, f<PendingActionRouter> pendingActionRouterProvider,
            f<CurrentUserRepository> currentUserRepositoryProvider,
            f<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
            f<StringProvider> stringProviderProvider, f<TravelStateNavigator> travelStateNavigatorProvider,
            f<AppNavigator> appNavigatorProvider, f<ThreadScheduler> threadSchedulerProvider,
            f<AppLinkRouter> appLinkRouterProvider, f<AnalyticsRepository> analyticsRepositoryProvider,
            f<CountdownUseCase> countdownUseCaseProvider, f<CheckoutActions> checkoutActionsProvider,
            f<ViewStateSink> viewStateSinkProvider, f<ViewStateLookup> viewStateLookupProvider,
            f<DiscountCodeSource> discountCodeSourceProvider, f<CreditStatusFetcher> creditStatusFetcherProvider,
            f<VisibilityProvider> visibilityProviderProvider, f<RemoteSettingsReader> remoteSettingsReaderProvider,
            f<StopRepository> stopRepositoryProvider, f<ActiveStatusUseCase> activeStatusUseCaseProvider,
            f<ActiveStatusWriter> activeStatusWriterProvider, f<CheckoutEventSource> checkoutEventSourceProvider,
            f<StatesCollectorSource> statesCollectorSourceProvider, f<Psd2Manager> psd2ManagerProvider,
            f<GarraNexFStreamSource> garraNexFStreamSourceProvider, f<StateReader> stateReaderProvider,
            f<TerminateLocallyUseCase> terminateLocallyUseCaseProvider,
            f<OnboardingStatusChecker> onboardingStatusCheckerProvider,
            f<AdvertisementLoader> advertisementLoaderProvider,
            f<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider,
            f<PaymentMethodSource> paymentMethodSourceProvider,
            f<CanOrderForOthersCondition> canOrderForOthersConditionProvider,
            f<NotificationSettingsGateway> notificationSettingsGatewayProvider,
            f<PermissionRequester2> permissionRequesterProvider, f<VerificationNavigator> verificationNavigatorProvider,
            f<GarraNexBStreamSource> garraNexBStreamSourceProvider) {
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
     * Takes the same parameters in the same order as the constructor, so both must change
     * together.
     */
    public static MainViewModelProvider create(NordaVanModule module,
            f<NordaVanUIValueProvider> uiValueProviderProvider, f<NordaVanView> viewProvider,
            f<AnalyticsTracker> analyticsTrackerProvider, f<DevicePositionSource> devicePositionSourceProvider,
            f<EstimateUseCase> estimateUseCaseProvider, f<IxroDor> ixroDorProvider,
            f<PendingActionRouter> pendingActionRouterProvider, f<CurrentUserRepository> currentUserRepositoryProvider,
            f<PaymentMethodInformationGateway> paymentMethodInformationGatewayProvider,
            f<StringProvider> stringProviderProvider, f<TravelStateNavigator> travelStateNavigatorProvider,
            f<AppNavigator> appNavigatorProvider, f<ThreadScheduler> threadSchedulerProvider,
            f<AppLinkRouter> appLinkRouterProvider, f<AnalyticsRepository> analyticsRepositoryProvider,
            f<CountdownUseCase> countdownUseCaseProvider, f<CheckoutActions> checkoutActionsProvider,
            f<ViewStateSink> viewStateSinkProvider, f<ViewStateLookup> viewStateLookupProvider,
            f<DiscountCodeSource> discountCodeSourceProvider, f<CreditStatusFetcher> creditStatusFetcherProvider,
            f<VisibilityProvider> visibilityProviderProvider, f<RemoteSettingsReader> remoteSettingsReaderProvider,
            f<StopRepository> stopRepositoryProvider, f<ActiveStatusUseCase> activeStatusUseCaseProvider,
            f<ActiveStatusWriter> activeStatusWriterProvider, f<CheckoutEventSource> checkoutEventSourceProvider,
            f<StatesCollectorSource> statesCollectorSourceProvider, f<Psd2Manager> psd2ManagerProvider,
            f<GarraNexFStreamSource> garraNexFStreamSourceProvider, f<StateReader> stateReaderProvider,
            f<TerminateLocallyUseCase> terminateLocallyUseCaseProvider,
            f<OnboardingStatusChecker> onboardingStatusCheckerProvider,
            f<AdvertisementLoader> advertisementLoaderProvider,
            f<LastTrackedBannerTracker> lastTrackedBannerTrackerProvider,
            f<PaymentMethodSource> paymentMethodSourceProvider,
            f<CanOrderForOthersCondition> canOrderForOthersConditionProvider,
            f<NotificationSettingsGateway> notificationSettingsGatewayProvider,
            f<PermissionRequester2> permissionRequesterProvider, f<VerificationNavigator> verificationNavigatorProvider,
            f<GarraNexBStreamSource> garraNexBStreamSourceProvider) {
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
     * Static, so the ViewModel can be built from plain values without an instance. module is only
     * the receiver, and the other 41 values pass on in this order.
     */
    public static ViewModel provide(NordaVanModule module, NordaVanUIValueProvider uiValueProvider,
            NordaVanView view, AnalyticsTracker analyticsTracker, DevicePositionSource devicePositionSource,
            EstimateUseCase estimateUseCase, IxroDor ixroDor,
            PendingActionRouter pendingActionRouter, CurrentUserRepository currentUserRepository,
            PaymentMethodInformationGateway paymentMethodInformationGateway, StringProvider stringProvider,
            TravelStateNavigator travelStateNavigator, AppNavigator appNavigator, ThreadScheduler threadScheduler,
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
        // The module's result goes through e_2.e before it is returned.
        return e_2.e(module.provideMainViewModel(uiValueProvider, view, analyticsTracker, devicePositionSource,
                estimateUseCase, ixroDor, pendingActionRouter, currentUserRepository,
                paymentMethodInformationGateway, stringProvider, travelStateNavigator, appNavigator, threadScheduler,
                appLinkRouter, analyticsRepository, countdownUseCase, checkoutActions, viewStateSink, viewStateLookup,
                discountCodeSource, creditStatusFetcher, visibilityProvider, remoteSettingsReader, stopRepository,
                activeStatusUseCase, activeStatusWriter, checkoutEventSource, statesCollectorSource, psd2Manager,
                garraNexFStreamSource, stateReader, terminateLocallyUseCase, onboardingStatusChecker,
                advertisementLoader, lastTrackedBannerTracker, paymentMethodSource, canOrderForOthersCondition,
                notificationSettingsGateway, permissionRequester, verificationNavigator, garraNexBStreamSource));
    }

    /**
     * Calls get on every f field on each call, in parameter order, and hands the values to
     * provide. Whether the ViewModel or its dependencies are shared across calls depends on the
     * module and the handles, not on this class.
     */
    @Override
    public ViewModel get() {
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
