/*
 * Supplies a ToolTipDismisserContract by passing a ToolTipRepository and a SchedulerProvider2,
 * each taken from its own provider, to the ToolTipModule's k method. The static provideService
 * does the same work with values a caller already holds, and get() just feeds it fresh provider
 * results.
 */
package app.di.core;

import account.ToolTipDismisserContract;
import app.user3.ToolTipRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class ServiceFactory implements c_2<ToolTipDismisserContract>
{

    public final ToolTipModule module;

    public final Provider<ToolTipRepository> firstProvider;
    public final Provider<SchedulerProvider2> secondProvider;

    public ServiceFactory(ToolTipModule module, Provider<ToolTipRepository> firstProvider, Provider<SchedulerProvider2> secondProvider)
    {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ServiceFactory create(ToolTipModule module, Provider<ToolTipRepository> firstProvider, Provider<SchedulerProvider2> secondProvider)
    {
        return new ServiceFactory(module, firstProvider, secondProvider);
    }

    public static ToolTipDismisserContract provideService(ToolTipModule module, ToolTipRepository repository, SchedulerProvider2 scheduler)
    {
        // The module's return value passes through Preconditions2.checkProvidesReturn, and
        // whatever that call returns is the result; this class adds no caching.
        return Preconditions2.checkProvidesReturn(module.k(repository, scheduler));
    }

    @Override
    public ToolTipDismisserContract get()
    {
        // Java evaluates arguments left to right, so on every call the repository provider is
        // asked before the scheduler provider.
        return provideService(module, firstProvider.get(), secondProvider.get());
    }
}
