/*
 * Reader that forwards each call unchanged to RemoteSettingsRepository. Local overrides therefore
 * apply wherever the repository applies them: boolean reads, string reads and the settings list,
 * but not long reads.
 */
package app.remotesettings2

import io.reactivex.Single

class RemoteSettingsReaderImpl(
    private val remoteSettings: RemoteSettingsRepository
) : RemoteSettingsReader {

    override fun getLongSetting(remoteSetting: RemoteSettingKey): Long = remoteSettings.getLongSetting(remoteSetting)

    override fun getBooleanSetting(remoteSetting: RemoteSettingKey): Boolean = remoteSettings.getBooleanSetting(remoteSetting)

    override fun getRemoteSettings(): Single<List<RemoteSettingItem>> = remoteSettings.readSettings()

    override fun getStringSetting(remoteSetting: RemoteSettingKey): String = remoteSettings.getStringSetting(remoteSetting)
}
