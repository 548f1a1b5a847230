/*
 * Turns a stream of typed query strings into a stream of either search states or label results.
 */
package journey.labels

import com.cydaza.rider.domain.estimate.JourneyOptionRemoteSearchConfiguration
import either.Either
import io.reactivex.Observable as r_2

interface GarneViaSearch {

    fun search(
        searchEvents: r_2<String>,
        configuration: JourneyOptionRemoteSearchConfiguration
    ): r_2<Either<SearchLabelsState, SearchLabelsResult>>
}
