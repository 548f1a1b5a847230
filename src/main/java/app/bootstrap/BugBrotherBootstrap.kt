/*
 * Registers the permission-flow controller's lifecycle callbacks on the application. This happens
 * only in non-store builds, and only when the remote BUG_BROTHER setting is true. In every other
 * case startup does nothing here.
 */
package app.bootstrap

import android.app.Application
import app.permission.PermissionFlowController
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsDataSource
import app.startup.ApplicationBootstrap
import flavor.AppBuildResource

class BugBrotherBootstrap(
    private val appBuildResource: AppBuildResource,
    private val settings: RemoteSettingsDataSource,
    private val bugBrotherManager: PermissionFlowController,
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        if (!appBuildResource.isStore()) {
            // The remote setting is read only after the build check passes, so store builds never
            // query it.
            if (settings.getBooleanSetting(RemoteSettingKey.BUG_BROTHER)) {
                bugBrotherManager.registerLifecycleCallbacks(application)
            }
        }
    }
}
