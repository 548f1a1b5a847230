/*
 * Supplies installation steps from every instrumentation InstrumentsLoader discovers; discovery
 * runs lazily once on first access, and getAll returns a new list of the indexed instances.
 */
package app.instrumentation

import installation.AndroidInstrumentation
import installation.InstallationStepProvider

class InstrumentationRegistry : InstallationStepProvider {

    private val instrumentsLazy = lazy(InstrumentsLoader)

    val instrumentsByClass: Map<Class<out AndroidInstrumentation>, AndroidInstrumentation>
        get() = instrumentsLazy.value

    override fun getAll(): Collection<AndroidInstrumentation> = instrumentsByClass.values.toList()
}
