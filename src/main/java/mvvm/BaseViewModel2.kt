/*
 * Base for view models that publish a StateFlow of screen state and a one-shot Event stream, and
 * react to whether anyone is listening to each. The init block watches both flows' subscription
 * counts: event subscribers resume or pause eventReceiptGate, and state subscribers trigger
 * onStateObserved or onStateUnobserved. emitEvent either launches an emission directly or routes
 * it through the gate, letting callers hold important events until a collector is attached.
 * Subclasses change state only through setState and send events only through emitEvent.
 */
package mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import taskqueue.TaskQueue

abstract class BaseViewModel2<State : ViewState, Event : ViewEvent>(
    initialState: State
) : ViewModel() {

    /**
     * Maps a subscriber count to whether at least one subscriber exists, so 0 becomes false and 3
     * becomes true.
     */
    private class ObserverCountFlow(
        private val source: Flow<Int>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit(it > 0) }
        }
    }

    private class StateSubscriptionFlow(
        private val source: Flow<Int>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect { collector.emit(it > 0) }
        }
    }

    val eventObserverJobs = DisposableBag()
    private val stateSubscriptionJobs = DisposableBag()

    private val eventReceiptGate = TaskQueue.create()

    /**
     * Created with no replay and no buffer, so an emit made while nothing collects is dropped; the
     * gated path in emitEvent exists for events that must not be lost this way.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(initialState)

    val events: Flow<Event>
            get() = eventChannel

    val state: StateFlow<State> = mutableState.asStateFlow()

    init {
        val isAnyEventObserved: Flow<Boolean> =
            eventChannel.subscriptionCount
                .let(::ObserverCountFlow)
                .distinctUntilChanged()
        // Counts 0, 1, 2, 0 map to false, true, true, false, and distinctUntilChanged reduces them
        // to false, true, false, so the gate is paused, resumed, then paused; that first false
        // arrives right after construction, before any collector exists.
        isAnyEventObserved
            .onEach(::onEventObserverChanged)
            .launchIn(viewModelScope)

        // Initial "not observed" values are skipped until the state gets its first subscriber.
        val isStateObserved: Flow<Boolean> =
            mutableState.subscriptionCount
                .let(::StateSubscriptionFlow)
                .dropWhile { !it }
                .distinctUntilChanged()
        isStateObserved
            .onEach(::onStateSubscriptionChanged)
            .launchIn(viewModelScope)
    }

    /**
     * With ensureIsReceived the emission is posted to the gate, which this class resumes only
     * while events have a subscriber; otherwise it is launched at once and lost if nobody is
     * collecting.
     */
    protected fun emitEvent(
        event: Event,
        ensureIsReceived: Boolean = false
    ) {
        val progress: () -> Unit = { emitEventInScope(event) }
        when (ensureIsReceived) {
            true -> eventReceiptGate.post(progress)
            false -> progress()
        }
    }

    private fun emitEventInScope(event: Event) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * StateFlow compares values with equals, so setting a state equal to the current one notifies
     * no collector.
     */
    protected fun setState(state: State) {
        mutableState.value = state
    }

    override fun onCleared() {
        super.onCleared()
        // The gate is paused before its pending emissions are cleared, so teardown happens with it
        // stopped.
        eventReceiptGate.pause()
        eventReceiptGate.clear()
        eventObserverJobs.dispose()
        stateSubscriptionJobs.dispose()
    }

    protected fun onEventObserverChanged(isObserved: Boolean) {
        when (isObserved) {
            true -> eventReceiptGate.resume()
            false -> eventReceiptGate.pause()
        }
    }

    protected open fun onStateObserved() = Unit

    protected open fun onStateUnobserved() {
        stateSubscriptionJobs.dispose()
    }

    protected fun onStateSubscriptionChanged(hasObservers: Boolean) {
        when (hasObservers) {
            true -> onStateObserved()
            false -> onStateUnobserved()
        }
    }
}
