/*
 * Declares the Retrofit call that asks the rider API whether an email address belongs to an
 * existing user.
 */
package com.cydaza.rider.data.login

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LoginApiDefinition {

  @GET("rider/api/user/exists")
  fun existsUser(@Query("email") email: String): Observable<RiderResponse<ExistUserApiModel>>
}
