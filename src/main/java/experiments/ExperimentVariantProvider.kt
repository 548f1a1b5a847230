/*
 * Read-only contract for getting the active variant of an experiment.
 */
package experiments

interface ExperimentVariantProvider {
    fun <T : ExperimentVariant> getVariant(experiment: Experiment<T>): T
}
