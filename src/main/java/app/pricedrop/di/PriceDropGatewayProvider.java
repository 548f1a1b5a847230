/*
 * Supplies a GroupRepository made by PriceDropModule.providePriceDropState from the
 * PriceDropRepository that PriceDropFacadeProvider yields, one step after the client definition,
 * the API and the repository. get() resolves that repository provider on each call and forwards it
 * to the static provideGateway, whose result passes through di.Preconditions2.checkProvidesReturn.
 */
package app.pricedrop.di;

import app.pricedrop.GroupRepository;
import pricedrop.PriceDropRepository;

public final class PriceDropGatewayProvider implements di.c_2<GroupRepository> {
  public final PriceDropModule factory;

  public final dagger.internal.Provider<PriceDropRepository> facadeSource;

  public PriceDropGatewayProvider(PriceDropModule factory,
      dagger.internal.Provider<PriceDropRepository> facadeSource) {
    this.factory = factory;
    this.facadeSource = facadeSource;
  }

  public static PriceDropGatewayProvider create(PriceDropModule factory,
      dagger.internal.Provider<PriceDropRepository> facadeSource) {
    return new PriceDropGatewayProvider(factory, facadeSource);
  }

  public static GroupRepository provideGateway(PriceDropModule factory,
      PriceDropRepository facade) {
    return di.Preconditions2.checkProvidesReturn(factory.providePriceDropState(facade));
  }

  @Override
  public GroupRepository get() {
    return provideGateway(factory, facadeSource.get());
  }
}
