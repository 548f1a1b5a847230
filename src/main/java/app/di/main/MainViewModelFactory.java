/*
 * Assembles a HireViewModel from forty collaborators via HireModule.provideNordaVanPresenter. Each
 * collaborator is held as a Provider2 field, and the constructor and create only store them, so
 * nothing is looked up until get runs. get resolves all forty in one fixed order and hands the
 * values to the static provide, which forwards them unchanged to the module and routes the result
 * through Preconditions2.checkProvidesReturn. One rule ties the fields, constructor, create,
 * provide and get together: the same forty types appear in the same sequence in each.
 */
package app.di.main;

import androidx.lifecycle.ViewModel;

import account.CurrentUserRepository;

import analytics2.AnalyticsTracker;

import app.applink2.AppLinkRouter;
import app.auction.port.AuctionBidSource;
import app.hire.JourneyBaseNavigator;
import app.hire.VerificationNavigator;
import app.hire2.HireViewModel;
import app.journey.creation.JourneyCreator;
import app.journey.creation.GarraNexBStreamSource;
import app.journey.creation.GarraNexFStreamSource;
import app.journey.termination.TerminateLocallyUseCase;
import app.journey10.JourneyCache;
import app.journey10.AlsalorJourneySource;
import app.loyalty4.IsLoyaltyBenefitEnabled;
import app.presentation.navigation.UrlNavigator;
import app.notification2.NotificationSettingsGateway;
import app.remotesettings2.RemoteSettingsReader;
import app.state.recovery.StateRecovery;
import app.state2.StateReader;
import app.state2.StateWriter;
import app.strings.StringProvider;
import app.tracking.StringListProvider;
import app.transition2.TransitionInfoChecker;
import app.transition2.TransitionInfoDeleter;
import app.util.TimerFactory;
import app.alvalin.MibeNixStateSource;

import ads.banner.BannerAdController;

import analytics.AnalyticsRepository;

import counteroffer2.SendCounterOfferUseCase;

import experiments.ExperimentVariantProvider;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import journey.creation.CheckoutActions;
import journey.creation.NordaVanUIQuery;

import journey.tracking.JourneyTracker;

import sylafen.CancelJourneyActions;

import payments.psd2.Psd2Manager;

import reachability.ReachabilityStatusSource;

import scheduling.SchedulerProvider2;

import viewstate.ViewStateSink;

import com.cydaza.rider.permission.PermissionRequester;
import com.cydaza.rider.permission.PermissionRequester2;

/**
 * The type argument of each Provider2, not the field name, tells what it supplies: clockProvider
 * yields TerminateLocallyUseCase, geoProvider StateReader, mapProvider StateWriter and
 * chatProvider JourneyCache. The forty providers after the module are numbered here as slots 1 to
 * 40 in declaration order.
 */
