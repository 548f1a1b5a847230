/*
 * Produces a RiderCancelPresenter by calling JourneyModule.provideJourneyCreator with seven
 * resolved objects: state recovery, journey terminator, travel state navigator, alternate query,
 * UI action, view and reachability source. Each dependency has its own provider field, set once in
 * the constructor. get() resolves them in that fixed order and hands them to the static provideG.
 * No built presenter is kept, so every get() goes through the module again.
 */
package app.factories;

import app.journey.routing.TravelStateNavigator;
import app.journey.termination.JourneyTerminator;
import app.ridercancel.RiderCancelPresenter;
import app.state.recovery.StateRecovery;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import journey.creation.NordaVanUIAction;
import journey.creation.NordaVanUIAlternateQuery;
import journey.creation.NordaVanView;
import reachability.ReachabilityStatusSource;

public final class GFactory implements c_2<RiderCancelPresenter> {
  public final JourneyModule module;
  /**
   * Fields pair with dependencies, in argument order, as follows: sessionProvider to
   * StateRecovery, tripProvider to JourneyTerminator, profileProvider to TravelStateNavigator,
   * clientProvider to the alternate query, authProvider to the UI action, configProvider to the
   * view and networkProvider to reachability.
   */
  public final Provider<StateRecovery> sessionProvider;
  public final Provider<JourneyTerminator> tripProvider;
  public final Provider<TravelStateNavigator> profileProvider;
  public final Provider<NordaVanUIAlternateQuery> clientProvider;
  public final Provider<NordaVanUIAction> authProvider;
  public final Provider<NordaVanView> configProvider;
  public final Provider<ReachabilityStatusSource> networkProvider;

  public GFactory(JourneyModule module,
      Provider<StateRecovery> sessionProvider, Provider<JourneyTerminator> tripProvider,
      Provider<TravelStateNavigator> profileProvider,
      Provider<NordaVanUIAlternateQuery> clientProvider,
      Provider<NordaVanUIAction> authProvider,
      Provider<NordaVanView> configProvider,
      Provider<ReachabilityStatusSource> networkProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.tripProvider = tripProvider;
    this.profileProvider = profileProvider;
    this.clientProvider = clientProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Each of the seven Provider
   * slots has a distinct type argument, so swapping two of them fails to compile.
   */
  public static GFactory create(JourneyModule module,
      Provider<StateRecovery> sessionProvider, Provider<JourneyTerminator> tripProvider,
      Provider<TravelStateNavigator> profileProvider,
      Provider<NordaVanUIAlternateQuery> clientProvider,
      Provider<NordaVanUIAction> authProvider,
      Provider<NordaVanView> configProvider,
      Provider<ReachabilityStatusSource> networkProvider) {
    return new GFactory(module, sessionProvider, tripProvider, profileProvider, clientProvider,
        authProvider,
        configProvider, networkProvider);
  }

  /**
   * Static so a caller that already holds the resolved objects can build the presenter without a
   * factory instance. The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
   */
  public static RiderCancelPresenter provideG(JourneyModule module,
      StateRecovery stateRecovery, JourneyTerminator journeyTerminator,
      TravelStateNavigator travelStateNavigator,
      NordaVanUIAlternateQuery nordaVanUIAlternateQuery,
      NordaVanUIAction nordaVanUIAction,
      NordaVanView nordaVanView,
      ReachabilityStatusSource reachabilityStatusSource) {
    return Preconditions2.checkProvidesReturn(module.provideJourneyCreator(stateRecovery, journeyTerminator,
        travelStateNavigator, nordaVanUIAlternateQuery, nordaVanUIAction,
        nordaVanView, reachabilityStatusSource));
  }

  /**
   * Providers are resolved left to right in provideG's parameter order. If any provider throws,
   * the call stops before the module is reached.
   */
  @Override public RiderCancelPresenter get() {
    return provideG(module, sessionProvider.get(), tripProvider.get(), profileProvider.get(),
        clientProvider.get(), authProvider.get(), configProvider.get(), networkProvider.get());
  }
}
