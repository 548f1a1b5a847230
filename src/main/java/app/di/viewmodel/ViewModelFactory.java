/*
 * Builds a ViewModel from twenty-three collaborators through one call to
 * NavigationModule.provideViewModel. Each collaborator is held as a Provider2 field and resolved
 * in get(). It is then passed by position to the static provide, which forwards it to the module
 * in the same order. Among the inputs, PickupNavigator matches the output of RouteProviderFactory
 * and WalkingRouteStream matches that of RideStateFactory. Nothing is cached, so each get()
 * resolves all providers and calls the module again.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import app.accessibility.GetAccessibilityOptions;
import analytics2.AnalyticsTracker;
import app.applink2.AppLinkRouter;
import app.applink2.ViewStateRetriever;
import app.chat.ChatPresenter;
import app.domain.geo.JourneyStatusRepository;
import app.domain.geo.ShareLocationUseCase;
import app.domain.geo.SyncLocationUseCase;
import app.injection.Clock2;
import app.journey.route.DriverRouteRepository;
import app.remotesettings2.RemoteSettingsReader;
import app.alvalin.MibeNixStateSource;
import app.route.WalkingRouteStream;
import app.state.recovery.StateRecovery;
import app.strings.StringProvider;
import accessibility2.AccessibilityAnnouncer;
import ads.banner.BannerAdController;
import arrived.PickupNavigator;
import banner2.BannerController;
import sylafen.CancelJourneyActions;
import scheduling.SchedulerProvider2;
import sos.SosActionProvider;
import app.util.TimerFactory;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * The class is exposed as Factory<ViewModel>, so callers see only the androidx base type. They
 * need a cast to use anything declared on the concrete class that the module returns.
 */
public final class ViewModelFactory implements Factory<ViewModel> {
    /**
     * The module does the actual construction; this class only gathers the arguments for it.
     */
    public final NavigationModule module;
    /**
     * The 23 provider fields follow one fixed order, and the constructor, create, provide, get and
     * the provideViewModel call all repeat that order.
     */
    public final Provider2<PickupNavigator> pickupNavigator;
    public final Provider2<AppLinkRouter> appLinkRouter;
    public final Provider2<StateRecovery> stateRecovery;
    /**
     * This is analytics2.AnalyticsTracker. Because it lives in a separate package, it is a
     * different type from the analytics.AnalyticsTracker that AnalyticsTrackerFactory produces.
     */
    public final Provider2<AnalyticsTracker> analyticsTracker;
    /**
     * SchedulerProvider2 is also the scheduler input of the document factories and of
     * AnalyticsTrackerFactory.
     */
    public final Provider2<SchedulerProvider2> schedulerProvider;
    public final Provider2<ViewStateRetriever> viewStateRetriever;
    public final Provider2<StringProvider> stringProvider;
    public final Provider2<TimerFactory> timerFactory;
    public final Provider2<GetAccessibilityOptions> accessibilityOptions;
    /**
     * Clock2 is the same type that AnalyticsEventsFactory and AnalyticsStoreFactory take, so one
     * Clock2 binding can serve all three.
     */
    public final Provider2<Clock2> clock;
    public final Provider2<AccessibilityAnnouncer> accessibilityAnnouncer;
    /**
     * Its type matches the output of RideStateFactory, which builds it from a device position
     * source, a route repository and a distance calculator.
     */
    public final Provider2<WalkingRouteStream> walkingRouteStream;
    public final Provider2<BannerController> bannerController;
    public final Provider2<RemoteSettingsReader> remoteSettingsReader;
    public final Provider2<CancelJourneyActions> cancelJourneyActions;
    public final Provider2<BannerAdController> bannerAdController;
    public final Provider2<ChatPresenter> chatPresenter;
    public final Provider2<DriverRouteRepository> driverRouteRepository;
    public final Provider2<SosActionProvider> sosActionProvider;
    public final Provider2<MibeNixStateSource> mibeNixStateSource;
    public final Provider2<SyncLocationUseCase> syncLocationUseCase;
    public final Provider2<ShareLocationUseCase> shareLocationUseCase;
    public final Provider2<JourneyStatusRepository> journeyStatusRepository;

