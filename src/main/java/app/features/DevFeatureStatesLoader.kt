/*
 * Reads the stored enabled flag of each configured developer feature and delivers the list through
 * a Single that runs on the given thread scheduler.
 */
package app.features

import scheduling.ThreadScheduler
import scheduling.applySchedulersSingle
import io.reactivex.Single as a0_2

internal class DevFeatureStatesLoader(
    private val features: List<DevFeature>,
    private val storage: DevFeatureStorage,
    private val threadScheduler: ThreadScheduler
) : DevFeatureStatesProvider {

    override fun execute(): a0_2<List<DevFeatureState>> {
        // fromCallable defers the storage reads until subscription, and each new subscription
        // reads them again.
        val single = a0_2.fromCallable<List<DevFeatureState>> { loadStates() }

        return single.applySchedulersSingle(threadScheduler)
    }

    private fun loadStates(): List<DevFeatureState> =
        features.map { feature -> DevFeatureState(feature = feature, enabled = storage.isEnabled(feature)) }
}
