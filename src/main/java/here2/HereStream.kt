/*
 * Wraps a subject that carries geocoding outcomes as Result values, so one failed lookup arrives
 * as a value, not an error.
 */
package here2

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import discovery.Here
import io.reactivex.Observable as r_2

class HereStream : RxSubject<Result<Here>> {

    private val resultSubject: RxSubject<Result<Here>> = RxSubjectWrapper.create()

    override fun asObservable(): r_2<Result<Here>> = resultSubject.asObservable()

    /**
     * The geocoder sends failures through onNext as Result.failure, not through this method.
     */
    override fun onError(error: Throwable) {
        resultSubject.onError(error)
    }

    override fun onNext(value: Result<Here>) {
        resultSubject.onNext(value)
    }

    override fun hasValue(): Boolean = resultSubject.hasValue()
}
