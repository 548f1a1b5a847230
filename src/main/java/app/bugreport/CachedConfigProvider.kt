/*
 * Calls the factory on the first execute and returns that same cached instance on every later
 * call.
 */
package app.bugreport

class CachedConfigProvider(val factory: BugBrotherConfigFactory): ConfigProvider {

    private var cachedConfig: BugBrotherConfig? = null

    override fun execute(): BugBrotherConfig {
        // If create throws, cachedConfig stays null and the next call tries the factory again.
        return cachedConfig ?: run {
            cachedConfig = factory.create()
            cachedConfig!!
        }
    }
}
