/*
 * Turns a domain SignUpRequest into the API model, posts it to the signup endpoint and maps the
 * wrapped response into a Session. The request's user fields are copied one by one into a nested
 * user model. The country code comes from the injected Environment, not from the request. The
 * signup response shares its model type with login authorization, so the authorization mapper
 * builds the Session. RiderObservables.applySchedulers is the last step on the returned
 * Observable.
 */
package com.cydaza.rider.data.login.signup

import com.cydaza.rider.data.rx.RiderObservables
import com.cydaza.rider.data.RiderResponse
import com.cydaza.rider.data.environments.Environment
import com.cydaza.rider.data.login.authorization.LoginAuthorizationApiMapper
import com.cydaza.rider.data.login.authorization.LoginAuthorizationApiModel
import com.cydaza.rider.domain.login.SignUpApi
import com.cydaza.rider.domain.login.model.SignUpRequest
import com.cydaza.rider.domain.user.Session
import io.reactivex.Observable
import io.reactivex.functions.Function
import retrofit2.http.Body
import retrofit2.http.POST

class SignUpApiClient(private val apiDefinition: SignUpApiDefinition,
                      private val environment: Environment) : SignUpApi {

  override fun signUp(request: SignUpRequest): Observable<Session> {
    // Build, call, map, then schedulers: the mapper runs inside the chain that applySchedulers
    // wraps.
    return apiDefinition.signUp(request.toApi())
            .map(SignUpResponseMapper)
            .let { RiderObservables.applySchedulers(it) }
  }

  /**
   * Fields are passed by name, so reordering SignUpUserApiModel's parameters cannot swap the two
   * mobile verification values.
   */
  private fun SignUpRequest.toApi() =
          SignUpRequestApiModel(SignUpUserApiModel(email = email,
                  name = name,
                  password = password,
                  passwordConfirmation = passwordConfirmation,
                  mobileVerificationToken = mobileVerificationToken,
                  mobileVerificationCode = mobileVerificationCode),
                  countryCode = environment.country)

  interface SignUpApiDefinition {

    @POST(value = "rider/api/user/signup")
    fun signUp(@Body signUpRequest: SignUpRequestApiModel):
            Observable<RiderResponse<LoginAuthorizationApiModel>>

  }

  /**
   * The singleton object keeps no state, so one instance serves every signUp call.
   */
  private object SignUpResponseMapper : Function<RiderResponse<LoginAuthorizationApiModel>, Session> {

    override fun apply(t: RiderResponse<LoginAuthorizationApiModel>): Session {
      // Only the data part of the wrapper goes to the mapper; the other fields of RiderResponse
      // are dropped here.
      return LoginAuthorizationApiMapper.toDomain(t.data)
    }

  }
}
