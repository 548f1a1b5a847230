/*
 * Supplies a ViewModel by passing nineteen values, one from each stored provider, to
 * NordaVanModule.provideViewModel. The constructor or create fixes the module and the providers.
 * Each get call then resolves every provider in constructor order and hands the values to the
 * static newInstance, which returns the module's result after Preconditions2.checkProvidesReturn.
 * One of the inputs is a SavedStateStore, the type that JourneyBaseDependencyFactory in this
 * package produces.
 */
package nordavan;

import androidx.lifecycle.ViewModel;

import analytics2.AnalyticsTracker;
import app.chatroom.PendingActionRouter;
import app.hire.VerificationNavigator;
import app.journey.creation.GarraNexBStreamSource;
import app.journey.creation.GarraNexFStreamSource;
import app.journey.routing.TravelStateNavigator;
import app.journey.termination.TerminateLocallyUseCase;
import app.mvi.SavedStateStore;
import app.route.WalkingRouteStream;
import app.state2.StateReader;
import app.strings.StringProvider;
import admin.panel.AdminFlagStore;
import checkout.events.CheckoutEventSource;
import seldaza.AppNavigator;
import journey.creation.NordaVanUIValueProvider;
import journey.creation.NordaVanView;
import payments.psd2.Psd2Manager;
import scheduling.SchedulerProvider2;
import stops2.StopRepository;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Produces a ViewModel via NordaVanModule.provideViewModel from nineteen dependencies. The
 * declared result is the base ViewModel type, so callers needing the concrete class must cast.
 */
