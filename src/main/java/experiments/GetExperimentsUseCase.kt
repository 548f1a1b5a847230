/*
 * Contract for listing the experiments known to the app.
 */
package experiments

interface GetExperimentsUseCase {
    fun execute(): List<Experiment<*>>
}