public final class MainViewModelFactory implements Factory<HireViewModel> {
    /**
     * Holds the HireModule whose provideNordaVanPresenter builds the model; get hands this stored
     * instance to provide, which takes the module as an explicit first argument.
     */
    public final HireModule module;
    /**
     * Slot 1, StateRecovery: the first provider get resolves and the first value the module
     * receives.
     */
    public final Provider2<StateRecovery> authProvider;
    /**
     * Slot 2, JourneyBaseNavigator, and slot 39, VerificationNavigator, both come from app.hire;
     * slot 3 holds the separate UrlNavigator.
     */
    public final Provider2<JourneyBaseNavigator> tripProvider;
    public final Provider2<UrlNavigator> pickupProvider;
    public final Provider2<CheckoutActions> demandProvider;
    /**
     * Slot 5 holds analytics2.AnalyticsTracker, the type this file imports by its simple name.
     */
    public final Provider2<AnalyticsTracker> sessionProvider;
    public final Provider2<ReachabilityStatusSource> analyticsProvider;
    /**
     * Slot 7, NordaVanUIQuery, and slot 4, CheckoutActions, come from journey.creation, while
     * JourneyCreator and the two GarraNex stream sources come from app.journey.creation; the two
     * packages are easy to confuse.
     */
    public final Provider2<NordaVanUIQuery> placeProvider;
    public final Provider2<TimerFactory> profileProvider;
    public final Provider2<JourneyCreator> settingsProvider;
    /**
     * navigatorProvider, slot 10, supplies GarraNexFStreamSource. The similarly named
     * GarraNexBStreamSource comes from screenProvider in the last slot, 40, so the two sit far
     * apart in every list.
     */
    public final Provider2<GarraNexFStreamSource> navigatorProvider;
    /**
     * Slots 11 to 17 are Psd2Manager, StringProvider, TerminateLocallyUseCase, StateReader,
     * StateWriter, AppLinkRouter and MibeNixStateSource, in that order in every list.
     */
    public final Provider2<Psd2Manager> cacheProvider;
    public final Provider2<StringProvider> eventBusProvider;
    public final Provider2<TerminateLocallyUseCase> clockProvider;
    /**
     * StateReader (slot 14) and StateWriter (slot 15) sit side by side; because a Provider2 type
     * argument must match exactly, swapping these two providers in a constructor call is a compile
     * error rather than a silent mix-up.
     */
    public final Provider2<StateReader> geoProvider;
    public final Provider2<StateWriter> mapProvider;
    public final Provider2<AppLinkRouter> dispatcherProvider;
    /**
     * Slot 17, MibeNixStateSource, is the only dependency drawn from app.alvalin.
     */
    public final Provider2<MibeNixStateSource> loggerProvider;
    /**
     * The NotificationSettingsGateway is injected as an ordinary dependency, so it is resolved on every
     * get like the rest.
     */
    public final Provider2<NotificationSettingsGateway> storageProvider;
    public final Provider2<AuctionBidSource> permissionProvider;
    /**
     * PermissionRequester (slot 20) and PermissionRequester2 (slot 21) are separate types; Java
     * generics are invariant, so each provider fits only its own slot even if one type extends the
     * other.
     */
    public final Provider2<PermissionRequester> permissionRequestProvider;
    public final Provider2<PermissionRequester2> permissionManagerProvider;
    /**
     * Slot 22 supplies SendCounterOfferUseCase and slot 23 ViewStateSink, the same ViewStateSink
     * type that SessionViewModelFactory injects.
     */
    public final Provider2<SendCounterOfferUseCase> tokenProvider;
    public final Provider2<ViewStateSink> featureProvider;
    public final Provider2<RemoteSettingsReader> bannerProvider;
    /**
     * analytics.AnalyticsTracker shares its simple name with the imported
     * analytics2.AnalyticsTracker, and Java allows only one single-type import per simple name, so
     * this type is written fully qualified in every list.
     */
    public final Provider2<analytics.AnalyticsTracker> cookieProvider;
    /**
     * From slot 26 on, provide names its parameters after their types (currentUserRepository for
     * this paymentProvider, and so on) while the fields keep provider-style names; match them by
     * position, not by name.
     */
    public final Provider2<CurrentUserRepository> paymentProvider;
    public final Provider2<JourneyTracker> couponProvider;
    /**
     * Slot 28 passes the IsLoyaltyBenefitEnabled object itself, not a primitive boolean taken at
     * get time.
     */
    public final Provider2<IsLoyaltyBenefitEnabled> vehicleProvider;
    public final Provider2<CancelJourneyActions> walletProvider;
    public final Provider2<BannerAdController> rideProvider;
    /**
     * Slot 31 takes SchedulerProvider2, a different type from the scheduling.SchedulerProvider
     * that DemandProviderFactory injects.
     */
    public final Provider2<SchedulerProvider2> rideStateProvider;
    /**
     * Three analytics types are spread across the list: AnalyticsTracker in slot 5,
     * analytics.AnalyticsTracker in slot 25 and AnalyticsRepository here in slot 32.
     */
    public final Provider2<AnalyticsRepository> routeProvider;
    /**
     * Slot 33, StringListProvider from app.tracking, is a separate type from the
     * app.strings.StringProvider in slot 12.
     */
    public final Provider2<StringListProvider> surveyProvider;
    public final Provider2<ExperimentVariantProvider> mapTileProvider;
    /**
     * Slot 35, JourneyCache, and slot 36, AlsalorJourneySource, both come from app.journey10 and
     * reach the module in this order.
     */
    public final Provider2<JourneyCache> chatProvider;
    public final Provider2<AlsalorJourneySource> messageProvider;
    public final Provider2<TransitionInfoChecker> notificationProvider;
    public final Provider2<TransitionInfoDeleter> inboxProvider;
    public final Provider2<VerificationNavigator> tutorialProvider;
    /**
     * Slot 40 closes every list, so a new dependency appended after it must be added at the end of
     * the fields, constructor, create, provide, the module call and get alike.
     */
    public final Provider2<GarraNexBStreamSource> screenProvider;

