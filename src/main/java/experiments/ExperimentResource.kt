/*
 * Contract for reading, overriding, listing and resetting experiment variants.
 */
package experiments

interface ExperimentResource {
    fun <T : ExperimentVariant> getVariant(experiment: Experiment<T>): T
    val experiments: List<Experiment<*>>
    fun reset()
    fun setVariant(experiment: Experiment<*>, variant: ExperimentVariant)
}
