/*
 * Supplies the ThreadExecutor from ThreadingModule.provideThreadExecutor, which takes no inputs.
 * CoordinatorProvider combines an executor of this type with a PostExecutionThread. get() here
 * only defers to the static provideStorage.
 */
package app.di12;

import di.c_2;
import di.Preconditions2;
import scheduling.ThreadExecutor;

public final class StorageProvider implements c_2<ThreadExecutor> {
    public final ThreadingModule module;

    public StorageProvider(ThreadingModule module) {
        this.module = module;
    }

    public static StorageProvider create(ThreadingModule module) {
        return new StorageProvider(module);
    }

    public static ThreadExecutor provideStorage(ThreadingModule instance) {
        return Preconditions2.checkProvidesReturn(instance.provideThreadExecutor());
    }

    @Override
    public ThreadExecutor get() {
        return provideStorage(this.module);
    }
}
