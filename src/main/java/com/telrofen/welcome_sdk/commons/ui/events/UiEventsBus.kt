/*
 * Events posted here go into one shared subject and come back out only as FragmentResult
 * instances. They pass through a valve driven by lifecycle events, so delivery depends on whether
 * the latest event was ON_RESUME.
 */
package com.telrofen.welcome_sdk.commons.ui.events

import androidx.lifecycle.Lifecycle
import com.telrofen.welcome_sdk.commons.FragmentResult
import com.telrofen.welcome_sdk.commons.RxLifecycleObserver
import com.telrofen.welcome_sdk.commons.operators.ObservableTransformers
import io.reactivex.subjects.PublishSubject as b_2
import io.reactivex.Observable as r_2

class UiEventsBus internal constructor(rxLifecycleObserver: RxLifecycleObserver) {

    private val lifecycleObserver = rxLifecycleObserver
    /**
     * A PublishSubject delivers only to current subscribers, so events posted before anyone
     * subscribes are not replayed.
     */
    private val events: b_2<UiEvent> = b_2.create()


    fun post(event: UiEvent) {
        events.onNext(event)
    }

    fun fragmentResults(): r_2<FragmentResult> {
        return safeUiEvents().ofType(FragmentResult::class.java)
    }

    private fun safeUiEvents(): r_2<out UiEvent> {
        // hide() stops callers from casting the stream back to the subject and calling onNext.
        return events.hide()
            .compose(compose())
    }

    // Gates the events on whether the lifecycle is currently resumed.
    private fun compose() = ObservableTransformers.valve<UiEvent>(
        lifecycleObserver.observe()
            .map { event ->
                when (event) {
                    // Any other event, such as ON_PAUSE or ON_STOP, maps to false and closes the
                    // valve.
                    Lifecycle.Event.ON_RESUME -> true
                    else -> false
                }
            }
    )
}
