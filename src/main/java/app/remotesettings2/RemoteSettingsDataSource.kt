/*
 * Source of remote setting values: typed reads, plus a Completable that
 * RemoteSettingsRepository.syncAll merges into its sync work.
 */
package app.remotesettings2

import io.reactivex.Completable

interface RemoteSettingsDataSource {

    fun getLongSetting(remoteSetting: RemoteSettingKey): Long

    fun getBooleanSetting(remoteSetting: RemoteSettingKey): Boolean

    fun getStringSetting(key: String): String

    fun observeChanges(): Completable
}
