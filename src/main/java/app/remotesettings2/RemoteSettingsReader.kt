/*
 * Read-only view of settings: synchronous typed lookups for one key and an asynchronous list of
 * rows for all settings.
 */
package app.remotesettings2

import io.reactivex.Single

interface RemoteSettingsReader {

    fun getLongSetting(remoteSetting: RemoteSettingKey): Long

    fun getBooleanSetting(remoteSetting: RemoteSettingKey): Boolean

    fun getRemoteSettings(): Single<List<RemoteSettingItem>>

    fun getStringSetting(remoteSetting: RemoteSettingKey): String
}
