/*
 * Builds a MetricsReporter from a MetricsApiDefinition through
 * MetricsModule.provideMetricsRepository. Its input is the type MetricsApiFactory builds, and its
 * output is a type distinct from the MetricsReporter2 that MetricsSinkFactory builds.
 */
package app.di15;

import com.cydaza.rider.data.metrics.MetricsApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import metrics.MetricsReporter;

public final class MetricsServiceFactory implements c_2<MetricsReporter> {
  public final MetricsModule module;

  /**
   * Supplies the API definition, fetched anew on each get call.
   */
  public final Provider<MetricsApiDefinition> firstProvider;

  public MetricsServiceFactory(MetricsModule module,
      Provider<MetricsApiDefinition> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public MetricsReporter get() {
    return provide(module, firstProvider.get());
  }

  public static MetricsServiceFactory create(MetricsModule module,
      Provider<MetricsApiDefinition> firstProvider) {
    return new MetricsServiceFactory(module, firstProvider);
  }

  public static MetricsReporter provide(MetricsModule instance,
      MetricsApiDefinition metricsApiDefinition) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideMetricsRepository(metricsApiDefinition));
  }
}
