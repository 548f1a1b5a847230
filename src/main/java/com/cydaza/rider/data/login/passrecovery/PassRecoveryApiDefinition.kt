/*
 * Declares the three Retrofit calls of password recovery: request a code by email, check that
 * code, then reset the password.
 */
package com.cydaza.rider.data.login.passrecovery

import auth.passwordrecovery.CheckRecoveryCodeApiModel as CheckValidationCodeApiModel
import auth.passwordrecovery.CheckRecoveryCodeResponseValidApiModel as CheckValidationCodeResponse
import auth.passwordrecovery.PasswordRecoveryWithEmailApiModel as RequestCodeApiModel
import auth.passwordrecovery.ResetPasswordApiModel as UpdatePassApiModel
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PassRecoveryApiDefinition {

  /**
   * The leading slash makes Retrofit resolve each path here from the host root of the base URL.
   */
  @POST("/rider/api/user/password_recovery")
  fun requestValidationCode(@Body requestCodeApiModel: RequestCodeApiModel): Completable

  /**
   * Only this step returns a body; the other two only signal completion or failure.
   */
  @POST("/rider/api/user/password_recovery/check_code")
  fun checkValidationCode(@Body checkValidationCode: CheckValidationCodeApiModel):
          Observable<CheckValidationCodeResponse>

  @POST("/rider/api/user/password_recovery/reset_password")
  fun updatePass(@Body updatePass: UpdatePassApiModel): Completable
}
