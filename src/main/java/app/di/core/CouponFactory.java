/*
 * Builds a ToolTipSchedulerContract from a tooltip repository and a thread scheduler by calling
 * module.provideUserRepository. get() resolves both providers, repository first, and forwards them
 * through the static provide. The class keeps no built instance, so each get() makes a new module
 * call.
 */
package app.di.core;

import account.ToolTipSchedulerContract;
import app.user3.ToolTipRepository;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.ThreadScheduler;

public final class CouponFactory implements c_2<ToolTipSchedulerContract> {
    public final Provider<ToolTipRepository> toolTipRepositoryProvider;
    public final Provider<ThreadScheduler> threadSchedulerProvider;

    public final JourneyDependenciesModule module;

    public CouponFactory(JourneyDependenciesModule module, Provider<ToolTipRepository> toolTipRepositoryProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        this.module = module;
        this.toolTipRepositoryProvider = toolTipRepositoryProvider;
        this.threadSchedulerProvider = threadSchedulerProvider;
    }

    /**
     * Same as the constructor, so a caller can build the factory without using new.
     */
    public static CouponFactory create(JourneyDependenciesModule module, Provider<ToolTipRepository> toolTipRepositoryProvider, Provider<ThreadScheduler> threadSchedulerProvider) {
        return new CouponFactory(module, toolTipRepositoryProvider, threadSchedulerProvider);
    }

    /**
     * The module's result goes through Preconditions2.checkProvidesReturn before it is returned.
     */
    public static ToolTipSchedulerContract provide(JourneyDependenciesModule module, ToolTipRepository toolTipRepository, ThreadScheduler threadScheduler) {
        return Preconditions2.checkProvidesReturn(module.provideUserRepository(toolTipRepository, threadScheduler));
    }

    @Override
    public ToolTipSchedulerContract get() {
        // Each call resolves both dependencies again. An exception from either provider propagates
        // before the module is reached.
        return provide(this.module, this.toolTipRepositoryProvider.get(), this.threadSchedulerProvider.get());
    }
}
