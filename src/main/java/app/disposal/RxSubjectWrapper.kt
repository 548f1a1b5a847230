/*
 * Adapts an RxJava subject to RxSubject. It offers factories for behavior subjects, with or
 * without a starting value, and for publish subjects; create() returns the behavior kind. Every
 * call is passed straight to the wrapped subject.
 */
package app.disposal

import io.reactivex.subjects.BehaviorSubject as a_2
import io.reactivex.subjects.PublishSubject as b_2
import io.reactivex.subjects.Subject as f
import io.reactivex.Observable as r_2

class RxSubjectWrapper<T : Any>(private val subject: f<T>) : RxSubject<T> {

    companion object {

        /**
         * The subject most callers use: a behavior subject, so a subscriber gets the latest value.
         */
        fun <T : Any> create(): RxSubject<T> = createBehavior()

        fun <T : Any> createBehavior(): RxSubject<T> {
            return RxSubjectWrapper(a_2.create<T>())
        }

        /**
         * The default value reaches each new subscriber until it is replaced, and hasValue is true
         * from the start.
         */
        fun <T : Any> createDefault2(defaultValue: T): RxSubject<T> {
            return RxSubjectWrapper(a_2.createDefault(defaultValue))
        }

        fun <T : Any> createPublish(): RxSubject<T> {
            return RxSubjectWrapper(b_2.create<T>())
        }
    }

    /**
     * Returns the subject itself, so subscribers receive every onNext and onError pushed through
     * this wrapper.
     */
    override fun asObservable(): r_2<T> {
        return subject
    }

    override fun onError(e: Throwable) {
        subject.onError(e)
    }

    override fun onNext(value: T) {
        subject.onNext(value)
    }

    /**
     * Only behavior subjects hold a value, so a publish subject always reports false. A behavior
     * subject reports false before its first value or after an error.
     */
    override fun hasValue(): Boolean {
        return (subject as? a_2<T>)?.hasValue() == true
    }
}
