/*
 * Stream of single ride states. It forwards every subject call to a delegate built by
 * RxSubjectWrapper.createBehavior and adds no logic of its own.
 */
package app.journey.state2

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import com.cydaza.rider.domain.state.RHState
import io.reactivex.Observable as r_2

class RHStateSubject: RxSubject<RHState> {

    /**
     * Created once per instance, so each subject has its own delegate.
     */
    private val delegate : RxSubject<RHState> = RxSubjectWrapper.createBehavior()

    override fun onNext(obj: RHState) {
        delegate.onNext(obj)
    }

    override fun asObservable(): r_2<RHState> {
        return delegate.asObservable()
    }

    override fun onError(error: Throwable) {
        delegate.onError(error)
    }

    override fun hasValue(): Boolean {
        return delegate.hasValue()
    }
}
