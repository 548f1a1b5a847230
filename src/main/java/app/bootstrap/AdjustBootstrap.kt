/*
 * Sets up Adjust attribution at startup. It reads the app token and environment from string
 * resources and builds an AdjustConfig. When MIUI reports the package as preinstalled, it sets a
 * resource-defined default tracker. It then adds the Braze device id as a global partner
 * parameter. Both the tracker and the parameter are set before initSdk runs. After that, an inner
 * lifecycle listener forwards each activity pause and resume to Adjust.
 */
package app.bootstrap

import android.app.Activity
import android.app.Application
import app.startup.ApplicationBootstrap
import app.ui.base.ActivityLifecycleDefaults
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.braze.Braze
import com.cydaza.rider.R

open class AdjustBootstrap : ApplicationBootstrap {

    override fun initialize(application: Application) {
        val environmentConfig = getEnvironmentConfig(application)
        val deviceId = getDeviceId(application)
        val adjustConfig = getAdjustConfig(application, deviceId, environmentConfig)

        val packageName = application.packageName
        // isMiuiPreinstalled returns false on devices without the MIUI class, so the default
        // tracker stays unset there.
        if (isMiuiPreinstalled(packageName)) {
            adjustConfig.setDefaultTracker(application.getString(R.string.adjust_default_xiaomi_tracker))
        }

        // Braze.getInstance must already return a usable instance here. The id becomes a global
        // partner parameter, so it goes out with later Adjust traffic rather than a single event.
        val brazeDeviceId = Braze.getInstance(application).deviceId
        Adjust.addGlobalPartnerParameter("braze_device_id", brazeDeviceId)

        Adjust.initSdk(adjustConfig)

        application.registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
    }

    private fun getEnvironmentConfig(application: Application): String =
        application.getString(R.string.adjust_environment)

    /**
     * Despite the name, this returns the adjust_api_key string rather than a device identifier.
     * getAdjustConfig passes it as the second AdjustConfig argument.
     */
    private fun getDeviceId(application: Application) = application.getString(R.string.adjust_api_key)

    private fun getAdjustConfig(
        application: Application,
        deviceId: String,
        environmentConfig: String
    ) =
        AdjustConfig(application, deviceId, environmentConfig)

    // Asks MIUI through reflection whether the package was preinstalled; any failure counts as false.
    fun isMiuiPreinstalled(packageName: String): Boolean {
        return try {
            // The class and method are looked up by name. A missing class, missing method or
            // non-Boolean result all end in the catch below.
            Class.forName("miui.os.MiuiInit")
                .getMethod("isPreinstalledPAIPackage", String::class.java)
                .invoke(null, packageName) as Boolean
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Registered once in initialize. Lifecycle callbacks not overridden here are left to
     * ActivityLifecycleDefaults.
     */
    inner class AdjustActivityCallbacks : ActivityLifecycleDefaults {
        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }
    }
}
