/*
 * Builds a MetricsApiDefinition from an Environment2 and an ApiClient through
 * MetricsModule.provideMetricsApiDefinition. MetricsServiceFactory takes this definition type to
 * build a MetricsReporter.
 */
package app.di15;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.rider.data.metrics.MetricsApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class MetricsApiFactory implements c_2<MetricsApiDefinition> {
  public final MetricsModule module;

  public final Provider<Environment2> firstProvider;

  /**
   * Supplies the ApiClient. It is queried after firstProvider within each get call.
   */
  public final Provider<ApiClient> secondProvider;

  public MetricsApiFactory(MetricsModule module, Provider<Environment2> firstProvider,
      Provider<ApiClient> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MetricsApiDefinition get() {
    // Arguments are evaluated left to right, so the environment is fetched before the client on
    // every call.
    return provide(module, firstProvider.get(), secondProvider.get());
  }

  public static MetricsApiFactory create(MetricsModule module,
      Provider<Environment2> firstProvider, Provider<ApiClient> secondProvider) {
    return new MetricsApiFactory(module, firstProvider, secondProvider);
  }

  public static MetricsApiDefinition provide(MetricsModule instance, Environment2 environment2,
      ApiClient apiClient) {
    // Parameter order matches the module method: environment first, client second. The result goes
    // through Preconditions2.checkProvidesReturn.
    return Preconditions2.checkProvidesReturn(instance.provideMetricsApiDefinition(environment2, apiClient));
  }
}
