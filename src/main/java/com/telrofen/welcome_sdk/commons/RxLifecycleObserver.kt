package com.telrofen.welcome_sdk.commons

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import io.reactivex.subjects.BehaviorSubject as a_2
import io.reactivex.Observable as r_2

import java.util.concurrent.atomic.AtomicInteger

/**
 * Adapter to provide lifecycle events for rx subscribers
 *
 * @param lifecycle lifecycle object to observe
 */
internal class RxLifecycleObserver(
    private val lifecycle: Lifecycle
) : DefaultLifecycleObserver {

    private var subscribed = false
    private var events: a_2<Lifecycle.Event> = a_2.create()
    private val subscribers = AtomicInteger(0)

    /**
     * Makes an observable for lifecycle related events.
     *
     * @return lifecycle observable that hooks up to system underlying lifecycle events
     */
    fun observe(): r_2<Lifecycle.Event> {
        if (!subscribed) {
            lifecycle.addObserver(this)
            subscribed = true
        }
        return events.hide()
            .doOnSubscribe { subscribers.incrementAndGet() }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnDispose {
                if (subscribers.decrementAndGet() == 0) {
                    reset()
                }
            }
    }

    /**
     * Resets observable in case there are no subscribers
     */
    private fun reset() {
        lifecycle.removeObserver(this)
        subscribed = false
        events.onComplete()
        events = a_2.create()
        subscribers.set(0)
    }

    override fun onCreate(owner: LifecycleOwner) {
        events.onNext(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart(owner: LifecycleOwner) {
        events.onNext(Lifecycle.Event.ON_START)
    }

    override fun onResume(owner: LifecycleOwner) {
        events.onNext(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause(owner: LifecycleOwner) {
        events.onNext(Lifecycle.Event.ON_PAUSE)
    }

    override fun onStop(owner: LifecycleOwner) {
        events.onNext(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        events.onNext(Lifecycle.Event.ON_DESTROY)
    }
}
