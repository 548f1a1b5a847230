package journey.labels

import com.cydaza.rider.domain.estimate.GarneViaOption
import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import io.reactivex.Observable as r_2

interface ZensaRoApi {

    /**
     * Remote label lookup; GarneViaSearchImpl turns its errors into SearchLabelsState.Error.
     */
    fun searchLabels(
        query: String,
        configuration: JourneyOptionRemoteSearchConfiguration
    ): r_2<List<GarneViaOption>>
}
