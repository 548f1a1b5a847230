/*
 * Builds the HereStreamSyncUseCase that DispatcherFactory takes, from a HereStream, an
 * AnalyticsTracker and a DisposeBag forwarded in order to provideSubscribeToHereBootstrap on the
 * StartupBootstrapModule.
 */
package app.di7;

import analytics2.AnalyticsTracker;
import app.disposal.DisposeBag;
import app.startup3.HereStreamSyncUseCase;
import di.c_2;
import di.Preconditions2;
import here2.HereStream;

public abstract class ResolverFactory implements c_2<HereStreamSyncUseCase> {
  public static HereStreamSyncUseCase provideResolver(StartupBootstrapModule instance,
      HereStream hereStream, AnalyticsTracker analyticsTracker,
      DisposeBag disposeBag) {
    return Preconditions2.checkProvidesReturn(instance.provideSubscribeToHereBootstrap(hereStream, analyticsTracker, disposeBag));
  }
}
