/*
 * Wraps a RiderCancelReasonApi, the type CancelReasonFactory yields, into a
 * RiderCancelReasonResource through CancelReasonModule.provideRiderCancelReasonResource. That
 * resource type is the input of both CancelDataSourceFactory and RepositoryFactory. Each get()
 * asks the provider anew and calls the module again.
 */
package app.di.factories2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import rider.cancelreason.RiderCancelReasonApi;
import rider.cancelreason.RiderCancelReasonResource;

public final class ServiceFactory implements c_2<RiderCancelReasonResource> {
  public final CancelReasonModule module;

  public final Provider<RiderCancelReasonApi> definitionProvider;

  public ServiceFactory(CancelReasonModule module,
      Provider<RiderCancelReasonApi> definitionProvider) {
    this.module = module;
    this.definitionProvider = definitionProvider;
  }

  @Override
  public RiderCancelReasonResource get() {
    return provideService(module, definitionProvider.get());
  }

  public static ServiceFactory create(CancelReasonModule module,
      Provider<RiderCancelReasonApi> definitionProvider) {
    // Stores the arguments only, and no dependency is touched until get() is called.
    return new ServiceFactory(module, definitionProvider);
  }

  public static RiderCancelReasonResource provideService(CancelReasonModule instance,
      RiderCancelReasonApi definition) {
    return Preconditions2.checkProvidesReturn(instance.provideRiderCancelReasonResource(definition));
  }
}
