/*
 * Holds one screen state in a StateFlow and one-off events in a SharedFlow, and watches how many
 * collectors each has. When the first event collector arrives or the last leaves, the queued
 * lifecycleGate is resumed or paused, so events sent with ensureIsReceived are posted to it rather
 * than launched at once. Gaining or losing all state collectors calls onStartObserving or
 * onStopObserving, and the default stop disposes store. updateState changes state by
 * compare-and-set so concurrent writers are not lost.
 */
package app.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.disposal.DisposeBag
import executor.TaskExecutor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

abstract class BaseViewModel2<State : ViewEvent, Event : Any>(
    initialState: State
) : ViewModel() {

    val store = DisposeBag()
    private val lifecycleGate = TaskExecutor.newQueued()


    // Use SharedFlow for events - prevent old event emission while being able to respond to latest event
    private val events = MutableSharedFlow<Event>()

    private val mutableState = MutableStateFlow(initialState)

    val stateFlow: StateFlow<State> = mutableState.asStateFlow()
    val eventFlow: Flow<Event> get() = events

    val state get() = mutableState.value

    val currentState: State get() = state

    init {
        // subscriptionCount goes through map and distinctUntilChanged so the callback runs only
        // when the count crosses zero: counts 0,1,2,1,0 give just false, true, false.
        events.subscriptionCount
            .map { it > 0 } // map count into active/inactive flag
            .distinctUntilChanged() // only react to true<->false changes
            .onEach(::onEventObserverChanged)
            .launchIn(viewModelScope)


        mutableState.subscriptionCount
            .map { it > 0 } // map count into active/inactive flag
            .distinctUntilChanged() // only react to true<->false changes
            .onEach(::onStateSubscriptionChanged)
            .launchIn(viewModelScope)

    }


    private fun onEventObserverChanged(isObserved: Boolean) {
        if (isObserved) {
            lifecycleGate.resume()
        } else {
            lifecycleGate.pause()
        }
    }

    private fun onStateSubscriptionChanged(hasObservers: Boolean) {
        if (hasObservers) {
            onStartObserving()
        } else {
            onStopObserving()
        }
    }

    open fun onStartObserving() {}
    /**
     * Runs each time the last state collector leaves, not only at onCleared.
     */
    open fun onStopObserving() {
        // only dispose on unsubscribe
        store.dispose()
    }

    /**
     * With no replay or buffer, emit drops the event if nothing is collecting, so ensureIsReceived
     * routes the send through lifecycleGate instead of launching it directly.
     */
    fun emitEvent(event: Event, ensureIsReceived: Boolean = false) {
        val send: () -> Unit = {
            viewModelScope.launch {
                events.emit(event)
            }
        }

        if (ensureIsReceived) {
            lifecycleGate.post(send)
        } else send()
    }


    fun sendEvent(event: Event) = emitEvent(event)

    fun setState(state: State) {
        mutableState.value = state
    }


    override fun onCleared() {
        super.onCleared()
        lifecycleGate.pause()
        lifecycleGate.clear()
    }

    /**
     * The loop retries if another writer changed the value between the read and compareAndSet, so
     * update may run more than once. It should not have side effects. The returned state is read
     * again and may already hold a later write.
     */
    fun updateState(update: (State) -> State): State {
        val stateData = mutableState
        var newState: State
        do {
            val prevState = stateData.value
            newState = update(prevState)
        } while (!stateData.compareAndSet(prevState, newState))
        return state
    }

}
