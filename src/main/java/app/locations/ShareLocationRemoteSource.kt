/*
 * Adapts the domain JourneyLocationApi to the HTTP definition: each call copies the Point's
 * latitude, longitude and accuracy into a request body and returns the definition's Completable as
 * it is.
 */
package app.locations

import app.domain.geo.JourneyLocationApi
import com.cydaza.rider.data.location.ShareLocationApiDefinition
import com.cydaza.rider.domain.deviceposition.model.Point
import io.reactivex.Completable

class ShareLocationRemoteSource(private val apiDefinition: ShareLocationApiDefinition) : JourneyLocationApi {

    override fun shareLocation(journeyId: String, driverId: String?, point: Point): Completable =
        apiDefinition.shareLocation(
            ShareLocationBodyApiModel(
                journeyId = journeyId,
                driverId = driverId,
                latitude = point.latitude,
                longitude = point.longitude,
                accuracy = point.accuracy
            )
        )
}
