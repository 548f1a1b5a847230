package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Single as a0_2
import io.reactivex.Completable as b_2

/**
 * Helper interface for fetching a [SyncResult] with [syncFunction] and storing it with [saveFunction].
 */
interface EntitySynchronizer<SyncResult> {

    /**
     * Returns true if no synchronization is needed.
     */
    val isSynced: Boolean

    /**
     * Returns a source that retrieves and emits [SyncResult].
     */
    fun syncFunction(): a0_2<out SyncResult>

    /**
     * Returns a source which will store the result of [syncFunction].
     */
    fun saveFunction(result: SyncResult): b_2

    /**
     * Skips the fetch if [isSynced] returns true. Otherwise, it calls
     * [syncFunction] and stores its result with [saveFunction].
     */
    fun sync(): b_2 {
        return if (isSynced) {
            b_2.complete()
        } else {
            syncFunction().flatMapCompletable { saveFunction(it) }
        }
    }
}
