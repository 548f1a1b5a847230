package app.runtime

import config.AdConfig

/**
 * Fetches the AdConfig from Locks.adConfigProvider() on every call, with no caching here.
 */
object ConfigProvider {
    fun getConfig(): AdConfig {
        return Locks.adConfigProvider().get()
    }
}
