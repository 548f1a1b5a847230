/*
 * Provides four named coroutine dispatchers to Dagger. Main, IO and default are the standard
 * kotlinx dispatchers. The persistence dispatcher is one instance backed by a single-thread
 * executor and shared by every injection.
 */
package app.di14

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import javax.inject.Named

@Module
class DispatcherModule {

    @Provides
    @Named("MAIN_DISPATCHER")
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    @Named("IO_DISPATCHER")
    fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Named("DEFAULT_DISPATCHER")
    fun default(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Named("PERSISTENCE_DISPATCHER")
    fun persistence(): CoroutineDispatcher {
        // Work here runs on one thread, one task at a time; every injection shares the same
        // executor.
        return sharedPersistenceDispatcher
    }

    companion object {
        /**
         * The lazy delegate builds the executor and its dispatcher on first use, and every later
         * call returns that same instance.
         */
        private val sharedPersistenceDispatcher: CoroutineDispatcher by lazy {
            val executor = Executors.newSingleThreadExecutor()
            executor.asCoroutineDispatcher()
        }
    }
}
