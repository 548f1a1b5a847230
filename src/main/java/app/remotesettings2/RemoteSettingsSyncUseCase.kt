/*
 * Runs the repository sync, turns its outcome into a SyncResult and, once there is a result,
 * reports remote settings and each experiment's variant to analytics. Errors never reach the
 * subscriber: they arrive as result values. The outcome is delivered through applySchedulersSingle
 * with the injected SchedulerProvider2.
 */
package app.remotesettings2

import analytics2.AnalyticsTracker
import analytics2.Experiment
import app.analytics2.toRemoteSettings
import experiments.ExperimentRegistry
import experiments.ExperimentResource
import io.reactivex.Single
import scheduling.SchedulerProvider2
import scheduling.applySchedulersSingle

class RemoteSettingsSyncUseCase(
    private val threadScheduler: SchedulerProvider2,
    private val remoteSettings: RemoteSettingsRepository,
    private val analyticsService: AnalyticsTracker,
    private val experimentResource: ExperimentResource
) : RemoteSettingsSync {

    /**
     * cast widens the inferred Single of Succeeded so the first onErrorReturn can emit
     * Finished.Error. Because that step turns sync failures into success values, doOnSuccess also
     * runs after a failed sync. The second onErrorReturn only catches exceptions thrown inside
     * doOnSuccess.
     */
    override fun execute(): Single<SyncResult> =
        remoteSettings.syncAll()
            .toSingleDefault(SyncResult.Finished.Succeeded)
            .cast(SyncResult::class.java)
            .onErrorReturn { error -> SyncResult.Finished.Error(error) }
            .doOnSuccess {
                // If either analytics call throws, the result becomes Rejected.Error in place of
                // the sync outcome. Example: the sync succeeds and trackExperiments throws, so the
                // subscriber gets Rejected.Error.
                setAnalyticsUserProperties()
                trackExperiments()
            }
            .onErrorReturn { error -> SyncResult.Rejected.Error(error) }
            .applySchedulersSingle(threadScheduler)

    private fun trackExperiments() {
        ExperimentRegistry.all.forEach { experiment ->
            val variant = experimentResource.getVariant(experiment)
            analyticsService.onExperimentAssigned(Experiment(experiment.key, variant.trackingName))
        }
    }

    private fun setAnalyticsUserProperties() {
        analyticsService.onRemoteSettingsUpdated(remoteSettings.toRemoteSettings())
    }
}
