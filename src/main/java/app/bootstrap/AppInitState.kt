/*
 * Process-wide flag, set by ZendeskBootstrap's ready callback and never cleared.
 */
package app.bootstrap

object AppInitState {
    private var initialized = false

    fun isInitialized(): Boolean {
        return initialized
    }

    fun markInitialized() {
        initialized = true
    }
}
