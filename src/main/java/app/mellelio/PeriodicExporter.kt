/*
 * Starts periodic export once by posting the export scheduler to a task dispatcher that is created
 * only when first needed.
 */
package app.mellelio

import app.periodic.TaskDispatcher
import java.util.concurrent.atomic.AtomicBoolean

class PeriodicExporter internal constructor(private val exportScheduler: ExportScheduler,
                                            periodicWorkProvider: () -> TaskDispatcher) : ExportLifecycle {

    /**
     * Kotlin's default lazy is synchronized, so the provider runs at most once, and only when
     * start first posts work.
     */
    private val workLazy: Lazy<TaskDispatcher> = lazy(periodicWorkProvider)

    private val work: TaskDispatcher get() = workLazy.value

    private val started = AtomicBoolean()

    override fun start() {
        // getAndSet makes only the first caller see false, so repeated or concurrent calls to
        // start post the scheduler only once.
        val alreadyStarted = started.getAndSet(true)
        if (!alreadyStarted) {
            work.post(exportScheduler)
        }
    }
}
