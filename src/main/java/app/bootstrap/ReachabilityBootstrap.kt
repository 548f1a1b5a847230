/*
 * Starts watching connection and reachability streams each time the process comes to the
 * foreground. It maps each distinct value to a status string and reports it to analytics. Both
 * subscriptions share one bag, which is disposed when the app goes to the background. An error
 * ends that stream's subscription and is only logged.
 */
package app.bootstrap

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import analytics2.RiderAnalyticsService
import app.disposal.DisposeBag
import app.disposal.addTo
import app.startup.ApplicationBootstrap
import com.cydaza.rider.domain.reachability.ReachabilityStatus
import connectivity.ConnectionState
import connectivity.ObserveConnectionUseCase
import connectivity.ReachabilityUseCase
import logging3.loggerOf
import io.reactivex.rxkotlin.subscribeBy

/**
 * Reports connection and reachability changes to analytics while the app is in foreground.
 */
class ReachabilityBootstrap(
    private val subscribeToConnectionChangesUseCase: ObserveConnectionUseCase,
    private val subscribeToReachabilityChangesUseCase: ReachabilityUseCase,
    private val analyticsService: RiderAnalyticsService
) : ApplicationBootstrap, DefaultLifecycleObserver {

    /**
     * Holds the subscriptions made in onStart, so that one dispose call in onStop ends both.
     */
    private val disposables = DisposeBag()

    override fun initialize(application: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // START: connectioChanges
    private fun observeConnectionChanges() {
        // distinctUntilChanged compares the raw states, not the mapped strings. Two CONNECTED
        // states in a row report "satisfied" once, but two different non-connected states in a row
        // each report "unsatisfied_notAvailable".
        subscribeToConnectionChangesUseCase.execute()
            .distinctUntilChanged()
            .subscribeBy(
                onNext = { state ->
                    val status = when (state) {
                        // Every state other than CONNECTED maps to the same string.
                        ConnectionState.CONNECTED -> "satisfied"
                        else -> "unsatisfied_notAvailable"
                    }
                    analyticsService.onNetworkStatusReported(status)
                },
                onError = {
                    loggerOf(this).error("Subscribe to connection changes error")
                }
            )
            .addTo(disposables)
    }
    // END: connectioChanges

    // START: reachabilityChanges
    private fun observeReachabilityChanges() {
        subscribeToReachabilityChangesUseCase.execute()
            .distinctUntilChanged()
            .subscribeBy(
                onNext = { reachabilityStatus ->
                    val status = when (reachabilityStatus) {
                        // This when has no else branch, so it compiles only while these two cases
                        // cover every ReachabilityStatus. A new status would need its own mapping
                        // here.
                        ReachabilityStatus.Reachable -> "connected"
                        ReachabilityStatus.Unreachable -> "disconnected"
                    }
                    analyticsService.onNetworkStatusChanged(status)
                },
                onError = {
                    loggerOf(this).error("Subscribe to reachability changes error")
                }
            )
            .addTo(disposables)
    }
    // END: reachabilityChanges

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Subscribing here rather than in initialize means nothing is observed or reported while
        // the app is in the background.
        observeConnectionChanges()
        observeReachabilityChanges()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Ends both subscriptions when the app goes to the background.
        disposables.dispose()
    }
}
