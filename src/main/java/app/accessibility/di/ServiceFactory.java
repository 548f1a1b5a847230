/*
 * Builds an AuctionStateSource by handing an AuctionResource to the module's
 * provideResourceWrapper and passing the result through Preconditions2.checkProvidesReturn.
 */
package app.accessibility.di;

import app.auction.port.AuctionResource;
import app.auction.port.AuctionStateSource;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class ServiceFactory implements c_2<AuctionStateSource> {
  public final AccessibilityViewModelModule module;
  public final Provider<AuctionResource> argProvider;

  public ServiceFactory(
          AccessibilityViewModelModule module, Provider<AuctionResource> argProvider) {
    this.module = module;
    this.argProvider = argProvider;
  }

  public static ServiceFactory create(
          AccessibilityViewModelModule module, Provider<AuctionResource> argProvider) {
    return new ServiceFactory(module, argProvider);
  }

  public static AuctionStateSource provide(
          AccessibilityViewModelModule module, AuctionResource arg) {
    return Preconditions2
            .checkProvidesReturn(module.provideResourceWrapper(arg));
  }

  @Override
  public AuctionStateSource get() {
    // The provider is asked for an AuctionResource on every get() call. The static provide serves
    // callers that already hold one.
    return provide(module, argProvider.get());
  }
}
