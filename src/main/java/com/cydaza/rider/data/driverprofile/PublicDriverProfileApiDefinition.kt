/*
 * Declares a Retrofit endpoint that fetches the public driver details for a journey, as an
 * Observable of a RiderResponse-wrapped model.
 */
package com.cydaza.rider.data.driverprofile

import driverprofile2.PublicDriverProfileApiModel
import http.response.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface PublicDriverProfileApiDefinition {

    @GET("/rider/api/journey/{journeyId}/driver_public_information")
    fun getPublicDriverProfile(@Path("journeyId") journeyId: String): Observable<RiderResponse<PublicDriverProfileApiModel>>
}