    /**
     * Stores each provider as given with no null check; a null provider fails with a
     * NullPointerException only when get calls it, not here.
     */
    public MainViewModelFactory(HireModule module,
                                Provider2<StateRecovery> authProvider,
                                Provider2<JourneyBaseNavigator> tripProvider,
                                Provider2<UrlNavigator> pickupProvider,
                                Provider2<CheckoutActions> demandProvider,
                                Provider2<AnalyticsTracker> sessionProvider,
                                Provider2<ReachabilityStatusSource> analyticsProvider,
                                Provider2<NordaVanUIQuery> placeProvider,
                                Provider2<TimerFactory> profileProvider,
                                Provider2<JourneyCreator> settingsProvider,
                                Provider2<GarraNexFStreamSource> navigatorProvider,
                                Provider2<Psd2Manager> cacheProvider,
                                Provider2<StringProvider> eventBusProvider,
                                Provider2<TerminateLocallyUseCase> clockProvider,
                                Provider2<StateReader> geoProvider,
                                Provider2<StateWriter> mapProvider,
                                Provider2<AppLinkRouter> dispatcherProvider,
                                Provider2<MibeNixStateSource> loggerProvider,
                                Provider2<NotificationSettingsGateway> storageProvider,
                                Provider2<AuctionBidSource> permissionProvider,
                                Provider2<PermissionRequester> permissionRequestProvider,
                                Provider2<PermissionRequester2> permissionManagerProvider,
                                Provider2<SendCounterOfferUseCase> tokenProvider,
                                Provider2<ViewStateSink> featureProvider,
                                Provider2<RemoteSettingsReader> bannerProvider,
                                Provider2<analytics.AnalyticsTracker> cookieProvider,
                                Provider2<CurrentUserRepository> paymentProvider,
                                Provider2<JourneyTracker> couponProvider,
                                Provider2<IsLoyaltyBenefitEnabled> vehicleProvider,
                                Provider2<CancelJourneyActions> walletProvider,
                                Provider2<BannerAdController> rideProvider,
                                Provider2<SchedulerProvider2> rideStateProvider,
                                Provider2<AnalyticsRepository> routeProvider,
                                Provider2<StringListProvider> surveyProvider,
                                Provider2<ExperimentVariantProvider> mapTileProvider,
                                Provider2<JourneyCache> chatProvider,
                                Provider2<AlsalorJourneySource> messageProvider,
                                Provider2<TransitionInfoChecker> notificationProvider,
                                Provider2<TransitionInfoDeleter> inboxProvider,
                                Provider2<VerificationNavigator> tutorialProvider,
                                Provider2<GarraNexBStreamSource> screenProvider
    ) {
        this.module = module;
        this.authProvider = authProvider;
        this.tripProvider = tripProvider;
        this.pickupProvider = pickupProvider;
        this.demandProvider = demandProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.placeProvider = placeProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.navigatorProvider = navigatorProvider;
        this.cacheProvider = cacheProvider;
        this.eventBusProvider = eventBusProvider;
        this.clockProvider = clockProvider;
        this.geoProvider = geoProvider;
        this.mapProvider = mapProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
        this.storageProvider = storageProvider;
        this.permissionProvider = permissionProvider;
        this.permissionRequestProvider = permissionRequestProvider;
        this.permissionManagerProvider = permissionManagerProvider;
        this.tokenProvider = tokenProvider;
        this.featureProvider = featureProvider;
        this.bannerProvider = bannerProvider;
        this.cookieProvider = cookieProvider;
        this.paymentProvider = paymentProvider;
        this.couponProvider = couponProvider;
        this.vehicleProvider = vehicleProvider;
        this.walletProvider = walletProvider;
        this.rideProvider = rideProvider;
        this.rideStateProvider = rideStateProvider;
        this.routeProvider = routeProvider;
        this.surveyProvider = surveyProvider;
        this.mapTileProvider = mapTileProvider;
        this.chatProvider = chatProvider;
        this.messageProvider = messageProvider;
        this.notificationProvider = notificationProvider;
        this.inboxProvider = inboxProvider;
        this.tutorialProvider = tutorialProvider;
        this.screenProvider = screenProvider;
    }

