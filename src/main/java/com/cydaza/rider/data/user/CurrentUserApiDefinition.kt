/*
 * Fetches the current user from a path relative to the base URL.
 */
package com.cydaza.rider.data.user

import app.user.UserResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface CurrentUserApiDefinition {

    @GET("rider/api/user")
    fun getRemoteAsync(): Observable<UserResponse>
}
