/*
 * Enables WebView contents debugging process-wide, but only in debuggable builds; other builds
 * leave the platform setting as it is.
 */
package app.bootstrap

import android.app.Application
import android.webkit.WebView
import app.startup.ApplicationBootstrap
import flavor.AppBuildResource

class WebViewDebugBootstrap(
    private val appBuildResource: AppBuildResource,
) : ApplicationBootstrap {
    override fun initialize(application: Application) {
        if (appBuildResource.isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }
}
