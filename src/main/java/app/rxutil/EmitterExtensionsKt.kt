package app.rxutil

import io.reactivex.CompletableEmitter
import io.reactivex.MaybeEmitter
import io.reactivex.ObservableEmitter
import io.reactivex.SingleEmitter

/**
 * Check Emitter's isDisposed and call complete
 */
fun CompletableEmitter.completeCompletable() {
  // Skipped once disposed, so callers may finish after downstream has gone away.
  if (!isDisposed) {
    onComplete()
  }
}

/**
 * Check Emitter's isDisposed and call complete
 */
fun <T> ObservableEmitter<T>.completeObservable() {
  if (!isDisposed) {
    onComplete()
  }
}

/**
 * Check Emitter's isDisposed and call onNext
 */
fun <T : Any> ObservableEmitter<T>.emitNext(value: T) {
  // Values sent after disposal are dropped silently.
  if (!isDisposed) {
    onNext(value)
  }
}

/**
 * Check Emitter's isDisposed and call complete
 */
fun <T> MaybeEmitter<T>.completeMaybe() {
  if (!isDisposed) {
    onComplete()
  }
}

/**
 * Check Emitter's isDisposed and call onSuccess
 */
fun <T : Any> MaybeEmitter<T>.emitMaybeSuccess(value: T) {
  if (!isDisposed) {
    onSuccess(value)
  }
}

/**
 * Check Emitter's isDisposed and call onSuccess
 */
fun <T : Any> SingleEmitter<T>.emitSingleSuccess(value: T) {
  if (!isDisposed) {
    onSuccess(value)
  }
}

/**
 * Check Emitter's isDisposed and call error
 */
fun <T> ObservableEmitter<T>.errorObservable(t: Throwable) {
  // When disposed, t is not handed on, so this call reports the error nowhere.
  if (!isDisposed) {
    onError(t)
  }
}

/**
 * Check Emitter's isDisposed and call error
 */
fun CompletableEmitter.errorCompletable(t: Throwable) {
  // Same rule as for Observable: the error is dropped once disposed.
  if (!isDisposed) {
    onError(t)
  }
}

/**
 * Check Emitter's isDisposed and call error
 */
fun <T> SingleEmitter<T>.errorSingle(t: Throwable) {
  if (!isDisposed) {
    onError(t)
  }
}
