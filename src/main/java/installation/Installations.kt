/*
 * Gives a process-wide Installations: getInstance creates an InstrumentationRegistry on the first
 * call and returns that same instance on later calls.
 */
package installation

import app.instrumentation.InstrumentationRegistry

interface Installations {

    companion object Provider {

        private var implementation: Installations? = null

        @JvmStatic fun getInstance(): Installations {
            if (implementation == null) {
                implementation = InstrumentationRegistry()
            }
            return implementation!!
        }

    }

    fun getAll(): Collection<InstallationStep>
}
