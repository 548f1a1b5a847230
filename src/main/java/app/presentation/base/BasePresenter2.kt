/*
 * Base presenter that holds its view weakly and ties background work to the view's lifecycle. A
 * queued task executor resumes when a view is attached or the presenter resumes. It pauses when
 * the view disappears, the presenter pauses or it is destroyed. Rx subscriptions in the dispose
 * bag are cleared on pause. When a reachability source is set, onViewWillAppear subscribes to its
 * streams; a reachable status checks the view's UI state and may call onReachabilityHook so a
 * subclass can reload.
 */
package app.presentation.base

import androidx.annotation.CallSuper
import app.disposal.DisposeBag
import app.disposal.addTo
import app.ui.base.StatefulView
import app.ui.base.UiState2
import io.reactivex.rxkotlin.subscribeBy
import viewstate.ViewHost
import com.cydaza.rider.domain.reachability.ReachabilityStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import executor.TaskExecutor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import logging3.loggerOf
import reachability.ReachabilityStatusSource
import java.lang.ref.WeakReference

abstract class BasePresenter2<T> : ViewHost<T> where T : StatefulView {

    // Store the Stateful View reference
    private var viewRef: WeakReference<T>? = null

    override val view: T? get() = viewRef?.get()

    // Reachability source, null while reachability is disabled
    private var reachability: ReachabilityStatusSource? = null

    // Disposables cleared when the presenter pauses
    var disposables: DisposeBag = DisposeBag()

    /**
     * Getter over the var, so it always returns whichever bag disposables currently holds.
     */
    val disposeBag: DisposeBag get() = disposables

    // Queued tasks, paused while no view is attached
    private val serialQueue: TaskExecutor = TaskExecutor.newQueued()

    fun clearDisposables() {
        disposables.dispose()
    }

    // ==== Coroutines scope ========================================================================
    private val scope: Lazy<CoroutineScope> = lazy { createScope() }

    fun getScope(): CoroutineScope = scope.value

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings, and
     * Main.immediate runs work at once when already on the main thread.
     */
    private fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    // ==== Normal presenter lifecycle ==============================================================

    open fun onViewAttached() = Unit

    open fun onDetachCleanup() {
    }

    open fun onStartPresenter() = Unit

    open fun onResumePresenter() {
        serialQueue.resume()
        loggerOf(this).debug("[LIFE] BasePresenter::onResume called in ${javaClass.simpleName}")
    }

    open fun onPausePresenter() {
        loggerOf(this).debug("[LIFE] BasePresenter::onPause called in ${javaClass.simpleName}")
        serialQueue.pause()
        // This also ends the reachability subscriptions added by subscribeReachability.
        clearDisposables()
    }

    open fun onStopPresenter() = Unit

    open fun onDestroyPresenter() {
        serialQueue.pause()
        serialQueue.clear()
        // The lazy keeps the cancelled scope, so later getScope() calls return that same cancelled
        // scope and coroutines launched from it do not run.
        if (scope.isInitialized()) scope.value.cancel()
        viewRef = null
    }

    // ==== Reachability lifecycle =================================================================

    fun setReachabilityProvider(provider: ReachabilityStatusSource?) {
        reachability = provider
    }

    open fun onReachabilityHook() {
        loggerOf(this).warning("[REACHABILITY] implement in ${javaClass.simpleName} if needed")
    }

    fun logReachabilityStatus(status: ReachabilityStatus) {
        FirebaseCrashlytics.getInstance().log("reachability_status_updated: ${status.javaClass.simpleName}")
    }

    open fun logInternetDown() {
        loggerOf(this).warning("[REACHABILITY] internet is down in ${javaClass.simpleName}")
    }

