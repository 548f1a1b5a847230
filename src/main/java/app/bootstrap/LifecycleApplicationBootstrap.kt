/*
 * Registers with the process-wide lifecycle and forwards each foreground or background transition
 * to a fixed list of listeners, then logs it. onStart fires when the app's first activity starts,
 * and onStop fires after the last one stops.
 */
package app.bootstrap

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.startup.ApplicationBootstrap
import app.lifecycle.AppForegroundListener
import logging3.loggerOf

/**
 * It centralizes [androidx.lifecycle.ProcessLifecycleOwner] in order to keep all *ordered* components up to date.
 *
 * @see [ProcessLifecycleOwner]
 */
class LifecycleApplicationBootstrap(
    private val observers: List<AppForegroundListener>,
) : ApplicationBootstrap, DefaultLifecycleObserver {

    override fun initialize(application: Application) {
        // The lifecycle must be observed from the main thread. If the process is already started,
        // onStart is delivered right away as the observer catches up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Listeners run in list order. An exception in one skips the remaining listeners and the
        // log line.
        observers.forEach { it.onForeground() }
        loggerOf(this).info("[LifecycleApplicationBootstrap] Application goes to Foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        observers.forEach { it.onBackground() }
        loggerOf(this).info("[LifecycleApplicationBootstrap] Application goes to Background")
    }
}
