/*
 * Retrofit endpoint that POSTs the user's ad consent for the device. The Completable reports only
 * success or failure.
 */
package com.cydaza.rider.data.user.adconsent

import retrofit2.http.Body
import retrofit2.http.POST
import unnamed.UserAdConsentRequest
import io.reactivex.Completable as kk3

interface UserAdConsentApiDefinition {

    @POST("/rider/api/user/device/consent")
    fun registerAdConsent(@Body userAdConsent: UserAdConsentRequest) : kk3
}
