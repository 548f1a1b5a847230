package rx.observable

import io.reactivex.Observable as r_2
import io.reactivex.Observer as y_2

/**
 * An abstract observable that, on subscription, first registers the observer for changes through
 * [observeChanges] and then emits the current value produced by [produceValue].
 */
abstract class ValueObservable<T : Any> : r_2<T>() {

    /**
     * Produces the value of the subject.
     */
    abstract fun produceValue(): T

    /**
     * Observe changes in a given actual value and sends those to the passed observer
     */
    abstract fun observeChanges(observer: y_2<in T>)

    /**
     * The observer is registered for changes before the current value is emitted, so a change made
     * between the two steps still reaches it.
     */
    override fun subscribeActual(observer: y_2<in T>) {
        observeChanges(observer)
        observer.onNext(produceValue())
    }
}
