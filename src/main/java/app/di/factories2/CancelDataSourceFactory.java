/*
 * Builds a CancelReasonProvider from a RiderCancelReasonResource through
 * CancelReasonModule.provideGetRiderCancelReasons. On every call, get() pulls the resource from
 * its provider and runs the module method again, and this class caches nothing. The static
 * provideCancelDataSource lets callers build one without a factory object.
 */
package app.di.factories2;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import rider.cancelreason.CancelReasonProvider;
import rider.cancelreason.RiderCancelReasonResource;

public final class CancelDataSourceFactory implements c_2<CancelReasonProvider> {
  public final CancelReasonModule module;

  public final Provider<RiderCancelReasonResource> serviceProvider;

  public CancelDataSourceFactory(CancelReasonModule module,
      Provider<RiderCancelReasonResource> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CancelReasonProvider get() {
    return provideCancelDataSource(module, serviceProvider.get());
  }

  public static CancelDataSourceFactory create(CancelReasonModule module,
      Provider<RiderCancelReasonResource> serviceProvider) {
    return new CancelDataSourceFactory(module, serviceProvider);
  }

  public static CancelReasonProvider provideCancelDataSource(CancelReasonModule instance,
      RiderCancelReasonResource service) {
    // The module's return value passes through Preconditions2.checkProvidesReturn before it
    // reaches the caller.
    return Preconditions2.checkProvidesReturn(instance.provideGetRiderCancelReasons(service));
  }
}
