/*
 * Builds an AlsalorApiDefinition for the dependency graph. get pulls an Environment2 and an
 * ApiClient from its two providers and hands them, with the AlsalorModule, to the static
 * provideApiDefinition. That method delegates to the module's provideAlsalorDefinition and passes
 * the result through Preconditions2.checkProvidesReturn. The constructor and create only store the
 * three references, so nothing is resolved until get runs.
 */
package app.alsalor.di;

import com.cydaza.rider.data.alsalor.AlsalorApiDefinition;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

import api.ApiClient;

import app.environment2.Environment2;

public final class AlsalorApiDefinitionFactory implements c_2<AlsalorApiDefinition> {
	public final AlsalorModule module;

	public final Provider<Environment2> clientProvider;

	public final Provider<ApiClient> configProvider;

	public AlsalorApiDefinitionFactory(AlsalorModule module,
	                                     Provider<Environment2> clientProvider,
	                                     Provider<ApiClient> configProvider) {
		this.module = module;
		this.clientProvider = clientProvider;
		this.configProvider = configProvider;
	}

	@Override
	public AlsalorApiDefinition get() {
		// Java evaluates arguments left to right, so the Environment2 provider is asked before the
		// ApiClient provider; every get call repeats both lookups and the module call.
		return provideApiDefinition(module, clientProvider.get(), configProvider.get());
	}

	public static AlsalorApiDefinitionFactory create(AlsalorModule module,
	                                                   Provider<Environment2> clientProvider,
	                                                   Provider<ApiClient> configProvider) {
		return new AlsalorApiDefinitionFactory(module, clientProvider, configProvider);
	}

	public static AlsalorApiDefinition provideApiDefinition(AlsalorModule instance,
	                                                          Environment2 client,
	                                                          ApiClient config) {
		// Head of the alsalor chain: this definition feeds AlsalorRemoteSourceFactory.
		return Preconditions2.checkProvidesReturn(instance.provideAlsalorDefinition(client, config));
	}
}
