/*
 * Retrofit POST sending a CalneRiaPermissionRequest as the request body; the Completable only
 * reports success or failure.
 */
package com.cydaza.rider.data.calneria

import app.calneria.data.CalneRiaPermissionRequest
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Completable as b_2

interface CalneRiaPermissionChangeApiDefinition {
    @POST("/rider/v1/call/permissions")
    fun permissionChange(@Body request: CalneRiaPermissionRequest): b_2
}
