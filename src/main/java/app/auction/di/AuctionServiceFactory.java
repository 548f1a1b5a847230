/*
 * Builds the AuctionResource from two inputs, the remote AuctionApi and a MigratingKeyValueStore,
 * which the module's provideEventCounter combines. get resolves the API provider before the store
 * provider, then delegates to the static provideService. The module's result passes through
 * Preconditions2.checkProvidesReturn. The AuctionResource produced here is the input
 * AuctionInteractorFactory takes.
 */
package app.auction.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.auction.port.AuctionApi;
import app.auction.port.AuctionResource;

import storage.migration.MigratingKeyValueStore;

public final class AuctionServiceFactory implements c_2<AuctionResource> {
	public final AuctionModule module;

	public final Provider<AuctionApi> remoteSourceProvider;

	public final Provider<MigratingKeyValueStore> localSourceProvider;

	public AuctionServiceFactory(AuctionModule module,
	                             Provider<AuctionApi> remoteSourceProvider,
	                             Provider<MigratingKeyValueStore> localSourceProvider) {
		this.module = module;
		this.remoteSourceProvider = remoteSourceProvider;
		this.localSourceProvider = localSourceProvider;
	}

	@Override
	public AuctionResource get() {
		return provideService(module, remoteSourceProvider.get(), localSourceProvider.get());
	}

	public static AuctionServiceFactory create(AuctionModule module,
	                                           Provider<AuctionApi> remoteSourceProvider,
	                                           Provider<MigratingKeyValueStore> localSourceProvider) {
		return new AuctionServiceFactory(module, remoteSourceProvider, localSourceProvider);
	}

	/**
	 * The order is remote then local here, and it stays the same in the call to
	 * provideEventCounter; the two parameters have different types, so they cannot be swapped
	 * silently.
	 */
	public static AuctionResource provideService(AuctionModule instance,
	                                             AuctionApi remoteSource,
	                                             MigratingKeyValueStore localSource) {
		return Preconditions2.checkProvidesReturn(instance.provideEventCounter(remoteSource, localSource));
	}
}