    /**
     * The constructor stores each provider unchanged and runs nothing. A null provider is not
     * detected here; it would throw a NullPointerException only when get() calls it.
     */
    public ViewModelFactory(NavigationModule module,
                            Provider2<PickupNavigator> pickupNavigator,
                            Provider2<AppLinkRouter> appLinkRouter,
                            Provider2<StateRecovery> stateRecovery,
                            Provider2<AnalyticsTracker> analyticsTracker,
                            Provider2<SchedulerProvider2> schedulerProvider,
                            Provider2<ViewStateRetriever> viewStateRetriever,
                            Provider2<StringProvider> stringProvider,
                            Provider2<TimerFactory> timerFactory,
                            Provider2<GetAccessibilityOptions> accessibilityOptions,
                            Provider2<Clock2> clock,
                            Provider2<AccessibilityAnnouncer> accessibilityAnnouncer,
                            Provider2<WalkingRouteStream> walkingRouteStream,
                            Provider2<BannerController> bannerController,
                            Provider2<RemoteSettingsReader> remoteSettingsReader,
                            Provider2<CancelJourneyActions> cancelJourneyActions,
                            Provider2<BannerAdController> bannerAdController,
                            Provider2<ChatPresenter> chatPresenter,
                            Provider2<DriverRouteRepository> driverRouteRepository,
                            Provider2<SosActionProvider> sosActionProvider,
                            Provider2<MibeNixStateSource> mibeNixStateSource,
                            Provider2<SyncLocationUseCase> syncLocationUseCase,
                            Provider2<ShareLocationUseCase> shareLocationUseCase,
                            Provider2<JourneyStatusRepository> journeyStatusRepository) {
        // The order of these assignments has no effect on behaviour; only the argument order in
        // get() and provide decides the lookup sequence.
        this.module = module;
        this.pickupNavigator = pickupNavigator;
        this.appLinkRouter = appLinkRouter;
        this.stateRecovery = stateRecovery;
        this.analyticsTracker = analyticsTracker;
        this.schedulerProvider = schedulerProvider;
        this.viewStateRetriever = viewStateRetriever;
        this.stringProvider = stringProvider;
        this.timerFactory = timerFactory;
        this.accessibilityOptions = accessibilityOptions;
        this.clock = clock;
        this.accessibilityAnnouncer = accessibilityAnnouncer;
        this.walkingRouteStream = walkingRouteStream;
        this.bannerController = bannerController;
        this.remoteSettingsReader = remoteSettingsReader;
        this.cancelJourneyActions = cancelJourneyActions;
        this.bannerAdController = bannerAdController;
        this.chatPresenter = chatPresenter;
        this.driverRouteRepository = driverRouteRepository;
        this.sosActionProvider = sosActionProvider;
        this.mibeNixStateSource = mibeNixStateSource;
        this.syncLocationUseCase = syncLocationUseCase;
        this.shareLocationUseCase = shareLocationUseCase;
        this.journeyStatusRepository = journeyStatusRepository;
    }

    /**
     * Equivalent to the constructor; both take the module followed by the 23 providers in field
     * order.
     */
    public static ViewModelFactory create(NavigationModule module,
                                          Provider2<PickupNavigator> pickupNavigator,
                                          Provider2<AppLinkRouter> appLinkRouter,
                                          Provider2<StateRecovery> stateRecovery,
                                          Provider2<AnalyticsTracker> analyticsTracker,
                                          Provider2<SchedulerProvider2> schedulerProvider,
                                          Provider2<ViewStateRetriever> viewStateRetriever,
                                          Provider2<StringProvider> stringProvider,
                                          Provider2<TimerFactory> timerFactory,
                                          Provider2<GetAccessibilityOptions> accessibilityOptions,
                                          Provider2<Clock2> clock,
                                          Provider2<AccessibilityAnnouncer> accessibilityAnnouncer,
                                          Provider2<WalkingRouteStream> walkingRouteStream,
                                          Provider2<BannerController> bannerController,
                                          Provider2<RemoteSettingsReader> remoteSettingsReader,
                                          Provider2<CancelJourneyActions> cancelJourneyActions,
                                          Provider2<BannerAdController> bannerAdController,
                                          Provider2<ChatPresenter> chatPresenter,
                                          Provider2<DriverRouteRepository> driverRouteRepository,
                                          Provider2<SosActionProvider> sosActionProvider,
                                          Provider2<MibeNixStateSource> mibeNixStateSource,
                                          Provider2<SyncLocationUseCase> syncLocationUseCase,
                                          Provider2<ShareLocationUseCase> shareLocationUseCase,
                                          Provider2<JourneyStatusRepository> journeyStatusRepository) {
        // Adding a dependency means adding it to the fields, the constructor, this method,
        // provide, get and the provideViewModel call. Every type in the list is distinct, so an
        // argument placed in the wrong position fails to compile instead of being wired silently.
        return new ViewModelFactory(module, pickupNavigator, appLinkRouter, stateRecovery, analyticsTracker, schedulerProvider, viewStateRetriever, stringProvider, timerFactory, accessibilityOptions, clock, accessibilityAnnouncer, walkingRouteStream, bannerController, remoteSettingsReader, cancelJourneyActions, bannerAdController, chatPresenter, driverRouteRepository, sosActionProvider, mibeNixStateSource, syncLocationUseCase, shareLocationUseCase, journeyStatusRepository);
    }

