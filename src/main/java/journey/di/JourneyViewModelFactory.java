/*
 * Builds a RatingPresenter by feeding twenty-one dependencies to
 * JourneyModule.provideJourneyBaseState. Each Provider field supplies one argument; get() reads
 * them all in declaration order and hands the values to the static provideJourneyViewModel, which
 * makes the module call and passes its result through Preconditions2.checkProvidesReturn. Nothing
 * is cached, so every get() queries every provider again and asks the module for a new presenter.
 * The constructor and create only store the module and providers, and no provider is read before
 * the first get().
 */
package journey.di;

import analytics2.AnalyticsTracker;
import app.journey.ratings.RatingNavigation;
import app.journey.ratings.RatingPresenter;
import app.journey.routing.TravelStateNavigator;
import app.journey.creation.Command;
import app.journey.termination.JourneyTerminator;
import app.remotesettings2.RemoteSettingsReader;
import app.state.recovery.StateRecovery;
import app.state2.StateReader;
import app.strings.StringProvider;
import ads.banner.BannerAdController;
import viewstate.ViewStateLookup;
import viewstate.ViewStateSink;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import rating4.BlockingMatchSource;
import rating4.BlockingTagsSource;
import rating4.DriverRatingSubmitter;
import rating4.AlvaLinOptionsSource;
import rating4.SkipRatingSource;
import evsavia.EvsaViaActionSource;
import reachability.ReachabilityStatusSource;
import scheduling.SchedulerProvider2;
import tips2.TipOptionsSource;

/**
 * Holds the module plus one final provider for each argument of provideJourneyBaseState.
 */
public final class JourneyViewModelFactory implements c_2<RatingPresenter> {
  public final JourneyModule module;

  /**
   * Field names differ from their types and should not be read as descriptions: this one yields
   * StateRecovery, presenterProvider a ViewStateSink, tripsRepositoryProvider a
   * TravelStateNavigator, locationProvider a ViewStateLookup, ratingsProvider a StateReader and
   * bookingProvider an AnalyticsTracker.
   */
  public final Provider<StateRecovery> contextProvider;

  public final Provider<ViewStateSink> presenterProvider;

  public final Provider<TravelStateNavigator> tripsRepositoryProvider;

  public final Provider<ViewStateLookup> locationProvider;

  public final Provider<StateReader> ratingsProvider;

  public final Provider<AnalyticsTracker> bookingProvider;

  public final Provider<StringProvider> notificationsProvider;

  /**
   * Yields a RatingNavigation, the type that JourneyPresenterFactory builds through
   * JourneyModule.provideActivityNavigator.
   */
  public final Provider<RatingNavigation> journeyProvider;

  public final Provider<AlvaLinOptionsSource> alertsProvider;

  public final Provider<TipOptionsSource> paymentProvider;

  public final Provider<DriverRatingSubmitter> vehicleProvider;

  /**
   * analyticsProvider yields a JourneyTerminator and mapProvider a SkipRatingSource; the type, not
   * the name, decides which module parameter each one fills.
   */
  public final Provider<JourneyTerminator> analyticsProvider;

  public final Provider<SkipRatingSource> mapProvider;

  public final Provider<Command> storageProvider;

  /**
   * configProvider yields BannerAdController, pricingProvider SchedulerProvider2, routeProvider
   * ReachabilityStatusSource and userProvider EvsaViaActionSource.
   */
  public final Provider<BannerAdController> configProvider;

  public final Provider<SchedulerProvider2> pricingProvider;

  public final Provider<ReachabilityStatusSource> routeProvider;

  public final Provider<EvsaViaActionSource> userProvider;

  public final Provider<BlockingTagsSource> eventsProvider;

  public final Provider<BlockingMatchSource> preferencesProvider;

  /**
   * The last argument in every list; serviceProvider yields the RemoteSettingsReader.
   */
  public final Provider<RemoteSettingsReader> serviceProvider;

