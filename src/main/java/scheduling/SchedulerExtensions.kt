/*
 * Extension functions attach RxJava thread switching to Completable, Maybe, Observable and Single,
 * using a SchedulerProvider's background and main schedulers. The applySchedulers variants
 * subscribe on the background scheduler, log through ErrorLogger on each completion, success or
 * item, then move delivery to the main scheduler. The remaining functions apply a single
 * subscribeOn or observeOn.
 */
package scheduling

import er.ErrorLogger
import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2
import io.reactivex.Maybe as l
import io.reactivex.Observable as r_2

fun b_2.applySchedulersCompletable(scheduler: SchedulerProvider): b_2 {
        // The throwable is captured once, when this operator is applied to the chain, not when the
        // chain runs, and the same instance is logged on every completion.
        val rootSpan = ErrorLogger.instance.captureError()
        // The logging step sits before observeOn, so it runs on the background thread that
        // finished the work, before the result moves to the main scheduler.
        return subscribeOn(scheduler.backgroundScheduler())
                .doOnComplete { rootSpan.logCompletableError() }
                .observeOn(scheduler.mainScheduler())
}

fun <T> l<T>.applySchedulersMaybe(scheduler: SchedulerProvider): l<T> {
        val rootSpan = ErrorLogger.instance.captureError()
        return subscribeOn(scheduler.backgroundScheduler())
                .doOnSuccess { rootSpan.logMaybeError(it) }
                .observeOn(scheduler.mainScheduler())
}

fun <T> r_2<T>.applySchedulersObservable(scheduler: SchedulerProvider): r_2<T> {
        val rootSpan = ErrorLogger.instance.captureError()
        return subscribeOn(scheduler.backgroundScheduler())
                .doOnNext { rootSpan.logObservableError(it) }
                .observeOn(scheduler.mainScheduler())
}

fun <T> a0_2<T>.applySchedulersSingle(scheduler: SchedulerProvider): a0_2<T> {
        val rootSpan = ErrorLogger.instance.captureError()
        return subscribeOn(scheduler.backgroundScheduler())
                .doOnSuccess { rootSpan.logSingleError(it) }
                .observeOn(scheduler.mainScheduler())
}

/**
 * Each of these helpers sends its receiver throwable to ErrorLogger under the same fixed message.
 */
private fun Throwable.logCompletableError() {
        ErrorLogger.instance.logError("applyScheduler main thread!", this)
}

private fun Throwable.logMaybeError(resultElement: Any?) {
        ErrorLogger.instance.logError("applyScheduler main thread!", this)
}

private fun Throwable.logObservableError(resultElement: Any?) {
        ErrorLogger.instance.logError("applyScheduler main thread!", this)
}

private fun Throwable.logSingleError(resultElement: Any?) {
        ErrorLogger.instance.logError("applyScheduler main thread!", this)
}

fun <T> l<T>.observeOnMaybe(
        scheduler: SchedulerProvider
): l<T> {
        // Moves only downstream delivery to the background scheduler; the thread the upstream
        // subscribes on is left unchanged.
        return observeOn(scheduler.backgroundScheduler())
}

fun <T> r_2<T>.observeOnBackgroundObservable(
        scheduler: SchedulerProvider
): r_2<T> {
        return observeOn(scheduler.backgroundScheduler())
}

fun <T> r_2<T>.observeOnMainObservable(
        scheduler: SchedulerProvider
): r_2<T> {
        return observeOn(scheduler.mainScheduler())
}

fun b_2.subscribeOnBackgroundCompletable(
        scheduler: SchedulerProvider
): b_2 {
        return subscribeOn(scheduler.backgroundScheduler())
}

fun <T> r_2<T>.subscribeOnBackgroundObservable(
        scheduler: SchedulerProvider
): r_2<T> {
        return subscribeOn(scheduler.backgroundScheduler())
}

fun <T> a0_2<T>.subscribeOnBackgroundSingle(
        scheduler: SchedulerProvider
): a0_2<T> {
        return subscribeOn(scheduler.backgroundScheduler())
}
