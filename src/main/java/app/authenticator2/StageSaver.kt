/*
 * Saves a UI stage by pushing it into the UI stage store, wrapped with applySchedulersCompletable
 * using the injected provider.
 */
package app.authenticator2

import auth.flow.UiStageStore
import auth2.AuthUiState
import io.reactivex.Completable
import scheduling.SchedulerProvider2
import scheduling.applySchedulersCompletable

class StageSaver(
    private val resource: UiStageStore,
    private val threadScheduler: SchedulerProvider2
) : StageStore {

    override fun save(stage: AuthUiState): Completable =
        Completable.fromCallable {
            // This runs only on subscription, and each new subscription pushes the stage again.
            resource.pushUiStage(stage)
        }.applySchedulersCompletable(threadScheduler)
}
