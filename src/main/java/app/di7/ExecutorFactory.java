/*
 * Builds the ObserveConnectionUseCase that CatalogFactory needs from a ConnectionService2 and a
 * SchedulerProvider2. Both are forwarded in that order to
 * provideSubscribeToConnectionChangesUseCase, and the result is checked through
 * Preconditions2.checkProvidesReturn.
 */
package app.di7;

import connectivity.ConnectionService2;
import connectivity.ObserveConnectionUseCase;
import di.c_2;
import di.Preconditions2;
import scheduling.SchedulerProvider2;

public abstract class ExecutorFactory implements c_2<ObserveConnectionUseCase> {
  public static ObserveConnectionUseCase provideExecutor(ApplicationBootstrapModule instance,
      ConnectionService2 connectionService,
      SchedulerProvider2 schedulerProvider) {
    return Preconditions2.checkProvidesReturn(instance.provideSubscribeToConnectionChangesUseCase(connectionService, schedulerProvider));
  }
}
