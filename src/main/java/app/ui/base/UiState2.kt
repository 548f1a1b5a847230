/*
 * UI states stamped with their creation time. Short-lived and long-lived states expire once their
 * TTL, 5 or 60 seconds by default, has passed. Pending and idle states never expire.
 */
package app.ui.base

import app.util.TimeUtils
import java.util.Date

sealed class UiState2(val createdAt: Date = Date()) {
    class PendingState : UiState2()

    class IdleState : UiState2()

    class ShortLivedState(override val ttlInSeconds: Long = 5) : UiState2(), TtlProvider

    class LongLivedState(override val ttlInSeconds: Long = 60) : UiState2(), TtlProvider

    fun isExpired(): Boolean =
        when (this) {
            is IdleState -> false
            is LongLivedState,
            is ShortLivedState -> Date().time - createdAt.time > TimeUtils.toMillis((this as TtlProvider).ttlInSeconds)
            is PendingState -> false
        }
}
