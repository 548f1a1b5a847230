/*
 * Starts the analytics client once at app startup, and only when a remote boolean setting is on;
 * the client id comes from a string resource.
 */
package app.bootstrap

import android.app.Application
import app.startup.ApplicationBootstrap
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsRepository
import com.cydaza.rider.R
import com.alvotia.Alvotia
import com.alvotia.AlvotiaOptions

/**
 * It is responsible for initializing alvotia client,
 * can be controlled by remote settings.
 */
open class AlvotiaBootstrap(
    private val remoteSettings: RemoteSettingsRepository
) : ApplicationBootstrap {

    override fun initialize(application: Application) {
        // When the setting is off, this bootstrap never calls Alvotia.init. The setting is read
        // only once, here.
        if (remoteSettings.getBooleanSetting(RemoteSettingKey.ALVOTIA_ANALYTICS_ENABLED)) {
            val alvotiaClientId = application.getString(R.string.alvotia_app_id)
            Alvotia.init(application, AlvotiaOptions(alvotiaClientId, false, false, false, false))
        }
    }
}
