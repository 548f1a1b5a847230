/*
 * Thin wrapper that hands each event to AnalyticsApi and returns its Completable.
 */
package analytics

import io.reactivex.Completable as b_2

class AnalyticsResource(private val cydazaAnalyticsApi: AnalyticsApi) {

    fun track(cydazaAnalyticsEvent: AnalyticsEvent): b_2 {
        return cydazaAnalyticsApi.track(cydazaAnalyticsEvent)
    }

}
