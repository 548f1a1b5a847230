package app.util.functional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

fun subscribe(
    completable: Completable,
    onFailure: (Throwable) -> Unit,
    onSuccess: () -> Unit
): Disposable = completable.subscribeBy(onError = onFailure, onComplete = onSuccess)

fun <T : Any> subscribe(
    observable: Observable<T>,
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit
): Disposable = observable.subscribeBy(onError = onError, onNext = onSuccess)

/**
 * Subscribes with the error callback first and the success callback second.
 */
fun <T : Any> Single<T>.withCallbacks(
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit
): Disposable = subscribeBy(onError = onError, onSuccess = onSuccess)

/**
 * Subscribes with the error callback first; every emitted item goes to onSuccess.
 */
fun <T : Any> Observable<T>.observeResult(
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit
): Disposable = subscribeBy(onError = onError, onNext = onSuccess)
