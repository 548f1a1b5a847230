/*
 * Middle step of the alsalor chain. It resolves the AlsalorApiDefinition on demand and asks the
 * module's provideAlsalorApi to turn it into the AlsalorJourneyApi. The constructor and create
 * only store the module and the provider, so the definition is not built until get runs.
 */
package app.alsalor.di;

import com.cydaza.rider.data.alsalor.AlsalorApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.journey10.AlsalorJourneyApi;

/**
 * Maps the AlsalorApiDefinition to the AlsalorJourneyApi that AlsalorDataSourceFactory uses
 * as its remote source.
 */
public final class AlsalorRemoteSourceFactory implements c_2<AlsalorJourneyApi> {
	public final AlsalorModule module;

	public final Provider<AlsalorApiDefinition> definitionProvider;

	public AlsalorRemoteSourceFactory(AlsalorModule module,
	                                    Provider<AlsalorApiDefinition> definitionProvider) {
		this.module = module;
		this.definitionProvider = definitionProvider;
	}

	@Override
	public AlsalorJourneyApi get() {
		return provideRemoteSource(module, definitionProvider.get());
	}

	public static AlsalorRemoteSourceFactory create(AlsalorModule module,
	                                                  Provider<AlsalorApiDefinition> definitionProvider) {
		return new AlsalorRemoteSourceFactory(module, definitionProvider);
	}

	/**
	 * Takes an already built definition, which lets callers skip the provider; the module's result
	 * passes through Preconditions2.checkProvidesReturn.
	 */
	public static AlsalorJourneyApi provideRemoteSource(AlsalorModule instance,
	                                                      AlsalorApiDefinition definition) {
		return Preconditions2.checkProvidesReturn(instance.provideAlsalorApi(definition));
	}
}
