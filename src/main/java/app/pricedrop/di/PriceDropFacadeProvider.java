/*
 * Supplies the PriceDropRepository that PriceDropModule.provideCachedRepository builds from a
 * PriceDropApi, the type PriceDropServiceProvider produces. PriceDropGatewayProvider in turn
 * consumes this repository. Each get() resolves the API provider anew and forwards to the static
 * provideFacade.
 */
package app.pricedrop.di;

import pricedrop.PriceDropApi;
import pricedrop.PriceDropRepository;

public final class PriceDropFacadeProvider implements di.c_2<PriceDropRepository> {
  public final PriceDropModule factory;

  public final dagger.internal.Provider<PriceDropApi> serviceSource;

  public PriceDropFacadeProvider(PriceDropModule factory,
      dagger.internal.Provider<PriceDropApi> serviceSource) {
    this.factory = factory;
    this.serviceSource = serviceSource;
  }

  public static PriceDropFacadeProvider create(PriceDropModule factory,
      dagger.internal.Provider<PriceDropApi> serviceSource) {
    return new PriceDropFacadeProvider(factory, serviceSource);
  }

  public static PriceDropRepository provideFacade(PriceDropModule factory, PriceDropApi service) {
    return di.Preconditions2.checkProvidesReturn(factory.provideCachedRepository(service));
  }

  @Override
  public PriceDropRepository get() {
    return provideFacade(factory, serviceSource.get());
  }
}
