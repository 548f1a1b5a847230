package app.remotesettings2

import io.reactivex.Single

/**
 * Outcomes, including failures, are delivered as SyncResult values.
 */
interface RemoteSettingsSync {
    fun execute(): Single<SyncResult>
}
