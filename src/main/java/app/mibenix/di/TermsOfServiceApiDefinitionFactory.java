/*
 * Produces a MibeNixTermsOfServiceApiDefinition by passing an Environment2 and an ApiClient to
 * MibeNixModule.provideTermsOfServiceApiDefinition. Its output type is the input of
 * TermsOfServiceDataSourceFactory, whose output in turn feeds TermsOfServiceRepositoryFactory, so
 * the three types run definition, TermsApi, TermsSource.
 */
package app.mibenix.di;

import api.ApiClient;
import app.environment2.Environment2;
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

public final class TermsOfServiceApiDefinitionFactory implements c_2<MibeNixTermsOfServiceApiDefinition>
{

    public final MibeNixModule module;

    /**
     * serviceProvider yields the Environment2 and clientProvider yields the ApiClient, in the
     * module method's argument order.
     */
    public final Provider<Environment2> serviceProvider;
    public final Provider<ApiClient> clientProvider;

    public TermsOfServiceApiDefinitionFactory(MibeNixModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.clientProvider = clientProvider;
    }

    public static TermsOfServiceApiDefinitionFactory create(MibeNixModule module, Provider<Environment2> serviceProvider, Provider<ApiClient> clientProvider)
    {
        return new TermsOfServiceApiDefinitionFactory(module, serviceProvider, clientProvider);
    }

    public static MibeNixTermsOfServiceApiDefinition provideTermsOfServiceApiDefinition(MibeNixModule module, Environment2 environment, ApiClient apiClient)
    {
        // The module's definition passes through Preconditions2.checkProvidesReturn before it is
        // returned.
        return Preconditions2.checkProvidesReturn(module.provideTermsOfServiceApiDefinition(environment, apiClient));
    }

    @Override
    public MibeNixTermsOfServiceApiDefinition get()
    {
        // Both providers are resolved on every call, the environment first, and nothing is cached.
        return provideTermsOfServiceApiDefinition(module, serviceProvider.get(), clientProvider.get());
    }
}
