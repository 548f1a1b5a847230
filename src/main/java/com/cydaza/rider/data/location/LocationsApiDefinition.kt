/*
 * Retrofit endpoints for a user's saved locations and for resolving a place from coordinates or a
 * search suggestion. Paths have no leading slash, so they resolve relative to the base URL's path.
 */
package com.cydaza.rider.data.location

import app.locations.LocationApiModel
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable as b_2
import io.reactivex.Observable as r_2

interface LocationsApiDefinition {

    /**
     * Sends the whole location model and emits the model the server returns.
     */
    @POST("rider/api/v1/user/locations")
    fun addUserLocation(@Body location: LocationApiModel) : r_2<LocationApiModel>

    @GET("rider/api/v1/user/locations")
    fun getUserLocations(): r_2<List<LocationApiModel>>

    /**
     * The id is placed into the path and the response body is parsed as a location.
     */
    @DELETE("rider/api/v1/user/locations/{id}")
    fun deleteUserLocation(@Path(value = "id") locationId: String) : r_2<LocationApiModel>

    /**
     * Completable emits no body, only completion or an error.
     */
    @PATCH("rider/api/v1/user/locations/{id}")
    fun updateUserLocation(@Path(value = "id") locationId: String, @Body location: LocationApiModel ): b_2

    /**
     * Looks up a location from a latitude and longitude pair.
     */
    @GET("rider/api/places/location/by-coordinates")
    fun getLocationByCoordinate(@Query("lat") latitude: Double,
                                @Query("lng") longitude: Double): r_2<LocationApiModel>

    @GET("rider/api/places/location/{suggestionId}")
    fun getLocationForSuggestion(@Path("suggestionId") suggestionId: String) : r_2<LocationApiModel>
}
