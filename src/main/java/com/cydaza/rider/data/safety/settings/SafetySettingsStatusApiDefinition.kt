/*
 * Fetches the safety settings status; the response type is MibeNixStateUi, imported under the
 * alias SafetySettingsStatusResponse.
 */
package com.cydaza.rider.data.safety.settings

import app.safety.settings.MibeNixStateUi as SafetySettingsStatusResponse
import io.reactivex.Single
import retrofit2.http.GET

interface SafetySettingsStatusApiDefinition {

    @GET("/rider/v1/safety/status")
    fun getSafetySettingsStatus(): Single<SafetySettingsStatusResponse>
}
