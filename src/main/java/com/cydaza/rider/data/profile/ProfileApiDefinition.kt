/*
 * Declares one Retrofit GET that fetches the user profile wrapped in RiderResponse; its path is
 * relative to the base URL.
 */
package com.cydaza.rider.data.profile

import rider.profile.data.UserProfileApiModel
import http.response.RiderResponse
import retrofit2.http.GET
import io.reactivex.Observable as r_2

interface ProfileApiDefinition {

    @GET("rider/api/user/profile")
    fun getUserProfile(): r_2<RiderResponse<UserProfileApiModel>>

}
