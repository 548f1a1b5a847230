/*
 * Produces the JourneyRepository for the alsalor wiring. It resolves a JourneyDataSource and an
 * AlsalorJourneyApi from its providers only when get runs, and passes both to the module. The
 * static provideDataSource can also be called directly with ready instances, bypassing the
 * providers; get is a thin wrapper around it.
 */
package app.alsalor.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.journey10.JourneyDataSource;
import app.journey10.JourneyRepository;
import app.journey10.AlsalorJourneyApi;

/**
 * Joins the local JourneyDataSource and the remote AlsalorJourneyApi into the JourneyRepository
 * that the repository and interactor factories consume.
 */
public final class AlsalorDataSourceFactory implements c_2<JourneyRepository> {
	public final AlsalorModule module;

	public final Provider<JourneyDataSource> localSourceProvider;

	public final Provider<AlsalorJourneyApi> remoteSourceProvider;

	public AlsalorDataSourceFactory(AlsalorModule module,
	                                  Provider<JourneyDataSource> localSourceProvider,
	                                  Provider<AlsalorJourneyApi> remoteSourceProvider) {
		this.module = module;
		this.localSourceProvider = localSourceProvider;
		this.remoteSourceProvider = remoteSourceProvider;
	}

	@Override
	public JourneyRepository get() {
		// Each call resolves both providers again and asks the module for a fresh result; this
		// factory keeps no instance of its own between calls.
		return provideDataSource(module, localSourceProvider.get(), remoteSourceProvider.get());
	}

	public static AlsalorDataSourceFactory create(AlsalorModule module,
	                                                Provider<JourneyDataSource> localSourceProvider,
	                                                Provider<AlsalorJourneyApi> remoteSourceProvider) {
		// Equivalent to the constructor: the providers are stored, not called.
		return new AlsalorDataSourceFactory(module, localSourceProvider, remoteSourceProvider);
	}

	public static JourneyRepository provideDataSource(AlsalorModule instance,
	                                                  JourneyDataSource localSource,
	                                                  AlsalorJourneyApi remoteSource) {
		// The local source comes first and the remote second, matching provideAlsalorRepository.
		return Preconditions2.checkProvidesReturn(instance.provideAlsalorRepository(localSource, remoteSource));
	}
}
