/*
 * Builds a TermsSource from a TermsApi and a SchedulerProvider2 through
 * MibeNixModule.provideTermsOfServiceRepository. The TermsApi input matches
 * TermsOfServiceDataSourceFactory's output. get() resolves both providers and delegates to the
 * static method, which can also be called with values already in hand.
 */
package app.mibenix.di;

import app.terms.TermsApi;
import app.terms.TermsSource;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class TermsOfServiceRepositoryFactory implements c_2<TermsSource>
{

    public final MibeNixModule module;

    public final Provider<TermsApi> dataSourceProvider;
    /**
     * contextProvider yields the SchedulerProvider2, the module's second argument; in the other
     * factories here that type comes from configProvider.
     */
    public final Provider<SchedulerProvider2> contextProvider;

    public TermsOfServiceRepositoryFactory(MibeNixModule module, Provider<TermsApi> dataSourceProvider, Provider<SchedulerProvider2> contextProvider)
    {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.contextProvider = contextProvider;
    }

    public static TermsOfServiceRepositoryFactory create(MibeNixModule module, Provider<TermsApi> dataSourceProvider, Provider<SchedulerProvider2> contextProvider)
    {
        return new TermsOfServiceRepositoryFactory(module, dataSourceProvider, contextProvider);
    }

    public static TermsSource provideTermsOfServiceRepository(MibeNixModule module, TermsApi termsApi, SchedulerProvider2 scheduler)
    {
        // The module's TermsSource passes through Preconditions2.checkProvidesReturn before it is
        // returned.
        return Preconditions2.checkProvidesReturn(module.provideTermsOfServiceRepository(termsApi, scheduler));
    }

    @Override
    public TermsSource get()
    {
        // The TermsApi is fetched before the scheduler, fresh on every call.
        return provideTermsOfServiceRepository(module, dataSourceProvider.get(), contextProvider.get());
    }
}
