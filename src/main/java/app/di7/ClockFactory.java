/*
 * Builds the NotificationMetricsUseCase, one of the six inputs DispatcherFactory takes. Its inputs
 * are remote settings, a processor name buffer, a metrics collector and a DisposeBag, all
 * forwarded in order to provideNotificationMetricsBootstrap on the StartupBootstrapModule.
 */
package app.di7;

import app.disposal.DisposeBag;
import app.remotesettings2.RemoteSettingsRepository;
import app.startup3.NotificationMetricsUseCase;
import di.c_2;
import di.Preconditions2;
import metrics.MetricsCollector;
import notifications2.ProcessorNameBuffer;

public abstract class ClockFactory implements c_2<NotificationMetricsUseCase> {
  public static NotificationMetricsUseCase provideClock(StartupBootstrapModule instance,
      RemoteSettingsRepository remoteSettingsRepository, ProcessorNameBuffer processorNameBuffer,
      MetricsCollector metricsCollector, DisposeBag disposeBag) {
    return Preconditions2.checkProvidesReturn(instance.provideNotificationMetricsBootstrap(remoteSettingsRepository, processorNameBuffer, metricsCollector, disposeBag));
  }
}
