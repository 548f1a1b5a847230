package app.di.factories;

import androidx.lifecycle.ViewModel;

import app.advertising.AdvertisementLoader;
import app.applink2.AppLinkRouter;
import app.chatroom.PendingActionRouter;
import app.estimation.CountdownUseCase;
import app.hire.VerificationNavigator;
import app.journey.creation.GarraNexBStreamSource;
import app.journey.creation.GarraNexFStreamSource;
import app.journey.routing.TravelStateNavigator;
import app.journey.termination.TerminateLocallyUseCase;
import app.navigation.TagStack;
import app.notification2.NotificationSettingsGateway;
import app.state2.StateReader;
import app.strings.StringProvider;
import app.util.TimerFactory;
import account.CurrentUserRepository;
import analytics.AnalyticsRepository;
import analytics2.AnalyticsTracker;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import checkout.events.CheckoutEventSource;
import com.cydaza.rider.permission.PermissionRequester2;
import devicePosition.DevicePositionSource;
import discounts.DiscountCodeSource;
import di.c_2;
import di.e_2;
import di.f;
import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import seldaza.AppNavigator;
import ixrodor.IxroDor;
import payments.psd2.Psd2Manager;
import checkout4.CheckoutRepository;
import scheduling.SchedulerProvider2;
import britelor.OnboardingStatusChecker;
import stops2.StopRepository;
import userprofile.ActiveStatusWriter;

/**
 * Builds the journey creation ViewModel from a NordaVanModule and 34 dependency holders.
 * Fields are matched to the constructor and create arguments by position and type, not by name.
 * For example, sessionManager holds the NordaVanUIValueProvider, tripStore holds the
 * NordaVanView, and experimentsProvider holds the TimerFactory.
 */
public final class ViewModelFactory implements c_2<ViewModel> {
    /**
     * The module is stored as is and used directly in get(). It is the only field that is never
     * unwrapped with get().
     */
    public final NordaVanModule module;
    public final f<NordaVanUIValueProvider> sessionManager;
    public final f<NordaVanView> tripStore;
    public final f<CheckoutActions> ridesRepository;
    public final f<TravelStateNavigator> profileRepository;
    public final f<AppNavigator> paymentsCache;
    public final f<AppLinkRouter> locationTracker;
    public final f<CheckoutRepository> notificationsManager;
    public final f<StopRepository> settingsStore;
    public final f<DevicePositionSource> analyticsTracker;
    public final f<SchedulerProvider2> walletProvider;
    public final f<StringProvider> dispatcher;
    public final f<CurrentUserRepository> surveyProvider;
    public final f<ViewStateLookup> locationService;
    public final f<StateReader> tariffProvider;
    public final f<IxroDor> couponsProvider;
    public final f<DiscountCodeSource> favoritesProvider;
    public final f<AdvertisementLoader> chatProvider;
    public final f<PendingActionRouter> inboxProvider;
    public final f<Psd2Manager> pricingProvider;
    public final f<AnalyticsTracker> sharedPrefs;
    public final f<ActiveStatusWriter> featureFlags;
    public final f<ViewStateSink> mapsConfig;
    public final f<AnalyticsRepository> authProvider;
    public final f<OnboardingStatusChecker> promoProvider;
    public final f<CountdownUseCase> vehicleProvider;
    public final f<NotificationSettingsGateway> routeProvider;
    public final f<PermissionRequester2> permissionChecker;
    public final f<TagStack> tipsProvider;
    public final f<CheckoutEventSource> referralProvider;
    public final f<GarraNexFStreamSource> documentsProvider;
    public final f<GarraNexBStreamSource> supportProvider;
    public final f<VerificationNavigator> notificationsProvider;
    public final f<TerminateLocallyUseCase> clockProvider;
    public final f<TimerFactory> experimentsProvider;

