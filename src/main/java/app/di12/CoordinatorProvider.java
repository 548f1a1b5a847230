/*
 * Combines a ThreadExecutor and a PostExecutionThread into a SchedulerProvider2 through
 * ThreadingModule.provideThreadScheduler. Each input has its own provider, stored at construction
 * and read only when get() runs. StorageProvider and ScheduleProvider build these two input types,
 * while StoreProvider and SessionProvider consume the resulting scheduler type.
 */
package app.di12;

import di.c_2;
import di.Preconditions2;
import dagger.internal.Provider;
import scheduling.PostExecutionThread;
import scheduling.SchedulerProvider2;
import scheduling.ThreadExecutor;

public final class CoordinatorProvider implements c_2<SchedulerProvider2> {
    public final Provider<PostExecutionThread> scheduleProvider;
    public final Provider<ThreadExecutor> storageProvider;
    public final ThreadingModule module;

    public CoordinatorProvider(ThreadingModule module, Provider<ThreadExecutor> storageProvider, Provider<PostExecutionThread> scheduleProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.scheduleProvider = scheduleProvider;
    }

    public static CoordinatorProvider create(ThreadingModule module, Provider<ThreadExecutor> storageProvider, Provider<PostExecutionThread> scheduleProvider) {
        return new CoordinatorProvider(module, storageProvider, scheduleProvider);
    }

    public static SchedulerProvider2 provideCoordinator(ThreadingModule instance, ThreadExecutor executor, PostExecutionThread postExecutionThread) {
        return Preconditions2.checkProvidesReturn(instance.provideThreadScheduler(executor, postExecutionThread));
    }

    @Override
    public SchedulerProvider2 get() {
        // The executor is fetched before the post-execution thread, matching the parameter order
        // of provideCoordinator.
        return provideCoordinator(this.module, this.storageProvider.get(), this.scheduleProvider.get());
    }
}
