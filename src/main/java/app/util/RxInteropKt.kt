package app.util

import io.reactivex.rxjava3.core.Observable

/**
 * The same stream as an RxJava 3 Observable: items, error and completion are passed on, and
 * disposing the new stream disposes the subscription to this one.
 */
fun <T : Any> io.reactivex.Observable<T>.transformObservable(): Observable<T> =
    Observable.create { emitter ->
        val subscription = subscribe(emitter::onNext, emitter::onError, emitter::onComplete)
        emitter.setCancellable(subscription::dispose)
    }
