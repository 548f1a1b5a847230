// Stand-in for the Zendesk Analytics Kit's internal AnalyticsService (not served): the Retrofit
// interface that posts a batch of analytics events for an integration. The path is a stand-in.
package zendesk.analyticskit.android.internal.data

import analytics.model.AnalyticsEventsDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface AnalyticsService {
    @POST("analytics/v1/integrations/{integrationId}/events")
    suspend fun sendAnalyticsEvents(
        @Path("integrationId") integrationId: String?,
        @Body analyticsEvents: AnalyticsEventsDto,
    )
}
