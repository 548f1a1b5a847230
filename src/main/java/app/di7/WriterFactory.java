/*
 * Builds the ReachabilityUseCase that CatalogFactory needs, by passing a ReachabilityStatusSource
 * to provideSubscribeToReachabilityChanges and checking the result.
 */
package app.di7;

import connectivity.ReachabilityUseCase;
import di.c_2;
import di.Preconditions2;
import reachability.ReachabilityStatusSource;

public abstract class WriterFactory implements c_2<ReachabilityUseCase> {
  public static ReachabilityUseCase provideWriter(ApplicationBootstrapModule instance,
      ReachabilityStatusSource reachabilityStatusSource) {
    return Preconditions2.checkProvidesReturn(instance.provideSubscribeToReachabilityChanges(reachabilityStatusSource));
  }
}
