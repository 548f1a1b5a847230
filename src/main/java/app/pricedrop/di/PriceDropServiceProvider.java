/*
 * Turns the PriceDropApiClientDefinition produced by PriceDropApiClientProvider into a
 * PriceDropApi through PriceDropModule.provideApi, and PriceDropFacadeProvider then consumes that
 * API. get() reads the definition provider on each call. The static provideService does the same
 * work for a definition already in hand and passes the module result through
 * di.Preconditions2.checkProvidesReturn.
 */
package app.pricedrop.di;

import com.cydaza.rider.data.pricedrop.PriceDropApiClientDefinition;
import pricedrop.PriceDropApi;

public final class PriceDropServiceProvider implements di.c_2<PriceDropApi> {
  public final PriceDropModule factory;

  public final dagger.internal.Provider<PriceDropApiClientDefinition> definitionSource;

  public PriceDropServiceProvider(PriceDropModule factory,
      dagger.internal.Provider<PriceDropApiClientDefinition> definitionSource) {
    this.factory = factory;
    this.definitionSource = definitionSource;
  }

  public static PriceDropServiceProvider create(PriceDropModule factory,
      dagger.internal.Provider<PriceDropApiClientDefinition> definitionSource) {
    return new PriceDropServiceProvider(factory, definitionSource);
  }

  public static PriceDropApi provideService(PriceDropModule factory,
      PriceDropApiClientDefinition definition) {
    return di.Preconditions2.checkProvidesReturn(factory.provideApi(definition));
  }

  @Override
  public PriceDropApi get() {
    return provideService(factory, definitionSource.get());
  }
}
