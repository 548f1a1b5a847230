/*
 * Builds the StartupCoordinator from six startup use cases. Each is the return type of another
 * factory here that also uses StartupBootstrapModule: RepositoryFactory, UserFactory,
 * ResolverFactory, ClockFactory, PolicyFactory and SessionFactory. They reach
 * provideStartupBootstrappers in the parameter order shown.
 */
package app.di7;

import app.startup2.StartupCoordinator;
import app.startup3.AppStartupTracker;
import app.startup3.CheckPaymentSetupUseCase;
import app.startup3.HereStreamSyncUseCase;
import app.startup3.NotificationMetricsUseCase;
import app.startup3.RemoteSettingsSyncUseCase;
import app.startup3.ResetAnalyticsUserUseCase;
import di.c_2;
import di.Preconditions2;

public abstract class DispatcherFactory implements c_2<StartupCoordinator> {
  public static StartupCoordinator provideDispatcher(StartupBootstrapModule instance,
      RemoteSettingsSyncUseCase remoteSettingsSyncUseCase,
      AppStartupTracker appStartupTracker,
      HereStreamSyncUseCase hereStreamSyncUseCase,
      NotificationMetricsUseCase notificationMetricsUseCase,
      CheckPaymentSetupUseCase checkPaymentSetupUseCase,
      ResetAnalyticsUserUseCase resetAnalyticsUserUseCase) {
    // The checked result is returned directly, and none of the use cases is invoked here.
    return Preconditions2.checkProvidesReturn(instance.provideStartupBootstrappers(remoteSettingsSyncUseCase, appStartupTracker, hereStreamSyncUseCase, notificationMetricsUseCase, checkPaymentSetupUseCase, resetAnalyticsUserUseCase));
  }
}
