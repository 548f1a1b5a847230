/*
 * Declares a minimal subject: an observable stream that callers can push values or an error into.
 */
package app.disposal

import io.reactivex.Observable as r_2

interface RxSubject<T : Any> {

    fun asObservable(): r_2<T>

    fun onError(e: Throwable)

    fun onNext(value: T)

    fun hasValue(): Boolean

}
