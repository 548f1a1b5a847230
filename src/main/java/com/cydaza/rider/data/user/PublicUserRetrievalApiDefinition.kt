/*
 * Fetches a user by passing the given token string as the Authorization header of the request.
 */
package com.cydaza.rider.data.user

import app.user.UserApiModel
import http.response.RiderResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header

interface PublicUserRetrievalApiDefinition {

    @GET("rider/api/user")
    fun getUser(@Header("Authorization") authToken: String): Single<RiderResponse<UserApiModel>>
}
