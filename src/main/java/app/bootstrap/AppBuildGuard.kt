/*
 * At startup, subscribes the admin panel store to its streams for debuggable builds or any
 * non-store build. Only non-debuggable store builds skip it.
 */
package app.bootstrap

import android.app.Application
import admin2.AdminPanelStore
import app.startup.ApplicationBootstrap
import flavor.AppBuildResource

class AppBuildGuard(
    private val appBuildResource: AppBuildResource,
    private val adminResource: AdminPanelStore
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        if (appBuildResource.isDebuggable() || !appBuildResource.isStore()) {
            adminResource.subscribeToStreams()
        }
    }
}
