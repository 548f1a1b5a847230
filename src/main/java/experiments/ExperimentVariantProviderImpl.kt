/*
 * Gets variants by delegating directly to ExperimentResource.getVariant, so local overrides and
 * remote settings apply unchanged.
 */
package experiments

class ExperimentVariantProviderImpl(private val experimentResource: ExperimentResource) : ExperimentVariantProvider {
    override fun <T : ExperimentVariant> getVariant(experiment: Experiment<T>): T {
        return experimentResource.getVariant(experiment)
    }
}
