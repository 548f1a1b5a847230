package com.alvotia.internal

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Secondary means an activity is resumed. The state returns to Primary only after a delay with no
 * resume.
 */
object ForegroundTracker {
    /**
     * 10 seconds, which is 10 000 ms, between a pause and dropping back to Primary, so quick
     * activity switches do not flap.
     */
    val delayMillis = TimeUnit.SECONDS.toMillis(10)
    @JvmField val state = AtomicReference<Endpoint>(Endpoint.Primary)
    val currentActivity = AtomicReference<String?>()
    val registered = AtomicBoolean(false)
    @JvmField val stateListeners = CopyOnWriteArraySet<ResumeListener>()
    @JvmField val resumeListeners = CopyOnWriteArraySet<StateListener>()
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        // onResume listeners fire on every resume. onStateChanged listeners fire only when the
        // previous state was Primary.
        override fun onActivityResumed(activity: Activity) {
            val s = activity.javaClass.simpleName
            val prev = state.get()
            state.set(Endpoint.Secondary)
            currentActivity.set(s)
            for (listener in stateListeners) {
                listener.onResume()
            }
            if (prev == Endpoint.Primary) {
                for (listener in resumeListeners) {
                    listener.onStateChanged()
                }
            }
        }

        override fun onActivityPaused(activity: Activity) {
            ForegroundTracker.notifyForeground()
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * If a resume happened during the delay, currentActivity was set again and the state stays
     * Secondary.
     */
    fun updateState() {
        val cur = if (currentActivity.get() != null) Endpoint.Secondary else Endpoint.Primary
        state.set(cur)
    }

    fun register(context: Context) {
        // compareAndSet keeps registration to a single run. A non-Application context still marks
        // it registered, so it is never retried.
        if (registered.compareAndSet(false, true)) {
            val app = context.applicationContext as? Application ?: return
            app.registerActivityLifecycleCallbacks(callbacks)
        }
    }

    fun unregister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(callbacks)
    }

    fun notifyForeground() {
        currentActivity.set(null)
        val executor = HandlerExecutor(PriorityLevel.Primary, true)
        executor.executeDelayed(delayMillis) {
            updateState()
        }
    }

    fun interface StateListener {
        fun onStateChanged()
    }

    fun interface ResumeListener {
        fun onResume()
    }
}
