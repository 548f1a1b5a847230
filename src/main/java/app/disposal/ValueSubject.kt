/*
 * Keeps the latest value next to a subject that emits each value set. The subject is a behavior
 * subject by default, so late subscribers get the current value.
 */
package app.disposal

import io.reactivex.subjects.BehaviorSubject as a_2
import io.reactivex.subjects.Subject as f
import io.reactivex.Observable as r_2

open class ValueSubject<T : Any> {

    /**
     * The subject is built during construction through an overridable method, so a subclass
     * override runs before that subclass's own fields are initialized.
     */
    internal val subject = createSubject()
    lateinit var mValue: T

    constructor()

    constructor(initialValue: T) {
        setAndEmit(initialValue)
    }

    fun asObservable(): r_2<T> {
        return subject
    }

    @Synchronized
    fun getValueSync(): T {
        return mValue
    }

    protected open fun createSubject(): f<T> {
        return a_2.create()
    }

    fun hasValue(): Boolean {
        return ::mValue.isInitialized
    }

    @Synchronized
    fun setAndEmit(value: T) {
        mValue = value
        subject.onNext(mValue)
    }

}