  /**
   * Only stores the module and the providers and calls none of them, so building the factory does
   * not touch the dependencies.
   */
  public JourneyViewModelFactory(
      JourneyModule module,
      Provider<StateRecovery> contextProvider,
      Provider<ViewStateSink> presenterProvider,
      Provider<TravelStateNavigator> tripsRepositoryProvider,
      Provider<ViewStateLookup> locationProvider,
      Provider<StateReader> ratingsProvider,
      Provider<AnalyticsTracker> bookingProvider,
      Provider<StringProvider> notificationsProvider,
      Provider<RatingNavigation> journeyProvider,
      Provider<AlvaLinOptionsSource> alertsProvider,
      Provider<TipOptionsSource> paymentProvider,
      Provider<DriverRatingSubmitter> vehicleProvider,
      Provider<JourneyTerminator> analyticsProvider,
      Provider<SkipRatingSource> mapProvider,
      Provider<Command> storageProvider,
      Provider<BannerAdController> configProvider,
      Provider<SchedulerProvider2> pricingProvider,
      Provider<ReachabilityStatusSource> routeProvider,
      Provider<EvsaViaActionSource> userProvider,
      Provider<BlockingTagsSource> eventsProvider,
      Provider<BlockingMatchSource> preferencesProvider,
      Provider<RemoteSettingsReader> serviceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.presenterProvider = presenterProvider;
    this.tripsRepositoryProvider = tripsRepositoryProvider;
    this.locationProvider = locationProvider;
    this.ratingsProvider = ratingsProvider;
    this.bookingProvider = bookingProvider;
    this.notificationsProvider = notificationsProvider;
    this.journeyProvider = journeyProvider;
    this.alertsProvider = alertsProvider;
    this.paymentProvider = paymentProvider;
    this.vehicleProvider = vehicleProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapProvider = mapProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.pricingProvider = pricingProvider;
    this.routeProvider = routeProvider;
    this.userProvider = userProvider;
    this.eventsProvider = eventsProvider;
    this.preferencesProvider = preferencesProvider;
    this.serviceProvider = serviceProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same twenty-two arguments in the same order.
   */
  public static JourneyViewModelFactory create(
      JourneyModule module,
      Provider<StateRecovery> contextProvider,
      Provider<ViewStateSink> presenterProvider,
      Provider<TravelStateNavigator> tripsRepositoryProvider,
      Provider<ViewStateLookup> locationProvider,
      Provider<StateReader> ratingsProvider,
      Provider<AnalyticsTracker> bookingProvider,
      Provider<StringProvider> notificationsProvider,
      Provider<RatingNavigation> journeyProvider,
      Provider<AlvaLinOptionsSource> alertsProvider,
      Provider<TipOptionsSource> paymentProvider,
      Provider<DriverRatingSubmitter> vehicleProvider,
      Provider<JourneyTerminator> analyticsProvider,
      Provider<SkipRatingSource> mapProvider,
      Provider<Command> storageProvider,
      Provider<BannerAdController> configProvider,
      Provider<SchedulerProvider2> pricingProvider,
      Provider<ReachabilityStatusSource> routeProvider,
      Provider<EvsaViaActionSource> userProvider,
      Provider<BlockingTagsSource> eventsProvider,
      Provider<BlockingMatchSource> preferencesProvider,
      Provider<RemoteSettingsReader> serviceProvider) {
    return new JourneyViewModelFactory(
        module,
        contextProvider,
        presenterProvider,
        tripsRepositoryProvider,
        locationProvider,
        ratingsProvider,
        bookingProvider,
        notificationsProvider,
        journeyProvider,
        alertsProvider,
        paymentProvider,
        vehicleProvider,
        analyticsProvider,
        mapProvider,
        storageProvider,
        configProvider,
        pricingProvider,
        routeProvider,
        userProvider,
        eventsProvider,
        preferencesProvider,
        serviceProvider);
  }

  /**
   * Lets callers that already hold all twenty-one values build the presenter without providers.
   * Arguments are matched by position only, so each position must keep the same type in this list,
   * in the call to provideJourneyBaseState and in get().
   */
  public static RatingPresenter provideJourneyViewModel(
      JourneyModule instance,
      StateRecovery context,
      ViewStateSink presenter,
      TravelStateNavigator tripsRepository,
      ViewStateLookup location,
      StateReader ratings,
      AnalyticsTracker booking,
      StringProvider notifications,
      RatingNavigation journey,
      AlvaLinOptionsSource alerts,
      TipOptionsSource payment,
      DriverRatingSubmitter vehicle,
      JourneyTerminator analytics,
      SkipRatingSource map,
      Command storage,
      BannerAdController config,
      SchedulerProvider2 pricing,
      ReachabilityStatusSource route,
      EvsaViaActionSource user,
      BlockingTagsSource events,
      BlockingMatchSource preferences,
      RemoteSettingsReader service) {
    // The module's return value passes through Preconditions2.checkProvidesReturn, and whatever
    // that returns is what get() hands out.
    return Preconditions2.checkProvidesReturn(
        instance.provideJourneyBaseState(
            context,
            presenter,
            tripsRepository,
            location,
            ratings,
            booking,
            notifications,
            journey,
            alerts,
            payment,
            vehicle,
            analytics,
            map,
            storage,
            config,
            pricing,
            route,
            user,
            events,
            preferences,
            service));
  }

  @Override
  public RatingPresenter get() {
    // Java evaluates arguments left to right, so the providers run in field order, from
    // contextProvider to serviceProvider, each once per call; a provider that throws ends the call
    // before the module is reached.
    return provideJourneyViewModel(
        module,
        contextProvider.get(),
        presenterProvider.get(),
        tripsRepositoryProvider.get(),
        locationProvider.get(),
        ratingsProvider.get(),
        bookingProvider.get(),
        notificationsProvider.get(),
        journeyProvider.get(),
        alertsProvider.get(),
        paymentProvider.get(),
        vehicleProvider.get(),
        analyticsProvider.get(),
        mapProvider.get(),
        storageProvider.get(),
        configProvider.get(),
        pricingProvider.get(),
        routeProvider.get(),
        userProvider.get(),
        eventsProvider.get(),
        preferencesProvider.get(),
        serviceProvider.get());
  }
}
