/*
 * Contract for sending one AnalyticsEvent, reporting completion or failure as a Completable.
 */
package analytics

import io.reactivex.Completable as b_2

interface AnalyticsApi {
    fun track(cydazaAnalyticsEvent: AnalyticsEvent): b_2
}
