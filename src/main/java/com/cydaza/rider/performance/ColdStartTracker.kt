/*
 * Measures cold start time, from startTracking until the first JourneyBaseActivity resumes. The
 * duration goes out in milliseconds on a BehaviorSubject and through a Firebase Performance trace.
 * startTracking must run first: it records the start time and registers the singleton for activity
 * callbacks and process lifecycle events. All state lives in mutable fields that these callbacks
 * share. The measurement is abandoned in several cases: the process stops, the first activity is
 * created more than a minute late, no activity exists when StartupFlagResetTask runs, or another
 * non-splash activity resumes first.
 */
package com.cydaza.rider.performance

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.cydaza.rider.presentation.splash.SplashActivity
import com.cydaza.rider.presentation.states.journeybase.JourneyBaseActivity
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import java.util.concurrent.TimeUnit
import app.ui.base.ActivityLifecycleDefaults
import io.reactivex.subjects.BehaviorSubject as a_2
import io.reactivex.Observable as r_2

object ColdStartTracker : ActivityLifecycleDefaults, DefaultLifecycleObserver {

    private var isStopped = false // set to true once the app is stopped
    private var isRegistered = false // avoid registering again
    private var isSlowStart = false // avoid collecting metrics if app startup is unreasonably slow

    /**
     * Holds the application context, used later only to unregister the activity callbacks.
     */
    private var appContext: Context? = null

    private var startupTrace: Trace? = null

    private var firstActivityCreatedMillis: Long? = null
    private var isDisabled = false

    private var startTimeMillis: Long? = null
    /**
     * 60,000 ms; a first activity created after this marks the start as slow.
     */
    private val MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1)
    /**
     * A BehaviorSubject replays the latest duration to subscribers who arrive after it was
     * emitted.
     */
    private var durationSubject: a_2<Long> = a_2.create()
    /**
     * Cleared whenever a measurement is abandoned, when startTracking is repeated, or once a
     * subscriber receives a duration.
     */
    private var shouldTrack = true

    fun getDurationStream(): r_2<Long> {
        // The subject already holds a value by the time any item is delivered, so each received
        // duration switches tracking off.
        return durationSubject.doOnNext { duration ->
            if (durationSubject.hasValue()) {
                shouldTrack = false
            }
        }
    }

    fun isTrackingEnabled(): Boolean {
        return shouldTrack
    }

    fun startTracking(context: Context) {
        // A second call leaves the first registration in place and only turns tracking off.
        if (isRegistered) {
            shouldTrack = false
            return
        }

        // If the cast fails, nothing is registered and startTimeMillis stays null.
        when (val app = context.applicationContext as? Application) {
            null -> {
                // no-op, something is wrong, cold start metrics won't be collected
            }

            else -> {
                app.registerActivityLifecycleCallbacks(this)
                isRegistered = true

                appContext = app
                startTimeMillis = System.currentTimeMillis()
                startupTrace = Firebase.performance.newTrace("cold_startup_time")
                startupTrace?.start()
                // The process-level onStop ends the measurement once the app leaves the
                // foreground.
                ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            }
        }
    }

    private fun unregisterActivityCallbacks() {
        // Repeated calls only clear shouldTrack.
        if (!isRegistered) {
            shouldTrack = false
            return
        }

        val app = appContext as? Application
        app?.unregisterActivityLifecycleCallbacks(this)
        isRegistered = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only the first created activity counts. Example: created 70,000 ms after start, 70,000 >
        // 60,000, so the start is marked slow.
        if (!isDisabled && firstActivityCreatedMillis == null) {
            firstActivityCreatedMillis = System.currentTimeMillis()
            if (firstActivityCreatedMillis!! - startTimeMillis!! > MAX_DELAY_MILLIS) {
                isSlowStart = true
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when {
            // Any of these conditions abandons the measurement and detaches the callbacks.
            isDisabled || isSlowStart || isStopped || startTimeMillis == null -> {
                unregisterActivityCallbacks()
                shouldTrack = false
            }

            activity is JourneyBaseActivity -> {
                // Example: start at 1,000 ms and journey resume at 3,500 ms emits 2,500.
                durationSubject.onNext(System.currentTimeMillis() - startTimeMillis!!)
                ColdStartTracker::class.simpleName
                durationSubject.getValue().toString()
                startupTrace?.stop()

                startupTrace = null
                unregisterActivityCallbacks()
            }

            // Callbacks stay registered, so the following resume is still checked.
            activity is SplashActivity -> {
                // Splash screen may resume before the journey screen; keep tracking
            }

            else -> {
                // The trace is dropped without stop(), and no duration is emitted.
                startupTrace = null
                unregisterActivityCallbacks()
                shouldTrack = false
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStopped = true
        shouldTrack = false
        // Removing the observer means only the first stop is handled.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    // Disables tracking if no activity has been created by the time this runs
    object StartupFlagResetTask : Runnable {
        override fun run() {
            // If no activity was created by the time this posted task runs, isDisabled makes
            // onActivityCreated ignore later activities and onActivityResumed abandon tracking.
            if (firstActivityCreatedMillis == null) {
                isDisabled = true
            }
        }
    }
}
