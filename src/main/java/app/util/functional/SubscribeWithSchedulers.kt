package app.util.functional

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Runs the work on the io scheduler and delivers the result on the main thread.
 */
fun <T : Any> Single<T>.subscribeWithSchedulers(
    onError: (Throwable) -> Unit,
    onSuccess: (T) -> Unit
): Disposable = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeBy(onError = onError, onSuccess = onSuccess)

/**
 * Runs the work on the io scheduler; completion or failure is delivered on the main thread.
 */
fun Completable.subscribeWithSchedulers(
    onError: (Throwable) -> Unit,
    onSuccess: () -> Unit
): Disposable = subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribeBy(onError = onError, onComplete = onSuccess)
