/*
 * Contract for tracking an event under a caller-supplied deduplication key.
 */
package analytics

import io.reactivex.Completable as b_2

interface AnalyticsTracker {

    fun track(key: String, event: AnalyticsEvent): b_2
}
