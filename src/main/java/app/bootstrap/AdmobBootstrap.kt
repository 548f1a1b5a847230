/*
 * Starts the ads SDK at launch only when the remote ADMOB_ENABLED flag is on, and discards any
 * exception that start throws.
 */
package app.bootstrap

import android.app.Application
import app.remotesettings2.RemoteSettingKey
import app.remotesettings2.RemoteSettingsReader
import app.resource.ids.AdsInitializer
import app.startup.ApplicationBootstrap

class AdmobBootstrap(
    private val admobService: AdsInitializer,
    getRemoteSettings: RemoteSettingsReader,
) : ApplicationBootstrap {
    /**
     * The flag is read from remote settings on first access and cached for this object's lifetime,
     * so later remote changes are not seen.
     */
    private val admobEnabledFlag: Boolean by lazy { getRemoteSettings.readAdmobFlag() }

    override fun initialize(application: Application) {
        if (isEnabled()) {
            // runCatching keeps an exception from initialize from propagating out of this
            // bootstrap.
            runCatching {
                admobService.initialize(application)
            }
        }
    }

    fun isEnabled(): Boolean = admobEnabledFlag

    private fun RemoteSettingsReader.readAdmobFlag(): Boolean = getBooleanSetting(RemoteSettingKey.ADMOB_ENABLED)
}
