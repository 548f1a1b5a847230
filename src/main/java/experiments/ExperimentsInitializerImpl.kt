/*
 * Initializes experiments by clearing all local overrides through ExperimentResource.reset.
 */
package experiments

class ExperimentsInitializerImpl(private val experimentsResource: ExperimentResource) : ExperimentsInitializer {

    override fun execute() {
        this.experimentsResource.reset()
    }

}
