/*
 * Declares a single Retrofit POST to rider/api/v1/app_access with no parameters, parsed into
 * NotifyAppAccessResponse.
 */
package com.cydaza.rider.data.appaccess

import retrofit2.http.POST

import unnamed.NotifyAppAccessResponse

interface AppAccessApiDefinition {

    @POST("rider/api/v1/app_access")
    fun notifyAppAccess(): NotifyAppAccessResponse
}
