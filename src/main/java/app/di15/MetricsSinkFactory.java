/*
 * Builds a MetricsReporter2 from a MetricsCollector and a SchedulerProvider2 through
 * MetricsModule.provideMetricsReporter. It is the last link of the chain UseCaseFactory, then
 * MetricsReporterFactory, then this factory. Its result is a different type from the
 * MetricsReporter built by MetricsServiceFactory.
 */
package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import metrics.MetricsCollector;
import metrics.MetricsReporter2;
import scheduling.SchedulerProvider2;

public final class MetricsSinkFactory implements c_2<MetricsReporter2> {
  public final MetricsModule module;

  /**
   * Supplies the collector, the type MetricsReporterFactory builds.
   */
  public final Provider<MetricsCollector> firstProvider;

  public final Provider<SchedulerProvider2> secondProvider;

  public MetricsSinkFactory(MetricsModule module,
      Provider<MetricsCollector> firstProvider, Provider<SchedulerProvider2> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MetricsReporter2 get() {
    // The collector is fetched before the scheduler, because arguments are evaluated left to
    // right.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static MetricsSinkFactory create(MetricsModule module,
      Provider<MetricsCollector> firstProvider, Provider<SchedulerProvider2> secondProvider) {
    return new MetricsSinkFactory(module, firstProvider, secondProvider);
  }

  public static MetricsReporter2 provide(MetricsModule instance,
      MetricsCollector metricsCollector, SchedulerProvider2 schedulerProvider2) {
    // The module's result is checked by Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideMetricsReporter(metricsCollector, schedulerProvider2));
  }
}
