/*
 * Implements the clear action by delegating to the repository, which calls deleteAllRx on its
 * override cache.
 */
package app.remotesettings2

import io.reactivex.Completable

class ClearRemoteSettingsUseCase(
    private val remoteSettings: RemoteSettingsRepository
): ClearRemoteSettings {

    override fun execute(): Completable = remoteSettings.clearLocalSettings()
}
