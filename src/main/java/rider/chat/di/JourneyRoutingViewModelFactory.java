/*
 * Supplies a ViewModel by calling NavigationModule.provideChatViewModel with twenty-six values,
 * one fetched from each stored provider. The constructor or create captures the module and the
 * providers once. Each get call resolves the providers and passes the values through the static
 * newInstance, which returns the module's result after Preconditions2.checkProvidesReturn. The
 * second input is a PickupNavigator, the type JourneyControllerFactory in this package builds
 * through the same NavigationModule class. The result is typed only as the base ViewModel.
 */
package rider.chat.di;

import androidx.lifecycle.ViewModel;

import app.accessibility.GetAccessibilityOptions;
import accessibility2.AccessibilityAnnouncer;
import analytics2.AnalyticsTracker;
import routing.AppRouter;
import app.applink2.ViewStateRetriever;
import app.auction.port.AuctionStateSource;
import ads.banner.BannerAdController;
import app.chat.ChatPresenter;
import app.chat.EvdaVelPermissionsPresenter;
import app.domain.geo.JourneyStatusRepository;
import app.domain.geo.ShareLocationUseCase;
import app.domain.geo.SyncLocationUseCase;
import app.journey.route.DriverRouteRepository;
import app.journey5.PickupNavigator;
import app.remotesettings2.RemoteSettingsReader;
import app.alvalin.MibeNixStateSource;
import app.route.WalkingRouteStream;
import app.state.recovery.StateRecovery;
import resultstate.ResultStateLoader;
import app.strings.StringProvider;
import banner2.BannerController;
import viewstate.ViewStateLoader;
import here2.DisclaimerSeenMarker;
import here2.DisclaimerSeenQuery;
import sylafen.CancelJourneyActions;
import scheduling.SchedulerProvider2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Field declaration order is unrelated to argument order; only the constructor's parameter order
 * governs how values reach provideChatViewModel.
 */
