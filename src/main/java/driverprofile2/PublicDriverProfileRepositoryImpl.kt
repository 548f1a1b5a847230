/*
 * Serves public driver profiles by requesting them from the API definition and converting every
 * emitted response into the domain model. The same journey id is used for the request and is
 * passed to the mapper.
 */
package driverprofile2

import com.cydaza.rider.data.driverprofile.PublicDriverProfileApiDefinition
import com.cydaza.rider.domain.driverprofile.PublicDriverProfile
import app.driverprofile.PublicDriverProfileApi
import http.response.RiderResponse
import io.reactivex.Observable

class PublicDriverProfileRepositoryImpl(
    val apiDefinition: PublicDriverProfileApiDefinition
) : PublicDriverProfileApi {
    /**
     * The model is cast without a type check, so a model of any other type throws
     * ClassCastException inside map, and RxJava passes it to subscribers as onError.
     */
    private fun mapResponse(journeyId: String, response: RiderResponse<*>): PublicDriverProfile =
        (response.model as PublicDriverProfileApiModel).toPublicDriverProfile(journeyId)

    override fun getPublicDriverProfile(journeyId: String): Observable<PublicDriverProfile> =
        apiDefinition.getPublicDriverProfile(journeyId)
            .map { mapResponse(journeyId, it) }
}