    open fun onInternetRecovered() {
        // Chooses whether to reload after connectivity returns. An idle state always reloads.
        // Pending, long-lived and short-lived states reload only when isExpired() is true, and a
        // missing view never reloads. For example, a long-lived state that has not expired keeps
        // its content and skips the hook.
        val shouldReload = when (val state = view?.state) {
            is UiState2.IdleState -> {
                loggerOf(this).info("[REACHABILITY] Internet connection recovered. " +
                    "The view is on an error state. We will retry automatically in ${javaClass.simpleName}")
                true
            }
            is UiState2.PendingState -> {
                if (state.isExpired()) {
                    loggerOf(this).info("[REACHABILITY] Internet connection recovered. " +
                        "The view is on an empty state and it was set like that some time ago." +
                        " We will retry automatically in ${javaClass.simpleName}")
                } else {
                    loggerOf(this).info("[REACHABILITY] Internet connection recovered. " +
                        "The view is on an empty state and it was set like that not long ago." +
                        " We will NOT retry automatically in ${javaClass.simpleName}")
                }

                state.isExpired()
            }
            is UiState2.LongLivedState -> {
                if (state.isExpired()) {
                    loggerOf(this).info("[REACHABILITY] Internet connection recovered. " +
                        "The view is on an showContent state and it was considered old. We will retry automatically in ${javaClass.simpleName}")
                } else {
                    loggerOf(this).info("[REACHABILITY] Internet connection recovered. " +
                        "The view is on an showContent state and it was considered not old enough. We will NOT retry automatically in ${javaClass.simpleName}")
                }

                state.isExpired()
            }
            is UiState2.ShortLivedState -> {
                loggerOf(this).info("[REACHABILITY] Internet connection recovered. " +
                    "The view is on an Loading state. We will NOT retry automatically as we can not be sure if the request will be successful or not in ${javaClass.simpleName}")
                state.isExpired()
            }
            null -> false
        }

        // The default hook only logs a warning, so a subclass must override it for any reload to
        // happen.
        if (shouldReload) onReachabilityHook()
    }

    fun subscribeReachability() {
        // The local copy lets the compiler smart-cast the mutable property to non-null inside the
        // if.
        val reachability = reachability

        if (reachability != null) {
            // Both subscriptions go into disposables, so onPausePresenter ends them; each call
            // adds a fresh pair to the bag.
            reachability.observeCurrentStatus().subscribeBy(
                onError = { onReachableError(it) },
                onNext = { onReachableStatus(it) }
            ).addTo(disposables)

            // Statuses from this stream are only logged as connection loss; recovery handling
            // comes from observeCurrentStatus above.
            reachability.observeReachability().subscribeBy(
                onError = { onUnreachableError(it) },
                onNext = { onUnreachableStatus(it) }
            ).addTo(disposables)
        }

        val status = if (reachability != null) "ENABLED" else "DISABLED"
        loggerOf(this).debug("[REACHABILITY] Reachability is $status in ${javaClass.simpleName}")
    }

    private fun onReachableStatus(status: ReachabilityStatus) {
        logReachabilityStatus(status)
        onInternetRecovered()
    }

    private fun onUnreachableStatus(status: ReachabilityStatus) {
        logReachabilityStatus(status)
        logInternetDown()
    }

    private fun onReachableError(error: Throwable) {
        loggerOf(this).error("Error on reachability stream")
    }

    private fun onUnreachableError(error: Throwable) {
        loggerOf(this).error("Error on unreachable stream")
    }

    // ==== Core presenter logic ====================================================================

    fun enqueueTask(task: () -> Unit) {
        // Posting only queues the task; the resumes in attachView and onResumePresenter and the
        // pauses elsewhere decide when it runs.
        serialQueue.post(task)
    }

    fun isQueueBusy() = serialQueue.isActive()

    fun attachView(view: T) {
        // The reference is stored before resuming, so queued tasks that read view find it set.
        viewRef = WeakReference(view)
        serialQueue.resume()
        loggerOf(this).debug("[LIFE] BasePresenter::setView called in ${javaClass.simpleName}")
    }

    @CallSuper
    open fun onViewWillAppear() {
        loggerOf(this).debug("[LIFE] BasePresenter::viewWillAppear called in ${javaClass.simpleName}")
        subscribeReachability()
    }

    @CallSuper
    open fun onViewWillDisappear() {
        loggerOf(this).debug("[LIFE] BasePresenter::viewWillDisappear called in ${javaClass.simpleName}")
        // The queue is paused before the reference is cleared, so queued work stops before view
        // becomes null.
        serialQueue.pause()
        viewRef = null
    }

    open fun logUnexpectedDestroy() {
        loggerOf(this).warning("[LIFE] BasePresenter::handleUnexpectedOnDestroy called in ${javaClass.simpleName}")
    }
}
