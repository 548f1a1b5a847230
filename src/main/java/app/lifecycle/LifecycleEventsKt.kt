/*
 * One-shot lifecycle hooks: doOnEvent registers an observer that runs the block the first time the
 * given event arrives, then unregisters itself, and the Fragment and FragmentActivity helpers
 * apply this to ON_RESUME.
 */
package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun Lifecycle.doOnEvent(desiredEvent: Lifecycle.Event, block: () -> Unit) {
    addObserver(object : LifecycleEventObserver {

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == desiredEvent) {
                block()
                // Removing the observer after the block keeps later resumes from running it again.
                source.lifecycle.removeObserver(this)
            }
        }
    })
}

fun Fragment.doOnFragmentResume(block: () -> Unit) {
    lifecycle.doOnEvent(Lifecycle.Event.ON_RESUME, block)
}

fun FragmentActivity.doOnActivityResume(block: () -> Unit) {
    lifecycle.doOnEvent(Lifecycle.Event.ON_RESUME, block)
}
