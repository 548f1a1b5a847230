/*
 * Turns an AuctionResource into an AuctionBidSource. It goes through
 * EventResourceModule.provideEventResource, not through AuctionModule like the other auction
 * factories. get resolves the resource on each call and delegates to the static provideInteractor,
 * which passes the module's result through Preconditions2.checkProvidesReturn.
 */
package app.auction.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.auction.port.AuctionBidSource;
import app.auction.port.AuctionResource;

public final class AuctionInteractorFactory implements c_2<AuctionBidSource> {
	public final EventResourceModule module;

	/**
	 * AuctionServiceFactory is the factory here that produces this AuctionResource type.
	 */
	public final Provider<AuctionResource> serviceProvider;

	public AuctionInteractorFactory(EventResourceModule module,
	                                Provider<AuctionResource> serviceProvider) {
		this.module = module;
		this.serviceProvider = serviceProvider;
	}

	@Override
	public AuctionBidSource get() {
		return provideInteractor(module, serviceProvider.get());
	}

	public static AuctionInteractorFactory create(EventResourceModule module,
	                                              Provider<AuctionResource> serviceProvider) {
		return new AuctionInteractorFactory(module, serviceProvider);
	}

	public static AuctionBidSource provideInteractor(EventResourceModule instance,
	                                                 AuctionResource service) {
		return Preconditions2.checkProvidesReturn(instance.provideEventResource(service));
	}
}
