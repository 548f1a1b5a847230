/*
 * Produces a JourneyCache on demand. Nothing is resolved when the factory is built. Each get
 * fetches a repository from sourceProvider and delegates to the static provideRepository, which
 * returns the module's result after Preconditions2.checkProvidesReturn.
 */
package app.alsalor.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.journey10.JourneyCache;
import app.journey10.JourneyRepository;

/**
 * Despite the name, this builds a JourneyCache from a JourneyRepository through
 * provideAlsalorResources.
 */
public final class AlsalorRepositoryFactory implements c_2<JourneyCache> {
	public final AlsalorModule module;

	/**
	 * Its value is the only input the module receives when building the cache.
	 */
	public final Provider<JourneyRepository> sourceProvider;

	public AlsalorRepositoryFactory(AlsalorModule module,
	                                  Provider<JourneyRepository> sourceProvider) {
		this.module = module;
		this.sourceProvider = sourceProvider;
	}

	@Override
	public JourneyCache get() {
		// Resolves the provider on every call; this factory keeps no cache instance of its own.
		return provideRepository(module, sourceProvider.get());
	}

	public static AlsalorRepositoryFactory create(AlsalorModule module,
	                                                Provider<JourneyRepository> sourceProvider) {
		return new AlsalorRepositoryFactory(module, sourceProvider);
	}

	public static JourneyCache provideRepository(AlsalorModule instance,
	                                             JourneyRepository source) {
		return Preconditions2.checkProvidesReturn(instance.provideAlsalorResources(source));
	}
}
