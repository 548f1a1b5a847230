/*
 * Lifecycle for exporters: start must be implemented.
 */
package app.mellelio

interface ExportLifecycle {
    fun start()
    /**
     * stop does nothing unless an implementer overrides it.
     */
    fun stop() {}
}
