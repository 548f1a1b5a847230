package subscribers

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with each item going to onSuccess and a failure to onError.
 */
fun <T : Any> Observable<T>.subscribeBy(onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

/**
 * Subscribes with completion going to onComplete and a failure to onError.
 */
fun Completable.subscribeCompletable(onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    subscribe({ onComplete() }, { onError(it) })
