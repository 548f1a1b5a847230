/*
 * Dagger module that binds the Executor and PostExecutionThread interfaces to ThreadExecutor and
 * MainThread, each as a singleton returned unchanged.
 */
package com.cydaza.rider.domain.executors;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        library = true
)
public class ExecutorModule {

    @Provides
    @Singleton
    Executor provideExecutor(ThreadExecutor threadExecutor) {
        return threadExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread provideMainThread(MainThread mainThread) {
        return mainThread;
    }
}
