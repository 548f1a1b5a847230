/*
 * Forwards each variant choice to ExperimentResource.setVariant, which stores it as a local
 * override.
 */
package experiments

class ExperimentVariantSetterImpl(private val experimentResource: ExperimentResource) : ExperimentVariantSetter {
    override fun setVariant(experiment: Experiment<*>, variant: ExperimentVariant) {
        this.experimentResource.setVariant(experiment, variant)
    }
}
