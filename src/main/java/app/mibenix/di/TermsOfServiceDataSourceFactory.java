/*
 * Wraps MibeNixModule.provideTermsOfServiceApi, producing the TermsApi type that
 * TermsOfServiceRepositoryFactory takes as input. The static method holds the module call, so a
 * caller with a definition already in hand can skip the provider.
 */
package app.mibenix.di;

import app.terms.TermsApi;
import com.cydaza.mibenix.data.termsofservice.MibeNixTermsOfServiceApiDefinition;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;

/**
 * Turns an MibeNixTermsOfServiceApiDefinition into a TermsApi through the module. The
 * definition is fetched from its provider again on every get().
 */
public final class TermsOfServiceDataSourceFactory implements c_2<TermsApi>
{

    public final MibeNixModule module;

    public final Provider<MibeNixTermsOfServiceApiDefinition> definitionProvider;

    public TermsOfServiceDataSourceFactory(MibeNixModule module, Provider<MibeNixTermsOfServiceApiDefinition> definitionProvider)
    {
        this.module = module;
        this.definitionProvider = definitionProvider;
    }

    public static TermsOfServiceDataSourceFactory create(MibeNixModule module, Provider<MibeNixTermsOfServiceApiDefinition> definitionProvider)
    {
        return new TermsOfServiceDataSourceFactory(module, definitionProvider);
    }

    public static TermsApi provideTermsOfServiceDataSource(MibeNixModule module, MibeNixTermsOfServiceApiDefinition definition)
    {
        // The result passes through Preconditions2.checkProvidesReturn; no other check runs on the
        // definition or the result here.
        return Preconditions2.checkProvidesReturn(module.provideTermsOfServiceApi(definition));
    }

    @Override
    public TermsApi get()
    {
        // If the definition provider throws, the module is never called.
        return provideTermsOfServiceDataSource(module, definitionProvider.get());
    }
}
