/*
 * Creates the RiderCancelReasonApiDefinition that CancelReasonFactory consumes. Its inputs are an
 * Environment2 and an ApiClient, not another type from these factories, and
 * CancelReasonModule.provideRiderCancelReasonApiDefinition combines them. Each get() resolves both
 * providers again and reruns the module method.
 */
package app.di.factories2;

import com.cydaza.rider.data.cancel.RiderCancelReasonApiDefinition;

import api.ApiClient;

import app.environment2.Environment2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class RiderCancelReasonApiFactory implements c_2<RiderCancelReasonApiDefinition> {
  public final CancelReasonModule module;

  /**
   * Supplies the Environment2, which is passed as the module's first argument.
   */
  public final Provider<Environment2> dataSourceProvider;

  /**
   * Supplies the ApiClient, which is passed as the module's second argument.
   */
  public final Provider<ApiClient> settingsProvider;

  public RiderCancelReasonApiFactory(CancelReasonModule module,
      Provider<Environment2> dataSourceProvider, Provider<ApiClient> settingsProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RiderCancelReasonApiDefinition get() {
    return provideRiderCancelReasonApi(module, dataSourceProvider.get(), settingsProvider.get());
  }

  public static RiderCancelReasonApiFactory create(CancelReasonModule module,
      Provider<Environment2> dataSourceProvider, Provider<ApiClient> settingsProvider) {
    return new RiderCancelReasonApiFactory(module, dataSourceProvider, settingsProvider);
  }

  public static RiderCancelReasonApiDefinition provideRiderCancelReasonApi(CancelReasonModule instance,
      Environment2 dataSource, ApiClient settings) {
    return Preconditions2.checkProvidesReturn(instance.provideRiderCancelReasonApiDefinition(dataSource, settings));
  }
}
