/*
 * Broadcasts AuthResult2 stages through a relay: pushStage emits into it and stages exposes it as
 * an Observable.
 */
package auth.flow

import app.disposal.RxSubject
import app.disposal.RxSubjectWrapper
import auth2.AuthResult2
import io.reactivex.Observable as r_2

class AuthStageStore {
    private val stageRelay: RxSubject<AuthResult2> = RxSubjectWrapper.create()
    val stages: r_2<AuthResult2>
        get() = stageRelay.asObservable()

    fun pushStage(newStage: AuthResult2) {
        stageRelay.onNext(newStage)
    }
}
