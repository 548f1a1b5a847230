package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One onboarding kept on the device to be sent later: its session and flow configurations, and
 * whether it was completed and synced.
 */
@Entity(tableName = "delayed_onboarding")
data class DelayedOnboardingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    @ColumnInfo(name = "session_config_id") val sessionConfigId: Long,
    @ColumnInfo(name = "flow_config_id") val flowConfigId: Long,
    @ColumnInfo(name = "is_completed") var isCompleted: Boolean = false,
    @ColumnInfo(name = "is_synced") var isSynced: Boolean = false,
    @ColumnInfo(name = "payload") var payload: String? = null,
) {
    /** Marks the onboarding as not synced yet. */
    fun resetSyncState() {
        isSynced = false
    }

    /** Keeps the payload that the next sync sends. */
    fun updateSyncState(payload: String) {
        this.payload = payload
    }

    companion object {
        /** The selector is first + second: 1 marks the onboarding (args[0]) completed. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            val entity = args[0] as DelayedOnboardingEntity
            if (first + second == 1) {
                entity.isCompleted = true
            }
            return entity
        }
    }
}
