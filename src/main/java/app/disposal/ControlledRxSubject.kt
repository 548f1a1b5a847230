package app.disposal

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * An RxSubject whose owner can ask whether anyone still observes it.
 */
class ControlledRxSubject<T : Any> private constructor(
    private val subject: Subject<T>
) : RxSubject<T> by RxSubjectWrapper(subject) {

    fun hasObservers(): Boolean = subject.hasObservers()

    companion object {
        fun <T : Any> create(): ControlledRxSubject<T> = ControlledRxSubject(BehaviorSubject.create())
    }
}
