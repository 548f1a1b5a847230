/*
 * Builds a MibeNixPresenter by resolving twelve providers and handing their values, plus the
 * module, to the module's provideQuaneVanController. get() reads each provider once per call and
 * passes the values positionally to the static provide. provide forwards them in the same order
 * and passes the result through Preconditions2.checkNotNull. Because parameters are matched by
 * position, reordering any of the three parameter lists or the get() arguments silently changes
 * what the module receives.
 */
package app.di8;

import ads.banner.BannerAdController;

import analytics2.AnalyticsTracker;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

import app.injection.Clock2;

import app.journey.analytics.MibeNixPresenter;

import app.journey.routing.TravelStateNavigator;

import app.journey.state.AsStateSource;

import app.alvalin.MibeNixStateSource;

import app.util.TimerFactory;

import journey.control.JourneyActionDispatcher;
import journey.control.JourneyStopActions;

import journey3.JourneyActionGateway;

import reachability.ReachabilityStatusSource;

import scheduling.SchedulerProvider2;

/**
 * Factory for MibeNixPresenter. It holds one provider per dependency and never keeps a
 * presenter itself, so every get() asks the module again; any sharing of instances comes from the
 * module or the providers.
 */
public final class ModuleProvider implements Factory<MibeNixPresenter> {

    /**
     * Used as the receiver of provideQuaneVanController rather than passed as an argument, and
     * never reached through a provider.
     */
    public final TravelStateModule root;
    /**
     * Field names do not follow the types they supply: sessionProvider yields
     * ReachabilityStatusSource, cameraProvider yields TimerFactory, faceProvider yields
     * BannerAdController, and so on. Only each field's declared type and its position in get()
     * decide where its value goes.
     */
    public final Provider2<ReachabilityStatusSource> sessionProvider;
    public final Provider2<MibeNixStateSource> networkProvider;
    public final Provider2<JourneyActionDispatcher> httpProvider;
    public final Provider2<TimerFactory> cameraProvider;
    public final Provider2<AnalyticsTracker> settingsProvider;
    public final Provider2<TravelStateNavigator> sdkProvider;
    public final Provider2<JourneyStopActions> storageProvider;
    public final Provider2<JourneyActionGateway> analyticsProvider;
    public final Provider2<Clock2> cacheProvider;
    public final Provider2<AsStateSource> clockProvider;
    public final Provider2<BannerAdController> faceProvider;
    public final Provider2<SchedulerProvider2> livenessProvider;

    /**
     * References are stored without checks, so a null provider surfaces only as a
     * NullPointerException when get() calls it.
     */
    public ModuleProvider(
            TravelStateModule travelStateModule,
            Provider2<ReachabilityStatusSource> sessionProvider,
            Provider2<MibeNixStateSource> networkProvider,
            Provider2<JourneyActionDispatcher> httpProvider,
            Provider2<TimerFactory> cameraProvider,
            Provider2<AnalyticsTracker> settingsProvider,
            Provider2<TravelStateNavigator> sdkProvider,
            Provider2<JourneyStopActions> storageProvider,
            Provider2<JourneyActionGateway> analyticsProvider,
            Provider2<Clock2> cacheProvider,
            Provider2<AsStateSource> clockProvider,
            Provider2<BannerAdController> faceProvider,
            Provider2<SchedulerProvider2> livenessProvider
    ) {
        this.root = travelStateModule;
        this.sessionProvider = sessionProvider;
        this.networkProvider = networkProvider;
        this.httpProvider = httpProvider;
        this.cameraProvider = cameraProvider;
        this.settingsProvider = settingsProvider;
        this.sdkProvider = sdkProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.faceProvider = faceProvider;
        this.livenessProvider = livenessProvider;
    }

    /**
     * A static entry point that takes exactly the constructor's arguments in the same order and
     * builds one new factory per call.
     */
    public static ModuleProvider create(
            TravelStateModule travelStateModule,
            Provider2<ReachabilityStatusSource> sessionProvider,
            Provider2<MibeNixStateSource> networkProvider,
            Provider2<JourneyActionDispatcher> httpProvider,
            Provider2<TimerFactory> cameraProvider,
            Provider2<AnalyticsTracker> settingsProvider,
            Provider2<TravelStateNavigator> sdkProvider,
            Provider2<JourneyStopActions> storageProvider,
            Provider2<JourneyActionGateway> analyticsProvider,
            Provider2<Clock2> cacheProvider,
            Provider2<AsStateSource> clockProvider,
            Provider2<BannerAdController> faceProvider,
            Provider2<SchedulerProvider2> livenessProvider
    ) {
        return new ModuleProvider(
                travelStateModule,
                sessionProvider,
                networkProvider,
                httpProvider,
                cameraProvider,
                settingsProvider,
                sdkProvider,
                storageProvider,
                analyticsProvider,
                cacheProvider,
                clockProvider,
                faceProvider,
                livenessProvider
        );
    }

    /**
     * Builds from values that are already resolved, while get() resolves them first. Arguments
     * reach provideQuaneVanController in the same order they arrive here.
     */
    public static MibeNixPresenter provide(
            TravelStateModule instance,
            ReachabilityStatusSource sessionStore,
            MibeNixStateSource networkChecker,
            JourneyActionDispatcher httpClient,
            TimerFactory cameraFlowLauncher,
            AnalyticsTracker settingsProvider,
            TravelStateNavigator sdkInitializerHelper,
            JourneyStopActions storageUtil,
            JourneyActionGateway analyticsRepository,
            Clock2 dateTimeUtil,
            AsStateSource clock,
            BannerAdController faceTecPartnerChecker,
            SchedulerProvider2 coroutineDispatchersProvider
    ) {
        // Parameter names here also differ from their types, for example
        // coroutineDispatchersProvider is a SchedulerProvider2. The presenter comes entirely from
        // the module, and this method adds only the null check on its result.
        return Preconditions2.checkNotNull(instance.provideQuaneVanController(
                sessionStore,
                networkChecker,
                httpClient,
                cameraFlowLauncher,
                settingsProvider,
                sdkInitializerHelper,
                storageUtil,
                analyticsRepository,
                dateTimeUtil,
                clock,
                faceTecPartnerChecker,
                coroutineDispatchersProvider
        ));
    }

    @Override
    public MibeNixPresenter get() {
        // Java evaluates arguments left to right, so providers are queried in declaration order,
        // each exactly once per call. Whether two presenters share a dependency depends only on
        // what each provider returns.
        return provide(root, sessionProvider.get(), networkProvider.get(), httpProvider.get(), cameraProvider.get(), settingsProvider.get(), sdkProvider.get(), storageProvider.get(), analyticsProvider.get(), cacheProvider.get(), clockProvider.get(), faceProvider.get(), livenessProvider.get());
    }
}
