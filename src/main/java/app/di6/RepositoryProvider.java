/*
 * Builds the MibeNixRatingPresenter, whose inputs include the SendRatingUseCase returned by
 * DatabaseProvider, the JourneyClearer and JourneyChecker returned by CacheProvider and
 * SettingsProvider, and the MibeNixFinishNavigator from SessionProvider. The constructor only
 * stores providers, so nothing is resolved until get runs. get then calls each provider once and
 * hands the module plus the fourteen values to provideRepository. provideRepository forwards them
 * positionally to provideRatingPresenter and passes the result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di6;

import app.mibenix.journey.MibeNixFinishNavigator;
import app.mibenix.journey.MibeNixRatingPresenter;
import app.journey.routing.TravelStateNavigator;
import app.journey.state.AsStateSource;
import app.alvalin.MibeNixStateSource;
import app.strings.StringProvider;
import ads.banner.BannerAdController;
import analytics2.AnalyticsTracker;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.JourneyChecker;
import journey.JourneyClearer;
import journey.control.JourneyActionDispatcher;
import rating4.MibeNixOptionsSource;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import app.rating.submit.SendRatingUseCase;

/**
 * Assembles the MibeNixRatingPresenter from fourteen dependencies via the module's
 * provideRatingPresenter. Field names do not follow the types they hold: authProvider supplies the
 * ReachabilityStatusSource, cacheProvider the JourneyClearer, configProvider the
 * SchedulerProvider2.
 */
public final class RepositoryProvider implements c_2<MibeNixRatingPresenter> {
  public final RatingUseCaseModule module;

  public final Provider<ReachabilityStatusSource> authProvider;

  /**
   * Supplies the AnalyticsTracker, the second value after the module.
   */
  public final Provider<AnalyticsTracker> userProvider;

  /**
   * Supplies the MibeNixOptionsSource, passed as source2.
   */
  public final Provider<MibeNixOptionsSource> settingsProvider;

  /**
   * Supplies the SendRatingUseCase, passed as useCase.
   */
  public final Provider<SendRatingUseCase> networkProvider;

  /**
   * Supplies the JourneyActionDispatcher, passed as performer.
   */
  public final Provider<JourneyActionDispatcher> tokenProvider;

  /**
   * Supplies the StringProvider, passed as provider.
   */
  public final Provider<StringProvider> analyticsProvider;

  /**
   * Supplies the JourneyChecker, passed as manager.
   */
  public final Provider<JourneyChecker> sessionProvider;

  /**
   * Supplies the MibeNixStateSource, passed as source3.
   */
  public final Provider<MibeNixStateSource> rootProvider;

  /**
   * Supplies the TravelStateNavigator, passed as navigator.
   */
  public final Provider<TravelStateNavigator> schedulerProvider;

  public final Provider<JourneyClearer> cacheProvider;

  /**
   * Supplies the AsStateSource, passed as source4.
   */
  public final Provider<AsStateSource> clientProvider;

  /**
   * Supplies the MibeNixFinishNavigator, passed as navigator2.
   */
  public final Provider<MibeNixFinishNavigator> userSessionProvider;

  /**
   * Supplies the BannerAdController, passed as controller.
   */
  public final Provider<BannerAdController> eventProvider;

  public final Provider<SchedulerProvider2> configProvider;

  /**
   * Stores each provider without calling it, so building this object never forces any dependency
   * to be created.
   */
  public RepositoryProvider(RatingUseCaseModule module,
      Provider<ReachabilityStatusSource> authProvider,
      Provider<AnalyticsTracker> userProvider,
      Provider<MibeNixOptionsSource> settingsProvider,
      Provider<SendRatingUseCase> networkProvider,
      Provider<JourneyActionDispatcher> tokenProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<JourneyChecker> sessionProvider,
      Provider<MibeNixStateSource> rootProvider,
      Provider<TravelStateNavigator> schedulerProvider,
      Provider<JourneyClearer> cacheProvider, Provider<AsStateSource> clientProvider,
      Provider<MibeNixFinishNavigator> userSessionProvider,
      Provider<BannerAdController> eventProvider,
      Provider<SchedulerProvider2> configProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.networkProvider = networkProvider;
    this.tokenProvider = tokenProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionProvider = sessionProvider;
    this.rootProvider = rootProvider;
    this.schedulerProvider = schedulerProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.userSessionProvider = userSessionProvider;
    this.eventProvider = eventProvider;
    this.configProvider = configProvider;
  }

  public static RepositoryProvider create(RatingUseCaseModule module,
      Provider<ReachabilityStatusSource> authProvider,
      Provider<AnalyticsTracker> userProvider,
      Provider<MibeNixOptionsSource> settingsProvider,
      Provider<SendRatingUseCase> networkProvider,
      Provider<JourneyActionDispatcher> tokenProvider,
      Provider<StringProvider> analyticsProvider,
      Provider<JourneyChecker> sessionProvider,
      Provider<MibeNixStateSource> rootProvider,
      Provider<TravelStateNavigator> schedulerProvider,
      Provider<JourneyClearer> cacheProvider, Provider<AsStateSource> clientProvider,
      Provider<MibeNixFinishNavigator> userSessionProvider,
      Provider<BannerAdController> eventProvider,
      Provider<SchedulerProvider2> configProvider) {
    return new RepositoryProvider(module, authProvider, userProvider, settingsProvider, networkProvider, tokenProvider, analyticsProvider, sessionProvider, rootProvider, schedulerProvider, cacheProvider, clientProvider, userSessionProvider, eventProvider, configProvider);
  }

  /**
   * The parameters line up one to one, in the same order, with the constructor's providers. source
   * through source4, navigator and navigator2 are told apart only by their types, so the order
   * must match provideRatingPresenter's.
   */
  public static MibeNixRatingPresenter provideRepository(RatingUseCaseModule instance,
      ReachabilityStatusSource source, AnalyticsTracker tracker,
      MibeNixOptionsSource source2, SendRatingUseCase useCase,
      JourneyActionDispatcher performer, StringProvider provider, JourneyChecker manager,
      MibeNixStateSource source3, TravelStateNavigator navigator,
      JourneyClearer clearer, AsStateSource source4, MibeNixFinishNavigator navigator2,
      BannerAdController controller, SchedulerProvider2 provider2) {
    return Preconditions2.checkProvidesReturn(instance.provideRatingPresenter(source, tracker, source2, useCase, performer, provider, manager, source3, navigator, clearer, source4, navigator2, controller, provider2));
  }

  @Override
  public MibeNixRatingPresenter get() {
    // Each provider is asked once per get, left to right in the argument list. A presenter built
    // twice therefore receives whatever each provider yields on each of those calls.
    return provideRepository(module, authProvider.get(), userProvider.get(), settingsProvider.get(), networkProvider.get(), tokenProvider.get(), analyticsProvider.get(), sessionProvider.get(), rootProvider.get(), schedulerProvider.get(), cacheProvider.get(), clientProvider.get(), userSessionProvider.get(), eventProvider.get(), configProvider.get());
  }
}
