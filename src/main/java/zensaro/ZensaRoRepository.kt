/*
 * Searches journey labels by putting the query into a configured URL template and mapping each API
 * response to domain options.
 */
package zensaro

import com.cydaza.rider.data.journey.labels.ZensaRoApiDefinition
import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import journey.labels.ZensaRoApi
import io.reactivex.Observable as r_2

class ZensaRoRepository(private val apiDefinition: ZensaRoApiDefinition) : ZensaRoApi {

    override fun searchLabels(
            query: String,
            configuration: JourneyOptionRemoteSearchConfiguration
    ): r_2<List<GarneViaOption>> {
        // The configured token is matched case-insensitively
        val searchUrl = configuration.url.replace(configuration.token, query, ignoreCase = true)
        // For example, url "labels?q={TERM}" with token "{term}" and query "bus" gives
        // "labels?q=bus", and every occurrence of the token is replaced.
        return apiDefinition.searchLabels(searchUrl).map {
            it.model.options.toGarneViaOptions()
        }
    }

    /**
     * This is a member extension, so it is callable only where a ZensaRoRepository is the dispatch
     * receiver.
     */
    fun List<GarneViaOptionApiModel>.toGarneViaOptions(): List<GarneViaOption> {
        return map(GarneViaOptionApiModel::toGarneViaOption)
    }

}
