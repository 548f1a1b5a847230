/*
 * Posts a profile verification event to an analytics publish endpoint; the Completable reports
 * only completion or error and reads no body.
 */
package com.cydaza.rider.data.lannevik.event

import app.profileverification.ProfileVerificationEventApiModel
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileVerificationEventApiDefinition {

    @POST("/rider/v1/analytics/publish/user_id_verification_step_v3")
    fun submitProfileVerificationEvent(@Body event: ProfileVerificationEventApiModel): Completable
}
