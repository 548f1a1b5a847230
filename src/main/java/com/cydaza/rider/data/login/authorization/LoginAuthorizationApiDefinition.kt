/*
 * Declares the Retrofit POST that sends a login authorization request body and emits the API's
 * wrapped authorization model as an Observable.
 */
package com.cydaza.rider.data.login.authorization

import com.cydaza.rider.data.RiderResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

internal interface LoginAuthorizationApiDefinition {

  @POST("rider/api/user/authorization")
  fun authorizeUser(@Body request: LoginAuthorizationRequestApiModel):
          Observable<RiderResponse<LoginAuthorizationApiModel>>
}
