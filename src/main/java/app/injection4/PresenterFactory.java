/*
 * Dependency-injection factory that turns a TravelStateModule and twelve providers into an
 * MibeNixPresenter. The constructor and create only store references. The work happens in get,
 * which pulls one value from each provider and passes them by position to the static
 * providePresenter. That method hands them to the module's provideTravelStatePresenter and returns
 * the result through Preconditions2.checkNotNull.
 */
package app.injection4;

import app.analytics.journey2.MibeNixPresenter;
import app.journey.routing.TravelStateNavigator;
import app.journey.state.AsStateSource;
import app.injection.Clock2;
import app.alvalin.MibeNixStateSource;
import app.strings.StringProvider;
import app.util.TimerFactory;
import ads.banner.BannerAdController;
import analytics2.AnalyticsTracker;
import journey.control.JourneyActionDispatcher;
import journey.control.JourneyStopActions;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;

import di.Factory;
import di.Preconditions2;
import di.Provider2;

/**
 * Builds an MibeNixPresenter by handing the module one value from each of twelve providers.
 * Every get() asks every provider again and asks the module for a presenter again.
 */
public final class PresenterFactory implements Factory<MibeNixPresenter> {
  /**
   * Receives every presenter request; if it is null, get throws a NullPointerException inside
   * providePresenter, after all twelve provider values have already been fetched.
   */
  public final TravelStateModule module;

  /**
   * Each provider field reaches its argument slot by declared type and position, not by name; this
   * one feeds the ReachabilityStatusSource that goes first.
   */
  public final Provider2<ReachabilityStatusSource> analyticsProvider;

  public final Provider2<TravelStateNavigator> journeyServiceProvider;

  public final Provider2<AnalyticsTracker> repositoryProvider;

  public final Provider2<JourneyActionDispatcher> schedulerProvider;

  public final Provider2<MibeNixStateSource> configProvider;

  public final Provider2<TimerFactory> sessionProvider;

  public final Provider2<JourneyStopActions> networkProvider;

  public final Provider2<Clock2> resourceProvider;

  public final Provider2<AsStateSource> clockProvider;

  public final Provider2<StringProvider> preferencesProvider;

  public final Provider2<SchedulerProvider2> loggerProvider;

  public final Provider2<BannerAdController> navigatorProvider;

  /**
   * Stores references only: no provider is invoked until get, and null arguments are not rejected
   * here.
   */
  public PresenterFactory(TravelStateModule module,
                          Provider2<ReachabilityStatusSource> analyticsProvider,
                          Provider2<TravelStateNavigator> journeyServiceProvider,
                          Provider2<AnalyticsTracker> repositoryProvider,
                          Provider2<JourneyActionDispatcher> schedulerProvider,
                          Provider2<MibeNixStateSource> configProvider,
                          Provider2<TimerFactory> sessionProvider,
                          Provider2<JourneyStopActions> networkProvider,
                          Provider2<Clock2> resourceProvider,
                          Provider2<AsStateSource> clockProvider,
                          Provider2<StringProvider> preferencesProvider,
                          Provider2<SchedulerProvider2> loggerProvider,
                          Provider2<BannerAdController> navigatorProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.journeyServiceProvider = journeyServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.networkProvider = networkProvider;
    this.resourceProvider = resourceProvider;
    this.clockProvider = clockProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public MibeNixPresenter get() {
    // Java evaluates arguments left to right, so providers are asked in field order,
    // analyticsProvider first and navigatorProvider last; if one throws, later providers are not
    // called and no presenter is built.
    return providePresenter(module, analyticsProvider.get(), journeyServiceProvider.get(), repositoryProvider.get(), schedulerProvider.get(), configProvider.get(), sessionProvider.get(), networkProvider.get(), resourceProvider.get(), clockProvider.get(), preferencesProvider.get(), loggerProvider.get(), navigatorProvider.get());
  }

  /**
   * Same effect as the constructor, with the same argument order; every slot has a distinct
   * Provider2 type, so swapping two arguments fails to compile rather than miswiring.
   */
  public static PresenterFactory create(TravelStateModule module,
                                        Provider2<ReachabilityStatusSource> analyticsProvider,
                                        Provider2<TravelStateNavigator> journeyServiceProvider,
                                        Provider2<AnalyticsTracker> repositoryProvider,
                                        Provider2<JourneyActionDispatcher> schedulerProvider,
                                        Provider2<MibeNixStateSource> configProvider,
                                        Provider2<TimerFactory> sessionProvider,
                                        Provider2<JourneyStopActions> networkProvider,
                                        Provider2<Clock2> resourceProvider,
                                        Provider2<AsStateSource> clockProvider,
                                        Provider2<StringProvider> preferencesProvider,
                                        Provider2<SchedulerProvider2> loggerProvider,
                                        Provider2<BannerAdController> navigatorProvider) {
    return new PresenterFactory(module, analyticsProvider, journeyServiceProvider, repositoryProvider, schedulerProvider, configProvider, sessionProvider, networkProvider, resourceProvider, clockProvider, preferencesProvider, loggerProvider, navigatorProvider);
  }

  /**
   * Being static, it can be called with plain values and no factory instance; a null module throws
   * a NullPointerException here.
   */
  public static MibeNixPresenter providePresenter(TravelStateModule instance,
                                                       ReachabilityStatusSource analytics,
                                                       TravelStateNavigator service,
                                                       AnalyticsTracker repository,
                                                       JourneyActionDispatcher scheduler,
                                                       MibeNixStateSource config,
                                                       TimerFactory session,
                                                       JourneyStopActions network,
                                                       Clock2 resource,
                                                       AsStateSource clock,
                                                       StringProvider preferences,
                                                       SchedulerProvider2 logger,
                                                       BannerAdController navigator) {
    return Preconditions2.checkNotNull(instance.provideTravelStatePresenter(analytics, service, repository, scheduler, config, session, network, resource, clock, preferences, logger, navigator));
  }
}
