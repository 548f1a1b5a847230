/*
 * Turns a JourneyRepository into an AlsalorJourneySource. get resolves the repository from its
 * single provider and passes it through the static provideInteractor to the module. The module's
 * result goes through Preconditions2.checkProvidesReturn before it is returned.
 */
package app.alsalor.di;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import app.journey10.JourneyRepository;
import app.journey10.AlsalorJourneySource;

/**
 * Builds the AlsalorJourneySource from the JourneyRepository through the module's
 * provideAlsalorResourceMapper.
 */
public final class AlsalorInteractorFactory implements c_2<AlsalorJourneySource> {
	public final AlsalorModule module;

	public final Provider<JourneyRepository> repositoryProvider;

	public AlsalorInteractorFactory(AlsalorModule module,
	                                  Provider<JourneyRepository> repositoryProvider) {
		this.module = module;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public AlsalorJourneySource get() {
		// The repository is fetched on every call, so the scoping of the JourneyRepository binding
		// decides whether separate sources share one repository.
		return provideInteractor(module, repositoryProvider.get());
	}

	public static AlsalorInteractorFactory create(AlsalorModule module,
	                                                Provider<JourneyRepository> repositoryProvider) {
		return new AlsalorInteractorFactory(module, repositoryProvider);
	}

	public static AlsalorJourneySource provideInteractor(AlsalorModule instance,
	                                                       JourneyRepository repository) {
		return Preconditions2.checkProvidesReturn(instance.provideAlsalorResourceMapper(repository));
	}
}
