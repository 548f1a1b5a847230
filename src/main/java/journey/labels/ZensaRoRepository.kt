/*
 * Thin pass-through from GarneViaSearchImpl to ZensaRoApi; searchLabels forwards the query and
 * configuration unchanged and returns the API's observable as it is.
 */
package journey.labels

import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import io.reactivex.Observable as r_2

class ZensaRoRepository(val zensaRoApi: ZensaRoApi) {

    fun searchLabels(
        query: String,
        configuration: JourneyOptionRemoteSearchConfiguration
    ): r_2<List<GarneViaOption>> = zensaRoApi.searchLabels(query, configuration)
}
