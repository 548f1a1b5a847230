/*
 * Builds the Psd2Manager by feeding a ConfirmationGateway, a ConfirmationPort, an
 * ActivityResourceHelper, a SchedulerProvider2 and a MetricsCollector to
 * Psd2ConfirmModule.provideAuthenticator. The five providers are fixed at construction; get()
 * reads each once per call and hands the values to the static provideInstance, whose result goes
 * through Preconditions2.checkNotNull before it is returned. The module instance is shared with no
 * other state.
 */
package app.di9;

import di.Factory;
import di.Preconditions2;
import di.Provider2;
import metrics.MetricsCollector;
import payments.psd2.ActivityResourceHelper;
import payments.psd2.Psd2Manager;
import psd22.ConfirmationGateway;
import psd22.ConfirmationPort;
import scheduling.SchedulerProvider2;

public final class ServiceFactory implements Factory<Psd2Manager> {
  public final Psd2ConfirmModule module;

  /**
   * Gateway and port are separate types, so the compiler rejects swapping their providers in the
   * constructor or in create.
   */
  public final Provider2<ConfirmationGateway> confirmationGatewayProvider;

  public final Provider2<ConfirmationPort> confirmationPortProvider;

  public final Provider2<ActivityResourceHelper> activityResourceHelperProvider;

  public final Provider2<SchedulerProvider2> schedulerProvider;

  /**
   * Only passed through to the module; this class records no metrics itself.
   */
  public final Provider2<MetricsCollector> metricsCollectorProvider;

  public ServiceFactory(Psd2ConfirmModule module, Provider2<ConfirmationGateway> confirmationGatewayProvider,
      Provider2<ConfirmationPort> confirmationPortProvider, Provider2<ActivityResourceHelper> activityResourceHelperProvider,
      Provider2<SchedulerProvider2> schedulerProvider, Provider2<MetricsCollector> metricsCollectorProvider) {
    this.module = module;
    this.confirmationGatewayProvider = confirmationGatewayProvider;
    this.confirmationPortProvider = confirmationPortProvider;
    this.activityResourceHelperProvider = activityResourceHelperProvider;
    this.schedulerProvider = schedulerProvider;
    this.metricsCollectorProvider = metricsCollectorProvider;
  }

  public static ServiceFactory create(Psd2ConfirmModule module,
      Provider2<ConfirmationGateway> confirmationGatewayProvider, Provider2<ConfirmationPort> confirmationPortProvider,
      Provider2<ActivityResourceHelper> activityResourceHelperProvider, Provider2<SchedulerProvider2> schedulerProvider,
      Provider2<MetricsCollector> metricsCollectorProvider) {
    return new ServiceFactory(module, confirmationGatewayProvider, confirmationPortProvider, activityResourceHelperProvider, schedulerProvider, metricsCollectorProvider);
  }

  /**
   * Static, so a Psd2Manager can be built from dependencies already in hand without a factory or
   * providers. The argument order must match provideAuthenticator.
   */
  public static Psd2Manager provideInstance(Psd2ConfirmModule module,
      ConfirmationGateway confirmationGateway, ConfirmationPort confirmationPort, ActivityResourceHelper activityResourceHelper,
      SchedulerProvider2 scheduler, MetricsCollector metricsCollector) {
    return Preconditions2.checkNotNull(module.provideAuthenticator(confirmationGateway, confirmationPort, activityResourceHelper, scheduler, metricsCollector));
  }

  @Override
  public Psd2Manager get() {
    // Providers are queried left to right in parameter order, and nothing is cached, so two get()
    // calls make two provideAuthenticator calls; a provider that throws stops the chain before the
    // module is reached.
    return provideInstance(module, confirmationGatewayProvider.get(), confirmationPortProvider.get(), activityResourceHelperProvider.get(), schedulerProvider.get(), metricsCollectorProvider.get());
  }
}
