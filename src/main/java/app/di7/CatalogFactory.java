/*
 * Builds the ReachabilityBootstrap through provideNetworkConnectivityBootstrap. Its inputs are the
 * ObserveConnectionUseCase that ExecutorFactory returns, the ReachabilityUseCase that
 * WriterFactory returns, and an AnalyticsTracker. ComponentFactory takes the result.
 */
package app.di7;

import app.bootstrap.ReachabilityBootstrap;
import analytics2.AnalyticsTracker;
import connectivity.ObserveConnectionUseCase;
import connectivity.ReachabilityUseCase;
import di.c_2;
import di.Preconditions2;

public abstract class CatalogFactory implements c_2<ReachabilityBootstrap> {
  public static ReachabilityBootstrap provideCatalog(ApplicationBootstrapModule instance,
      ObserveConnectionUseCase observeConnectionUseCase,
      ReachabilityUseCase reachabilityUseCase, AnalyticsTracker analyticsTracker) {
    return Preconditions2.checkProvidesReturn(instance.provideNetworkConnectivityBootstrap(observeConnectionUseCase, reachabilityUseCase, analyticsTracker));
  }
}
