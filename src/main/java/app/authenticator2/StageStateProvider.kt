/*
 * Exposes the auth stage store's stages stream unchanged, passed through applySchedulersObservable
 * with the injected scheduler provider.
 */
package app.authenticator2

import auth.flow.AuthStageStore
import auth2.AuthResult2
import io.reactivex.Observable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersObservable

class StageStateProvider(
    private val stageResource: AuthStageStore,
    private val threadScheduler: SchedulerProvider2
) : StageProvider {

    override fun execute(): Observable<AuthResult2> = stageResource.stages.applySchedulersObservable(threadScheduler)
}
