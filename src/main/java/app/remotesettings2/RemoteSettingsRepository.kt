/*
 * Merges remote setting values with local overrides kept in a ReactiveCache keyed by setting key.
 * Reads check the cache first and fall back to the data source. Saves and clears touch only the
 * cache. syncAll drives the data source's Completable and a full cache load at the same time.
 */
package app.remotesettings2

import io.reactivex.Completable
import io.reactivex.Single
import app.cache.ReactiveCache
import extensions.isNotNull
import com.cydaza.rider.domain.remotesettings.LocalRemoteSetting

class RemoteSettingsRepository(
    private val remoteSettingsDataSource: RemoteSettingsDataSource,
    private val localRemoteSettings: ReactiveCache<String, LocalRemoteSetting>
) {

    /**
     * mergeArray subscribes to both sources at once and completes once both complete; an error
     * from either ends it with that error.
     */
    fun syncAll(): Completable = Completable.mergeArray(
        remoteSettingsDataSource.observeChanges(),
        localRemoteSettings.getAllRx().ignoreElements()
    )

    fun readSettings(): Single<List<RemoteSettingItem>> = Single.fromCallable {
        RemoteSettingKey.entries.map { setting ->
            val localSetting = localRemoteSettings.getByKey(setting.key)
            RemoteSettingItem(
                key = setting.key,
                value = localSetting?.value ?: remoteSettingsDataSource.getStringSetting(setting.key),
                isEditable = setting.possibleValues().isNotEmpty(),
                possibleValues = setting.possibleValues(),
                overrideLocally = localSetting.isNotNull()
            )
        }
    }

    /**
     * toBooleanStrictOrNull accepts only exact "true" or "false", so an override like "TRUE" or
     * "1" gives null and the remote value is used.
     */
    fun getBooleanSetting(remoteSetting: RemoteSettingKey): Boolean =
        localRemoteSettings.getByKey(remoteSetting.key)?.value?.toBooleanStrictOrNull()
            ?: remoteSettingsDataSource.getBooleanSetting(remoteSetting)

    /**
     * Long reads skip the local cache, so a saved override never affects them.
     */
    fun getLongSetting(remoteSetting: RemoteSettingKey): Long =
        remoteSettingsDataSource.getLongSetting(remoteSetting)

    fun getStringSetting(key: String): String =
        localRemoteSettings.getByKey(key)?.value
            ?: remoteSettingsDataSource.getStringSetting(key)

    /**
     * Routes through the String overload, so key-based and enum-based string reads resolve
     * overrides the same way.
     */
    fun getStringSetting(remoteSetting: RemoteSettingKey): String = getStringSetting(remoteSetting.key)

    fun clearLocalSettings(): Completable = localRemoteSettings.deleteAllRx()

    fun saveLocalSetting(key: String, value: String): Completable = localRemoteSettings
        .putRx(LocalRemoteSetting(key, value))
        .ignoreElements()
}
