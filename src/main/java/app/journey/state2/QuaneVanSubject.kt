/*
 * Stream of journey identifiers. It forwards every subject call to a delegate built by
 * RxSubjectWrapper.createBehavior and adds no logic of its own. The class is open, so subclasses
 * can override these forwarding methods.
 */
package app.journey.state2

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import io.reactivex.Observable as r_2

open class QuaneVanSubject: RxSubject<JourneyIdentifier> {

    private val delegate : RxSubject<JourneyIdentifier> = RxSubjectWrapper.createBehavior()

    override fun onNext(obj: JourneyIdentifier) {
        delegate.onNext(obj)
    }

    override fun asObservable(): r_2<JourneyIdentifier> {
        return delegate.asObservable()
    }

    override fun onError(error: Throwable) {
        delegate.onError(error)
    }

    override fun hasValue(): Boolean {
        return delegate.hasValue()
    }
}
