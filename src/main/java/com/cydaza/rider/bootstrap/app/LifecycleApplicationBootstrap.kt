/*
 * Forwards process-wide foreground and background changes to a list of observers. onCreate
 * registers this instance with ProcessLifecycleOwner, so nothing is dispatched until it has been
 * called. After that, the annotated ON_START and ON_STOP handlers call every observer in list
 * order and then log the transition.
 */
package com.cydaza.rider.bootstrap.app

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.cydaza.rider.lifecycle.ApplicationLifecycleObserver
import com.cydaza.rider.platform.log.AppLogger

class LifecycleApplicationBootstrap constructor(
    private val observers: List<ApplicationLifecycleObserver>
) : ApplicationBootstrap, LifecycleObserver {

    override fun onCreate(application: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * ProcessLifecycleOwner sends ON_STOP for the whole process after its last activity stops, not
     * once for each activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        observers.forEach(ApplicationLifecycleObserver::onEnterBackground)
        AppLogger.from(this).log { "[LifecycleApplicationBootstrap] Application goes to Background" }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        observers.forEach(ApplicationLifecycleObserver::onEnterForeground)
        AppLogger.from(this).log { "[LifecycleApplicationBootstrap] Application goes to Foreground" }
    }

}