    /**
     * Only forwards to the constructor with the same forty providers, so wiring the factory this
     * way resolves nothing until get.
     */
    public static MainViewModelFactory create(HireModule module,
                                              Provider2<StateRecovery> authProvider,
                                              Provider2<JourneyBaseNavigator> tripProvider,
                                              Provider2<UrlNavigator> pickupProvider,
                                              Provider2<CheckoutActions> demandProvider,
                                              Provider2<AnalyticsTracker> sessionProvider,
                                              Provider2<ReachabilityStatusSource> analyticsProvider,
                                              Provider2<NordaVanUIQuery> placeProvider,
                                              Provider2<TimerFactory> profileProvider,
                                              Provider2<JourneyCreator> settingsProvider,
                                              Provider2<GarraNexFStreamSource> navigatorProvider,
                                              Provider2<Psd2Manager> cacheProvider,
                                              Provider2<StringProvider> eventBusProvider,
                                              Provider2<TerminateLocallyUseCase> clockProvider,
                                              Provider2<StateReader> geoProvider,
                                              Provider2<StateWriter> mapProvider,
                                              Provider2<AppLinkRouter> dispatcherProvider,
                                              Provider2<MibeNixStateSource> loggerProvider,
                                              Provider2<NotificationSettingsGateway> storageProvider,
                                              Provider2<AuctionBidSource> permissionProvider,
                                              Provider2<PermissionRequester> permissionRequestProvider,
                                              Provider2<PermissionRequester2> permissionManagerProvider,
                                              Provider2<SendCounterOfferUseCase> tokenProvider,
                                              Provider2<ViewStateSink> featureProvider,
                                              Provider2<RemoteSettingsReader> bannerProvider,
                                              Provider2<analytics.AnalyticsTracker> cookieProvider,
                                              Provider2<CurrentUserRepository> paymentProvider,
                                              Provider2<JourneyTracker> couponProvider,
                                              Provider2<IsLoyaltyBenefitEnabled> vehicleProvider,
                                              Provider2<CancelJourneyActions> walletProvider,
                                              Provider2<BannerAdController> rideProvider,
                                              Provider2<SchedulerProvider2> rideStateProvider,
                                              Provider2<AnalyticsRepository> routeProvider,
                                              Provider2<StringListProvider> surveyProvider,
                                              Provider2<ExperimentVariantProvider> mapTileProvider,
                                              Provider2<JourneyCache> chatProvider,
                                              Provider2<AlsalorJourneySource> messageProvider,
                                              Provider2<TransitionInfoChecker> notificationProvider,
                                              Provider2<TransitionInfoDeleter> inboxProvider,
                                              Provider2<VerificationNavigator> tutorialProvider,
                                              Provider2<GarraNexBStreamSource> screenProvider
    ) {
        // Arguments follow declaration order; because every Provider2 type argument differs, a
        // misplaced one here stops compilation.
        return new MainViewModelFactory(module, authProvider, tripProvider, pickupProvider, demandProvider, sessionProvider, analyticsProvider, placeProvider, profileProvider, settingsProvider, navigatorProvider, cacheProvider, eventBusProvider, clockProvider, geoProvider, mapProvider, dispatcherProvider, loggerProvider, storageProvider, permissionProvider, permissionRequestProvider, permissionManagerProvider, tokenProvider, featureProvider, bannerProvider, cookieProvider, paymentProvider, couponProvider, vehicleProvider, walletProvider, rideProvider, rideStateProvider, routeProvider, surveyProvider, mapTileProvider, chatProvider, messageProvider, notificationProvider, inboxProvider, tutorialProvider, screenProvider);
    }

