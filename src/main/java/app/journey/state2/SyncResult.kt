/*
 * Outcome of a sync: success, failure, or still in progress.
 */
package app.journey.state2

sealed class SyncResult {
    class SyncSuccess : SyncResult()
    class SyncFailure : SyncResult()
    class SyncInProgress : SyncResult()
}
