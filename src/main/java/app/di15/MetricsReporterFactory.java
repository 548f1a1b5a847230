/*
 * Builds a MetricsCollector from a MetricsProvider, a RemoteSettingsRepository and a
 * SchedulerProvider2 through MetricsModule.provideMetricsManager. In the metrics chain it sits
 * between UseCaseFactory, which builds the MetricsProvider type, and MetricsSinkFactory, which
 * takes the MetricsCollector type.
 */
package app.di15;

import app.remotesettings2.RemoteSettingsRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import metrics.MetricsCollector;
import metrics.MetricsProvider;
import scheduling.SchedulerProvider2;

public final class MetricsReporterFactory implements c_2<MetricsCollector> {
  public final MetricsModule module;

  /**
   * Supplies the MetricsProvider, the type UseCaseFactory builds.
   */
  public final Provider<MetricsProvider> firstProvider;

  public final Provider<RemoteSettingsRepository> secondProvider;

  /**
   * Supplies the scheduler. MetricsSinkFactory also takes a provider of this type.
   */
  public final Provider<SchedulerProvider2> thirdProvider;

  public MetricsReporterFactory(MetricsModule module,
      Provider<MetricsProvider> firstProvider,
      Provider<RemoteSettingsRepository> secondProvider,
      Provider<SchedulerProvider2> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public MetricsCollector get() {
    // The three providers are queried in field order, first to third, on every call, and nothing
    // is kept between calls.
    return provide(module, firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static MetricsReporterFactory create(MetricsModule module,
      Provider<MetricsProvider> firstProvider,
      Provider<RemoteSettingsRepository> secondProvider,
      Provider<SchedulerProvider2> thirdProvider) {
    return new MetricsReporterFactory(module, firstProvider, secondProvider, thirdProvider);
  }

  public static MetricsCollector provide(MetricsModule instance,
      MetricsProvider metricsProvider, RemoteSettingsRepository remoteSettingsRepository,
      SchedulerProvider2 schedulerProvider2) {
    // All three values go to the module in the same order. The result is checked by
    // Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideMetricsManager(metricsProvider, remoteSettingsRepository, schedulerProvider2));
  }
}
