/*
 * Posts the rider's location body to a fixed rider endpoint. The Completable reports only success
 * or failure and has no response body.
 */
package com.cydaza.rider.data.location

import app.locations.ShareLocationBodyApiModel as ShareLocationBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Completable as b_2

interface ShareLocationApiDefinition {

    @POST("/rider/api/riders/location")
    fun shareLocation(@Body request: ShareLocationBody): b_2

}
