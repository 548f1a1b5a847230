package notifications2

import androidx.compose.runtime.internal.StabilityInferred
import app.disposal.ignore
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2
import io.reactivex.subjects.BehaviorSubject as a_2

/**
 * Buffers processor names while nobody observes them and emits them directly otherwise.
 */
@StabilityInferred(parameters = 0)
class ProcessorNameBuffer(
    private val threadScheduler: SchedulerProvider2,
) {
    /**
     * Names only reach this subject through dispatchProcessorName; enqueueProcessorName checks
     * hasObservers() on it to decide between dispatching and buffering.
     */
    private val processorNameSubject = a_2.create<String>()
    private val pendingProcessorNames = mutableListOf<String>()

    fun dispatchProcessorName(processorName: String) {
        b_2.fromCallable { processorNameSubject.onNext(processorName) }
            .applySchedulersCompletable(threadScheduler)
            .subscribe()
            .ignore()
    }

    fun drainPendingNames(): List<String> {
        // Copying before clearing keeps the returned list intact after the buffer empties; a
        // second call with nothing enqueued returns an empty list.
        val snapshot = pendingProcessorNames.toList()
        pendingProcessorNames.clear()
        return snapshot
    }

    fun processorNames(): r_2<String> {
        return processorNameSubject
    }

    fun enqueueProcessorName(processorName: String) {
        // While the subject has no observers, names wait in pendingProcessorNames in arrival order for
        // drainPendingNames.
        if (processorNameSubject.hasObservers()) {
            dispatchProcessorName(processorName)
        } else {
            pendingProcessorNames.add(processorName)
        }
    }
}