    /**
     * Takes resolved objects instead of providers, so a caller can build the ViewModel from
     * instances it already holds and skip every Provider2 lookup.
     */
    public static ViewModel provide(NavigationModule module,
                                    PickupNavigator pickupNavigator,
                                    AppLinkRouter appLinkRouter,
                                    StateRecovery stateRecovery,
                                    AnalyticsTracker analyticsTracker,
                                    SchedulerProvider2 schedulerProvider,
                                    ViewStateRetriever viewStateRetriever,
                                    StringProvider stringProvider,
                                    TimerFactory timerFactory,
                                    GetAccessibilityOptions accessibilityOptions,
                                    Clock2 clock,
                                    AccessibilityAnnouncer accessibilityAnnouncer,
                                    WalkingRouteStream walkingRouteStream,
                                    BannerController bannerController,
                                    RemoteSettingsReader remoteSettingsReader,
                                    CancelJourneyActions cancelJourneyActions,
                                    BannerAdController bannerAdController,
                                    ChatPresenter chatPresenter,
                                    DriverRouteRepository driverRouteRepository,
                                    SosActionProvider sosActionProvider,
                                    MibeNixStateSource mibeNixStateSource,
                                    SyncLocationUseCase syncLocationUseCase,
                                    ShareLocationUseCase shareLocationUseCase,
                                    JourneyStatusRepository journeyStatusRepository) {
        // The module is the receiver of this call, so only the 23 collaborators are forwarded.
        // Whatever provideViewModel returns goes through Preconditions2.checkNotNull, and that
        // call's return value is handed back.
        return Preconditions2.checkNotNull(module.provideViewModel(pickupNavigator, appLinkRouter, stateRecovery, analyticsTracker, schedulerProvider, viewStateRetriever, stringProvider, timerFactory, accessibilityOptions, clock, accessibilityAnnouncer, walkingRouteStream, bannerController, remoteSettingsReader, cancelJourneyActions, bannerAdController, chatPresenter, driverRouteRepository, sosActionProvider, mibeNixStateSource, syncLocationUseCase, shareLocationUseCase, journeyStatusRepository));
    }

    /**
     * Each call returns the result of a fresh set of lookups. Whether those lookups reuse
     * instances depends on each Provider2, not on this class.
     */
    @Override public ViewModel get() {
        // The 23 get() calls run left to right, pickupNavigator first and journeyStatusRepository
        // last, and all of them finish before provideViewModel starts. If any lookup throws, the
        // remaining lookups and the module call are skipped.
        return provide(module, pickupNavigator.get(), appLinkRouter.get(), stateRecovery.get(), analyticsTracker.get(), schedulerProvider.get(), viewStateRetriever.get(), stringProvider.get(), timerFactory.get(), accessibilityOptions.get(), clock.get(), accessibilityAnnouncer.get(), walkingRouteStream.get(), bannerController.get(), remoteSettingsReader.get(), cancelJourneyActions.get(), bannerAdController.get(), chatPresenter.get(), driverRouteRepository.get(), sosActionProvider.get(), mibeNixStateSource.get(), syncLocationUseCase.get(), shareLocationUseCase.get(), journeyStatusRepository.get());
    }
}
