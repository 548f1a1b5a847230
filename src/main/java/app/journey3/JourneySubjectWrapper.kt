/*
 * Implements RxSubject for NordaVanException by forwarding each call unchanged to one private
 * subject from RxSubjectWrapper.create.
 */
package app.journey3

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import io.reactivex.Observable as r_2

class JourneySubjectWrapper : RxSubject<NordaVanException> {
    /**
     * This is the only state, so hasValue and asObservable reflect just what this subject reports.
     */
    private val subject = RxSubjectWrapper.create<NordaVanException>()

    override fun onNext(obj: NordaVanException) {
        subject.onNext(obj)
    }

    override fun asObservable(): r_2<NordaVanException> {
        return subject.asObservable()
    }

    override fun onError(error: Throwable) {
        subject.onError(error)
    }

    override fun hasValue(): Boolean {
        return subject.hasValue()
    }
}
