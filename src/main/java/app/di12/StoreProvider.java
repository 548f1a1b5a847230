/*
 * Builds a TimerFactory from a SchedulerProvider2 using SchedulerModule.provideScheduledService.
 * The scheduler provider is stored by the constructor and read in get(). CoordinatorProvider is
 * where a SchedulerProvider2 of this type is made from an executor and a post-execution thread.
 */
package app.di12;

import app.util.TimerFactory;
import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.SchedulerProvider2;

public final class StoreProvider implements c_2<TimerFactory> {
    public final SchedulerModule module;
    public final Provider<SchedulerProvider2> syncSchedulerProvider;

    public StoreProvider(SchedulerModule module, Provider<SchedulerProvider2> syncSchedulerProvider) {
        this.module = module;
        this.syncSchedulerProvider = syncSchedulerProvider;
    }

    public static StoreProvider create(SchedulerModule module, Provider<SchedulerProvider2> syncSchedulerProvider) {
        return new StoreProvider(module, syncSchedulerProvider);
    }

    public static TimerFactory provideStore(SchedulerModule instance, SchedulerProvider2 syncScheduler) {
        return Preconditions2.checkProvidesReturn(instance.provideScheduledService(syncScheduler));
    }

    @Override
    public TimerFactory get() {
        // The scheduler is looked up afresh on each call, so this object caches no TimerFactory.
        return provideStore(this.module, this.syncSchedulerProvider.get());
    }
}
