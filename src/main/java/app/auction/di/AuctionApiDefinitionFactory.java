/*
 * Builds the AuctionApiDefinition. get resolves an Environment2 and then an ApiClient, and passes
 * them with the AuctionModule to the static provideAuctionApi. That method returns the module's
 * provideAuctionApiDefinition result after Preconditions2.checkProvidesReturn.
 * AuctionRemoteSourceFactory takes this type through its definition provider.
 */
package app.auction.di;

import com.cydaza.rider.data.auction.AuctionApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import api.ApiClient;

import app.environment2.Environment2;

public final class AuctionApiDefinitionFactory implements c_2<AuctionApiDefinition> {
	public final AuctionModule module;

	public final Provider<Environment2> clientProvider;

	public final Provider<ApiClient> configProvider;

	public AuctionApiDefinitionFactory(AuctionModule module,
	                                   Provider<Environment2> clientProvider,
	                                   Provider<ApiClient> configProvider) {
		this.module = module;
		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
	}

	@Override
	public AuctionApiDefinition get() {
		return provideAuctionApi(module, clientProvider.get(), configProvider.get());
	}

	public static AuctionApiDefinitionFactory create(AuctionModule module,
	                                                 Provider<Environment2> clientProvider,
	                                                 Provider<ApiClient> configProvider) {
		return new AuctionApiDefinitionFactory(module, clientProvider, configProvider);
	}

	/**
	 * This calls provideAuctionApiDefinition on the module. The module's provideAuctionApi is a
	 * different method, the one AuctionRemoteSourceFactory uses.
	 */
	public static AuctionApiDefinition provideAuctionApi(AuctionModule instance,
	                                                     Environment2 client,
	                                                     ApiClient config) {
		return Preconditions2.checkProvidesReturn(instance.provideAuctionApiDefinition(client, config));
	}
}
