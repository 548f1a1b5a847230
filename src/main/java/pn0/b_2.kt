package pn0

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * RxKotlin's subscribeBy under the renamed names its callers use: d for a Completable, h for a
 * Single. Each hands its arguments on unchanged.
 */
object b_2 {
    fun d(completable: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        completable.subscribeBy(onError, onComplete)

    fun <T : Any> h(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        single.subscribeBy(onError, onSuccess)
}
