/*
 * Builds a DevicePositionSource on demand: get() pulls a SessionSource from the injected Provider
 * and hands it, with the stored DevicePositionModule, to the static provideApiClient. That method
 * calls provideDevicePositionResource on the module and returns its result through
 * Preconditions2.checkProvidesReturn.
 */
package app.di12;

import app.deviceposition.DevicePositionSource;
import app.session2.SessionSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ApiClientFactory implements c_2<DevicePositionSource> {
  public final DevicePositionModule module;

  public final Provider<SessionSource> providerFactory;

  public ApiClientFactory(DevicePositionModule module,
      Provider<SessionSource> providerFactory) {
    this.module = module;
    this.providerFactory = providerFactory;
  }

  @Override
  public DevicePositionSource get() {
    // A SessionSource is requested from the provider on every call, and no result is kept in this
    // class.
    return provideApiClient(module, providerFactory.get());
  }

  public static ApiClientFactory create(DevicePositionModule module,
      Provider<SessionSource> providerFactory) {
    return new ApiClientFactory(module, providerFactory);
  }

  public static DevicePositionSource provideApiClient(DevicePositionModule instance,
      SessionSource provider) {
    return Preconditions2.checkProvidesReturn(instance.provideDevicePositionResource(provider));
  }
}
