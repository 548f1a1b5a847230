/*
 * Combines fetched feature flags with a remote settings sync into UserRemoteSettings. After a sync
 * completes, it reports settings and experiment variants to analytics. Unlike
 * RemoteSettingsSyncUseCase, sync errors are not turned into values; they fail the returned stream
 * through zip.
 */
package app.remotesettings2

import app.analytics2.toRemoteSettings
import app.rxutil.toObservableValue
import analytics2.AnalyticsTracker
import analytics2.Experiment
import com.cydaza.rider.domain.featureflag.FeatureFlag
import experiments.ExperimentRegistry
import experiments.ExperimentResource
import featureflag2.FeatureFlagResource
import io.reactivex.Observable

class UserRemoteSettingsUseCase(
    private val featureFlagResource: FeatureFlagResource,
    private val remoteSettings: RemoteSettingsRepository,
    private val analyticsService: AnalyticsTracker,
    private val experimentResource: ExperimentResource
) : UserRemoteSettingsQuery {

    override fun execute(): Observable<UserRemoteSettings> {
        val featureFlags = loadFeatureFlags()
        // This local shadows the repository field, but only inside execute.
        val remoteSettings = syncRemoteSettings()
        // zip pairs the n-th flag list with the n-th sync emission, so nothing is emitted until
        // the sync side produces a value; an error from either source ends the whole stream.
        return Observable.zip(
            featureFlags,
            remoteSettings,
            ::toUserRemoteSettings
        )
    }

    private fun loadFeatureFlags(): Observable<List<FeatureFlag>> = featureFlagResource.fetchFlagList()

    /**
     * doOnComplete runs analytics only after a sync completes without error. If syncAndTrack
     * throws, that exception becomes the stream's error.
     */
    private fun syncRemoteSettings(): Observable<Unit> =
        remoteSettings.syncAll()
            .doOnComplete(::syncAndTrack)
            .toObservableValue(Unit)

    private fun syncAndTrack() {
        setAnalyticsUserProperties()
        trackExperiments()
    }

    /**
     * Sends one event per experiment in ExperimentRegistry, with its current variant name.
     */
    private fun trackExperiments() {
        ExperimentRegistry.all.forEach { experiment ->
            val variant = experimentResource.getVariant(experiment)
            analyticsService.onExperimentAssigned(Experiment(experiment.key, variant.trackingName))
        }
    }

    private fun setAnalyticsUserProperties() {
        analyticsService.onRemoteSettingsUpdated(remoteSettings.toRemoteSettings())
    }

    /**
     * The Unit argument exists only to fit zip's two-source combiner and is ignored.
     */
    companion object {
        private fun toUserRemoteSettings(
            featureFlags: List<FeatureFlag>,
            unit: Unit
        ): UserRemoteSettings = UserRemoteSettings(featureFlags)
    }
}