    /**
     * Static and free of Provider2, so a caller that already holds the forty resolved values can
     * build the model directly; the module is a parameter because a static method cannot read the
     * field.
     */
    public static HireViewModel provide(HireModule module,
                                        StateRecovery authProvider,
                                        JourneyBaseNavigator tripProvider,
                                        UrlNavigator pickupProvider,
                                        CheckoutActions demandProvider,
                                        AnalyticsTracker sessionProvider,
                                        ReachabilityStatusSource analyticsProvider,
                                        NordaVanUIQuery placeProvider,
                                        TimerFactory profileProvider,
                                        JourneyCreator settingsProvider,
                                        GarraNexFStreamSource navigatorProvider,
                                        Psd2Manager cacheProvider,
                                        StringProvider eventBusProvider,
                                        TerminateLocallyUseCase clockProvider,
                                        StateReader geoProvider,
                                        StateWriter mapProvider,
                                        AppLinkRouter dispatcherProvider,
                                        MibeNixStateSource loggerProvider,
                                        NotificationSettingsGateway storageProvider,
                                        AuctionBidSource permissionProvider,
                                        PermissionRequester permissionRequestProvider,
                                        PermissionRequester2 permissionManagerProvider,
                                        SendCounterOfferUseCase tokenProvider,
                                        ViewStateSink featureProvider,
                                        RemoteSettingsReader bannerProvider,
                                        analytics.AnalyticsTracker analyticsEventTracker,
                                        CurrentUserRepository currentUserRepository,
                                        JourneyTracker journeyTracker,
                                        IsLoyaltyBenefitEnabled isLoyaltyBenefitEnabled,
                                        CancelJourneyActions cancelJourneyActions,
                                        BannerAdController bannerAdController,
                                        SchedulerProvider2 schedulerProvider,
                                        AnalyticsRepository analyticsRepository,
                                        StringListProvider stringListProvider,
                                        ExperimentVariantProvider experimentVariantProvider,
                                        JourneyCache journeyCache,
                                        AlsalorJourneySource alsalorJourneySource,
                                        TransitionInfoChecker transitionInfoChecker,
                                        TransitionInfoDeleter transitionInfoDeleter,
                                        VerificationNavigator verificationNavigator,
                                        GarraNexBStreamSource garraNexBStreamSource
    ) {
        // The forty values reach provideNordaVanPresenter in slot order, which the module method's
        // parameter list fixes; the result then passes through Preconditions2.checkProvidesReturn
        // before it is returned.
        return Preconditions2.checkProvidesReturn(module.provideNordaVanPresenter(authProvider, tripProvider, pickupProvider, demandProvider, sessionProvider, analyticsProvider, placeProvider, profileProvider, settingsProvider, navigatorProvider, cacheProvider, eventBusProvider, clockProvider, geoProvider, mapProvider, dispatcherProvider, loggerProvider, storageProvider, permissionProvider, permissionRequestProvider, permissionManagerProvider, tokenProvider, featureProvider, bannerProvider, analyticsEventTracker, currentUserRepository, journeyTracker, isLoyaltyBenefitEnabled, cancelJourneyActions, bannerAdController, schedulerProvider, analyticsRepository, stringListProvider, experimentVariantProvider, journeyCache, alsalorJourneySource, transitionInfoChecker, transitionInfoDeleter, verificationNavigator, garraNexBStreamSource));
    }

    @Override
    public HireViewModel get() {
        // Java evaluates these arguments left to right, so authProvider is asked first and
        // screenProvider last. If one throws, say storageProvider in slot 18, slots 19 to 40 are
        // never resolved and the module is not called, so any provider with side effects runs only
        // up to the failing slot.
        return provide(module, authProvider.get(), tripProvider.get(), pickupProvider.get(), demandProvider.get(), sessionProvider.get(), analyticsProvider.get(), placeProvider.get(), profileProvider.get(), settingsProvider.get(), navigatorProvider.get(), cacheProvider.get(), eventBusProvider.get(), clockProvider.get(), geoProvider.get(), mapProvider.get(), dispatcherProvider.get(), loggerProvider.get(), storageProvider.get(), permissionProvider.get(), permissionRequestProvider.get(), permissionManagerProvider.get(), tokenProvider.get(), featureProvider.get(), bannerProvider.get(), cookieProvider.get(), paymentProvider.get(), couponProvider.get(), vehicleProvider.get(), walletProvider.get(), rideProvider.get(), rideStateProvider.get(), routeProvider.get(), surveyProvider.get(), mapTileProvider.get(), chatProvider.get(), messageProvider.get(), notificationProvider.get(), inboxProvider.get(), tutorialProvider.get(), screenProvider.get());
    }
}