    /**
     * Parameter order here must match create and the order in which get() reads the fields back.
     * The 34 declared types all differ, so swapping two arguments fails to compile unless one type
     * is assignable to the other.
     */
    public ViewModelFactory(NordaVanModule nordaVanModule, f<NordaVanUIValueProvider> provider, f<NordaVanView> provider2, f<CheckoutActions> provider3, f<TravelStateNavigator> provider4, f<AppNavigator> provider5, f<AppLinkRouter> provider6, f<CheckoutRepository> provider7, f<StopRepository> provider8, f<DevicePositionSource> provider9, f<SchedulerProvider2> provider10, f<StringProvider> provider11, f<CurrentUserRepository> provider12, f<ViewStateLookup> provider13, f<StateReader> provider14, f<IxroDor> provider15, f<DiscountCodeSource> provider16, f<AdvertisementLoader> provider17, f<PendingActionRouter> provider18, f<Psd2Manager> provider19, f<AnalyticsTracker> provider20, f<ActiveStatusWriter> provider21, f<ViewStateSink> provider22, f<AnalyticsRepository> provider23, f<OnboardingStatusChecker> provider24, f<CountdownUseCase> provider25, f<NotificationSettingsGateway> provider26, f<PermissionRequester2> provider27, f<TagStack> provider28, f<CheckoutEventSource> provider29, f<GarraNexFStreamSource> provider30, f<GarraNexBStreamSource> provider31, f<VerificationNavigator> provider32, f<TerminateLocallyUseCase> provider33, f<TimerFactory> provider34) {
        this.module = nordaVanModule;
        this.sessionManager = provider;
        this.tripStore = provider2;
        this.ridesRepository = provider3;
        this.profileRepository = provider4;
        this.paymentsCache = provider5;
        this.locationTracker = provider6;
        this.notificationsManager = provider7;
        this.settingsStore = provider8;
        this.analyticsTracker = provider9;
        this.walletProvider = provider10;
        this.dispatcher = provider11;
        this.surveyProvider = provider12;
        this.locationService = provider13;
        this.tariffProvider = provider14;
        this.couponsProvider = provider15;
        this.favoritesProvider = provider16;
        this.chatProvider = provider17;
        this.inboxProvider = provider18;
        this.pricingProvider = provider19;
        this.sharedPrefs = provider20;
        this.featureFlags = provider21;
        this.mapsConfig = provider22;
        this.authProvider = provider23;
        this.promoProvider = provider24;
        this.vehicleProvider = provider25;
        this.routeProvider = provider26;
        this.permissionChecker = provider27;
        this.tipsProvider = provider28;
        this.referralProvider = provider29;
        this.documentsProvider = provider30;
        this.supportProvider = provider31;
        this.notificationsProvider = provider32;
        this.clockProvider = provider33;
        this.experimentsProvider = provider34;
    }

    /**
     * Static entry point with the same parameter list as the constructor. It only calls the
     * constructor and adds nothing else.
     */
    public static ViewModelFactory create(NordaVanModule nordaVanModule, f<NordaVanUIValueProvider> provider, f<NordaVanView> provider2, f<CheckoutActions> provider3, f<TravelStateNavigator> provider4, f<AppNavigator> provider5, f<AppLinkRouter> provider6, f<CheckoutRepository> provider7, f<StopRepository> provider8, f<DevicePositionSource> provider9, f<SchedulerProvider2> provider10, f<StringProvider> provider11, f<CurrentUserRepository> provider12, f<ViewStateLookup> provider13, f<StateReader> provider14, f<IxroDor> provider15, f<DiscountCodeSource> provider16, f<AdvertisementLoader> provider17, f<PendingActionRouter> provider18, f<Psd2Manager> provider19, f<AnalyticsTracker> provider20, f<ActiveStatusWriter> provider21, f<ViewStateSink> provider22, f<AnalyticsRepository> provider23, f<OnboardingStatusChecker> provider24, f<CountdownUseCase> provider25, f<NotificationSettingsGateway> provider26, f<PermissionRequester2> provider27, f<TagStack> provider28, f<CheckoutEventSource> provider29, f<GarraNexFStreamSource> provider30, f<GarraNexBStreamSource> provider31, f<VerificationNavigator> provider32, f<TerminateLocallyUseCase> provider33, f<TimerFactory> provider34) {
        return new ViewModelFactory(nordaVanModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34);
    }

