/*
 * Builds the threading singletons: one thread-pool executor that logs its warnings, one
 * post-execution thread, and an ExecutorSchedulerProvider that combines the two. Every
 * SchedulerProvider2 consumer in the component shares that one pair.
 */
package app.di12

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mainthread.MainPostExecutionThread
import logging3.loggerOf
import scheduling.PostExecutionThread
import scheduling.SchedulerProvider
import scheduling.SchedulerProvider2
import scheduling.ExecutorSchedulerProvider
import scheduling.ThreadExecutor
import scheduling.ThreadPoolThreadExecutor

@Module
open class ThreadingModule {

    @Provides
    @Singleton
    open fun providePostExecutionThread(): PostExecutionThread {
        return MainPostExecutionThread()
    }

    @Provides
    @Singleton
    open fun provideThreadExecutor(): ThreadExecutor {
        // Inside the lambda this is the module, so warnings are logged under the module's logger
        // with whatever value the executor passes.
        return ThreadPoolThreadExecutor { loggerOf(this).w(it, "JobExecutor Warning") }
    }

    @Provides
    @Singleton
    open fun provideThreadScheduler(
        threadExecutor: ThreadExecutor,
        postExecutionThread: PostExecutionThread
    ): SchedulerProvider2 {
        return ExecutorSchedulerProvider(
            threadExecutor = threadExecutor,
            postExecutionThread = postExecutionThread
        )
    }
}
