/*
 * Contract for a single setup step run through execute.
 */
package experiments

interface ExperimentsInitializer {
    fun execute()
}
