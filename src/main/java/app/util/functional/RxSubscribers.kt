/*
 * Subscribes Observables, Singles and Completables with Kotlin lambdas by delegating to
 * subscribeBy. An error callback that is left out goes to onErrorStub, and any other callback that
 * is left out does nothing.
 */
package app.util.functional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.subscribeBy

/**
 * RxKotlin's subscribeBy in call form, with the source as first argument.
 */
object RxSubscribers {

    /**
     * Passes the error to RxJavaPlugins.onError, so an unhandled failure reaches the global RxJava
     * error handler instead of being dropped.
     */
    private val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(it) }

    fun <T : Any> subscribeObservable(
        observable: Observable<T>,
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = {},
        onNext: (T) -> Unit = {}
    ): Disposable = observable.subscribeBy(onError, onComplete, onNext)

    /**
     * Here both callbacks are required, and completion falls to subscribeBy's own empty default.
     */
    fun <T : Any> subscribeObservable(
        observable: Observable<T>,
        errorConsumer: (Throwable) -> Unit,
        onNext: (T) -> Unit
    ): Disposable = observable.subscribeBy(onError = errorConsumer, onNext = onNext)

    fun subscribeCompletable(
        completable: Completable,
        errorConsumer: (Throwable) -> Unit = onErrorStub,
        completeAction: () -> Unit = {}
    ): Disposable = completable.subscribeBy(errorConsumer, completeAction)

    fun <T : Any> subscribe(
        observable: Single<T>,
        fail: (Throwable) -> Unit = onErrorStub,
        success: (T) -> Unit = {}
    ): Disposable = observable.subscribeBy(fail, success)
}