public final class JourneyRoutingViewModelFactory
implements c_2<ViewModel> {
    public final Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * appLinkRouterProvider supplies an AppRouter from the routing package, passed tenth.
     */
    public final Provider<AppRouter> appLinkRouterProvider;
    /**
     * The MibeNixStateSource is the seventh argument, directly after the StringProvider.
     */
    public final Provider<MibeNixStateSource> mibeNixStateSourceProvider;
    public final Provider<AuctionStateSource> auctionStateSourceProvider;
    public final Provider<BannerAdController> bannerAdControllerProvider;
    /**
     * BannerController (fourteenth argument) and BannerAdController (twenty-first) come from
     * different packages; keep them apart when editing the argument list.
     */
    public final Provider<BannerController> bannerControllerProvider;
    public final Provider<CancelJourneyActions> cancelJourneyActionsProvider;
    /**
     * The ChatPresenter is passed twenty-second, between the BannerAdController and the
     * SyncLocationUseCase.
     */
    public final Provider<ChatPresenter> chatPresenterProvider;
    /**
     * DisclaimerSeenMarker and DisclaimerSeenQuery are distinct types passed side by side, the
     * query eleventh and the marker twelfth, the reverse of their field order.
     */
    public final Provider<DisclaimerSeenMarker> disclaimerSeenMarkerProvider;
    public final Provider<DisclaimerSeenQuery> disclaimerSeenQueryProvider;
    public final Provider<DriverRouteRepository> driverRouteRepositoryProvider;
    /**
     * GetAccessibilityOptions (eighth) and AccessibilityAnnouncer (ninth) are separate types from
     * different packages, passed one after the other.
     */
    public final Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider;
    /**
     * The EvdaVelPermissionsPresenter is the last argument, twenty-sixth, after the
     * JourneyStatusRepository.
     */
    public final Provider<EvdaVelPermissionsPresenter> evdaVelPermissionsPresenterProvider;
    public final Provider<JourneyStatusRepository> journeyStatusRepositoryProvider;
    public final Provider<PickupNavigator> pickupNavigatorProvider;
    /**
     * RemoteSettingsReader, AuctionStateSource, CancelJourneyActions and DriverRouteRepository are
     * the seventeenth through twentieth arguments, in that order.
     */
    public final Provider<RemoteSettingsReader> remoteSettingsReaderProvider;
    public final Provider<ShareLocationUseCase> shareLocationUseCaseProvider;
    /**
     * Named stateReaderProvider, but it supplies a ResultStateLoader, not the StateReader that
     * JourneyBaseViewModelFactory takes.
     */
    public final Provider<ResultStateLoader> stateReaderProvider;
    /**
     * StateRecovery leads the argument list right after the module, so its provider is the first
     * that get resolves.
     */
    public final Provider<StateRecovery> stateRecoveryProvider;
    public final Provider<StringProvider> stringProviderProvider;
    /**
     * SyncLocationUseCase, ShareLocationUseCase and JourneyStatusRepository, all from
     * app.domain.geo, are passed twenty-third through twenty-fifth, in that order.
     */
    public final Provider<SyncLocationUseCase> syncLocationUseCaseProvider;
    /**
     * Holds the ViewStateLoader despite being named viewStateLookupProvider.
     */
    public final Provider<ViewStateLoader> viewStateLookupProvider;
    /**
     * ViewStateRetriever (fifth) and ViewStateLoader (fifteenth) come from different packages and
     * are not interchangeable.
     */
    public final Provider<ViewStateRetriever> viewStateRetrieverProvider;
    /**
     * The WalkingRouteStream is the thirteenth argument; JourneyBaseViewModelFactory takes the
     * same type.
     */
    public final Provider<WalkingRouteStream> walkingRouteStreamProvider;
    /**
     * Unqualified and not imported, so NavigationModule resolves to the class in rider.chat.di,
     * not the one used by the navigation2 factories. It is held directly and reused by every get
     * call.
     */
    public final NavigationModule module;
    /**
     * schedulerProvider yields a SchedulerProvider2, passed fourth, after the AnalyticsTracker.
     */
    public final Provider<SchedulerProvider2> schedulerProvider;

    /**
     * Takes twenty-seven parameters, the module first. Each Provider carries a distinct type
     * argument, so swapping two of them fails to compile. A null provider, however, is stored
     * without complaint and only fails with a NullPointerException once get dereferences it.
     */
    public JourneyRoutingViewModelFactory(NavigationModule navigationModule, Provider<StateRecovery> stateRecoveryProvider, Provider<PickupNavigator> pickupNavigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SchedulerProvider2> schedulerProvider, Provider<ViewStateRetriever> viewStateRetrieverProvider, Provider<StringProvider> stringProviderProvider, Provider<MibeNixStateSource> mibeNixStateSourceProvider, Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider, Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider, Provider<AppRouter> appLinkRouterProvider, Provider<DisclaimerSeenQuery> disclaimerSeenQueryProvider, Provider<DisclaimerSeenMarker> disclaimerSeenMarkerProvider, Provider<WalkingRouteStream> walkingRouteStreamProvider, Provider<BannerController> bannerControllerProvider, Provider<ViewStateLoader> viewStateLookupProvider, Provider<ResultStateLoader> stateReaderProvider, Provider<RemoteSettingsReader> remoteSettingsReaderProvider, Provider<AuctionStateSource> auctionStateSourceProvider, Provider<CancelJourneyActions> cancelJourneyActionsProvider, Provider<DriverRouteRepository> driverRouteRepositoryProvider, Provider<BannerAdController> bannerAdControllerProvider, Provider<ChatPresenter> chatPresenterProvider, Provider<SyncLocationUseCase> syncLocationUseCaseProvider, Provider<ShareLocationUseCase> shareLocationUseCaseProvider, Provider<JourneyStatusRepository> journeyStatusRepositoryProvider, Provider<EvdaVelPermissionsPresenter> evdaVelPermissionsPresenterProvider) {
        this.module = navigationModule;
        this.stateRecoveryProvider = stateRecoveryProvider;
        this.pickupNavigatorProvider = pickupNavigatorProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.schedulerProvider = schedulerProvider;
        this.viewStateRetrieverProvider = viewStateRetrieverProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.mibeNixStateSourceProvider = mibeNixStateSourceProvider;
        this.getAccessibilityOptionsProvider = getAccessibilityOptionsProvider;
        this.accessibilityAnnouncerProvider = accessibilityAnnouncerProvider;
        this.appLinkRouterProvider = appLinkRouterProvider;
        this.disclaimerSeenQueryProvider = disclaimerSeenQueryProvider;
        this.disclaimerSeenMarkerProvider = disclaimerSeenMarkerProvider;
        this.walkingRouteStreamProvider = walkingRouteStreamProvider;
        this.bannerControllerProvider = bannerControllerProvider;
        this.viewStateLookupProvider = viewStateLookupProvider;
        this.stateReaderProvider = stateReaderProvider;
        this.remoteSettingsReaderProvider = remoteSettingsReaderProvider;
        this.auctionStateSourceProvider = auctionStateSourceProvider;
        this.cancelJourneyActionsProvider = cancelJourneyActionsProvider;
        this.driverRouteRepositoryProvider = driverRouteRepositoryProvider;
        this.bannerAdControllerProvider = bannerAdControllerProvider;
        this.chatPresenterProvider = chatPresenterProvider;
        this.syncLocationUseCaseProvider = syncLocationUseCaseProvider;
        this.shareLocationUseCaseProvider = shareLocationUseCaseProvider;
        this.journeyStatusRepositoryProvider = journeyStatusRepositoryProvider;
        this.evdaVelPermissionsPresenterProvider = evdaVelPermissionsPresenterProvider;
    }

    /**
     * Forwards its twenty-seven arguments to the constructor in unchanged order.
     */
    public static JourneyRoutingViewModelFactory create(NavigationModule navigationModule, Provider<StateRecovery> stateRecoveryProvider, Provider<PickupNavigator> pickupNavigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<SchedulerProvider2> schedulerProvider, Provider<ViewStateRetriever> viewStateRetrieverProvider, Provider<StringProvider> stringProviderProvider, Provider<MibeNixStateSource> mibeNixStateSourceProvider, Provider<GetAccessibilityOptions> getAccessibilityOptionsProvider, Provider<AccessibilityAnnouncer> accessibilityAnnouncerProvider, Provider<AppRouter> appLinkRouterProvider, Provider<DisclaimerSeenQuery> disclaimerSeenQueryProvider, Provider<DisclaimerSeenMarker> disclaimerSeenMarkerProvider, Provider<WalkingRouteStream> walkingRouteStreamProvider, Provider<BannerController> bannerControllerProvider, Provider<ViewStateLoader> viewStateLookupProvider, Provider<ResultStateLoader> stateReaderProvider, Provider<RemoteSettingsReader> remoteSettingsReaderProvider, Provider<AuctionStateSource> auctionStateSourceProvider, Provider<CancelJourneyActions> cancelJourneyActionsProvider, Provider<DriverRouteRepository> driverRouteRepositoryProvider, Provider<BannerAdController> bannerAdControllerProvider, Provider<ChatPresenter> chatPresenterProvider, Provider<SyncLocationUseCase> syncLocationUseCaseProvider, Provider<ShareLocationUseCase> shareLocationUseCaseProvider, Provider<JourneyStatusRepository> journeyStatusRepositoryProvider, Provider<EvdaVelPermissionsPresenter> evdaVelPermissionsPresenterProvider) {
        return new JourneyRoutingViewModelFactory(navigationModule, stateRecoveryProvider, pickupNavigatorProvider, analyticsTrackerProvider, schedulerProvider, viewStateRetrieverProvider, stringProviderProvider, mibeNixStateSourceProvider, getAccessibilityOptionsProvider, accessibilityAnnouncerProvider, appLinkRouterProvider, disclaimerSeenQueryProvider, disclaimerSeenMarkerProvider, walkingRouteStreamProvider, bannerControllerProvider, viewStateLookupProvider, stateReaderProvider, remoteSettingsReaderProvider, auctionStateSourceProvider, cancelJourneyActionsProvider, driverRouteRepositoryProvider, bannerAdControllerProvider, chatPresenterProvider, syncLocationUseCaseProvider, shareLocationUseCaseProvider, journeyStatusRepositoryProvider, evdaVelPermissionsPresenterProvider);
    }

    /**
     * Works without providers when all twenty-six values are already resolved. Its parameters
     * follow provideChatViewModel's order exactly, so a change to that method's signature has to
     * be repeated here, in get, in create and in the constructor. Parameter names copy the field
     * names rather than the types.
     */
    public static ViewModel newInstance(NavigationModule navigationModule, StateRecovery stateRecovery, PickupNavigator pickupNavigator, AnalyticsTracker analyticsTracker, SchedulerProvider2 schedulerProvider2, ViewStateRetriever viewStateRetriever, StringProvider stringProvider, MibeNixStateSource mibeNixStateSource, GetAccessibilityOptions getAccessibilityOptions, AccessibilityAnnouncer accessibilityAnnouncer, AppRouter appLinkRouter, DisclaimerSeenQuery disclaimerSeenQuery, DisclaimerSeenMarker disclaimerSeenMarker, WalkingRouteStream walkingRouteStream, BannerController bannerController, ViewStateLoader viewStateLookup, ResultStateLoader stateReader, RemoteSettingsReader remoteSettingsReader, AuctionStateSource auctionStateSource, CancelJourneyActions cancelJourneyActions, DriverRouteRepository driverRouteRepository, BannerAdController bannerAdController, ChatPresenter chatPresenter, SyncLocationUseCase syncLocationUseCase, ShareLocationUseCase shareLocationUseCase, JourneyStatusRepository journeyStatusRepository, EvdaVelPermissionsPresenter evdaVelPermissionsPresenter) {
        return Preconditions2.checkProvidesReturn(navigationModule.provideChatViewModel(stateRecovery, pickupNavigator, analyticsTracker, schedulerProvider2, viewStateRetriever, stringProvider, mibeNixStateSource, getAccessibilityOptions, accessibilityAnnouncer, appLinkRouter, disclaimerSeenQuery, disclaimerSeenMarker, walkingRouteStream, bannerController, viewStateLookup, stateReader, remoteSettingsReader, auctionStateSource, cancelJourneyActions, driverRouteRepository, bannerAdController, chatPresenter, syncLocationUseCase, shareLocationUseCase, journeyStatusRepository, evdaVelPermissionsPresenter));
    }

    /**
     * Nothing is cached between calls: two get calls ask every provider twice, so whether they see
     * the same dependency instances depends entirely on what each provider returns.
     */
    @Override
    public ViewModel get() {
        // Resolves all twenty-six providers in argument order on every call, then hands them to
        // the module. If the sixteenth (ResultStateLoader) fails, the earlier fifteen are already
        // obtained and the module method is never called.
        return JourneyRoutingViewModelFactory.newInstance(this.module, this.stateRecoveryProvider.get(), this.pickupNavigatorProvider.get(), this.analyticsTrackerProvider.get(), this.schedulerProvider.get(), this.viewStateRetrieverProvider.get(), this.stringProviderProvider.get(), this.mibeNixStateSourceProvider.get(), this.getAccessibilityOptionsProvider.get(), this.accessibilityAnnouncerProvider.get(), this.appLinkRouterProvider.get(), this.disclaimerSeenQueryProvider.get(), this.disclaimerSeenMarkerProvider.get(), this.walkingRouteStreamProvider.get(), this.bannerControllerProvider.get(), this.viewStateLookupProvider.get(), this.stateReaderProvider.get(), this.remoteSettingsReaderProvider.get(), this.auctionStateSourceProvider.get(), this.cancelJourneyActionsProvider.get(), this.driverRouteRepositoryProvider.get(), this.bannerAdControllerProvider.get(), this.chatPresenterProvider.get(), this.syncLocationUseCaseProvider.get(), this.shareLocationUseCaseProvider.get(), this.journeyStatusRepositoryProvider.get(), this.evdaVelPermissionsPresenterProvider.get());
    }
}
