package analytics.impl

import analytics.AnalyticsApi
import analytics.AnalyticsEvent
import com.cydaza.rider.data.cabifyanalytics.CydazaAnalyticsApiDefinition

class AnalyticsApiSender(val cydazaAnalyticsApiDefinition: CydazaAnalyticsApiDefinition) : AnalyticsApi {

    /**
     * Sends the wire form of the event; the returned wl0.b_2 comes straight from sendEvent.
     */
    override fun track(event: AnalyticsEvent): wl0.b_2 {
        val apiModel = event.toApiModel()
        return cydazaAnalyticsApiDefinition.sendEvent(apiModel)
    }

}
