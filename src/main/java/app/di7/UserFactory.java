/*
 * Builds the AppStartupTracker that DispatcherFactory takes, from a MetricsCollector and a
 * DisposeBag passed to provideStartupTimeObserverBootstrap on the StartupBootstrapModule.
 */
package app.di7;

import app.startup3.AppStartupTracker;
import app.disposal.DisposeBag;
import di.c_2;
import di.Preconditions2;
import metrics.MetricsCollector;

public abstract class UserFactory implements c_2<AppStartupTracker> {
  public static AppStartupTracker provideUser(StartupBootstrapModule instance,
      MetricsCollector metricsCollector, DisposeBag disposeBag) {
    return Preconditions2.checkProvidesReturn(instance.provideStartupTimeObserverBootstrap(metricsCollector, disposeBag));
  }
}
