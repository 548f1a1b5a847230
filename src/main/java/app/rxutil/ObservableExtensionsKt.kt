package app.rxutil

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Take first of this Observable as completable.
 */
fun Observable<*>.takeFirstAsCompletable(): Completable = take(1).toCompletable()

/**
 * Translation for onErrorResumeNext / Observable.empty()
 * If API does not deliver we can just do nothing.
 */
fun <T> emptyObservable(@Suppress("unused") it: Throwable): Observable<T> = Observable.empty()

/**
 * Retry request once (and only once) if the initial fails. If both fail, send error to stream.
 */
fun <T> Observable<T>.retryOnce(): Observable<T> = retry(1)

/**
 * Retry request once (and only once) if the initial fails. If both fail send empty response to
 * stream.
 */
fun <T> Observable<T>.retryOnceThenEmpty(): Observable<T> =
  retryOnce().onErrorResumeNext(::emptyObservable)

/**
 * Emits the given [item] at the start of this observable sequence as a sequence item.
 * @param item [() -> T] item to emit at start of stream
 *
 * @see Observable.startWith
 */
fun <T : Any> Observable<T>.startWithItem(item: () -> T): Observable<T> =
    startWith { observer ->
        observer.onNext(item())
        // Completing here lets startWith move on to this Observable; item() runs again on each
        // subscription.
        observer.onComplete()
    }

/**
 * Items are ignored; only completion or an error is passed on.
 */
fun Observable<*>.toCompletable(): Completable = Completable.fromObservable(this)

fun <R> Completable.toObservableValue(value: R): Observable<R> = toSingleDefault(value).toObservable()

/**
 * Null gives an Observable that completes with no item; a non-null value is emitted once, then
 * completion.
 */
fun <R : Any> R?.justOrEmpty(): Observable<R> =
    this?.let { Observable.just(it) } ?: Observable.empty()
