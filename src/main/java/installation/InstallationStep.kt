package installation

/**
 * Interface to identify instrumentation integrations
 */
interface InstallationStep {

    /**
     * initialize the instrumentator
     */
    fun run(ctx: InstallationContext)

    /**
     * Friendly name of the installation step
     */
    val name: String
}
