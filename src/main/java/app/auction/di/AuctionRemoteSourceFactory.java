/*
 * Converts an AuctionApiDefinition into the AuctionApi through the module's provideAuctionApi. get
 * fetches the definition from its provider each time, while the static provideRemoteSource accepts
 * a ready definition instead. The resulting AuctionApi is the remote input that
 * AuctionServiceFactory takes.
 */
package app.auction.di;

import com.cydaza.rider.data.auction.AuctionApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.auction.port.AuctionApi;

public final class AuctionRemoteSourceFactory implements c_2<AuctionApi> {
	public final AuctionModule module;

	public final Provider<AuctionApiDefinition> definitionProvider;

	public AuctionRemoteSourceFactory(AuctionModule module,
	                                  Provider<AuctionApiDefinition> definitionProvider) {
		this.module = module;
		this.definitionProvider = definitionProvider;
	}

	@Override
	public AuctionApi get() {
		// The definition is looked up per call, so whether definitions are shared depends on how
		// its binding is scoped.
		return provideRemoteSource(module, definitionProvider.get());
	}

	public static AuctionRemoteSourceFactory create(AuctionModule module,
	                                                Provider<AuctionApiDefinition> definitionProvider) {
		return new AuctionRemoteSourceFactory(module, definitionProvider);
	}

	public static AuctionApi provideRemoteSource(AuctionModule instance,
	                                             AuctionApiDefinition definition) {
		return Preconditions2.checkProvidesReturn(instance.provideAuctionApi(definition));
	}
}
