/*
 * Saver that stores the value as a local override through the repository; the remote data source
 * is never written.
 */
package app.remotesettings2

import io.reactivex.Completable

class SaveRemoteSettingUseCase(
    private val remoteSettings: RemoteSettingsRepository
): RemoteSettingSaver {
    override fun saveSetting(key: String, value: String): Completable {
        return remoteSettings.saveLocalSetting(key, value)
    }
}
