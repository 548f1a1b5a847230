/*
 * Returns the experiment list from ExperimentResource, whose read also refreshes each isEnabled
 * flag.
 */
package experiments

class ExperimentsUseCaseImpl(private val experimentResource: ExperimentResource) : GetExperimentsUseCase {

    override fun execute(): List<Experiment<*>> {
        return this.experimentResource.experiments
    }

}
