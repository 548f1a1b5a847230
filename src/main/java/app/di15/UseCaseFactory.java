/*
 * Builds a MetricsProvider from a RemoteMetricsSender through MetricsModule.provideMetricsSink.
 * MetricsReporterFactory takes this type, so it is the first link of the metrics-collector chain.
 */
package app.di15;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import metrics.MetricsProvider;
import metrics.RemoteMetricsSender;

public final class UseCaseFactory implements c_2<MetricsProvider> {
  public final MetricsModule module;

  /**
   * Supplies the RemoteMetricsSender, fetched anew on each get call.
   */
  public final Provider<RemoteMetricsSender> firstProvider;

  public UseCaseFactory(MetricsModule module, Provider<RemoteMetricsSender> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public MetricsProvider get() {
    return provide(module, firstProvider.get());
  }

  public static UseCaseFactory create(MetricsModule module,
      Provider<RemoteMetricsSender> firstProvider) {
    return new UseCaseFactory(module, firstProvider);
  }

  public static MetricsProvider provide(MetricsModule instance,
      RemoteMetricsSender remoteMetricsSender) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideMetricsSink(remoteMetricsSender));
  }
}
