/*
 * Produces a CancelReasonSubmitter from a RiderCancelReasonResource through
 * CancelReasonModule.provideSendRiderCancelReason. It takes the same input type as
 * CancelDataSourceFactory but yields the submitter instead of the provider. Each get() resolves
 * the resource and calls the module again, keeping nothing.
 */
package app.di.factories2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import rider.cancelreason.CancelReasonSubmitter;
import rider.cancelreason.RiderCancelReasonResource;

public final class RepositoryFactory implements c_2<CancelReasonSubmitter> {
  public final CancelReasonModule module;

  public final Provider<RiderCancelReasonResource> serviceProvider;

  public RepositoryFactory(CancelReasonModule module,
      Provider<RiderCancelReasonResource> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CancelReasonSubmitter get() {
    return provideRepository(module, serviceProvider.get());
  }

  public static RepositoryFactory create(CancelReasonModule module,
      Provider<RiderCancelReasonResource> serviceProvider) {
    return new RepositoryFactory(module, serviceProvider);
  }

  public static CancelReasonSubmitter provideRepository(CancelReasonModule instance,
      RiderCancelReasonResource service) {
    // The module's result passes through Preconditions2.checkProvidesReturn before it is returned.
    return Preconditions2.checkProvidesReturn(instance.provideSendRiderCancelReason(service));
  }
}
