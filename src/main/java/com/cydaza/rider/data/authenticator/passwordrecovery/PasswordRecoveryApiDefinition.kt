/*
 * Declares the Retrofit calls for password recovery: starting it by email or by phone number,
 * checking the code the user received, and setting the new password. Only the code check returns a
 * body; the others just complete or fail.
 */
package com.cydaza.rider.data.authenticator.passwordrecovery

import auth.passwordrecovery.CheckRecoveryCodeApiModel
import auth.passwordrecovery.CheckRecoveryCodeResponseValidApiModel as CheckRecoveryCodeResponse
import auth.passwordrecovery.PasswordRecoveryWithEmailApiModel
import auth.passwordrecovery.PasswordRecoveryWithMobileApiModel
import auth.passwordrecovery.ResetPasswordApiModel
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordRecoveryApiDefinition {

    @POST("/rider/api/user/password_recovery")
    fun recoverPasswordWithEmail(@Body body: PasswordRecoveryWithEmailApiModel): Completable

    @POST("/rider/api/user/password_recovery/by_mobile_and_email")
    fun recoverPasswordWithPhoneNumber(@Body body: PasswordRecoveryWithMobileApiModel): Completable

    /**
     * The Single emits the parsed response once, or fails on a transport or non-success HTTP
     * error.
     */
    @POST("/rider/api/user/password_recovery/check_code")
    fun checkRecoveryCode(@Body body: CheckRecoveryCodeApiModel): Single<CheckRecoveryCodeResponse>

    @POST("/rider/api/user/password_recovery/reset_password")
    fun resetPassword(@Body body: ResetPasswordApiModel): Completable
}
