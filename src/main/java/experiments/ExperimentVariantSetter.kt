/*
 * Contract for choosing a variant for an experiment.
 */
package experiments

interface ExperimentVariantSetter {
    fun setVariant(experiment: Experiment<*>, variant: ExperimentVariant)
}
