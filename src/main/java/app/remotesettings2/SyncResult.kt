/*
 * Outcome of RemoteSettingsSyncUseCase: Finished covers a sync that succeeded or failed, and
 * Rejected covers an error thrown afterwards during analytics reporting.
 */
package app.remotesettings2

sealed class SyncResult {

    sealed class Finished : SyncResult() {
        object Succeeded : Finished()
        data class Error(val error: Throwable) : Finished()
    }

    sealed class Rejected : SyncResult() {
        data class Error(val error: Throwable) : Rejected()
    }
}
