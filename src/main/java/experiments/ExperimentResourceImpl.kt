/*
 * Resolves experiment variants from remote settings and from local overrides stored in a
 * ReactiveCache keyed by experiment key. setVariant writes an override, getVariant prefers it over
 * the remote value, and reset clears all overrides.
 */
package experiments

import app.cache.ReactiveCache
import app.remotesettings2.RemoteSettingsRepository
import com.cydaza.rider.domain.experiments.ExperimentIdentifiable

class ExperimentResourceImpl(
    private val remoteSettings: RemoteSettingsRepository,
    private val locallyModifiedExperimentRepository: ReactiveCache<String, ExperimentIdentifiable>
) : ExperimentResource {

    // A locally modified variant takes precedence over the remote setting.
    override fun <T : ExperimentVariant> getVariant(experiment: Experiment<T>): T {
        val default = remoteSettings.getStringSetting(experiment.key)
        // Example: a remote value "b" with an override "a" resolves to variantFor("a"); with no
        // override it resolves to variantFor("b").
        val valueKey: String = locallyModifiedExperimentRepository.getByKey(experiment.key)?.variantId ?: default
        return experiment.variantFor(valueKey)
    }

    override fun reset() {
        return locallyModifiedExperimentRepository.clear()
    }

    override val experiments: List<Experiment<*>>
        get() {
            val overridenExperiments = locallyModifiedExperimentRepository.getAll()
            // isEnabled is set on the shared registry objects, so reading this list updates them
            // everywhere; a null getAll result leaves each experiment disabled.
            return ExperimentRegistry.all.map {
                // An experiment is enabled when it has a locally modified variant.
                it.isEnabled = overridenExperiments?.any { experimentIdentifiable -> experimentIdentifiable.key == it.key } ?: false
                it
            }
        }

    override fun setVariant(experiment: Experiment<*>, variant: ExperimentVariant) {
        locallyModifiedExperimentRepository.put(ExperimentIdentifiable(experimentId = experiment.key, variantId = variant.value))
    }
}
