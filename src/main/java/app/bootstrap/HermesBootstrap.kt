/*
 * Creates the client only when the provider reports none is initialized yet, so calling initialize
 * again does not create a second one.
 */
package app.bootstrap

import android.app.Application
import app.startup.ApplicationBootstrap
import app.telnotix.HermesClientProvider

class HermesBootstrap(
    private val hermesClientWrapper: HermesClientProvider
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        if (!hermesClientWrapper.isInitialized()) {
            hermesClientWrapper.createClient()
        }
    }
}
