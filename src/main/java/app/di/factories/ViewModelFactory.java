/*
 * Produces the ViewModel on request. get() resolves every stored holder in field order and hands
 * the values to the static createViewModel, which forwards them to the module's
 * provideNordaVanViewModel. Every field is final, so the module and holders set in the constructor
 * are never replaced, and create only calls that constructor. No result is kept here, so each
 * get() asks the module again, and any reuse of the ViewModel or its inputs depends on the module
 * and the holders.
 */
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
import di.Preconditions2;
import dagger.internal.Provider;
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
     * Held directly rather than through a holder, so every get() call goes to the same module
     * instance that was given at construction.
     */
    public final NordaVanModule module;
    public final Provider<NordaVanUIValueProvider> sessionManager;
    public final Provider<NordaVanView> tripStore;
    /**
     * Holds the CheckoutActions holder, the third argument. The next four fields hold, in order,
     * the TravelStateNavigator, AppNavigator, AppLinkRouter and CheckoutRepository holders.
     */
    public final Provider<CheckoutActions> ridesRepository;
    public final Provider<TravelStateNavigator> profileRepository;
    public final Provider<AppNavigator> paymentsCache;
    public final Provider<AppLinkRouter> locationTracker;
    public final Provider<CheckoutRepository> notificationsManager;
    /**
     * Holds the StopRepository holder, the eighth argument, which get() resolves just before the
     * DevicePositionSource.
     */
    public final Provider<StopRepository> settingsStore;
    /**
     * Despite its name, this field holds the DevicePositionSource holder, the ninth constructor
     * argument; the AnalyticsTracker holder is sharedPrefs further down.
     */
    public final Provider<DevicePositionSource> analyticsTracker;
    /**
     * Holds the SchedulerProvider2 holder, the tenth argument, and dispatcher on the next line
     * holds the StringProvider holder, the eleventh.
     */
    public final Provider<SchedulerProvider2> walletProvider;
    public final Provider<StringProvider> dispatcher;
    /**
     * Holds the CurrentUserRepository holder, the twelfth argument; the three fields after it hold
     * the ViewStateLookup, StateReader and IxroDor holders.
     */
    public final Provider<CurrentUserRepository> surveyProvider;
    public final Provider<ViewStateLookup> locationService;
    public final Provider<StateReader> tariffProvider;
    public final Provider<IxroDor> couponsProvider;
    /**
     * Holds the DiscountCodeSource holder, the sixteenth argument, followed by the
     * AdvertisementLoader, PendingActionRouter and Psd2Manager holders.
     */
    public final Provider<DiscountCodeSource> favoritesProvider;
    public final Provider<AdvertisementLoader> chatProvider;
    public final Provider<PendingActionRouter> inboxProvider;
    public final Provider<Psd2Manager> pricingProvider;
    /**
     * Holds the AnalyticsTracker holder, the twentieth argument; featureFlags next to it holds the
     * ActiveStatusWriter holder.
     */
    public final Provider<AnalyticsTracker> sharedPrefs;
    public final Provider<ActiveStatusWriter> featureFlags;
    /**
     * Holds the ViewStateSink holder, the twenty-second argument, which is separate from the
     * ViewStateLookup holder in locationService.
     */
    public final Provider<ViewStateSink> mapsConfig;
    /**
     * Holds the AnalyticsRepository holder, the twenty-third argument, and promoProvider below it
     * holds the OnboardingStatusChecker holder.
     */
    public final Provider<AnalyticsRepository> authProvider;
    public final Provider<OnboardingStatusChecker> promoProvider;
    /**
     * Holds the CountdownUseCase holder, the twenty-fifth argument; routeProvider after it holds
     * the NotificationSettingsGateway holder.
     */
    public final Provider<CountdownUseCase> vehicleProvider;
    public final Provider<NotificationSettingsGateway> routeProvider;
    public final Provider<PermissionRequester2> permissionChecker;
    /**
     * Holds the TagStack holder, the twenty-eighth argument; referralProvider holds the
     * CheckoutEventSource holder.
     */
    public final Provider<TagStack> tipsProvider;
    public final Provider<CheckoutEventSource> referralProvider;
    /**
     * documentsProvider and supportProvider hold the GarraNexFStreamSource and
     * GarraNexBStreamSource holders, the thirtieth and thirty-first arguments, and
     * notificationsProvider holds the VerificationNavigator holder.
     */
    public final Provider<GarraNexFStreamSource> documentsProvider;
    public final Provider<GarraNexBStreamSource> supportProvider;
    public final Provider<VerificationNavigator> notificationsProvider;
    /**
     * Holds the TerminateLocallyUseCase holder, the thirty-third argument, which get() resolves
     * second to last.
     */
    public final Provider<TerminateLocallyUseCase> clockProvider;
    public final Provider<TimerFactory> experimentsProvider;

    /**
     * Stores each argument in the field at the same position. Every holder type here appears only
     * once, so assigning a holder to a field of another type fails to compile. A change to this
     * list has to be made at the same position in the constructor, create, createViewModel and
     * get().
     */
    public ViewModelFactory(NordaVanModule nordaVanModule, Provider<NordaVanUIValueProvider> provider, Provider<NordaVanView> provider2, Provider<CheckoutActions> provider3, Provider<TravelStateNavigator> provider4, Provider<AppNavigator> provider5, Provider<AppLinkRouter> provider6, Provider<CheckoutRepository> provider7, Provider<StopRepository> provider8, Provider<DevicePositionSource> provider9, Provider<SchedulerProvider2> provider10, Provider<StringProvider> provider11, Provider<CurrentUserRepository> provider12, Provider<ViewStateLookup> provider13, Provider<StateReader> provider14, Provider<IxroDor> provider15, Provider<DiscountCodeSource> provider16, Provider<AdvertisementLoader> provider17, Provider<PendingActionRouter> provider18, Provider<Psd2Manager> provider19, Provider<AnalyticsTracker> provider20, Provider<ActiveStatusWriter> provider21, Provider<ViewStateSink> provider22, Provider<AnalyticsRepository> provider23, Provider<OnboardingStatusChecker> provider24, Provider<CountdownUseCase> provider25, Provider<NotificationSettingsGateway> provider26, Provider<PermissionRequester2> provider27, Provider<TagStack> provider28, Provider<CheckoutEventSource> provider29, Provider<GarraNexFStreamSource> provider30, Provider<GarraNexBStreamSource> provider31, Provider<VerificationNavigator> provider32, Provider<TerminateLocallyUseCase> provider33, Provider<TimerFactory> provider34) {
        // The module comes first and is not one of the 34 holders, so the holders begin with the
        // second argument.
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
     * A plain static wrapper around the constructor that takes the same 35 arguments in the same
     * order; it keeps no instance and returns a new factory on every call.
     */
    public static ViewModelFactory create(NordaVanModule nordaVanModule, Provider<NordaVanUIValueProvider> provider, Provider<NordaVanView> provider2, Provider<CheckoutActions> provider3, Provider<TravelStateNavigator> provider4, Provider<AppNavigator> provider5, Provider<AppLinkRouter> provider6, Provider<CheckoutRepository> provider7, Provider<StopRepository> provider8, Provider<DevicePositionSource> provider9, Provider<SchedulerProvider2> provider10, Provider<StringProvider> provider11, Provider<CurrentUserRepository> provider12, Provider<ViewStateLookup> provider13, Provider<StateReader> provider14, Provider<IxroDor> provider15, Provider<DiscountCodeSource> provider16, Provider<AdvertisementLoader> provider17, Provider<PendingActionRouter> provider18, Provider<Psd2Manager> provider19, Provider<AnalyticsTracker> provider20, Provider<ActiveStatusWriter> provider21, Provider<ViewStateSink> provider22, Provider<AnalyticsRepository> provider23, Provider<OnboardingStatusChecker> provider24, Provider<CountdownUseCase> provider25, Provider<NotificationSettingsGateway> provider26, Provider<PermissionRequester2> provider27, Provider<TagStack> provider28, Provider<CheckoutEventSource> provider29, Provider<GarraNexFStreamSource> provider30, Provider<GarraNexBStreamSource> provider31, Provider<VerificationNavigator> provider32, Provider<TerminateLocallyUseCase> provider33, Provider<TimerFactory> provider34) {
        return new ViewModelFactory(nordaVanModule, provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22, provider23, provider24, provider25, provider26, provider27, provider28, provider29, provider30, provider31, provider32, provider33, provider34);
    }

    /**
     * Takes dependencies that are already resolved, so it can be called without any holders.
     * Arguments reach provideNordaVanViewModel in the same order, and the module's result
     * goes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static ViewModel createViewModel(NordaVanModule nordaVanModule, NordaVanUIValueProvider nordaVanUIValueProvider, NordaVanView nordaVanView, CheckoutActions checkoutActions, TravelStateNavigator travelStateNavigator, AppNavigator appNavigator, AppLinkRouter appLinkRouter, CheckoutRepository checkoutRepository, StopRepository stopRepository, DevicePositionSource devicePositionSource, SchedulerProvider2 schedulerProvider2, StringProvider stringProvider, CurrentUserRepository currentUserRepository, ViewStateLookup viewStateLookup, StateReader stateReader, IxroDor ixroDor, DiscountCodeSource discountCodeSource, AdvertisementLoader advertisementLoader, PendingActionRouter pendingActionRouter, Psd2Manager psd2Manager, AnalyticsTracker analyticsTracker, ActiveStatusWriter activeStatusWriter, ViewStateSink viewStateSink, AnalyticsRepository analyticsRepository, OnboardingStatusChecker onboardingStatusChecker, CountdownUseCase countdownUseCase, NotificationSettingsGateway notificationSettingsGateway, PermissionRequester2 permissionRequester2, TagStack tagStack, CheckoutEventSource checkoutEventSource, GarraNexFStreamSource garraNexFStreamSource, GarraNexBStreamSource garraNexBStreamSource, VerificationNavigator verificationNavigator, TerminateLocallyUseCase terminateLocallyUseCase, TimerFactory timerFactory) {
        // Arguments go to provideNordaVanViewModel by position, from the NordaVanUIValueProvider
        // first to the TimerFactory last, so any change to that module method's parameter list
        // needs the same change here.
        return Preconditions2.checkProvidesReturn(nordaVanModule.provideNordaVanViewModel(nordaVanUIValueProvider, nordaVanView, checkoutActions, travelStateNavigator, appNavigator, appLinkRouter, checkoutRepository, stopRepository, devicePositionSource, schedulerProvider2, stringProvider, currentUserRepository, viewStateLookup, stateReader, ixroDor, discountCodeSource, advertisementLoader, pendingActionRouter, psd2Manager, analyticsTracker, activeStatusWriter, viewStateSink, analyticsRepository, onboardingStatusChecker, countdownUseCase, notificationSettingsGateway, permissionRequester2, tagStack, checkoutEventSource, garraNexFStreamSource, garraNexBStreamSource, verificationNavigator, terminateLocallyUseCase, timerFactory));
    }

    @Override
    public ViewModel get() {
        // Java evaluates arguments left to right, so the 34 holders are resolved in field order,
        // sessionManager first and experimentsProvider last, before createViewModel runs. A holder
        // that throws stops the call, and the holders after it are not resolved.
        return createViewModel(this.module, this.sessionManager.get(), this.tripStore.get(), this.ridesRepository.get(), this.profileRepository.get(), this.paymentsCache.get(), this.locationTracker.get(), this.notificationsManager.get(), this.settingsStore.get(), this.analyticsTracker.get(), this.walletProvider.get(), this.dispatcher.get(), this.surveyProvider.get(), this.locationService.get(), this.tariffProvider.get(), this.couponsProvider.get(), this.favoritesProvider.get(), this.chatProvider.get(), this.inboxProvider.get(), this.pricingProvider.get(), this.sharedPrefs.get(), this.featureFlags.get(), this.mapsConfig.get(), this.authProvider.get(), this.promoProvider.get(), this.vehicleProvider.get(), this.routeProvider.get(), this.permissionChecker.get(), this.tipsProvider.get(), this.referralProvider.get(), this.documentsProvider.get(), this.supportProvider.get(), this.notificationsProvider.get(), this.clockProvider.get(), this.experimentsProvider.get());
    }
}
