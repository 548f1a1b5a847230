/*
 * Runs a block once, on the first ON_CREATE the lifecycle delivers, then removes its own observer;
 * every other event is ignored.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun Lifecycle.doOnCreate(block: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    block()
                    source.lifecycle.removeObserver(this)
                }
                else -> Unit
            }
        }
    })
}
