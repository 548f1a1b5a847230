package analytics.impl

import analytics.AnalyticsApi
import analytics.AnalyticsEvent
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition

class AnalyticsApiSender(val cydazaAnalyticsApiDefinition: CydazaAnalyticsApiDefinition) : AnalyticsApi {

    /**
     * Sends the wire form of the event; the returned io.reactivex.Completable comes straight from sendEvent.
     */
    override fun track(event: AnalyticsEvent): io.reactivex.Completable {
        val apiModel = event.toApiModel()
        return cydazaAnalyticsApiDefinition.sendEvent(apiModel)
    }

}
