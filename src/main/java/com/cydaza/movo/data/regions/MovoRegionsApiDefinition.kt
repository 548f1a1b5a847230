/*
 * Retrofit interface that fetches geofencing areas with no parameters. The response model is
 * imported under the alias MovoGeofencesResponseApiModel.
 */
package com.cydaza.movo.data.regions

import app.regions.AssetGeofencesResponseApiModel as MovoGeofencesResponseApiModel
import io.reactivex.Observable
import retrofit2.http.GET

interface MovoRegionsApiDefinition {

    @GET("/rider/api/v2/movo/geofencing_areas")
    fun getMovoRegions(): Observable<MovoGeofencesResponseApiModel>
}