public final class JourneyBaseViewModelFactory
implements c_2<ViewModel> {
    /**
     * Field declaration order carries no meaning. The constructor, create, newInstance and get all
     * share one order, which starts with the NordaVanView and ends with the GarraNexBStreamSource.
     */
    public final Provider<AdminFlagStore> adminFlagStoreProvider;
    public final Provider<AnalyticsTracker> analyticsTrackerProvider;
    public final Provider<CheckoutEventSource> checkoutEventSourceProvider;
    /**
     * GarraNexBStreamSource and GarraNexFStreamSource are separate types placed far apart in the
     * argument list: the F source is eleventh and the B source nineteenth.
     */
    public final Provider<GarraNexBStreamSource> garraNexBStreamSourceProvider;
    public final Provider<GarraNexFStreamSource> garraNexFStreamSourceProvider;
    /**
     * navigatorProvider supplies the AppNavigator, which is the third argument;
     * TravelStateNavigator and VerificationNavigator have their own providers.
     */
    public final Provider<AppNavigator> navigatorProvider;
    public final Provider<PendingActionRouter> pendingActionRouterProvider;
    /**
     * Named presenterProvider, but it supplies the NordaVanView. valueProvider supplies the
     * NordaVanUIValueProvider.
     */
    public final Provider<NordaVanView> presenterProvider;
    public final Provider<Psd2Manager> psd2ManagerProvider;
    /**
     * The module is held directly, not through a provider, so one NordaVanModule instance serves
     * every get call.
     */
    public final NordaVanModule module;
    public final Provider<SavedStateStore> savedStateStoreProvider;
    public final Provider<SchedulerProvider2> schedulerProvider;
    public final Provider<StateReader> stateReaderProvider;
    public final Provider<StopRepository> stopRepositoryProvider;
    public final Provider<StringProvider> stringProviderProvider;
    public final Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider;
    public final Provider<TravelStateNavigator> travelStateNavigatorProvider;
    public final Provider<NordaVanUIValueProvider> valueProvider;
    public final Provider<VerificationNavigator> verificationNavigatorProvider;
    public final Provider<WalkingRouteStream> walkingRouteStreamProvider;

    /**
     * The module must come first. Every provider parameter has a distinct type argument, so a
     * reordered call site fails to compile instead of wiring the wrong dependency. A null provider
     * is stored without complaint and only surfaces as a NullPointerException when get
     * dereferences it.
     */
    public JourneyBaseViewModelFactory(NordaVanModule nordaVanModule, Provider<NordaVanView> presenterProvider, Provider<NordaVanUIValueProvider> valueProvider, Provider<AppNavigator> navigatorProvider, Provider<StateReader> stateReaderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StopRepository> stopRepositoryProvider, Provider<PendingActionRouter> pendingActionRouterProvider, Provider<Psd2Manager> psd2ManagerProvider, Provider<TravelStateNavigator> travelStateNavigatorProvider, Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider, Provider<GarraNexFStreamSource> garraNexFStreamSourceProvider, Provider<AdminFlagStore> adminFlagStoreProvider, Provider<SchedulerProvider2> schedulerProvider, Provider<WalkingRouteStream> walkingRouteStreamProvider, Provider<CheckoutEventSource> checkoutEventSourceProvider, Provider<StringProvider> stringProviderProvider, Provider<SavedStateStore> savedStateStoreProvider, Provider<VerificationNavigator> verificationNavigatorProvider, Provider<GarraNexBStreamSource> garraNexBStreamSourceProvider) {
        this.module = nordaVanModule;
        this.presenterProvider = presenterProvider;
        this.valueProvider = valueProvider;
        this.navigatorProvider = navigatorProvider;
        this.stateReaderProvider = stateReaderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.stopRepositoryProvider = stopRepositoryProvider;
        this.pendingActionRouterProvider = pendingActionRouterProvider;
        this.psd2ManagerProvider = psd2ManagerProvider;
        this.travelStateNavigatorProvider = travelStateNavigatorProvider;
        this.terminateLocallyUseCaseProvider = terminateLocallyUseCaseProvider;
        this.garraNexFStreamSourceProvider = garraNexFStreamSourceProvider;
        this.adminFlagStoreProvider = adminFlagStoreProvider;
        this.schedulerProvider = schedulerProvider;
        this.walkingRouteStreamProvider = walkingRouteStreamProvider;
        this.checkoutEventSourceProvider = checkoutEventSourceProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.savedStateStoreProvider = savedStateStoreProvider;
        this.verificationNavigatorProvider = verificationNavigatorProvider;
        this.garraNexBStreamSourceProvider = garraNexBStreamSourceProvider;
    }

    /**
     * Forwards all twenty arguments to the constructor unchanged and in the same order.
     */
    public static JourneyBaseViewModelFactory create(NordaVanModule nordaVanModule, Provider<NordaVanView> presenterProvider, Provider<NordaVanUIValueProvider> valueProvider, Provider<AppNavigator> navigatorProvider, Provider<StateReader> stateReaderProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<StopRepository> stopRepositoryProvider, Provider<PendingActionRouter> pendingActionRouterProvider, Provider<Psd2Manager> psd2ManagerProvider, Provider<TravelStateNavigator> travelStateNavigatorProvider, Provider<TerminateLocallyUseCase> terminateLocallyUseCaseProvider, Provider<GarraNexFStreamSource> garraNexFStreamSourceProvider, Provider<AdminFlagStore> adminFlagStoreProvider, Provider<SchedulerProvider2> schedulerProvider, Provider<WalkingRouteStream> walkingRouteStreamProvider, Provider<CheckoutEventSource> checkoutEventSourceProvider, Provider<StringProvider> stringProviderProvider, Provider<SavedStateStore> savedStateStoreProvider, Provider<VerificationNavigator> verificationNavigatorProvider, Provider<GarraNexBStreamSource> garraNexBStreamSourceProvider) {
        return new JourneyBaseViewModelFactory(nordaVanModule, presenterProvider, valueProvider, navigatorProvider, stateReaderProvider, analyticsTrackerProvider, stopRepositoryProvider, pendingActionRouterProvider, psd2ManagerProvider, travelStateNavigatorProvider, terminateLocallyUseCaseProvider, garraNexFStreamSourceProvider, adminFlagStoreProvider, schedulerProvider, walkingRouteStreamProvider, checkoutEventSourceProvider, stringProviderProvider, savedStateStoreProvider, verificationNavigatorProvider, garraNexBStreamSourceProvider);
    }

    /**
     * Usable without any providers when the nineteen values are already in hand; it calls
     * provideViewModel once per invocation, with arguments in parameter order. Any change to that
     * module method's signature must therefore be mirrored here, in get, in create and in the
     * constructor.
     */
    public static ViewModel newInstance(NordaVanModule nordaVanModule, NordaVanView nordaVanView, NordaVanUIValueProvider nordaVanUIValueProvider, AppNavigator appNavigator, StateReader stateReader, AnalyticsTracker analyticsTracker, StopRepository stopRepository, PendingActionRouter pendingActionRouter, Psd2Manager psd2Manager, TravelStateNavigator travelStateNavigator, TerminateLocallyUseCase terminateLocallyUseCase, GarraNexFStreamSource garraNexFStreamSource, AdminFlagStore adminFlagStore, SchedulerProvider2 schedulerProvider2, WalkingRouteStream walkingRouteStream, CheckoutEventSource checkoutEventSource, StringProvider stringProvider, SavedStateStore savedStateStore, VerificationNavigator verificationNavigator, GarraNexBStreamSource garraNexBStreamSource) {
        return Preconditions2.checkProvidesReturn(nordaVanModule.provideViewModel(nordaVanView, nordaVanUIValueProvider, appNavigator, stateReader, analyticsTracker, stopRepository, pendingActionRouter, psd2Manager, travelStateNavigator, terminateLocallyUseCase, garraNexFStreamSource, adminFlagStore, schedulerProvider2, walkingRouteStream, checkoutEventSource, stringProvider, savedStateStore, verificationNavigator, garraNexBStreamSource));
    }

    @Override
    public ViewModel get() {
        // Java evaluates these arguments left to right, so presenterProvider is asked first and
        // garraNexBStreamSourceProvider last. If, say, the ninth provider (the
        // TravelStateNavigator one) throws, the first eight values are already fetched, the
        // remaining ten are never requested and provideViewModel is not called. Nothing is cached,
        // so two get calls ask each provider twice.
        return JourneyBaseViewModelFactory.newInstance(this.module, this.presenterProvider.get(), this.valueProvider.get(), this.navigatorProvider.get(), this.stateReaderProvider.get(), this.analyticsTrackerProvider.get(), this.stopRepositoryProvider.get(), this.pendingActionRouterProvider.get(), this.psd2ManagerProvider.get(), this.travelStateNavigatorProvider.get(), this.terminateLocallyUseCaseProvider.get(), this.garraNexFStreamSourceProvider.get(), this.adminFlagStoreProvider.get(), this.schedulerProvider.get(), this.walkingRouteStreamProvider.get(), this.checkoutEventSourceProvider.get(), this.stringProviderProvider.get(), this.savedStateStoreProvider.get(), this.verificationNavigatorProvider.get(), this.garraNexBStreamSourceProvider.get());
    }
}
