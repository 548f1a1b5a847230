/*
 * Saves an authentication result by pushing it into the auth stage store inside fromCallable, so
 * nothing is stored until the returned Completable is subscribed.
 */
package app.authenticator2

import auth.flow.AuthStageStore
import auth2.AuthResult2
import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class StageStateSaver(
    private val resource: AuthStageStore,
    private val threadScheduler: SchedulerProvider2
) : StageStateStore {

    override fun save(stage: AuthResult2): Completable =
        Completable.fromCallable { resource.pushStage(stage) }
            .applySchedulersCompletable(threadScheduler)
}