    /**
     * Takes dependencies that are already resolved, so it can be called without any holders.
     * Arguments reach provideNordaVanViewModel in the same order, and the module's result
     * goes through e_2.e before it is returned.
     */
    public static ViewModel createViewModel(NordaVanModule nordaVanModule, NordaVanUIValueProvider nordaVanUIValueProvider, NordaVanView nordaVanView, CheckoutActions checkoutActions, TravelStateNavigator travelStateNavigator, AppNavigator appNavigator, AppLinkRouter appLinkRouter, CheckoutRepository checkoutRepository, StopRepository stopRepository, DevicePositionSource devicePositionSource, SchedulerProvider2 schedulerProvider2, StringProvider stringProvider, CurrentUserRepository currentUserRepository, ViewStateLookup viewStateLookup, StateReader stateReader, IxroDor ixroDor, DiscountCodeSource discountCodeSource, AdvertisementLoader advertisementLoader, PendingActionRouter pendingActionRouter, Psd2Manager psd2Manager, AnalyticsTracker analyticsTracker, ActiveStatusWriter activeStatusWriter, ViewStateSink viewStateSink, AnalyticsRepository analyticsRepository, OnboardingStatusChecker onboardingStatusChecker, CountdownUseCase countdownUseCase, NotificationSettingsGateway notificationSettingsGateway, PermissionRequester2 permissionRequester2, TagStack tagStack, CheckoutEventSource checkoutEventSource, GarraNexFStreamSource garraNexFStreamSource, GarraNexBStreamSource garraNexBStreamSource, VerificationNavigator verificationNavigator, TerminateLocallyUseCase terminateLocallyUseCase, TimerFactory timerFactory) {
        return e_2.e(nordaVanModule.provideNordaVanViewModel(nordaVanUIValueProvider, nordaVanView, checkoutActions, travelStateNavigator, appNavigator, appLinkRouter, checkoutRepository, stopRepository, devicePositionSource, schedulerProvider2, stringProvider, currentUserRepository, viewStateLookup, stateReader, ixroDor, discountCodeSource, advertisementLoader, pendingActionRouter, psd2Manager, analyticsTracker, activeStatusWriter, viewStateSink, analyticsRepository, onboardingStatusChecker, countdownUseCase, notificationSettingsGateway, permissionRequester2, tagStack, checkoutEventSource, garraNexFStreamSource, garraNexBStreamSource, verificationNavigator, terminateLocallyUseCase, timerFactory));
    }

    /**
     * Every call unwraps all 34 holders and calls the module again. Whether repeated calls share
     * one ViewModel depends on the holders and the module, not on this class. Java evaluates
     * arguments left to right, so the holders are asked in field order, from sessionManager to
     * experimentsProvider. An exception from any holder stops the remaining ones, and no ViewModel
     * is built.
     */
    @Override
    public ViewModel get() {
        return createViewModel(this.module, this.sessionManager.get(), this.tripStore.get(), this.ridesRepository.get(), this.profileRepository.get(), this.paymentsCache.get(), this.locationTracker.get(), this.notificationsManager.get(), this.settingsStore.get(), this.analyticsTracker.get(), this.walletProvider.get(), this.dispatcher.get(), this.surveyProvider.get(), this.locationService.get(), this.tariffProvider.get(), this.couponsProvider.get(), this.favoritesProvider.get(), this.chatProvider.get(), this.inboxProvider.get(), this.pricingProvider.get(), this.sharedPrefs.get(), this.featureFlags.get(), this.mapsConfig.get(), this.authProvider.get(), this.promoProvider.get(), this.vehicleProvider.get(), this.routeProvider.get(), this.permissionChecker.get(), this.tipsProvider.get(), this.referralProvider.get(), this.documentsProvider.get(), this.supportProvider.get(), this.notificationsProvider.get(), this.clockProvider.get(), this.experimentsProvider.get());
    }
}
