package app.util

import app.disposal.ignore
import app.rxutil.completeObservable
import app.rxutil.emitNext
import app.rxutil.errorObservable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Evaluated once, on first access, so the class lookup runs at most once per process.
 */
val espressoPresence by lazy { checkEspressoPresent() }

/**
 * Each tick resubscribes to the receiver and cancels the previous subscription, so runs never
 * overlap. Values come from the receiver, not the tick counter.
 */
fun <T> Observable<T>.switchMapInterval(initialDelay: Long, period: Long, unit: TimeUnit): Observable<T> {
    return Observable.interval(initialDelay, period, unit).switchMap { this@switchMapInterval }
}

/**
 * When Espresso is on the classpath, throttling is skipped so that rapid test inputs are not
 * dropped.
 */
fun <T> Observable<T>.throttleFirstUnlessTesting(duration: Long, timeUnit: TimeUnit) : Observable<T> =
        if (isTestEnvironment()) this else throttleFirst(duration, timeUnit)

fun <T, R> combineLatestPair(first: Observable<T>, second: Observable<R>) : Observable<Pair<T, R>> {
    return Observable.combineLatest(first, second, BiFunction<T, R, Pair<T, R>> { t, u -> Pair(t, u) })
}

/**
 * Forwards every event of from into the new emitter.
 */
fun <T : Any> createObservable(from: Observable<T>): Observable<T> = Observable.create({ emitter ->
        from
                .subscribeBy(
                        onError = { emitter.errorObservable(it) },
                        onComplete = { emitter.completeObservable() },
                        onNext = { emitter.emitNext(it) })
                .ignore()
    }
)

fun isTestEnvironment() = espressoPresence

private fun checkEspressoPresent(): Boolean = try {
    Class.forName("androidx.test.espresso.Espresso")
    true
} catch (ex: ClassNotFoundException) {
    false
}
