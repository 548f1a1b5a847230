/*
 * Retrofit definition for the Authenticated GET of benefits grouped by level, returned as a single
 * BenefitsPerLevelResponse.
 */
package com.cydaza.rider.loyalty.data.api

import retrofit2.http.GET
import io.reactivex.Single as ApiCall
import app.marker.MethodMarker as Authenticated
import unnamed.BenefitsPerLevelResponse

interface BenefitsPerLevelApiDefinition {
    @Authenticated
    @GET("/api/v2/cydaza_club/benefits/by_level")
    fun getBenefitsPerLevel(): ApiCall<BenefitsPerLevelResponse>
}
