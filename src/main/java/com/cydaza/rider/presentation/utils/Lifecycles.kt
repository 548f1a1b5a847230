package com.cydaza.rider.presentation.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Runs action now when the owner is resumed; otherwise once, on its next resume. An owner destroyed
 * before that drops the action.
 */
fun <T : LifecycleOwner> T.whenResumed(action: (T) -> Unit) {
    val owner = this
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        action(owner)
        return
    }
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onResume(lifecycleOwner: LifecycleOwner) {
            lifecycle.removeObserver(this)
            action(owner)
        }

        override fun onDestroy(lifecycleOwner: LifecycleOwner) {
            lifecycle.removeObserver(this)
        }
    })
}

@JvmName("whenResumedOf")
fun <T : LifecycleOwner> whenResumed(owner: T, action: (T) -> Unit) = owner.whenResumed(action)
